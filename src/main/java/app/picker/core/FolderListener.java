package app.picker.core;

import android.view.View;
import android.widget.TextView;

import app.picker.BaseRecyclerAdapter;
import com.garrenia.picker.model.LocalMediaFolder;
import config.PictureSelectionConfig;
import app.picker.ui.MediaPickerFragment;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import loader.ResultHandler;
import popup.FolderChangeListener;
import util.ListenerSet;
import ui.insets.ContextUtils;

/**
 * Serves as a listener event (onLoadStart, then onLoadDone) and as the result callback for a
 * loaded folder list. In onFoldersLoaded, fragment must be a MediaPickerFragment.
 */
public final class FolderListener implements ListenerSet.Event, ResultHandler {

    public final boolean singleMode;
    public final Object fragment;


    public FolderListener(Object obj, boolean singleMode) {
        this.fragment = obj;
        this.singleMode = singleMode;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener listener = (AnalyticsListener) obj;
        listener.onLoadStart();
        listener.onLoadDone();
    }

    @Override
    public final void onFoldersLoaded(List list) {
        MediaPickerFragment mediaPickerFragment = (MediaPickerFragment) this.fragment;
        boolean z = this.singleMode;
        MediaPickerFragment.Companion companion = MediaPickerFragment.Companion;
        // Each required fragment field below throws UninitializedPropertyAccessException when null
        // instead of being skipped.
        Intrinsics.checkNotNullParameter(mediaPickerFragment, "this$0");

        // The no-data view is hidden for a non-empty list and shown for an empty one.
        if (list.size() > 0) {
            View view = mediaPickerFragment.noDataTv;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("mNoDataTv");
                throw null;
            }
        }
        else {
            View view2 = mediaPickerFragment.noDataTv;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("mNoDataTv");
                throw null;
            }
        }
        // The rest runs only for a non-empty list, which list.get(0) below relies on, and only
        // while the isAlive check on the host activity returns false.
        if (!ContextUtils.isAlive(mediaPickerFragment.getHostActivity()) && !list.isEmpty()) {
            LocalMediaFolder localMediaFolder;
            // Single mode always selects the first folder. Otherwise an existing selection is
            // kept, and the first folder is used only when none is set.
            if (z) {
                localMediaFolder = (LocalMediaFolder) list.get(0);
                PictureSelectionConfig config = mediaPickerFragment.selectorConfig;
                if (config != null) {
                    config.selectedFolder = localMediaFolder;
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("mSelectorConfig");
                    throw null;
                }
            }
            else {
                PictureSelectionConfig config2 = mediaPickerFragment.selectorConfig;
                if (config2 != null) {
                    LocalMediaFolder localMediaFolder2 = config2.selectedFolder;

                    if (localMediaFolder2 == null) {
                        LocalMediaFolder localMediaFolder3 = (LocalMediaFolder) list.get(0);
                        PictureSelectionConfig config3 = mediaPickerFragment.selectorConfig;

                        if (config3 != null) {
                            config3.selectedFolder = localMediaFolder3;
                            localMediaFolder2 = localMediaFolder3;

                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mSelectorConfig");
                            throw null;
                        }
                    }
                    localMediaFolder = localMediaFolder2;

                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("mSelectorConfig");
                    throw null;
                }
            }
            TextView textView = mediaPickerFragment.titleTv;
            if (textView != null) {
                textView.setText(localMediaFolder.getFolderName());
                // The popup is optional; a null popup is passed over without error.
                FolderChangeListener folderPopup = mediaPickerFragment.folderPopup;

                if (folderPopup != null) {
                    folderPopup.onFoldersChanged(list);
                }
                PictureSelectionConfig config4 = mediaPickerFragment.selectorConfig;
                if (config4 != null) {
                    // Bucket mode with showAllMedia only enables the adapter, and bucket mode
                    // without it loads the folder by bucket id. Outside bucket mode, the folder's
                    // own media list is shown.
                    if (config4.bucketMode) {
                        if (config4.showAllMedia) {
                            BaseRecyclerAdapter adapter = mediaPickerFragment.adapter;

                            if (adapter != null) {
                                adapter.enabled = true;
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                throw null;
                            }
                        }
                        else {
                            mediaPickerFragment.loadFolderMedia(localMediaFolder.bucketId);
                        }
                    }
                    else {
                        mediaPickerFragment.updateMedia(localMediaFolder.getMedias());
                    }
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("mSelectorConfig");
                    throw null;
                }
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("mTitleTv");
                throw null;
            }
        }
    }
}

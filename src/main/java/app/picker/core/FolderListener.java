/*
 * Applies a loaded folder list to a media picker fragment. onFoldersLoaded first shows or hides
 * the fragment's no-data view by list size. When the list is non-empty and the activity is alive,
 * it picks the current folder, shows its name as the title, passes the list to the folder popup,
 * and then loads or shows that folder's media. The chosen folder is written into the fragment's
 * PictureSelectionConfig.currentFolder, so later reads of the config see it. Each fragment field
 * that is read as null throws an uninitialized-property exception naming that field.
 */
package app.picker.core;

import android.view.View;
import android.widget.TextView;

import app.picker.BaseRecyclerAdapter;
import com.garrenia.picker.model.LocalMediaFolder;
import app.picker.config.PictureSelectionConfig;
import app.picker.ui.MediaPickerFragment;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import app.picker.loader.ResultHandler;
import app.picker.popup.FolderChangeListener;
import ui.insets.ContextUtils;

/**
 * The result callback for a loaded folder list. In onFoldersLoaded, fragment must be a
 * MediaPickerFragment.
 */
public final class FolderListener implements ResultHandler {

    /**
     * When true, the list's first folder always replaces the config's current folder. When false,
     * an existing current folder is kept, and the first folder is used only if none is set.
     */
    public final boolean singleMode;
    /**
     * Held as Object and cast to MediaPickerFragment in onFoldersLoaded; any other type throws
     * ClassCastException there.
     */
    public final Object fragment;


    public FolderListener(Object obj, boolean singleMode) {
        this.fragment = obj;
        this.singleMode = singleMode;
    }

    @Override
    public final void onFoldersLoaded(List list) {
        MediaPickerFragment mediaPickerFragment = (MediaPickerFragment) this.fragment;
        boolean z = this.singleMode;
        MediaPickerFragment.Companion companion = MediaPickerFragment.Companion;
        // A null fragment throws here, before any view is touched.
        Intrinsics.checkNotNullParameter(mediaPickerFragment, "this$0");

        // The no-data view is updated before the activity check, so it changes even when the rest
        // of the method is skipped.
        if (list.size() > 0) {
            View view = mediaPickerFragment.getNoDataTv();
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("mNoDataTv");
                throw null;
            }
        }
        else {
            View view2 = mediaPickerFragment.getNoDataTv();
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("mNoDataTv");
                throw null;
            }
        }
        // The rest runs only for a non-empty list, which list.get(0) below relies on, and only
        // while the host activity is alive.
        if (ContextUtils.isAlive(mediaPickerFragment.requireActivity()) && !list.isEmpty()) {
            LocalMediaFolder localMediaFolder;
            // Example: with folders [A, B] and current folder B, single mode sets current to A.
            // Non-single mode keeps B, and picks A only when no current folder is set.
            if (z) {
                localMediaFolder = (LocalMediaFolder) list.get(0);
                PictureSelectionConfig config = mediaPickerFragment.mSelectorConfig;
                if (config != null) {
                    config.currentFolder = localMediaFolder;
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("mSelectorConfig");
                    throw null;
                }
            }
            else {
                PictureSelectionConfig config2 = mediaPickerFragment.mSelectorConfig;
                if (config2 != null) {
                    LocalMediaFolder localMediaFolder2 = config2.currentFolder;

                    // Only a missing current folder falls back to the list's first entry, and that
                    // entry also becomes the config's current folder.
                    if (localMediaFolder2 == null) {
                        LocalMediaFolder localMediaFolder3 = (LocalMediaFolder) list.get(0);
                        PictureSelectionConfig config3 = mediaPickerFragment.mSelectorConfig;

                        if (config3 != null) {
                            config3.currentFolder = localMediaFolder3;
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
            TextView textView = mediaPickerFragment.mTitleTv;
            if (textView != null) {
                // The title shows the chosen folder, which in non-single mode may be a kept folder
                // that is not at the head of the list.
                textView.setText(localMediaFolder.getFolderName());
                FolderChangeListener folderPopup = mediaPickerFragment.getFolderPopup();

                // The popup is optional; when it is absent, the list is not forwarded anywhere.
                if (folderPopup != null) {
                    folderPopup.onFoldersChanged(list);
                }
                PictureSelectionConfig config4 = mediaPickerFragment.mSelectorConfig;
                if (config4 != null) {
                    // Paging with the "all" folder only enables the adapter, and paging without it
                    // loads the folder by bucket id. Without paging, the folder's own media list
                    // is shown.
                    if (config4.isPageStrategy) {
                        if (config4.isLoadAllFolder) {
                            BaseRecyclerAdapter adapter = mediaPickerFragment.mAdapter;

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

/*
 * Applies a loaded folder list to a FileManagerFragment held as target. It shows or hides the
 * no-data view, picks the current folder and stores it in the fragment's selection config, and
 * shows that folder's name. It then passes the list to the folder popup. Finally it either enables
 * the adapter, loads media for the folder's bucket id, or shows the folder's media already held in
 * memory. Any fragment field read while still null throws UninitializedPropertyAccessException.
 */
package app.picker.core;

import android.view.View;
import android.widget.TextView;

import app.picker.BaseRecyclerAdapter;
import app.picker.loader.ResultHandler;
import com.garrenia.picker.model.LocalMediaFolder;
import app.picker.config.PictureSelectionConfig;
import kotlin.jvm.internal.Intrinsics;
import app.picker.popup.FolderChangeListener;
import app.picker.ui.FileManagerFragment;
import ui.insets.ContextUtils;

import java.util.List;

/**
 * The result callback for a loaded folder list; target must be a FileManagerFragment.
 */
public final class FolderSelectionHandler implements ResultHandler {

	public final Object target;
	public final boolean selectFirst;

	public FolderSelectionHandler(Object object, boolean selectFirst) {
		this.target = object;
		this.selectFirst = selectFirst;
	}

	@Override
	public final void onFoldersLoaded(List list) {
		// The cast throws ClassCastException if target is not a FileManagerFragment.
		FileManagerFragment fragment = (FileManagerFragment) this.target;
		boolean selectFirst = this.selectFirst;
		FileManagerFragment.Companion companion = FileManagerFragment.Companion;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// 8 is View.GONE and 0 is View.VISIBLE, so the no-data view shows only when the list is
		// empty.
		if (list.size() > 0) {
			View view = fragment.noDataView;
			if (view != null) {
				view.setVisibility(8);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("mNoDataTv");
				throw null;
			}
		} else {
			View view2 = fragment.noDataView;
			if (view2 != null) {
				view2.setVisibility(0);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("mNoDataTv");
				throw null;
			}
		}
		// An empty list, or a context that is no longer alive, stops here, after only the no-data
		// view has been updated.
		if (ContextUtils.isAlive(fragment.requireContext()) && !list.isEmpty()) {
			LocalMediaFolder currentFolder;
			// With selectFirst, folder 0 always replaces the configured current folder. Otherwise
			// the stored folder is kept, and folder 0 is used only when none was stored.
			if (selectFirst) {
				currentFolder = (LocalMediaFolder) list.get(0);
				PictureSelectionConfig selectionConfig = fragment.selectorConfig;
				if (selectionConfig != null) {
					selectionConfig.currentFolder = currentFolder;
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("mSelectorConfig");
					throw null;
				}
			} else {
				PictureSelectionConfig selectionConfig2 = fragment.selectorConfig;
				if (selectionConfig2 != null) {
					currentFolder = selectionConfig2.currentFolder;
					if (currentFolder == null) {
						currentFolder = (LocalMediaFolder) list.get(0);
						PictureSelectionConfig selectionConfig3 = fragment.selectorConfig;
						if (selectionConfig3 != null) {
							selectionConfig3.currentFolder = currentFolder;
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("mSelectorConfig");
							throw null;
						}
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("mSelectorConfig");
					throw null;
				}
			}
			TextView textView = fragment.title;
			if (textView != null) {
				textView.setText(currentFolder.getFolderName());
				// A null popup means the list is not forwarded, and the rest still runs.
				FolderChangeListener folderChangeListener = fragment.getFolderPopup();
				if (folderChangeListener != null) {
					folderChangeListener.onFoldersChanged(list);
				}
				PictureSelectionConfig selectionConfig4 = fragment.selectorConfig;
				if (selectionConfig4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mSelectorConfig");
					throw null;
				} else if (selectionConfig4.isPageStrategy) {
					if (selectionConfig4.isLoadAllFolder) {
						BaseRecyclerAdapter baseRecyclerAdapter = fragment.adapter;
						if (baseRecyclerAdapter != null) {
							baseRecyclerAdapter.enabled = true;
							return;
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
							throw null;
						}
					}
					fragment.loadMedia(currentFolder.bucketId);
				} else {
					fragment.showMedia(currentFolder.getMedias());
				}
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("mTitleTv");
				throw null;
			}
		}
	}
}

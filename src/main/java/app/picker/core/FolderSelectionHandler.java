package app.picker.core;

import android.view.View;
import android.widget.TextView;

import app.picker.BaseRecyclerAdapter;
import callback.ResultHandler;
import com.garrenia.picker.model.LocalMediaFolder;
import config.PictureSelectionConfig;
import kotlin.jvm.internal.Intrinsics;
import popup.FolderChangeListener;
import s8.h0_2;
import s8.i0_2;
import app.picker.ui.FileManagerFragment;
import ui.insets.ContextUtils;

import java.util.List;

/**
 * One class serves several callbacks. Each method casts target to a different type, so a
 * mismatched target throws ClassCastException.
 */
public final class FolderSelectionHandler implements n6.n_2.a_2, k6.c_2.g_2.a_2, ResultHandler {

	public final Object target;
	public final boolean selectFirst;

	public FolderSelectionHandler(Object object, boolean selectFirst) {
		this.target = object;
		this.selectFirst = selectFirst;
	}

	@Override
	public final i0_2 a(int groupIndex, y5.f0_2 trackGroup, int[] faults) {
		k6.c_2.c_3 state = (k6.c_2.c_3) this.target;
		boolean selectFirst = this.selectFirst;
		h0_2<Integer> indexOption = k6.c_2.e;
		s8.u_2.b_2 listBuilder = s8.u_2.b;
		s8.u_2.a_2 immutableListBuilder = new s8.u_2.a_2<>();
		// Adds one entry per track up to trackGroup.a_5. faults must have at least that many
		// entries, or this throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < trackGroup.a_5; i++) {
			immutableListBuilder.c(new k6.c_2.a_2(groupIndex, trackGroup, i, state, faults[i], selectFirst));
		}
		return immutableListBuilder.f();
	}

	/**
	 * Clears rather than closes the Releasable, unlike ReleaseCallback.
	 */
	@Override
	public final void b(Object input) {
		((Releasable) input).clear();
	}

	@Override
	public final void onFoldersLoaded(List list) {
		FileManagerFragment fragment = (FileManagerFragment) this.target;
		boolean selectFirst = this.selectFirst;
		FileManagerFragment.Companion companion = FileManagerFragment.Companion;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// 8 is View.GONE and 0 is View.VISIBLE, so the no-data view shows only for an empty list.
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
		if (!ContextUtils.isUsable(fragment.getHostContext()) && !list.isEmpty()) {
			LocalMediaFolder currentFolder;
			// With selectFirst, the first folder always replaces the current one. Otherwise an
			// existing selection is kept, and the first folder is used only when none is set.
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
				FolderChangeListener folderChangeListener = fragment.folderPopup;
				// A null popup listener is skipped, while a missing title, config or adapter
				// throws.
				if (folderChangeListener != null) {
					folderChangeListener.onFoldersChanged(list);
				}
				PictureSelectionConfig selectionConfig4 = fragment.selectorConfig;
				if (selectionConfig4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mSelectorConfig");
					throw null;
				} else if (selectionConfig4.folderMode) {
					if (selectionConfig4.onlyFolder) {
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

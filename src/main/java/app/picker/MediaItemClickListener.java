/*
 * Routes a click on a media list item by kind. Kind 0 opens a bottom-sheet menu dialog for the
 * item in a LocalMediaAdapter, and any other kind toggles the item's selection in a
 * LocalMediaSelectorAdapter. The owner must be the adapter type that matches kind, because each
 * branch casts it and a mismatch throws ClassCastException.
 */
package app.picker;

import android.view.View;

import com.garrenia.picker.R;
import com.garrenia.picker.model.LocalMedia;

import dialogs.CommonDialog;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItemClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseRecyclerAdapter owner;
    public final LocalMedia media;
    public final int position;

    public MediaItemClickListener(BaseRecyclerAdapter owner, LocalMedia media, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.media = media;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                LocalMediaAdapter host = (LocalMediaAdapter) owner;
                LocalMedia media = this.media;
                int position = this.position;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(media, "$item");
                CommonDialog dialog = new CommonDialog();
                dialog.layoutId = R.layout.picker_dialog_layout_menu;
                // The menu binder gets the tapped item and its position, so each menu action acts
                // on that item.
                dialog.viewBinder = new MediaMenuBinder(host, media, position);
                dialog.showBottom = true;
                dialog.show(host.activity.getSupportFragmentManager());
                break;

            default:
                LocalMediaSelectorAdapter selectorAdapter = (LocalMediaSelectorAdapter) owner;
                LocalMedia localMedia = this.media;
                int pos = this.position;
                Intrinsics.checkNotNullParameter(selectorAdapter, "this$0");
                Intrinsics.checkNotNullParameter(localMedia, "$item");
                // The clicked view itself, not a stored one, is passed to toggleSelection along
                // with the item and its position.
                Intrinsics.checkNotNullExpressionValue(v, "it");
                selectorAdapter.toggleSelection(v, localMedia, pos);
                break;
        }
    }
}

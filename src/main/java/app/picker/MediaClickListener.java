/*
 * Handles clicks on items of the two local media adapters. With a LocalMediaAdapter, it replaces
 * the current dialog with a delete confirmation built from picker_dialog_confirm and a
 * DeleteTipBinder for the same media and position. With a LocalMediaSelectorAdapter, it hands the
 * ImageView, media and position to toggleSelection.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;

import com.garrenia.picker.R;
import com.garrenia.picker.model.LocalMedia;

import dialogs.BaseDialog;
import dialogs.CommonDialog;

/**
 * The constructor used sets kind. 0 means LocalMediaAdapter with a BaseDialog in extra. 1 means
 * LocalMediaSelectorAdapter with an ImageView in extra. onClick casts extra on that basis.
 */
public final class MediaClickListener implements View.OnClickListener
{
    public final int kind;
    public final BaseRecyclerAdapter owner;
    public final Object extra;
    public final LocalMedia media;
    public final int position;

    public MediaClickListener(LocalMediaAdapter adapter, LocalMedia localMedia, int position, BaseDialog dialog)
    {
        this.kind = 0;
        this.owner = adapter;
        this.media = localMedia;
        this.position = position;
        this.extra = dialog;
    }

    public MediaClickListener(LocalMediaSelectorAdapter adapter, ImageView imageView, LocalMedia localMedia, int position)
    {
        this.kind = 1;
        this.owner = adapter;
        this.extra = imageView;
        this.media = localMedia;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind) {
            case 0: {
                LocalMediaAdapter localMediaAdapter = (LocalMediaAdapter)owner;
                BaseDialog dialog = (BaseDialog)extra;
                CommonDialog confirmDialog = new CommonDialog();
                confirmDialog.layoutId = R.layout.picker_dialog_confirm;
                confirmDialog.viewBinder = new DeleteTipBinder(localMediaAdapter, media, position);
                // Same margin as the storage path tips dialog.
                confirmDialog.margin = 30;
                // The confirmation is shown on the activity's support FragmentManager before the
                // dialog that held this button is dismissed.
                confirmDialog.show(localMediaAdapter.activity.getSupportFragmentManager());
                dialog.dismiss();
                return;
            }
            default: {
                LocalMediaSelectorAdapter localMediaSelectorAdapter = (LocalMediaSelectorAdapter)owner;
                // The adapter owns the selection state and its image; this listener only forwards
                // the captured arguments.
                localMediaSelectorAdapter.toggleSelection((ImageView)extra, media, position);
                return;
            }
        }
    }
}

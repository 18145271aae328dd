package app.picker;

import android.view.View;
import android.widget.ImageView;

import com.garrenia.picker.R;
import com.garrenia.picker.model.LocalMedia;

/**
 * The constructor used sets kind. 0 means LocalMediaAdapter with an i2.a_2 in extra. 1 means
 * LocalMediaSelectorAdapter with an ImageView in extra. onClick casts extra on that basis.
 */
public final class MediaClickListener implements View.OnClickListener
{
    public final int kind;
    public final BaseRecyclerAdapter owner;
    public final Object extra;
    public final LocalMedia media;
    public final int position;

    public MediaClickListener(LocalMediaAdapter adapter, LocalMedia localMedia, int position, i2.a_2 dialog)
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
                i2.a_2 dialog = (i2.a_2)extra;
                i2.b_2 confirmDialog = new i2.b_2();
                confirmDialog.B0 = R.layout.picker_dialog_confirm;
                // The new dialog's binder keeps the adapter, media and position for its own
                // buttons. The position is the one captured when this listener was built.
                confirmDialog.C0 = new DeleteTipBinder(localMediaAdapter, media, position);
                confirmDialog.t0 = 30;
                confirmDialog.g0(localMediaAdapter.activity.s());
                dialog.j0();
                return;
            }
            default: {
                LocalMediaSelectorAdapter localMediaSelectorAdapter = (LocalMediaSelectorAdapter)owner;
                // extra is cast back to the ImageView handed to the second constructor.
                localMediaSelectorAdapter.toggleCheck((ImageView)extra, media, position);
                return;
            }
        }
    }
}

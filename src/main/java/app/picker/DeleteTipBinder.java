/*
 * Fills the delete confirmation dialog. The description shows the media's file name through
 * picker_tips_format, cancel dismisses the dialog, and confirm passes the adapter, the stored
 * position and the dialog to an IndexSelectListener.
 */
package app.picker;

import com.garrenia.picker.R;
import com.garrenia.picker.model.LocalMedia;

import dialogs.BaseDialog;

import java.io.Serializable;

public final class DeleteTipBinder implements BaseDialog.ViewBinder, Serializable
{
    public final LocalMedia media;
    public final LocalMediaAdapter owner;
    /**
     * Fixed when the binder is built and passed unchanged to IndexSelectListener each time
     * bindView runs.
     */
    public final int position;

    public DeleteTipBinder(LocalMediaAdapter localMediaAdapter, LocalMedia localMedia, int i)
    {
        this.owner = localMediaAdapter;
        this.media = localMedia;
        this.position = i;
    }

    @Override
    public final void bindView(BaseDialog.ViewHolder holder, BaseDialog dialog)
    {
        LocalMediaAdapter adapter = owner;
        LocalMedia localMedia = media;
        int position = this.position;
        // The file name is the only format argument given to picker_tips_format.
        holder.setText(
                R.id.tv_desc,
                adapter.activity.getString(
                        R.string.picker_tips_format,
                        localMedia.fileName
                )
        );
        holder.setOnClickListener(
                R.id.tv_cancel,
                new DismissClickListener(dialog, 0)
        );
        holder.setOnClickListener(
                R.id.tv_confirm,
                new IndexSelectListener(
                        adapter,
                        position,
                        dialog
                )
        );
    }
}

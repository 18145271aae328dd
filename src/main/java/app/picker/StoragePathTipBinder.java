/*
 * Binds the storage path tip dialog so it shows where a media file sits and closes on confirm.
 */
package app.picker;

import com.garrenia.picker.R;
import com.garrenia.picker.model.LocalMedia;

import dialogs.BaseDialog;

import java.io.Serializable;

/**
 * Binder for the tips dialog. It fills tv_desc with realPath, less "/storage/emulated/0/", formatted
 * into picker_phone_storage, and wires tv_confirm.
 */
public final class StoragePathTipBinder implements BaseDialog.ViewBinder, Serializable
{
    public final LocalMedia media;
    public final LocalMediaAdapter owner;

    public StoragePathTipBinder(LocalMediaAdapter localMediaAdapter, LocalMedia localMedia)
    {
        this.owner = localMediaAdapter;
        this.media = localMedia;
    }

    @Override
    public final void bindView(BaseDialog.ViewHolder holder, BaseDialog dialog)
    {
        LocalMediaAdapter localMediaAdapter = owner;
        LocalMedia localMedia = media;
        holder.setText(
                R.id.tv_desc,
                localMediaAdapter.activity.getString(
                        R.string.picker_phone_storage,
                        localMedia.realPath.replace(
                                "/storage/emulated/0/",
                                ""
                        )
                )
        );
        // Kind 1 acts like kind 0 in DismissClickListener, so the button only closes the dialog.
        holder.setOnClickListener(
                R.id.tv_confirm,
                new DismissClickListener(dialog, 1)
        );
    }
}

package app.picker;

import com.garrenia.picker.R;
import com.garrenia.picker.model.LocalMedia;

import java.io.Serializable;

/**
 * Binder for the tips dialog. It fills tv_desc with realPath passed through xb.h_2.G and formatted
 * into picker_phone_storage, and wires tv_confirm.
 */
public final class StoragePathTipBinder implements i2.a_2.c_2, Serializable
{
    public final LocalMedia media;
    public final LocalMediaAdapter owner;

    public StoragePathTipBinder(LocalMediaAdapter localMediaAdapter, LocalMedia localMedia)
    {
        this.owner = localMediaAdapter;
        this.media = localMedia;
    }

    @Override
    public final void j(i2.a_2.b_2 holder, i2.a_2 dialog)
    {
        LocalMediaAdapter localMediaAdapter = owner;
        LocalMedia localMedia = media;
        holder.c(
                R.id.tv_desc,
                localMediaAdapter.activity.getString(
                        R.string.picker_phone_storage,
                        xb.h_2.G(
                                localMedia.realPath,
                                "/storage/emulated/0/",
                                ""
                        )
                )
        );
        holder.b(
                R.id.tv_confirm,
                new ConfirmClickListener(dialog, 1)
        );
    }
}

package app.picker;

import android.view.View;

import com.obvivio.bravevel.databinding.DialogEditNameBinding;
import com.garrenia.picker.R;
import com.garrenia.picker.model.LocalMedia;

import java.io.File;
import java.util.Locale;

import app.audio.util.PrefsUtil;
import app.audio.util.ToastHelper;
import app.audio4.FfmpegRunner;
import app.editor.AudioTask;
import app.editor.EditNameDialog;

/**
 * kind 0 shows the storage path tip for a LocalMedia. Any other kind is the save button of
 * EditNameDialog: owner is the binding, item the dialog, and extra a qb.t_2 whose field a must
 * hold a String directory.
 */
public final class RenameSaveClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object extra;

    public RenameSaveClickListener(Object owner, Object item, Object extra, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind) {
            case 0: {
                LocalMediaAdapter localMediaAdapter = (LocalMediaAdapter)owner;
                LocalMedia localMedia = (LocalMedia)item;
                i2.a_2 dialog = (i2.a_2)extra;
                i2.b_2 tipsDialog = new i2.b_2();
                tipsDialog.B0 = R.layout.picker_dialog_tips;
                tipsDialog.C0 = new StoragePathTipBinder(localMediaAdapter, localMedia);
                tipsDialog.t0 = 30;
                tipsDialog.g0(localMediaAdapter.activity.s());
                dialog.j0();
                return;
            }
            default: {
                DialogEditNameBinding binding = (DialogEditNameBinding)owner;
                EditNameDialog editNameDialog = (EditNameDialog)item;
                qb.t_2 fileDirectory = (qb.t_2)extra;
                String name = binding.etFileName.getText().toString();
                // When xb.h_2.E accepts the name, only a toast is shown. g0, the save callback and
                // the counter are all skipped.
                if (xb.h_2.E(name)) {
                    ToastHelper.show(editNameDialog.r(2131951841));
                } else {
                    editNameDialog.g0();
                    String fileName = FfmpegRunner.formatName(name);
                    String directory = (String)fileDirectory.a;
                    String separator = File.separator;
                    String mimeType = editNameDialog.mimeType;
                    // Locale.ROOT keeps locale casing rules, such as the Turkish dotless i, out of
                    // the extension. Directory "/a", formatted name "x" and mimeType "MP3" give
                    // "/a/x.mp3".
                    String extension = mimeType.toLowerCase(Locale.ROOT);
                    String path = directory + separator + fileName + "." + extension;
                    AudioTask.OnSaveListener onSaveListener = editNameDialog.onSaveListener;
                    if (onSaveListener != null) {
                        onSaveListener.onSave(path);
                    }
                    // Counts every save, even with no listener set. A missing key starts from 0,
                    // so the first save stores 1.
                    int saveTimes = PrefsUtil.getPrefs().getInt("key_save_times", 0) + 1;
                    PrefsUtil.getPrefs().edit().putInt("key_save_times", saveTimes).apply();
                }
                return;
            }
        }
    }
}

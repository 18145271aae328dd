/*
 * Click handler with two unrelated roles chosen by kind. Kind 0 swaps the current dialog for a
 * storage path tip built from picker_dialog_tips and a StoragePathTipBinder. Other kinds save a
 * name typed into EditNameDialog. The name is sanitized and joined to the directory and the
 * lowercased mime type into a full path. The path goes to the dialog's result listener, and the
 * save is counted in shared preferences.
 */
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
import dialogs.BaseDialog;
import dialogs.CommonDialog;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * kind 0 shows the storage path tip for a LocalMedia. Any other kind is the save button of
 * EditNameDialog: owner is the binding, item the dialog, and extra a Ref.ObjectRef whose element
 * must hold a String directory.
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
                BaseDialog dialog = (BaseDialog)extra;
                CommonDialog tipsDialog = new CommonDialog();
                tipsDialog.layoutId = R.layout.picker_dialog_tips;
                tipsDialog.viewBinder = new StoragePathTipBinder(localMediaAdapter, localMedia);
                tipsDialog.margin = 30;
                tipsDialog.show(localMediaAdapter.activity.getSupportFragmentManager());
                // As in the delete flow, the tip is shown before the dialog holding this button is
                // dismissed.
                dialog.dismiss();
                return;
            }
            default: {
                DialogEditNameBinding binding = (DialogEditNameBinding)owner;
                EditNameDialog editNameDialog = (EditNameDialog)item;
                Ref.ObjectRef fileDirectory = (Ref.ObjectRef)extra;
                String name = binding.etFileName.getText().toString();
                // When the name is blank, only a toast is shown. dismiss, the save callback and
                // the counter are all skipped.
                if (StringsKt.isBlank(name)) {
                    ToastHelper.show(editNameDialog.getString(R.string.file_name_tip));
                } else {
                    // The dialog is closed before the path is built or the listener runs.
                    editNameDialog.dismiss();
                    String fileName = FfmpegRunner.INSTANCE.sanitizeFileName(name);
                    // A non-String element throws ClassCastException here. A null element becomes
                    // the text "null" in the path through string concatenation.
                    String directory = (String)fileDirectory.element;
                    String separator = File.separator;
                    String mimeType = editNameDialog.mimeType;
                    // The mime type serves directly as the extension. With directory
                    // "/sdcard/Music", a sanitized name "clip" and mimeType "MP3", the path is
                    // "/sdcard/Music/clip.mp3" where the separator is "/". Locale.ROOT keeps the
                    // lowercasing independent of the device locale.
                    String extension = mimeType.toLowerCase(Locale.ROOT);
                    String path = directory + separator + fileName + "." + extension;
                    AudioTask.ResultListener resultListener = editNameDialog.resultListener;
                    if (resultListener != null) {
                        resultListener.onInputConfirmed(path);
                    }
                    // The count is read and then written back with apply, so it grows by one per
                    // non-blank save. The first save stores 1, since the default is 0.
                    int saveTimes = PrefsUtil.getPreferences().getInt("key_save_times", 0) + 1;
                    PrefsUtil.getPreferences().edit().putInt("key_save_times", saveTimes).apply();
                }
                return;
            }
        }
    }
}

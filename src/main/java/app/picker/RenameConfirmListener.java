/*
 * Confirms a rename from the rename dialog. It joins the folder, the typed base name and the
 * extension held in the shared reference into a destination path. It then stores that path and the
 * item index on the adapter, has the adapter copy the file, and closes the dialog.
 */
package app.picker;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import dialogs.BaseDialog;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RenameConfirmListener implements View.OnClickListener {

    public final EditText input;
    public final String folder;
    public final Ref.ObjectRef mimeType;
    public final LocalMediaAdapter host;
    public final int index;
    public final BaseDialog dialog;

    public RenameConfirmListener(EditText input, String folder, Ref.ObjectRef mimeType, LocalMediaAdapter host, int index, BaseDialog dialog) {
        this.input = input;
        this.folder = folder;
        this.mimeType = mimeType;
        this.host = host;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        EditText input = this.input;
        String folder = this.folder;
        Ref.ObjectRef mimeType = this.mimeType;
        LocalMediaAdapter host = this.host;
        int index = this.index;
        BaseDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(mimeType, "$mimeType");
        Intrinsics.checkNotNullParameter(host, "this$0");
        String editStr = input.getText().toString();
        // Empty text leaves the dialog open and changes nothing. Whitespace-only text is not
        // empty, so it passes this check.
        if (!TextUtils.isEmpty(editStr)) {
            // For example, folder /sdcard/Music, typed name song2 and extension ".mp3" give
            // /sdcard/Music/song2.mp3.
            String file = folder + File.separator + editStr + ((String) mimeType.element);
            host.selectedPosition = index;
            host.targetPath = file;
            host.copyFile(null);
            dialog.dismiss();
        }
    }
}

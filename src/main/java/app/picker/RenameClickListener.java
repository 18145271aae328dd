package app.picker;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.garrenia.picker.R;
import com.garrenia.picker.model.LocalMedia;

import dialog.BaseDialog;
import dialog.CustomDialog;
import kotlin.jvm.internal.Intrinsics;
import storage.MediaFiles;

/**
 * Click handler for one media item. It opens either a rename dialog or a tips dialog, then
 * dismisses the dialog it was built with.
 */
public final class RenameClickListener implements View.OnClickListener {
    public final LocalMediaAdapter fragment;
    public final int position;
    public final BaseDialog dialog;
    public final LocalMedia localMedia;

    public RenameClickListener(LocalMediaAdapter localMediaAdapter, LocalMedia media, int position, BaseDialog dialog) {
        this.fragment = localMediaAdapter;
        this.localMedia = media;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        LocalMediaAdapter adapter = this.fragment;
        LocalMedia media = this.localMedia;
        int pos = this.position;
        BaseDialog dlg = this.dialog;
        // Both checks throw if the adapter or the media is null, before any dialog is built or
        // shown.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(media, "$localMedia");
        Context context = adapter.context;
        // From Android 11 on, renaming needs the file to be found; otherwise a tips dialog is shown
        boolean exists = (Build.VERSION.SDK_INT < 30 || MediaFiles.find(context, media.path) != null);
        if (!exists) {
            CustomDialog tipsDialog = new CustomDialog();
            tipsDialog.layoutId = R.layout.picker_dialog_tips;
            // The tips dialog gets only the adapter and a fixed 1, not the media or its position.
            tipsDialog.binder = new RenameFailDialogBinder(adapter, 1);
            tipsDialog.margin = 30;
            tipsDialog.show(adapter.activity.getSupportFragmentManager());
        } else {
            CustomDialog renameDialog = new CustomDialog();
            renameDialog.layoutId = R.layout.picker_dialog_rename;
            renameDialog.binder = new MediaMenuBinder(media, adapter, pos);
            renameDialog.margin = 30;
            renameDialog.show(adapter.activity.getSupportFragmentManager());
        }
        // Runs on both branches, after the new dialog is shown, so the source dialog always
        // closes.
        dlg.dismiss();
    }
}

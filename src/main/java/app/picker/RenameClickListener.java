/*
 * Handles a click on a rename action for one media item. It checks whether the item's file can be
 * found, then shows either a rename dialog or a tips dialog. After that it dismisses the dialog
 * that held the action. The adapter supplies the context and the activity whose fragment manager
 * hosts the new dialog.
 */
package app.picker;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.garrenia.picker.R;
import com.garrenia.picker.model.LocalMedia;

import app.audio.util.MediaStoreUtils;
import dialogs.BaseDialog;
import dialogs.CommonDialog;
import kotlin.jvm.internal.Intrinsics;

public final class RenameClickListener implements View.OnClickListener {
    /**
     * The adapter that owns the list; its context and activity are read at click time, not at
     * construction.
     */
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
        // Fails fast if the captured adapter or media item is null, before any dialog work starts.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(media, "$localMedia");
        Context context = adapter.context;
        // From Android 11 on, renaming needs the file to be found; otherwise a tips dialog is shown
        boolean exists = (Build.VERSION.SDK_INT < 30 || MediaStoreUtils.queryMediaUri(context, media.path) != null);
        if (!exists) {
            CommonDialog tipsDialog = new CommonDialog();
            tipsDialog.layoutId = R.layout.picker_dialog_tips;
            tipsDialog.viewBinder = new RenameFailDialogBinder(adapter, 1);
            tipsDialog.margin = 30;
            tipsDialog.show(adapter.activity.getSupportFragmentManager());
        } else {
            CommonDialog renameDialog = new CommonDialog();
            renameDialog.layoutId = R.layout.picker_dialog_rename;
            renameDialog.viewBinder = new MediaMenuBinder(media, adapter, pos);
            renameDialog.margin = 30;
            renameDialog.show(adapter.activity.getSupportFragmentManager());
        }
        // Runs after either branch has called show, so the dialog that opened this action closes
        // in both cases.
        dlg.dismiss();
    }
}

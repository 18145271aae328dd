/*
 * Fills a rename-failure notice dialog with title and description strings from the adapter's
 * activity, and wires the confirm button to close it. The two tags produce identical text and
 * differ only in the listener class built for the confirm button.
 */
package app.picker;

import com.garrenia.picker.R;

import dialogs.BaseDialog;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class RenameFailDialogBinder implements BaseDialog.ViewBinder, Serializable {

    public final int tag;
    /**
     * Despite its name, this is the media adapter, used only for its activity's strings.
     */
    public final LocalMediaAdapter dialog;

    public RenameFailDialogBinder(LocalMediaAdapter dialog, int tag) {
        this.tag = tag;
        this.dialog = dialog;
    }

    @Override
    public final void bindView(BaseDialog.ViewHolder holder, BaseDialog owner) {
        switch (tag) {
            case 0:
                LocalMediaAdapter host = this.dialog;
                Intrinsics.checkNotNullParameter(host, "this$0");
                holder.setText(R.id.tv_title, host.activity.getString(R.string.picker_rename_file_fail));
                holder.setText(R.id.tv_desc, host.activity.getString(R.string.picker_rename_file_fail_tips));
                // Tag 0 uses DismissClickListener2, which dismisses the dialog whatever its tag.
                holder.setOnClickListener(R.id.tv_confirm, new DismissClickListener2(owner, 0));
                break;

            default:
                LocalMediaAdapter host2 = this.dialog;
                Intrinsics.checkNotNullParameter(host2, "this$0");
                holder.setText(R.id.tv_title, host2.activity.getString(R.string.picker_rename_file_fail));
                holder.setText(R.id.tv_desc, host2.activity.getString(R.string.picker_rename_file_fail_tips));
                holder.setOnClickListener(R.id.tv_confirm, new DismissClickListener(owner, 0));
                break;
        }
    }
}

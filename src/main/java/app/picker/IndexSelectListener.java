/*
 * Click handler for one choice in a dialog: it records the chosen index on the media adapter, has
 * the adapter run removeDeleted, then closes the dialog.
 */
package app.picker;

import android.view.View;

import dialogs.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

public final class IndexSelectListener implements View.OnClickListener {
    public final LocalMediaAdapter host;
    public final int index;
    public final BaseDialog dialog;

    public IndexSelectListener(LocalMediaAdapter host, int index, BaseDialog dialog) {
        this.host = host;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        LocalMediaAdapter host = this.host;
        int index = this.index;
        BaseDialog dialog = this.dialog;
        // Throws NullPointerException if the adapter is null, before any adapter state is touched.
        Intrinsics.checkNotNullParameter(host, "this$0");
        host.selectedPosition = index;
        host.removeDeleted();
        dialog.dismiss();
    }
}

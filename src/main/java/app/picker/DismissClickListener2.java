/*
 * Click listener that closes the dialog it was built with; the tag is stored, but both switch
 * branches do the same thing, so any tag value just dismisses the dialog.
 */
package app.picker;

import android.view.View;

import dialogs.BaseDialog;

public final class DismissClickListener2 implements View.OnClickListener {

    public final BaseDialog dialog;
    public final int tag;

    public DismissClickListener2(BaseDialog dialog, int tag) {
        this.dialog = dialog;
        this.tag = tag;
    }

    @Override
    public final void onClick(View v) {
        switch (tag) {
            case 0:
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                break;
        }
    }
}

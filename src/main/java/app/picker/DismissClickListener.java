/*
 * Click handler that dismisses the BaseDialog it was built with. It serves the cancel button of
 * the delete tip and the confirm button of the storage path tip.
 */
package app.picker;

import android.view.View;

import dialogs.BaseDialog;

public final class DismissClickListener implements View.OnClickListener
{
    public final BaseDialog dialog;
    public final int kind;

    public DismissClickListener(BaseDialog dialog, int i)
    {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        // Both branches dismiss the dialog, so kind does not change behaviour.
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}

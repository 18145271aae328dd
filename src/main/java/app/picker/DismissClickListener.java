package app.picker;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener
{
    public final i2.a_2 dialog;
    public final int kind;

    public DismissClickListener(i2.a_2 dialog, int i)
    {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        // Both branches call dialog.j0, so kind does not change behaviour.
        switch (kind) {
            case 0:
                dialog.j0();
                return;
            default:
                dialog.j0();
                return;
        }
    }
}

/*
 * Binds a dialog's view by passing it to the optional setup listener, and reports the layout id
 * kept in a public field.
 */
package app.editor;

public class CallbackDialog extends AudioTask {
    public AudioTask.DialogSetup listener;
    public int layoutId;

    @Override
    public final void onBindView(DialogView result, AudioTask dialog) {
        if (listener != null) {
            listener.populateDialog(result, dialog);
        }
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }
}

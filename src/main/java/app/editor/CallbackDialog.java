package app.editor;

public class CallbackDialog extends AudioTask {
    public DialogListener listener;

    /**
     * Results are dropped when no listener is set.
     */
    @Override
    public final void onDialogResult(Result result, AudioTask dialog) {
        if (listener != null) {
            listener.onResult(result, dialog);
        }
    }

    @Override
    public final int getThemeResId() {
        return themeResId;
    }
}

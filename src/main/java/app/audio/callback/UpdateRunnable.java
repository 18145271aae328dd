/*
 * Runnable that asks AudioVideoEditorActivity to refresh its play state.
 */
package app.audio.callback;

import app.audio3.AudioVideoEditorActivity;

public final class UpdateRunnable implements Runnable {
    public final int kind;
    public final AudioVideoEditorActivity owner;

    public UpdateRunnable(AudioVideoEditorActivity audioVideoEditorActivity, int i) {
        this.kind = i;
        this.owner = audioVideoEditorActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches call the same method, so the kind value does not change what runs.
        switch (this.kind) {
            case 0:
                this.owner.refreshPlayState();
                return;
            default:
                this.owner.refreshPlayState();
                return;
        }
    }
}

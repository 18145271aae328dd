/*
 * Apply-button handler that dismisses the dialog, commits the setting view's changes, and then
 * calls the adapter's onEditDone callback when one is set.
 */
package app.audio.list;

import android.view.View;

import app.editor.AudioTask;
import app.widget.AudioSettingView;

public final class ApplyClickListener implements View.OnClickListener {
    public final AudioSettingView binding;
    public final TrackAdapter fragment;
    public final AudioTask owner;
    public ApplyClickListener(AudioTask owner, AudioSettingView binding, TrackAdapter fragment) {
        this.owner = owner;
        this.binding = binding;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        AudioTask task = owner;
        AudioSettingView binding = this.binding;
        TrackAdapter fragment = this.fragment;
        // The dialog is dismissed before applyChanges runs, and the callback is called only after
        // applyChanges returns. A null onEditDone just skips the call.
        task.dismiss();
        binding.applyChanges();
        final pb.a_2<db.i_2> action = fragment.onEditDone;
        if (action != null)
            action.c();
    }
}

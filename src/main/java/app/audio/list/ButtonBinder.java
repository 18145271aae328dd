/*
 * Dialog setup for the audio settings dialog: when the AudioTask populates its view, this finds
 * the done and apply buttons and attaches click listeners bound to that task, the setting view and
 * the track adapter.
 */
package app.audio.list;

import android.view.View;

import com.obvivio.bravevel.R;

import java.io.Serializable;

import app.editor.AudioTask;
import app.editor.DialogView;
import app.widget.AudioSettingView;

public final class ButtonBinder implements AudioTask.DialogSetup, Serializable {
    public final AudioSettingView binding;
    public final TrackAdapter fragment;
    public ButtonBinder(TrackAdapter fragment, AudioSettingView binding) {
        this.binding = binding;
        this.fragment = fragment;
    }
    @Override
    public final void populateDialog(DialogView holder, AudioTask task) {
        AudioSettingView binding = this.binding;
        TrackAdapter fragment = this.fragment;
        View v = holder.findView(R.id.btn_done);
        // Kind 0 makes the done button only dismiss the task, without calling applyChanges on the
        // setting view.
        v.setOnClickListener(new ActionClickListener(task, 0));
        v = holder.findView(R.id.btn_apply);
        v.setOnClickListener(new ApplyClickListener(task, binding, fragment));
    }
}

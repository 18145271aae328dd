/*
 * Receives the confirmed text of an input dialog and acts on the item at the stored position in a
 * host activity chosen by type. Types 1 and 2 stop playback, reset the audition UI and remove the
 * track. They then refresh the adapter and release the removed track's player on a new TaskThread.
 * Type 3 removes a cut piece and releases it directly. Other types start writing the track at that
 * position on a new thread, using the entered text. cancel does nothing.
 */
package app.picker.core;

import app.audio3.AudioDividerActivity;
import app.audio3.AudioMixActivity;
import app.audio3.AudioSplicerActivity;
import app.audio3.SeniorCutActivity;
import app.audio.callback.ReleasePlayerAction;
import app.audio.callback.WriteFileTask;
import app.editor.AudioTask;
import kotlin.jvm.internal.Intrinsics;
import app.audio.list.TrackAdapter;
import com.garrenia.audio.pcm.AudioTrack2;
import threads.TaskThread;

/**
 * The constructor takes (position, target, type) in that order. Type 1 expects an AudioMixActivity
 * as target, type 2 an AudioSplicerActivity, type 3 a SeniorCutActivity, and any other type an
 * AudioDividerActivity.
 */
public final class PositionHandler implements AudioTask.ResultListener {

    public final int type;
    public final Object target;
    public final int position;

    public PositionHandler(int position, Object target, int type) {
        this.target = target;
        this.type = type; this.position = position;

    }

    @Override
    public final void onInputConfirmed(String s) {

        switch (type) {

            case 1:

                AudioMixActivity this$0 = (AudioMixActivity) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                TrackAdapter trackAdapter = this$0.recyclerAdapter;
                if (trackAdapter != null) {
                    // Playback is stopped and the audition UI reset before the list changes.
                    trackAdapter.stop(null);
                    this$0.resetAuditionUi();
                    // Removal shifts later items down by one, so a handler created before another
                    // removal may point at a different track.
                    AudioTrack2 audioTrack2 = (AudioTrack2) this$0.selectedItems.remove(position);
                    TrackAdapter adapter = this$0.recyclerAdapter;
                    if (adapter != null) {
                        adapter.setData(this$0.selectedItems);
                        // The player of the removed track is released on its own thread, after the
                        // adapter has been given the shortened list.
                        new TaskThread(new ReleasePlayerAction (audioTrack2)).start();
                        return;
                    }
                        Intrinsics.throwUninitializedPropertyAccessException("mRecyclerAdapter");
                        throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerAdapter");
                throw null;

            // The splicer's track at position leaves the list, as in case 1.
            case 2:
                AudioSplicerActivity splicer = (AudioSplicerActivity) this.target;
                splicer.adapter.stop(null);
                splicer.resetAudition();
                AudioTrack2 removed = splicer.items.remove(this.position);
                splicer.adapter.setData(splicer.items);
                new TaskThread(new ReleasePlayerAction(removed)).start();
                return;

            // The cutter's piece at position leaves the list.
            case 3:
                SeniorCutActivity cutActivity = (SeniorCutActivity) this.target;
                AudioTrack2 piece = cutActivity.selectedBlocks.remove(this.position);
                cutActivity.refreshSelectedList(false);
                // Unlike cases 1 and 2, the piece is released on the calling thread, after the
                // list has been refreshed.
                piece.release();
                return;

            default:

                AudioDividerActivity activity = (AudioDividerActivity) this.target;
                int position2 = this.position;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The track is read with get, so unlike the other cases this one leaves the list
                // unchanged.
                AudioTrack2 audioTrack22 = (AudioTrack2) activity.dividedTracks.get(position2);
                // The entered text is passed to WriteFileTask together with the track and the
                // activity.
                String obj = s.toString();
                // isDirty is cleared and an indeterminate dialog is shown before the write starts
                // on its own thread.
                activity.isDirty = false;
                activity.showIndeterminateDialog(true, null);
                new TaskThread(new WriteFileTask(audioTrack22, obj, activity)).start();
                return;
        }
    }

    @Override
    public final void cancel() { }

}

package app.picker.core;

import app.audio3.AudioDividerActivity;
import app.audio3.AudioMixActivity;
import app.audio.callback.ReleasePlayerAction;
import app.audio.callback.WriteFileTask;
import com.obvivio.bravevel.widget.loadMoreAdapter.Adapter;
import dialog.InputDialog;
import kotlin.jvm.internal.Intrinsics;
import app.audio.list.TrackAdapter;
import com.garrenia.audio.pcm.AudioTrack2;
import threads.TaskThread;
import util.ListenerSet;

/**
 * The constructor takes (position, target, type) in that order. Type 1 expects an AudioMixActivity
 * as target, and any other type an AudioDividerActivity.
 */
public final class PositionHandler implements ListenerSet.Event, InputDialog.ResultListener {

    public final int type;
    public final Object target;
    public final int position;

    public PositionHandler(int position, Object target, int type) {
        this.target = target;
        this.type = type; this.position = position;

    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onEnded();
    }

    @Override
    public final void onCallback(String s) {

        switch (type) {

            // The input string is ignored here. Playback stops and the audition UI resets before
            // the item is removed. The removed track's player is released on a separate thread
            // only after the adapter has been given the shortened list.
            case 1:

                AudioMixActivity this$0 = (AudioMixActivity) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                TrackAdapter trackAdapter = this$0.recyclerAdapter;
                if (trackAdapter != null) {
                    trackAdapter.stop(null);
                    AudioMixActivity.resetAuditionUi(this$0);
                    AudioTrack2 audioTrack2 = (AudioTrack2) this$0.selectedItems.remove(position);
                    Adapter adapter = this$0.recyclerAdapter;
                    if (adapter != null) {
                        adapter.setData(this$0.selectedItems);
                        new TaskThread(new ReleasePlayerAction (audioTrack2)).start();
                        return;
                    }
                        Intrinsics.throwUninitializedPropertyAccessException("mRecyclerAdapter");
                        throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerAdapter");
                throw null;

            default:

                // The dirty flag is cleared and the progress dialog shown before the write for the
                // track at position starts on a separate thread, using the entered text.
                AudioDividerActivity activity = (AudioDividerActivity) this.target;
                int position2 = this.position;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AudioTrack2 audioTrack22 = (AudioTrack2) activity.dividedTracks.get(position2);
                String obj = s.toString();
                activity.isDirty = false;
                activity.showIndeterminateDialog(true, null);
                new TaskThread(new WriteFileTask(audioTrack22, obj, activity)).start();
                return;
        }
    }

    @Override
    public final void cancel() { }

}

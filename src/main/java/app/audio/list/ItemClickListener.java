package app.audio.list;

import android.view.View;

import base.Releasable;
import com.obvivio.bravevel.databinding.ItemRecyclerAudioBinding;
import com.obvivio.bravevel.databinding.ItemRecyclerAudioFragmentBinding;
import com.garrenia.audio.pcm.AudioTrack2;

public final class ItemClickListener implements View.OnClickListener {
    public final Releasable owner;
    public final AudioTrack2 item;
    public final int position;
    public final s1.a_2 binding;
    public final int mode;
    public ItemClickListener(Releasable owner, int position, s1.a_2 binding, AudioTrack2 item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
        this.binding = binding;
        this.item = item;
    }
    @Override
    public final void onClick(View view) {
        // Mode 0 needs an AudioClipAdapter with an ItemRecyclerAudioFragmentBinding, and any other
        // mode needs a TrackAdapter with an ItemRecyclerAudioBinding. A mismatch throws
        // ClassCastException.
        switch (mode) {
            case 0:
                AudioClipAdapter adapter = (AudioClipAdapter) this.owner;
                int pos = this.position;
                ItemRecyclerAudioFragmentBinding binding = (ItemRecyclerAudioFragmentBinding) this.binding;
                AudioTrack2 item = this.item;
                // This listener fires on every click, before playback changes.
                final pb.a_2<db.i_2> action = adapter.onPlaybackEnded;
                if (action != null) {
                    action.c();
                }
                // Clicking another row stops the current clip and hands a PlayClipLambda for this
                // row to the stop call. Clicking the playing row only toggles it.
                if (adapter.playingIndex != pos) {
                    adapter.stopPlayback(new PlayClipLambda(adapter, binding, item, pos));
                } else {
                    adapter.togglePlayback(binding, item);
                }
                return;
            default:
                TrackAdapter adapter2 = (TrackAdapter) this.owner;
                pos = this.position;
                ItemRecyclerAudioBinding content = (ItemRecyclerAudioBinding) this.binding;
                item = this.item;
                final pb.a_2<db.i_2> completed = adapter2.onPlaybackCompleted;
                if (completed != null) {
                    completed.c();
                }
                if (adapter2.playingIndex != pos) {
                    adapter2.stop(new ResetPlaybackAction(adapter2, content, item));
                    // Unlike mode 0, this branch records the new row itself, right after stop
                    // returns.
                    adapter2.playingIndex = pos;
                } else {
                    adapter2.togglePlayback(content, item);
                }
                return;
        }
    }
}

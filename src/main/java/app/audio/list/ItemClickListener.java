/*
 * Click handler for playing a row in either an AudioClipAdapter (mode 0, fragment item binding) or
 * a TrackAdapter (other modes, audio item binding). Each click first fires the adapter's
 * notification callback. It then either toggles playback when the row is already the playing one,
 * or stops current playback while handing over a follow-up action built for this row. Each branch
 * casts both the adapter and the binding, so mode, adapter and binding must agree.
 */
package app.audio.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;
import com.obvivio.bravevel.databinding.ItemRecyclerAudioBinding;
import com.obvivio.bravevel.databinding.ItemRecyclerAudioFragmentBinding;
import com.garrenia.audio.pcm.AudioTrack2;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter owner;
    public final AudioTrack2 item;
    public final int position;
    public final ViewBinding binding;
    public final int mode;
    public ItemClickListener(RecyclerView.Adapter owner, int position, ViewBinding binding, AudioTrack2 item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
        this.binding = binding;
        this.item = item;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AudioClipAdapter adapter = (AudioClipAdapter) this.owner;
                int pos = this.position;
                ItemRecyclerAudioFragmentBinding binding = (ItemRecyclerAudioFragmentBinding) this.binding;
                AudioTrack2 item = this.item;
                final Function0 action = adapter.getOnPlaybackEnded();
                if (action != null) {
                    action.invoke();
                }
                // A different row, or none, is playing, so playback is stopped and a
                // PlayClipLambda for this row is handed over. playingIndex is not changed here,
                // unlike in the TrackAdapter branch.
                if (adapter.playingIndex != pos) {
                    adapter.stopPlayback(new PlayClipLambda(adapter, binding, item, pos));
                } else {
                    // Clicking the row that is already playing toggles it in place, leaving
                    // playingIndex as is.
                    adapter.togglePlayback(binding, item);
                }
                return;
            default:
                TrackAdapter adapter2 = (TrackAdapter) this.owner;
                pos = this.position;
                ItemRecyclerAudioBinding content = (ItemRecyclerAudioBinding) this.binding;
                item = this.item;
                final Function0 completed = adapter2.getOnPlaybackCompleted();
                if (completed != null) {
                    completed.invoke();
                }
                if (adapter2.playingIndex != pos) {
                    // Here playingIndex is set to pos once stop returns, so a second click on the
                    // same row takes the toggle path; for pos 2 while row 5 plays, the index
                    // becomes 2.
                    adapter2.stop(new ResetPlaybackAction(adapter2, content, item));
                    adapter2.playingIndex = pos;
                } else {
                    adapter2.togglePlayback(content, item);
                }
                return;
        }
    }
}

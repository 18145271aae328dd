/*
 * Deferred task that toggles playback of one clip row in an AudioClipAdapter and then records that
 * row's position as the playing index.
 */
package app.audio.list;

import com.obvivio.bravevel.databinding.ItemRecyclerAudioFragmentBinding;
import com.garrenia.audio.pcm.AudioTrack2;

public final class BindingUpdateRunnable implements Runnable {
    public final ItemRecyclerAudioFragmentBinding binding;
    public final AudioTrack2 item;
    public final AudioClipAdapter fragment;
    public final int position;
    public BindingUpdateRunnable(AudioClipAdapter fragment, ItemRecyclerAudioFragmentBinding binding, AudioTrack2 item, int position) {
        this.fragment = fragment;
        this.binding = binding;
        this.item = item;
        this.position = position;
    }
    @Override
    public final void run() {
        AudioClipAdapter fragment = this.fragment;
        ItemRecyclerAudioFragmentBinding binding = this.binding;
        AudioTrack2 item = this.item;
        int position = this.position;
        // Toggling comes first and playingIndex is set afterwards, so togglePlayback still sees
        // the previous index. For position 3, the adapter ends with playingIndex 3 whatever the
        // toggle did.
        fragment.togglePlayback(binding, item);
        fragment.playingIndex = position;
    }
}

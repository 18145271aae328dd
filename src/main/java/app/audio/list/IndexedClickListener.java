/*
 * Click handler for a row at a fixed position in either an AudioClipAdapter (mode 0) or a
 * TrackAdapter (any other mode). It stops that adapter's playback and then reports the position
 * through the adapter's callback, if one is set.
 */
package app.audio.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;

public final class IndexedClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter target;
    public final int position;
    public final int mode;
    public IndexedClickListener(RecyclerView.Adapter target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }
    @Override
    public final void onClick(View view) {
        // mode must match the adapter type given to the constructor, since each branch casts
        // target and a mismatch throws ClassCastException.
        switch (mode) {
            case 0:
                AudioClipAdapter adapter = (AudioClipAdapter) this.target;
                int pos = this.position;
                // stopPlayback is called with null rather than a deferred action, and then
                // onSeekChanged receives the stored position.
                adapter.stopPlayback(null);
                final Function1 action = adapter.getOnSeekChanged();
                if (action != null) {
                    action.invoke(pos);
                }
                return;
            default:
                TrackAdapter tra = (TrackAdapter) this.target;
                pos = this.position;
                tra.stopPlayback();
                final Function1 eve = tra.getOnPositionSelected();
                if (eve != null) {
                    eve.invoke(pos);
                }
                return;
        }
    }
}

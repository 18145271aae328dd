package app.audio.list;

import android.view.View;

import base.Releasable;

public final class IndexedClickListener implements View.OnClickListener {
    public final Releasable target;
    public final int position;
    public final int mode;
    public IndexedClickListener(Releasable target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }
    @Override
    public final void onClick(View view) {
        // Mode 0 needs target to be an AudioClipAdapter, and any other mode needs a TrackAdapter.
        // A mismatch throws ClassCastException.
        switch (mode) {
            case 0:
                AudioClipAdapter adapter = (AudioClipAdapter) this.target;
                int pos = this.position;
                // Playback is stopped before the listener gets the clicked position. The listener
                // is skipped when it is null.
                adapter.stopPlayback(null);
                final pb.l_2 action = adapter.onSeekChanged;
                if (action != null) {
                    action.b(pos);
                }
                return;
            default:
                TrackAdapter tra = (TrackAdapter) this.target;
                pos = this.position;
                tra.stopPlayback();
                final pb.l_2 eve = tra.onPositionSelected;
                if (eve != null) {
                    eve.b(pos);
                }
                return;
        }
    }
}

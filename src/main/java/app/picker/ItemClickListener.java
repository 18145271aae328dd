/*
 * Click handler shared by two adapters, with kind choosing how owner is cast. Kind 0 reports the
 * item at position to a BaseRecyclerAdapter's itemClickListener. Any other kind stops
 * AudioClipAdapter playback and then passes position to its position callback. A kind that does
 * not match the owner throws ClassCastException.
 */
package app.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.list.AudioClipAdapter;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener
{
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int kind)
    {
        this.kind = kind;
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind) {
            case 0: {
                BaseRecyclerAdapter baseRecyclerAdapter = (BaseRecyclerAdapter)owner;
                // With a null listener the click does nothing, and dataList is not read.
                BaseRecyclerAdapter.OnItemClickListener listener = baseRecyclerAdapter.itemClickListener;
                if (listener != null) {
                    // position is fixed at construction, so it must still be a valid index into
                    // dataList when clicked.
                    listener.onItemClick(position, baseRecyclerAdapter.dataList.get(position));
                }
                return;
            }
            default: {
                AudioClipAdapter audioClipAdapter = (AudioClipAdapter)owner;
                // Playback stops first, even when no position callback is set.
                audioClipAdapter.stopPlayback(null);
                Function1 onClipClick = audioClipAdapter.getOnPositionChanged();
                if (onClipClick != null) {
                    onClipClick.invoke(position);
                }
                return;
            }
        }
    }
}

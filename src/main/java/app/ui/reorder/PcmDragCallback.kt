/*
 * Lets users drag track rows of a RecyclerView up and down, reordering pcmHolders in place so the
 * list stays in step with the adapter; swiping is off, and onReleased runs when a drag ends.
 */
package app.ui.reorder

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import com.garrenia.audio.pcm.AudioTrack2
import java.util.Collections
import kotlin.math.abs
import kotlin.math.min

class PcmDragCallback(
    val pcmHolders: ArrayList<AudioTrack2>,
    val onReleased: () -> Unit
) : ItemTouchHelper.Callback() {

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean {  //拖动监听,重新排列
        // Keeps a scrolling parent from taking over the touch while dragging.
        recyclerView.parent
            .requestDisallowInterceptTouchEvent(true)
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        // Positions past the last track belong to the footer, so a move onto them is refused.
        if (toPosition > pcmHolders.size - 1) {
            return false
        }
        //swap
        if (fromPosition < toPosition) {
            // Adjacent swaps shift every item in between, so moving 0 to 3 turns A,B,C,D into
            // B,C,D,A, matching notifyItemMoved rather than a single swap.
            for (i in fromPosition until toPosition) {
                Collections.swap(pcmHolders, i, i + 1)
            }
        } else {
            var i = fromPosition
            while (i >= toPosition + 1) {
                Collections.swap(pcmHolders, i, i - 1)
                i--
            }
        }
        // Every row between the two positions is then rebound; a move from 4 to 1 rebinds 4 rows
        // starting at 1.
        recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
        (recyclerView.adapter)?.notifyItemRangeChanged(
            min(fromPosition, toPosition), abs(fromPosition - toPosition) + 1
        )
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    /**
     * ItemTouchHelper calls this when the drag interaction ends, so onReleased fires once per
     * drag.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        onReleased()
    }

    // Only the tracks move up and down; the footer row stays in place.
    override fun getMovementFlags(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
    ): Int = makeMovementFlags(if (viewHolder.adapterPosition < pcmHolders.size) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0, 0)

    override fun isItemViewSwipeEnabled() = false
}

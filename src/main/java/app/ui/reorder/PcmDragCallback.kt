package app.ui.reorder

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.n_2
import com.garrenia.audio.pcm.AudioTrack2
import java.util.Collections
import kotlin.math.abs
import kotlin.math.min

class PcmDragCallback(
    val pcmHolders: ArrayList<AudioTrack2>,
    val onReleased: () -> Unit
) : n_2.d_2() {

    override fun e(
        recyclerView: RecyclerView, viewHolder: RecyclerView.b0_2, target: RecyclerView.b0_2
    ) {  //拖动监听,重新排列
        // Stops the parent from intercepting touches while this item moves.
        recyclerView.parent
            .requestDisallowInterceptTouchEvent(true)
        val fromPosition = viewHolder.d()
        val toPosition = target.d()
        // A target past the end of the list is ignored before anything is swapped.
        if (toPosition > pcmHolders.size - 1) {
            return
        }
        //swap
        if (fromPosition < toPosition) {
            // Adjacent swaps move the item one step at a time and keep the others in order: 1 to 4
            // swaps (1,2), (2,3), (3,4).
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
        recyclerView.adapter?.a_5?.c(fromPosition, toPosition)
        (recyclerView.adapter)?.g(
            min(fromPosition, toPosition), abs(fromPosition - toPosition) + 1
        )
    }

    override fun g(viewHolder: RecyclerView.b0_2) {}
    override fun a(recyclerView: RecyclerView, viewHolder: RecyclerView.b0_2) {
        super.a(recyclerView, viewHolder)
        onReleased()
    }

    override fun b(
        recyclerView: RecyclerView, viewHolder: RecyclerView.b0_2
    ) {
    }

    override fun f() {}
}

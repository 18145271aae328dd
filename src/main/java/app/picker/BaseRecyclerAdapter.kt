/*
 * Adapts a mutable list to a RecyclerView: subclasses pick a layout per view type and fill each
 * row in bindItem, while the base class inflates views and routes both bind overloads into a
 * single full bind. Each full bind may attach an item click listener and then calls
 * loadMoreIfNeeded. A scroll listener, registered on attach and removed on detach, writes
 * scrollState, which loadMoreIfNeeded reads. Holders cache their child views by id.
 */
package app.picker

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T>(
    @JvmField val context: Context,
    @JvmField var dataList: MutableList<T>
) : RecyclerView.Adapter<BaseRecyclerAdapter.RecyclerHolder>() {

    /**
     * Last state reported by scrollListener; it starts at 0, which equals SCROLL_STATE_IDLE, so
     * load-more cannot fire before the first scroll event.
     */
    @JvmField var scrollState: Int = 0
    @JvmField var loadMoreListener: Function0<Unit>? = null
    @JvmField var itemClickListener: OnItemClickListener? = null
    /**
     * Number of items before the last one at which load-more fires.
     */
    @JvmField var preloadThreshold: Int = 2
    @JvmField var enabled: Boolean = true

    // Fires the load-more callback while scrolling once the bound position reaches the preload threshold
    fun loadMoreIfNeeded(position: Int) {
        if (loadMoreListener == null) return
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) return
        if (itemCount <= 0) return

        // Example: 10 items with threshold 2 give trigger position 7; with 2 items the result is
        // -1, which the next line clamps to 0.
        val triggerPos = itemCount - 1 - preloadThreshold
        val safePos = if (triggerPos < 0) 0 else triggerPos

        // Equality, not >=, means the callback fires only when exactly this position is bound, not
        // for later ones.
        if (position == safePos && enabled) {
            loadMoreListener?.invoke()
        }
    }

    abstract fun getLayoutRes(viewType: Int): Int

    abstract fun bindItem(holder: RecyclerHolder, item: T, position: Int)

    final override fun getItemCount(): Int = dataList.size

    final override fun getItemViewType(position: Int): Int {
        // Indexes dataList directly, so position must lie in 0 until dataList.size.
        return getItemType(dataList[position])
    }

    open fun getItemType(item: T): Int = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, stateCode: Int) {
            scrollState = stateCode
        }
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Keeps scrollState in step with the RecyclerView for loadMoreIfNeeded. The listener is
        // removed again on detach.
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(getLayoutRes(viewType), parent, false)
        return RecyclerHolder(view)
    }

    final override fun onBindViewHolder(holder: RecyclerHolder, pos: Int) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(ItemClickListener(this, pos, 0))
        }
        bindItem(holder, dataList[pos], pos)
        loadMoreIfNeeded(pos)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, pos: Int, payloads: MutableList<Any>) {
        // Payloads are ignored here, and every partial update becomes a full bind unless a
        // subclass overrides this.
        onBindViewHolder(holder, pos)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: Any?)
    }

    class RecyclerHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Caches looked-up children by id, so findViewById runs once per id per holder.
         */
        @JvmField val views = SparseArray<View>(8)

        fun <T : View> getView(viewId: Int): T {
            var view: View? = views.get(viewId)
            if (view == null) {
                view = itemView.findViewById(viewId)
                views.put(viewId, view)
            }
            // The cast is unchecked: if the caller's type argument does not match the real view
            // class, ClassCastException is raised where the result is used.
            return view as T
        }
    }
}

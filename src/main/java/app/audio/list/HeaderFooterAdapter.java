/*
 * RecyclerView adapter that puts a list of header views before the items of a wrapped TrackAdapter
 * and a list of footer views after them. Positions fall in three ranges. [0, headerCount) are
 * headers. The next wrapped.getItemCount() positions map to the wrapped adapter by subtracting
 * headerCount. The rest are footers. View types encode the range, so onCreateViewHolder can tell
 * which kind to build. An observer registered in the constructor translates the wrapped adapter's
 * change events into this adapter's positions.
 */
package app.audio.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public final class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Views shown above the wrapped items. A header's index in this list is also its adapter
     * position and its view type offset from Integer.MIN_VALUE.
     */
    public final ArrayList<View> headers;
    /**
     * Views shown after the wrapped items. Footer index i sits at position headerCount + wrapped
     * count + i.
     */
    public final ArrayList<View> footers;
    public RecyclerView.Adapter wrapped;
    public HeaderFooterAdapter(TrackAdapter adapter) {
        this.headers = new ArrayList();
        this.footers = new ArrayList();
        // Forwards changes of the wrapped adapter, shifted past the headers.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public final void onChanged() {
                HeaderFooterAdapter.this.notifyDataSetChanged();
            }
            @Override
            public final void onItemRangeChanged(int positionStart, int itemCount) {
                HeaderFooterAdapter.this.notifyItemRangeChanged(headerCount() + positionStart, itemCount);
            }
            @Override
            public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                int ic = headerCount() + positionStart;
                HeaderFooterAdapter.this.notifyItemRangeChanged(ic, itemCount, payload);
            }
            @Override
            public final void onItemRangeInserted(int positionStart, int itemCount) {
                HeaderFooterAdapter.this.notifyItemRangeInserted(headerCount() + positionStart, itemCount);
            }
            @Override
            public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                int ce = headerCount();
                // With 2 headers, a move from 1 to 3 is forwarded as a move from 3 to 5.
                HeaderFooterAdapter.this.notifyItemMoved(ce + fromPosition, ce + toPosition);
            }
            @Override
            public final void onItemRangeRemoved(int positionStart, int itemCount) {
                HeaderFooterAdapter.this.notifyItemRangeRemoved(headerCount() + positionStart, itemCount);
            }
        };
        // Any previously wrapped adapter's items are announced as removed and the observer
        // detached before the new adapter is attached.
        if (this.wrapped != null) {
            notifyItemRangeRemoved(headerCount(), this.wrapped.getItemCount());
            this.wrapped.unregisterAdapterDataObserver(observer);
        }
        this.wrapped = adapter;
        // The observer is registered before the insert notification so later changes are
        // forwarded. The new items are announced as inserted right after the headers.
        adapter.registerAdapterDataObserver(observer);
        notifyItemRangeInserted(headerCount(), this.wrapped.getItemCount());
    }
    public final int headerCount() {
        return this.headers.size();
    }
    @Override
    public final int getItemCount() {
        // With 2 headers, 5 wrapped items and 1 footer the count is 8. With no wrapped adapter
        // only headers and footers count.
        if (this.wrapped != null) {
            int headerCount = headerCount();
            return headerCount + footers.size() + this.wrapped.getItemCount();
        }
        return headerCount() + footers.size();
    }
    @Override
    public final long getItemId(int position) {
        // Only positions inside the wrapped range get ids from the wrapped adapter. Headers,
        // footers, and every position when nothing is wrapped return -1.
        int headerCount = headerCount();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapterWrapper = this.wrapped;
        if (adapterWrapper != null && position >= headerCount) {
            int adapterPosition = position - headerCount;
            if (adapterPosition < adapterWrapper.getItemCount()) {
                return this.wrapped.getItemId(adapterPosition);
            }
        }
        return -1L;
    }
    // Headers, wrapped items and footers use separate view type ranges.
    @Override
    public final int getItemViewType(int adapterPosition) {
        // With 1 header and 3 wrapped items, position 0 gives Integer.MIN_VALUE, position 1 gives
        // its wrapped type + 1073741823, and position 4, the first footer, gives Integer.MIN_VALUE / 2.
        int headerCount = headerCount();
        if (adapterPosition < headerCount) {
            return adapterPosition + Integer.MIN_VALUE;
        }
        int wrappedPosition = adapterPosition - headerCount;
        int n = 0;
        RecyclerView.Adapter<RecyclerView.ViewHolder> f2 = this.wrapped;
        if (f2 != null) {
            n = f2.getItemCount();
            if (wrappedPosition < n) {
                // Wrapped types are shifted up by 1073741823. They must lie between 0 and
                // 1073741824 for onCreateViewHolder to route them back unchanged; a type of 2
                // becomes 1073741825.
                return this.wrapped.getItemViewType(wrappedPosition) + 1073741823;
            }
        }
        // Footers are numbered from 0 after the wrapped items and offset from Integer.MIN_VALUE /
        // 2, which is -1073741824. Header types therefore stay below footer types while there are
        // fewer than 1073741824 headers.
        return adapterPosition - headerCount - n + Integer.MIN_VALUE / 2;
    }
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            // Headers and footers span the whole row.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public final int getSpanSize(int position) {
                    boolean isHeader = false;
                    int spanSize = 1;
                    if (position >= 0 && position < headers.size()) {
                        isHeader = true;
                    }
                    // A position is a footer when it lies in the last footers.size() positions of
                    // getItemCount(). With 1 header, 8 items and 1 footer, only position 7
                    // qualifies, so in a 3-span grid positions 0 and 7 get span 3 and all others
                    // get 1.
                    if (!isHeader && !(position < HeaderFooterAdapter.this.getItemCount() && position >= HeaderFooterAdapter.this.getItemCount() - footers.size())) {
                        return spanSize;
                    }
                    return gridManager.getSpanCount();
                }
            });
        }
        // Attachment is always forwarded to the wrapped adapter after any span lookup is
        // installed.
        this.wrapped.onAttachedToRecyclerView(recyclerView);
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int headerCount = headerCount();
        // Wrapped positions are delegated with headerCount subtracted. Footer positions fall past
        // the wrapped count and are left unbound.
        if (position >= headerCount) {
            int wrappedPosition = position - headerCount;
            RecyclerView.Adapter<RecyclerView.ViewHolder> wrapper = this.wrapped;
            if (wrapper != null && wrappedPosition < wrapper.getItemCount()) {
                this.wrapped.onBindViewHolder(viewHolder, wrappedPosition);
            }
        } else {
            // Header views in a staggered grid are made full span. In other layouts a header gets
            // no binding, since its view is already built.
            View itemView = viewHolder.itemView;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> list) {
        int headerCount = headerCount();
        if (position >= headerCount) {
            int wrappedPosition = position - headerCount;
            RecyclerView.Adapter<RecyclerView.ViewHolder> wrapper = this.wrapped;
            if (wrapper != null && wrappedPosition < wrapper.getItemCount()) {
                this.wrapped.onBindViewHolder(viewHolder, wrappedPosition, list);
            }
        } else {
            // Headers ignore payloads and take the full bind path. Footers, as in the two-argument
            // version, are not bound.
            onBindViewHolder(viewHolder, position);
        }
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header types run upward from Integer.MIN_VALUE, so with 2 headers, types MIN_VALUE and
        // MIN_VALUE + 1 pick headers 0 and 1 from the list.
        if (viewType < headerCount() + Integer.MIN_VALUE) {
            return new PlaceholderViewHolder(headers.get(viewType - Integer.MIN_VALUE));
        }
        // Types from -1073741824 up to 1073741822 are footers, indexed by their offset from
        // Integer.MIN_VALUE / 2. Every other type belongs to the wrapped adapter and is shifted
        // back down by 1073741823 before delegating.
        if (viewType >= Integer.MIN_VALUE / 2 && viewType < 1073741823) {
            return new PlaceholderViewHolder(footers.get(viewType - Integer.MIN_VALUE / 2));
        }
        RecyclerView.Adapter<RecyclerView.ViewHolder> f2 = this.wrapped;
        return f2.onCreateViewHolder(parent, viewType - 1073741823);
    }
    /**
     * Holds a header or footer view as its item view without adding behaviour.
     */
    public static final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }
}

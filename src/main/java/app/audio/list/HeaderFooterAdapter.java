package app.audio.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a TrackAdapter and lays rows out as headers first, then the wrapped items, then footers.
 * Every wrapped position is shifted by headerCount().
 */
public final class HeaderFooterAdapter extends RecyclerView.f_2<RecyclerView.b0_2> {
    public final ArrayList<View> headers;
    public final ArrayList<View> footers;
    public RecyclerView.f_2<RecyclerView.b0_2> wrapped;
    public HeaderFooterAdapter(TrackAdapter adapter) {
        this.headers = new ArrayList();
        this.footers = new ArrayList();
        // Forwards changes of the wrapped adapter, shifted past the headers.
        RecyclerView.h_2 observer = new RecyclerView.h_2() {
            @Override
            public final void a() {
                HeaderFooterAdapter.this.f();
            }
            @Override
            public final void b(int positionStart, int itemCount) {
                HeaderFooterAdapter.this.g(headerCount() + positionStart, itemCount);
            }
            @Override
            public final void c(int positionStart, String payload, int itemCount) {
                int ic = headerCount() + positionStart;
                HeaderFooterAdapter.this.a_5.d(ic, payload, itemCount);
            }
            @Override
            public final void d(int positionStart, int itemCount) {
                HeaderFooterAdapter.this.h(headerCount() + positionStart, itemCount);
            }
            @Override
            public final void e(int fromPosition, int toPosition) {
                int ce = headerCount();
                // With 2 headers, a move from 1 to 3 is forwarded as g(3, 6).
                HeaderFooterAdapter.this.g(ce + fromPosition, ce + toPosition + 1);
            }
            @Override
            public final void f(int positionStart, int itemCount) {
                HeaderFooterAdapter.this.i(headerCount() + positionStart, itemCount);
            }
        };
        if (this.wrapped != null) {
            i(headerCount(), this.wrapped.c());
            this.wrapped.a_5.unregisterObserver(observer);
        }
        this.wrapped = adapter;
        adapter.r(observer);
        // headers is still empty here, so the wrapped items start at position 0.
        h(headerCount(), this.wrapped.c());
    }
    public final int headerCount() {
        return this.headers.size();
    }
    @Override
    public final int c() {
        if (this.wrapped != null) {
            int headerCount = headerCount();
            return headerCount + footers.size() + this.wrapped.c();
        }
        return headerCount() + footers.size();
    }
    @Override
    public final long d(int position) {
        int headerCount = headerCount();
        RecyclerView.f_2<RecyclerView.b0_2> adapterWrapper = this.wrapped;
        // Only wrapped rows pass their id through; headers and footers always report -1.
        if (adapterWrapper != null && position >= headerCount) {
            int adapterPosition = position - headerCount;
            if (adapterPosition < adapterWrapper.c()) {
                return this.wrapped.d(adapterPosition);
            }
        }
        return -1L;
    }
    // Headers, wrapped items and footers use separate view type ranges.
    @Override
    public final int e(int adapterPosition) {
        // With 1 header and 3 wrapped items, position 0 gives Integer.MIN_VALUE, position 1 gives
        // its wrapped type + 1073741823, and position 4, the first footer, gives -2147483646.
        int headerCount = headerCount();
        if (adapterPosition < headerCount) {
            return adapterPosition + Integer.MIN_VALUE;
        }
        int wrappedPosition = adapterPosition - headerCount;
        int n = 0;
        RecyclerView.f_2<RecyclerView.b0_2> f2 = this.wrapped;
        if (f2 != null) {
            n = f2.c();
            if (wrappedPosition < n) {
                // Wrapped types must stay within 0 to 1073741824, so the sum neither overflows nor
                // falls into the footer range.
                return this.wrapped.e(wrappedPosition) + 1073741823;
            }
        }
        return adapterPosition - 2147483646 - headerCount - n;
    }
    @Override
    public final void j(RecyclerView recyclerView) {
        RecyclerView.n_2 layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            // Headers and footers span the whole row.
            gridManager.K = new GridLayoutManager.c_2() {
                @Override
                public final int c(int position) {
                    boolean isHeader = false;
                    int spanSize = 1;
                    if (position >= 0 && position < headers.size()) {
                        isHeader = true;
                    }
                    // A position is a footer when it lies within the last footers.size() positions
                    // of c().
                    if (!isHeader && !(position < HeaderFooterAdapter.this.c() && position >= HeaderFooterAdapter.this.c() - footers.size())) {
                        return spanSize;
                    }
                    return gridManager.F;
                }
            };
        }
        // Forwarded to the wrapped adapter for every layout manager, not only for grids.
        this.wrapped.j(recyclerView);
    }
    @Override
    public final void k(RecyclerView.b0_2 viewHolder, int position) {
        int headerCount = headerCount();
        // Footer positions fall through both branches and bind nothing. Header rows only get flag
        // f set on staggered-grid layout params.
        if (position >= headerCount) {
            int wrappedPosition = position - headerCount;
            RecyclerView.f_2<RecyclerView.b0_2> wrapper = this.wrapped;
            if (wrapper != null && wrappedPosition < wrapper.c()) {
                this.wrapped.k(viewHolder, wrappedPosition);
            }
        } else {
            View itemView = viewHolder.a_5;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.c_2) {
                ((StaggeredGridLayoutManager.c_2) layoutParams).f = true;
            }
        }
    }
    @Override
    public final void l(RecyclerView.b0_2 viewHolder, int position, List<Object> list) {
        int headerCount = headerCount();
        if (position >= headerCount) {
            int wrappedPosition = position - headerCount;
            RecyclerView.f_2<RecyclerView.b0_2> wrapper = this.wrapped;
            if (wrapper != null && wrappedPosition < wrapper.c()) {
                this.wrapped.l(viewHolder, wrappedPosition, list);
            }
        } else {
            // Header rows ignore payloads and reuse the full bind.
            k(viewHolder, position);
        }
    }
    @Override
    public final RecyclerView.b0_2 m(RecyclerView parent, int viewType) {
        // Checks run in order: header types first, then the footer range below 1073741823, and
        // everything else goes to the wrapped adapter with the offset removed.
        if (viewType < headerCount() + Integer.MIN_VALUE) {
            return new PlaceholderViewHolder(headers.get(viewType - Integer.MIN_VALUE));
        }
        if (viewType >= -2147483646 && viewType < 1073741823) {
            return new PlaceholderViewHolder(footers.get(viewType - -2147483646));
        }
        RecyclerView.f_2<RecyclerView.b0_2> f2 = this.wrapped;
        return f2.m(parent, viewType - 1073741823);
    }
    public static final class PlaceholderViewHolder extends RecyclerView.b0_2 {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }
}

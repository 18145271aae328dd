/*
 * Click listener bound to one EmptyLayout, which applyState attaches to the error panel each time
 * Error is entered.
 */
package com.obvivio.bravevel.widget.loadMoreAdapter;

import android.view.View;

public final class EmptyLayoutClickListener implements View.OnClickListener {
    public final EmptyLayout emptyLayout;

    public EmptyLayoutClickListener(EmptyLayout emptyLayout){
        this.emptyLayout = emptyLayout;
    }

    @Override
    public final void onClick(View it) {
    }
}

/*
 * Click listener bound to one LoadingFooterLayout, which applyState attaches to the error panel
 * each time Error is entered.
 */
package com.obvivio.bravevel.widget.loadMoreAdapter;

import android.view.View;

public final class LoadingFooterClickListener implements View.OnClickListener {
    public final LoadingFooterLayout footerLayout;

    public LoadingFooterClickListener(LoadingFooterLayout layout){
        this.footerLayout = layout;
    }

    @Override
    public final void onClick(View it) {
    }
}

/*
 * Wraps the footer end layout, a bare LinearLayout with no bound children, so callers can inflate
 * it and reach its root through getRoot.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvivio.bravevel.R;

public final class LayoutFooterEndBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private LayoutFooterEndBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static LayoutFooterEndBinding bind(@NonNull View view) {
        // Only the root is needed here. A null view is therefore the only failure case, and it is
        // reported as a missing rootView, not as a missing child ID.
        if (view != null) {
            return new LayoutFooterEndBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutFooterEndBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFooterEndBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params here. The view joins viewGroup only when z is
        // true, and that case needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_footer_end, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

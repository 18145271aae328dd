/*
 * Binds the tab item layout, whose root is a single TextView. That same view is exposed as both
 * getRoot and tvTab, so bind performs no child lookups.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvivio.bravevel.R;

public final class LayoutItemTabBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvTab;

    private LayoutItemTabBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.tvTab = textView2;
    }

    @NonNull
    public static LayoutItemTabBinding bind(@NonNull View view) {
        if (view != null) {
            // The root must be a TextView; any other type throws ClassCastException. Both
            // constructor arguments are this one object.
            TextView textView = (TextView) view;
            return new LayoutItemTabBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutItemTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent and no attachment, the caller must place the returned root into a
        // container itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutItemTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is added to viewGroup only when z is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_item_tab, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

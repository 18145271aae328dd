/*
 * Binds the footer loading layout: a LinearLayout root and one TextView found by ID under it. The
 * root is exposed twice, through getRoot and through idFooterLoading, and both return the same
 * object.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

public final class LayoutFooterLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView footerLoadingTv;

    @NonNull
    public final LinearLayout idFooterLoading;

    private LayoutFooterLoadingBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.footerLoadingTv = textView;
        this.idFooterLoading = linearLayout2;
    }

    @NonNull
    public static LayoutFooterLoadingBinding bind(@NonNull View view) {
        // findChildViewById searches beneath view. If the TextView is absent, the exception below
        // names footer_loading_tv, the only ID this binding requires.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.footer_loading_tv);
        if (textView != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            // The same LinearLayout is passed as both the root and idFooterLoading, so changes
            // made through either field affect one view.
            return new LayoutFooterLoadingBinding(linearLayout, textView, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.footer_loading_tv)));
    }

    @NonNull
    public static LayoutFooterLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFooterLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is attached by hand only when z is true, and viewGroup must then be non-null.
        // Otherwise the parent only provides layout params.
        View inflate = layoutInflater.inflate(R.layout.layout_footer_loading, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

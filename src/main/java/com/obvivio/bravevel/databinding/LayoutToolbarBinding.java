/*
 * Binds the toolbar layout: a ConstraintLayout root with a back ImageView and two TextViews for
 * the menu and title. bind resolves the three children by ID in order, throws naming the first
 * missing one, and otherwise builds the binding around the root. The inflate overloads only parse
 * the layout and optionally attach it.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

public final class LayoutToolbarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView toolbarIvBack;

    @NonNull
    public final TextView toolbarTvMenu;

    @NonNull
    public final TextView toolbarTvTitle;

    /**
     * The two TextView parameters are assigned by position, the first to toolbarTvMenu and the
     * second to toolbarTvTitle. Swapping them compiles but mixes up the views.
     */
    private LayoutToolbarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.toolbarIvBack = imageView;
        this.toolbarTvMenu = textView;
        this.toolbarTvTitle = textView2;
    }

    @NonNull
    public static LayoutToolbarBinding bind(@NonNull View view) {
        // Each ID is stored in i just before its lookup, so the exception names the exact view
        // that was absent. For example, a missing toolbar_tv_title is reported even when the back
        // icon and menu were found.
        int i = R.id.toolbar_iv_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.toolbar_iv_back);
        if (imageView != null) {
            i = R.id.toolbar_tv_menu;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.toolbar_tv_menu);
            if (textView != null) {
                i = R.id.toolbar_tv_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.toolbar_tv_title);
                if (textView2 != null) {
                    // The root cast expects a ConstraintLayout; any other root type throws
                    // ClassCastException.
                    return new LayoutToolbarBinding((ConstraintLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params. The view is added by hand when z is true, which
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_toolbar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

/*
 * Holds typed references to the about-us layout's views: the root ConstraintLayout, an included
 * toolbar wrapped in its own LayoutToolbarBinding, and two text views. inflate builds the layout
 * and hands it to bind. bind looks up each child by ID in a fixed order and either builds the
 * binding or throws NullPointerException naming the first ID not found.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;


public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvVersion;

    private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvAppName, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvAppName = tvAppName;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so the exception at the end can name whichever
        // lookup failed.
        int i = R.id.toolbar;
        View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbarView != null) {
            // The toolbar ID points at an included layout, so the found view is bound again as a
            // nested binding rather than stored as a plain view.
            LayoutToolbarBinding layoutToolbarBindingBind = LayoutToolbarBinding.bind(toolbarView);
            i = R.id.tvAppName;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAppName);
            if (textView != null) {
                i = R.id.tvVersion;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvVersion);
                if (textView2 != null) {
                    // view becomes the root and is cast to ConstraintLayout, so bind must receive
                    // the layout's top-level view, not one of its children.
                    return new ActivityAboutUsBinding((ConstraintLayout) view, layoutToolbarBindingBind, textView, textView2);
                }
            }
        }
        // Reached only when a lookup returned null. For example, if toolbar and tvAppName are
        // found but tvVersion is not, i is R.id.tvVersion and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout parameters and the returned
        // view is the layout's own root, which bind then casts.
        View viewInflate = layoutInflater.inflate(R.layout.activity_about_us, viewGroup, false);
        if (z) {
            // If z is true the parent must be non-null or this throws. The one-argument inflate
            // passes null and false, so it never attaches.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}

/*
 * Binds the footer layout, a LinearLayout root holding three ViewStub children for the end, error
 * and loading states, to typed fields. Either inflate overload parses the layout and passes the
 * result to bind, which looks up each stub by ID and throws if any one is absent. The binding only
 * keeps references; it never inflates a stub itself.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

public final class LayoutFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewStub footerEndViewStub;

    @NonNull
    public final ViewStub footerErrorViewStub;

    @NonNull
    public final ViewStub footerLoadingViewStub;

    private LayoutFooterBinding(@NonNull LinearLayout linearLayout, @NonNull ViewStub viewStub, @NonNull ViewStub viewStub2, @NonNull ViewStub viewStub3) {
        this.rootView = linearLayout;
        this.footerEndViewStub = viewStub;
        this.footerErrorViewStub = viewStub2;
        this.footerLoadingViewStub = viewStub3;
    }

    @NonNull
    public static LayoutFooterBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so the exception names the first missing stub.
        // For example, if the end stub is found but the error stub is not, i was set to
        // footer_error_view_stub before that lookup, and the message reports that name.
        int i = R.id.footer_end_view_stub;
        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.footer_end_view_stub);
        if (viewStub != null) {
            i = R.id.footer_error_view_stub;
            ViewStub viewStub2 = (ViewStub) ViewBindings.findChildViewById(view, R.id.footer_error_view_stub);
            if (viewStub2 != null) {
                i = R.id.footer_loading_view_stub;
                ViewStub viewStub3 = (ViewStub) ViewBindings.findChildViewById(view, R.id.footer_loading_view_stub);
                if (viewStub3 != null) {
                    // The cast expects the bound view's root to be a LinearLayout; any other root
                    // type throws ClassCastException.
                    return new LayoutFooterBinding((LinearLayout) view, viewStub, viewStub2, viewStub3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutFooterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no layout params from a container and stays unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false still lets viewGroup supply layout params. The view is
        // added to viewGroup only when z is true, and then viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_footer, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

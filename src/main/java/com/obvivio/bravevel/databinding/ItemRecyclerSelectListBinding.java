/*
 * Provides the binding for the item_recycler_select_list layout, where the single TextView is also
 * the root. Construction is private, so instances come only from inflate, which delegates to bind,
 * or from bind directly.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.obvivio.bravevel.R;

public final class ItemRecyclerSelectListBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView tvText;

    private ItemRecyclerSelectListBinding(TextView rootView, TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemRecyclerSelectListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRecyclerSelectListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycler_select_list, parent, false);
        if (attachToParent) {
            // Attaching is a separate step because inflation always passes false; asking to attach
            // with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRecyclerSelectListBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Same object as the root; the cast throws if the layout's root is not a TextView.
        TextView tvText = (TextView) rootView;

        return new ItemRecyclerSelectListBinding((TextView) rootView, tvText);
    }
}

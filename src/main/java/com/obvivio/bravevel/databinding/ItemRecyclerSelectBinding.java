/*
 * Wraps the item_recycler_select layout, whose root is itself the only bound TextView, so getRoot
 * and tvText hand back the same view. Both inflate overloads end in bind, which checks for null
 * and casts the root.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.obvivio.bravevel.R;

public final class ItemRecyclerSelectBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView tvText;

    private ItemRecyclerSelectBinding(TextView rootView, TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemRecyclerSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRecyclerSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params without
        // attaching the view, which is done separately below; a null parent with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.item_recycler_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRecyclerSelectBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView tvText = (TextView) rootView;

        return new ItemRecyclerSelectBinding((TextView) rootView, tvText);
    }
}

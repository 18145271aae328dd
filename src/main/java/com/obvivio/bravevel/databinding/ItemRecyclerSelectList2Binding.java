/*
 * Wraps the item_recycler_select_list_2 layout in a binding whose root and tvText field are one
 * TextView. Callers either inflate a fresh row, optionally adding it to a parent, or bind an
 * existing root view.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.obvivio.bravevel.R;

public final class ItemRecyclerSelectList2Binding implements ViewBinding {
    private final TextView rootView;

    public final TextView tvText;

    private ItemRecyclerSelectList2Binding(TextView rootView, TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemRecyclerSelectList2Binding inflate(LayoutInflater inflater) {
        // With no parent, the row is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    public static ItemRecyclerSelectList2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycler_select_list_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRecyclerSelectList2Binding bind(View rootView) {
        if (rootView == null) {
            // A null root fails here with the message rootView, before the cast below is reached.
            throw new NullPointerException("rootView");
        }

        TextView tvText = (TextView) rootView;

        return new ItemRecyclerSelectList2Binding((TextView) rootView, tvText);
    }
}

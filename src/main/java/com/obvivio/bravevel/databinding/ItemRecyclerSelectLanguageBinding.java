/*
 * Binds the item_recycler_select_language layout, whose root view is a TextView exposed twice, as
 * getRoot and as tvText. inflate funnels into bind, so each instance comes from a root already
 * checked for null.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.obvivio.bravevel.R;

public final class ItemRecyclerSelectLanguageBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView tvText;

    private ItemRecyclerSelectLanguageBinding(TextView rootView, TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemRecyclerSelectLanguageBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the view is inflated without parent layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    public static ItemRecyclerSelectLanguageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycler_select_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRecyclerSelectLanguageBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the text view itself; a root of any other type makes this cast throw
        // ClassCastException rather than return a binding.
        TextView tvText = (TextView) rootView;

        return new ItemRecyclerSelectLanguageBinding((TextView) rootView, tvText);
    }
}

/*
 * Binds R.layout.h123, a LinearLayout root holding two CardViews, cardView1 and cardView2. inflate
 * builds the tree and passes it to bind, which looks up cardView1 and then cardView2 and throws a
 * NullPointerException naming the first one missing; a root that is not a LinearLayout throws
 * ClassCastException instead.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

public final class H123Binding implements ViewBinding {
    public final CardView cardView1;
    public final CardView cardView2;
    /**
     * Declared after the card fields, but it is still the first constructor parameter.
     */
    private final LinearLayout rootView;

    private H123Binding(LinearLayout rootView, CardView cardView1, CardView cardView2) {
        this.rootView = rootView;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static H123Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static H123Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.h123, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static H123Binding bind(View rootView) {
        // If cardView1 is missing, i stays R.id.cardView1 and cardView2 is never looked up.
        int i = R.id.cardView1;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardView1);
        if (cardView != null) {
            i = R.id.cardView2;
            CardView cardView2 = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardView2);
            if (cardView2 != null) {
                return new H123Binding((LinearLayout) rootView, cardView, cardView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}

/*
 * Binds the layout_audio_edit_fragment layout, resolving a delete ImageView, an inner
 * ConstraintLayout and two TextViews under a ConstraintLayout root. inflate creates the view and
 * defers to bind, which looks the children up by ID in a fixed order and builds the binding only
 * when all four are present. When one is absent, bind turns the ID of the first missing view into
 * its resource name and throws.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvivio.bravevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAudioEditFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivDelete;

    public final ConstraintLayout layoutFragment;

    public final TextView tvFragmentIndex;

    public final TextView tvFragmentTime;

    private LayoutAudioEditFragmentBinding(ConstraintLayout rootView, ImageView ivDelete,
            ConstraintLayout layoutFragment, TextView tvFragmentIndex, TextView tvFragmentTime) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.layoutFragment = layoutFragment;
        this.tvFragmentIndex = tvFragmentIndex;
        this.tvFragmentTime = tvFragmentTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutAudioEditFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAudioEditFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_audio_edit_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutAudioEditFragmentBinding bind(View rootView) {
        // Holds the ID currently being searched for, so after a break it names the view that was
        // not found.
        int id;
        // Any lookup that returns null breaks out of this block to the error path; only a full run
        // reaches the return inside it.
        missingId:
        {
            id = R.id.iv_delete;
            ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            // Assigning id before each lookup keeps the error message right: if iv_delete is found
            // but layout_fragment is not, id is R.id.layout_fragment when the break lands below.
            id = R.id.layout_fragment;
            ConstraintLayout layoutFragment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFragment == null) {
                break missingId;
            }

            id = R.id.tv_fragment_index;
            TextView tvFragmentIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFragmentIndex == null) {
                break missingId;
            }

            id = R.id.tv_fragment_time;
            TextView tvFragmentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFragmentTime == null) {
                break missingId;
            }

            return new LayoutAudioEditFragmentBinding((ConstraintLayout) rootView, ivDelete,
                    layoutFragment, tvFragmentIndex, tvFragmentTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

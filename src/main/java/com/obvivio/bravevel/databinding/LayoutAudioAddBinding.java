/*
 * Wraps the layout_audio_add layout as a binding that exposes only its ConstraintLayout root, with
 * no child views looked up. inflate builds the view and hands it to bind, which checks it for null
 * and casts it.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.obvivio.bravevel.R;

public final class LayoutAudioAddBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private LayoutAudioAddBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutAudioAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAudioAddBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens below when requested.
        View root = inflater.inflate(R.layout.layout_audio_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutAudioAddBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new LayoutAudioAddBinding((ConstraintLayout) rootView);
    }
}

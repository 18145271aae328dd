/*
 * Binds the layout_audio_play layout, whose ConstraintLayout root holds three ImageViews named for
 * a cover, a disc and a needle. inflate builds the view and passes it to bind, which finds the
 * three children by ID and returns a binding only if none is missing.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvivio.bravevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAudioPlayBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivPlayCover;

    public final ImageView ivPlayDisc;

    public final ImageView ivPlayNeedle;

    private LayoutAudioPlayBinding(ConstraintLayout rootView, ImageView ivPlayCover,
            ImageView ivPlayDisc, ImageView ivPlayNeedle) {
        this.rootView = rootView;
        this.ivPlayCover = ivPlayCover;
        this.ivPlayDisc = ivPlayDisc;
        this.ivPlayNeedle = ivPlayNeedle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutAudioPlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAudioPlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_audio_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutAudioPlayBinding bind(View rootView) {
        // Set just before each lookup, so when a view is absent it still holds that view's ID for
        // the message below.
        int id;
        // A failed lookup breaks out to the throw; the three checks run in the order cover, disc,
        // needle, so only the first missing one is reported.
        missingId:
        {
            id = R.id.iv_play_cover;
            ImageView ivPlayCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlayCover == null) {
                break missingId;
            }

            id = R.id.iv_play_disc;
            ImageView ivPlayDisc = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlayDisc == null) {
                break missingId;
            }

            id = R.id.iv_play_needle;
            ImageView ivPlayNeedle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlayNeedle == null) {
                break missingId;
            }

            return new LayoutAudioPlayBinding((ConstraintLayout) rootView, ivPlayCover, ivPlayDisc,
                    ivPlayNeedle);
        }
        // Turns the numeric ID into its resource name for the exception text; for example, a
        // missing needle yields a message ending in the iv_play_needle resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

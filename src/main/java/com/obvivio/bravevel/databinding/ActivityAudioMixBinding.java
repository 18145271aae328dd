/*
 * Holds typed references to the child views of the activity_audio_mix layout, so callers reach
 * each widget through a final field instead of repeated id lookups. Both inflate overloads build
 * the view tree and hand it to bind. bind is the only caller of the private constructor and checks
 * every child before wrapping it, so a returned instance has no null fields.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;


public final class ActivityAudioMixBinding implements ViewBinding {
    public final ImageView ivAuditionPlay;
    public final ConstraintLayout layoutBottom;
    public final RadioButton rbLongest;
    public final RadioButton rbShortest;
    public final RecyclerView recyclerView;
    public final RadioGroup rgSaveDuration;
    public final SeekBar seekBarAuditionPlay;
    private final ConstraintLayout rootView;
    /**
     * Held as a nested LayoutToolbarBinding built from the view with id toolbar, rather than as a
     * raw View like the other fields.
     */
    public final LayoutToolbarBinding toolbar;
    public final TextView tvAuditionPlayTime;
    public final TextView tvSaveDuration;
    public final TextView tvTips;

    private ActivityAudioMixBinding(ConstraintLayout rootView, ImageView ivAuditionPlay, ConstraintLayout layoutBottom, RadioButton rbLongest, RadioButton rbShortest, RecyclerView recyclerView, RadioGroup rgSaveDuration, SeekBar seekBarAuditionPlay, LayoutToolbarBinding toolbar, TextView tvAuditionPlayTime, TextView tvSaveDuration, TextView tvTips) {
        this.rootView = rootView;
        this.ivAuditionPlay = ivAuditionPlay;
        this.layoutBottom = layoutBottom;
        this.rbLongest = rbLongest;
        this.rbShortest = rbShortest;
        this.recyclerView = recyclerView;
        this.rgSaveDuration = rgSaveDuration;
        this.seekBarAuditionPlay = seekBarAuditionPlay;
        this.toolbar = toolbar;
        this.tvAuditionPlayTime = tvAuditionPlayTime;
        this.tvSaveDuration = tvSaveDuration;
        this.tvTips = tvTips;
    }

    /**
     * Returns the ConstraintLayout that bind received; the return type is narrower than
     * ViewBinding's View, so callers can use it without a cast.
     */
    @Override // binding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAudioMixBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAudioMixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so LayoutInflater can derive layout params
        // from it without adding the view; a true flag there would make inflate return the parent,
        // and bind needs the inflated root itself.
        View root = inflater.inflate(R.layout.activity_audio_mix, parent, false);
        // A true flag with a null parent fails on addView; the root is attached before bind runs,
        // so if bind then throws, the root stays in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order and stops at the first missing one, with i always
     * holding the id being searched. If iv_audition_play is found but layout_bottom is not, i was
     * just set to R.id.layout_bottom, the message names that id, and the later ids are never
     * searched.
     */
    public static ActivityAudioMixBinding bind(View rootView) {
        int i = R.id.iv_audition_play;
        ImageView ivAuditionPlay = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_audition_play);
        if (ivAuditionPlay != null) {
            i = R.id.layout_bottom;
            ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_bottom);
            if (layoutBottom != null) {
                i = R.id.rbLongest;
                RadioButton rbLongest = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbLongest);
                if (rbLongest != null) {
                    i = R.id.rbShortest;
                    RadioButton rbShortest = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbShortest);
                    if (rbShortest != null) {
                        i = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                        if (recyclerView != null) {
                            i = R.id.rgSaveDuration;
                            RadioGroup rgSaveDuration = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.rgSaveDuration);
                            if (rgSaveDuration != null) {
                                i = R.id.seek_bar_audition_play;
                                SeekBar seekBarAuditionPlay = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seek_bar_audition_play);
                                if (seekBarAuditionPlay != null) {
                                    i = R.id.toolbar;
                                    View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                    if (toolbar != null) {
                                        LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);
                                        i = R.id.tv_audition_play_time;
                                        TextView tvAuditionPlayTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_audition_play_time);
                                        if (tvAuditionPlayTime != null) {
                                            i = R.id.tvSaveDuration;
                                            TextView tvSaveDuration = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSaveDuration);
                                            if (tvSaveDuration != null) {
                                                i = R.id.tv_tips;
                                                TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tips);
                                                if (tvTips != null) {
                                                    // The root is cast only after all eleven lookups
                                                    // succeed, so a root of another type fails here with
                                                    // a ClassCastException; a child whose id matches a
                                                    // view of the wrong type fails the same way at its
                                                    // own cast.
                                                    return new ActivityAudioMixBinding((ConstraintLayout) rootView, ivAuditionPlay, layoutBottom, rbLongest, rbShortest, recyclerView, rgSaveDuration, seekBarAuditionPlay, toolbarBinding, tvAuditionPlayTime, tvSaveDuration, tvTips);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id left in i into its readable resource name for the
        // exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}

/*
 * Gives typed access to the views of the activity_audio_mute_section layout, including a Material
 * RangeSlider, an AudioPlayView and a nested toolbar binding. The inflate overloads build the view
 * tree and pass it to bind. bind is the sole caller of the private constructor and accepts the
 * tree only if all twelve ids resolve to views.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;
import com.google.android.material.slider.RangeSlider;

import app.widget.AudioPlayView;


public final class ActivityAudioMuteSectionBinding implements ViewBinding {
    public final ConstraintLayout layoutMute;
    /**
     * Its class lives in the app.widget package; bind casts the view found under layout_play to
     * it, so the layout must use that class there.
     */
    public final AudioPlayView layoutPlay;
    public final ConstraintLayout layoutPlayItem;
    /**
     * Material slider that selects a range of values; the binding only stores the reference and
     * sets nothing on it.
     */
    public final RangeSlider rangeSlider;
    public final SeekBar seekBarPlay;
    private final ConstraintLayout rootView;
    public final LayoutToolbarBinding toolbar;
    public final TextView tvEndTime;
    public final TextView tvName;
    public final TextView tvPlayDuration;
    public final TextView tvPlayTime;
    public final TextView tvSelectTime;
    public final TextView tvStartTime;

    private ActivityAudioMuteSectionBinding(ConstraintLayout rootView, ConstraintLayout layoutMute, AudioPlayView layoutPlay, ConstraintLayout layoutPlayItem, RangeSlider rangeSlider, SeekBar seekBarPlay, LayoutToolbarBinding toolbar, TextView tvEndTime, TextView tvName, TextView tvPlayDuration, TextView tvPlayTime, TextView tvSelectTime, TextView tvStartTime) {
        this.rootView = rootView;
        this.layoutMute = layoutMute;
        this.layoutPlay = layoutPlay;
        this.layoutPlayItem = layoutPlayItem;
        this.rangeSlider = rangeSlider;
        this.seekBarPlay = seekBarPlay;
        this.toolbar = toolbar;
        this.tvEndTime = tvEndTime;
        this.tvName = tvName;
        this.tvPlayDuration = tvPlayDuration;
        this.tvPlayTime = tvPlayTime;
        this.tvSelectTime = tvSelectTime;
        this.tvStartTime = tvStartTime;
    }

    /**
     * Returns the root that bind received, typed as ConstraintLayout so callers need no cast.
     */
    @Override // binding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAudioMuteSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params here because attach is false. Attaching through
     * addView afterwards keeps the returned root as the inflated view, which bind needs, whereas
     * inflate with true would return the parent.
     */
    public static ActivityAudioMuteSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_audio_mute_section, parent, false);
        // With the flag true the parent must be non-null; the root is already attached if bind
        // then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested in the success of the previous one, and i is set just before each, so
     * when one returns null i names that id. For example, if layoutMute, layout_play and
     * layout_play_item exist but rangeSlider does not, the message reports rangeSlider, and
     * seek_bar_play onward are never searched.
     */
    public static ActivityAudioMuteSectionBinding bind(View rootView) {
        int i = R.id.layoutMute;
        ConstraintLayout layoutMute = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutMute);
        if (layoutMute != null) {
            i = R.id.layout_play;
            AudioPlayView layoutPlay = (AudioPlayView) ViewBindings.findChildViewById(rootView, R.id.layout_play);
            if (layoutPlay != null) {
                i = R.id.layout_play_item;
                ConstraintLayout layoutPlayItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_play_item);
                if (layoutPlayItem != null) {
                    i = R.id.rangeSlider;
                    RangeSlider rangeSlider = (RangeSlider) ViewBindings.findChildViewById(rootView, R.id.rangeSlider);
                    if (rangeSlider != null) {
                        i = R.id.seek_bar_play;
                        SeekBar seekBarPlay = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seek_bar_play);
                        if (seekBarPlay != null) {
                            i = R.id.toolbar;
                            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                            if (toolbar != null) {
                                // The toolbar view is not cast; it is wrapped at once by its own
                                // binding, which becomes the toolbar field.
                                LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);
                                i = R.id.tv_end_time;
                                TextView tvEndTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_end_time);
                                if (tvEndTime != null) {
                                    i = R.id.tv_name;
                                    TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                    if (tvName != null) {
                                        i = R.id.tv_play_duration;
                                        TextView tvPlayDuration = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_play_duration);
                                        if (tvPlayDuration != null) {
                                            i = R.id.tv_play_time;
                                            TextView tvPlayTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_play_time);
                                            if (tvPlayTime != null) {
                                                i = R.id.tv_select_time;
                                                TextView tvSelectTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_select_time);
                                                if (tvSelectTime != null) {
                                                    i = R.id.tv_start_time;
                                                    TextView tvStartTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_start_time);
                                                    if (tvStartTime != null) {
                                                        // Reached only with all twelve views non-null. The
                                                        // root cast here throws ClassCastException if the
                                                        // root is not a ConstraintLayout, just as a wrongly
                                                        // typed child does at its own cast.
                                                        return new ActivityAudioMuteSectionBinding((ConstraintLayout) rootView, layoutMute, layoutPlay, layoutPlayItem, rangeSlider, seekBarPlay, toolbarBinding, tvEndTime, tvName, tvPlayDuration, tvPlayTime, tvSelectTime, tvStartTime);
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
        }
        // getResourceName converts the id in i to its readable resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}

/*
 * Wraps the inflated audio-divider screen layout and exposes each of its required child views as a
 * typed final field. A caller gets an instance in one of two ways: from one of the two inflate
 * methods, which inflate the layout resource and hand the root to bind, or from bind directly when
 * a root view already exists. bind looks up every child by resource id in a fixed order and stops
 * at the first one that is absent. The private constructor is only reached once all lookups
 * succeed, so no field of a returned instance is ever null.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

import app.widget.ActionTextView;

import app.waveform.WaveformView;

/**
 * Holds view references only: there is no listener, state or logic here, so any behaviour for the
 * waveform, seek bars or zoom buttons lives in whatever code uses these fields.
 */
public final class ActivityAudioDividerBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which satisfies the ViewBinding contract and lets
     * callers pass the whole screen to setContentView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivSelectTimeAdd;

    @NonNull
    public final ImageView ivSelectTimeSub;

    @NonNull
    public final ImageView ivZoomIn;

    @NonNull
    public final ImageView ivZoomOut;

    @NonNull
    public final ConstraintLayout layoutDivide;

    @NonNull
    public final ConstraintLayout layoutSelectTime;

    @NonNull
    public final ConstraintLayout layoutZoom;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SeekBar seekBarBlockPerSec;

    @NonNull
    public final SeekBar seekBarDivide;

    /**
     * Stores a nested binding rather than a View: bind finds the toolbar container by id and wraps
     * it with LayoutToolbarBinding.bind, so the toolbar's own children are reached through this
     * object.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final TextView tvCurrentPosition;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameText;

    @NonNull
    public final TextView tvPlayTime;

    @NonNull
    public final TextView tvSelectTime;

    /**
     * Uses the ActionTextView type from app.widget instead of a plain TextView, so the view found
     * under this id must be of that class or a subclass.
     */
    @NonNull
    public final ActionTextView tvSetDivideTime;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvTips;

    /**
     * Typed as WaveformView from app.waveform, so the element with this id in the layout must be
     * that custom view.
     */
    @NonNull
    public final WaveformView waveformView;

    /**
     * Private so that the only way to build an instance is through bind, which guarantees every
     * argument is non-null before this runs.
     */
    private ActivityAudioDividerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline, @NonNull ImageView ivSelectTimeAdd,
            @NonNull ImageView ivSelectTimeSub, @NonNull ImageView ivZoomIn,
            @NonNull ImageView ivZoomOut, @NonNull ConstraintLayout layoutDivide,
            @NonNull ConstraintLayout layoutSelectTime, @NonNull ConstraintLayout layoutZoom,
            @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBarBlockPerSec,
            @NonNull SeekBar seekBarDivide, @NonNull LayoutToolbarBinding toolbar,
            @NonNull TextView tvCurrentPosition, @NonNull TextView tvEndTime,
            @NonNull TextView tvName, @NonNull TextView tvNameText, @NonNull TextView tvPlayTime,
            @NonNull TextView tvSelectTime, @NonNull ActionTextView tvSetDivideTime,
            @NonNull TextView tvStartTime, @NonNull TextView tvTips,
            @NonNull WaveformView waveformView) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivSelectTimeAdd = ivSelectTimeAdd;
        this.ivSelectTimeSub = ivSelectTimeSub;
        this.ivZoomIn = ivZoomIn;
        this.ivZoomOut = ivZoomOut;
        this.layoutDivide = layoutDivide;
        this.layoutSelectTime = layoutSelectTime;
        this.layoutZoom = layoutZoom;
        this.recyclerView = recyclerView;
        this.seekBarBlockPerSec = seekBarBlockPerSec;
        this.seekBarDivide = seekBarDivide;
        this.toolbar = toolbar;
        this.tvCurrentPosition = tvCurrentPosition;
        this.tvEndTime = tvEndTime;
        this.tvName = tvName;
        this.tvNameText = tvNameText;
        this.tvPlayTime = tvPlayTime;
        this.tvSelectTime = tvSelectTime;
        this.tvSetDivideTime = tvSetDivideTime;
        this.tvStartTime = tvStartTime;
        this.tvTips = tvTips;
        this.waveformView = waveformView;
    }

    /**
     * Returns the same ConstraintLayout that bind received, already cast, so callers need no cast
     * of their own.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the root's layout params are not derived
     * from any container; suited to setContentView.
     */
    @NonNull
    public static ActivityAudioDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here even when attachToParent is true: the parent is given only to
        // build correct layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_audio_divider, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView is called on
        // null and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child still throws even though the root has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAudioDividerBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress; after a break it still holds the id that came
        // back null, which is what the error message reports.
        int id;
        // Each failed lookup breaks out of this labelled block, so only the first missing view is
        // reported and none of the later lookups run.
        missingId: {
            id = R.id.guideline;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // carries the id.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_select_time_add;
            ImageView ivSelectTimeAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectTimeAdd == null) {
                break missingId;
            }

            id = R.id.iv_select_time_sub;
            ImageView ivSelectTimeSub = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectTimeSub == null) {
                break missingId;
            }

            id = R.id.iv_zoom_in;
            ImageView ivZoomIn = ViewBindings.findChildViewById(rootView, id);
            if (ivZoomIn == null) {
                break missingId;
            }

            id = R.id.iv_zoom_out;
            ImageView ivZoomOut = ViewBindings.findChildViewById(rootView, id);
            if (ivZoomOut == null) {
                break missingId;
            }

            id = R.id.layout_divide;
            ConstraintLayout layoutDivide = ViewBindings.findChildViewById(rootView, id);
            if (layoutDivide == null) {
                break missingId;
            }

            id = R.id.layout_select_time;
            ConstraintLayout layoutSelectTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectTime == null) {
                break missingId;
            }

            id = R.id.layout_zoom;
            ConstraintLayout layoutZoom = ViewBindings.findChildViewById(rootView, id);
            if (layoutZoom == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.seek_bar_blockPerSec;
            SeekBar seekBarBlockPerSec = ViewBindings.findChildViewById(rootView, id);
            if (seekBarBlockPerSec == null) {
                break missingId;
            }

            id = R.id.seekBarDivide;
            SeekBar seekBarDivide = ViewBindings.findChildViewById(rootView, id);
            if (seekBarDivide == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Built only after the null check above, so the nested binder always receives a real
            // view.
            LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

            id = R.id.tv_current_position;
            TextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentPosition == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_text;
            TextView tvNameText = ViewBindings.findChildViewById(rootView, id);
            if (tvNameText == null) {
                break missingId;
            }

            id = R.id.tv_play_time;
            TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayTime == null) {
                break missingId;
            }

            id = R.id.tv_select_time;
            TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectTime == null) {
                break missingId;
            }

            id = R.id.tv_set_divide_time;
            ActionTextView tvSetDivideTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSetDivideTime == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.waveformView;
            WaveformView waveformView = ViewBindings.findChildViewById(rootView, id);
            if (waveformView == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; a root of any
            // other type would throw ClassCastException here.
            return new ActivityAudioDividerBinding((ConstraintLayout) rootView, guideline,
                ivSelectTimeAdd, ivSelectTimeSub, ivZoomIn, ivZoomOut, layoutDivide,
                layoutSelectTime, layoutZoom, recyclerView, seekBarBlockPerSec, seekBarDivide,
                binding_toolbar, tvCurrentPosition, tvEndTime, tvName, tvNameText, tvPlayTime,
                tvSelectTime, tvSetDivideTime, tvStartTime, tvTips, waveformView);
        }
        // Reached only via a break; getResourceName turns the numeric id into its
        // package:type/entry name, so the message ends with something like id/tv_tips rather than
        // a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing fast here means a layout edit that drops or renames any of these ids surfaces as
        // this exception at bind time, not as a later null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

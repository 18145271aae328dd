/*
 * Binds the audio-echo screen layout: it inflates or receives the root view and resolves every
 * required child into a typed, non-null public field. Callers either use inflate, which inflates
 * the layout resource and forwards the root to bind, or call bind on an existing root. bind walks
 * the child ids in one fixed order and uses a labelled block to jump to a single error path the
 * moment any lookup returns null. The constructor is private and is only reached after every
 * lookup has succeeded, so a returned instance never holds a null view. The decays, delays,
 * in-gain and out-gain controls each come as a seek bar, an add and a subtract image and a pair of
 * text views, alongside a playback view, a radio group inside a horizontal scroll view and a
 * toolbar.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

import app.widget.AudioPlayView;

/**
 * Only holds references to views; reading values from the seek bars, handling the add and subtract
 * buttons or reacting to the radio group is left to code that uses these fields.
 */
public final class ActivityAudioEchoBinding implements ViewBinding {
    /**
     * Private and returned through getRoot, which is the method the ViewBinding interface
     * requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HorizontalScrollView hsEcho;

    @NonNull
    public final ImageView ivDecaysAdd;

    @NonNull
    public final ImageView ivDecaysSub;

    @NonNull
    public final ImageView ivDelaysAdd;

    @NonNull
    public final ImageView ivDelaysSub;

    @NonNull
    public final ImageView ivInGainAdd;

    @NonNull
    public final ImageView ivInGainSub;

    @NonNull
    public final ImageView ivOutGainAdd;

    @NonNull
    public final ImageView ivOutGainSub;

    /**
     * Uses the AudioPlayView type from app.widget, so the view under this id must be that class or
     * a subclass.
     */
    @NonNull
    public final AudioPlayView layoutPlay;

    @NonNull
    public final ConstraintLayout layoutPlayItem;

    /**
     * Exposed together with hsEcho, the horizontal scroll view it is found alongside.
     */
    @NonNull
    public final RadioGroup rgEcho;

    @NonNull
    public final SeekBar seekBarDecays;

    @NonNull
    public final SeekBar seekBarDelays;

    @NonNull
    public final SeekBar seekBarInGain;

    @NonNull
    public final SeekBar seekBarOutGain;

    @NonNull
    public final SeekBar seekBarPlay;

    /**
     * Holds a nested binding: bind finds the toolbar container by id and then wraps it with
     * LayoutToolbarBinding.bind, so toolbar children are reached through this object rather than
     * looked up here.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final TextView tvDecays;

    @NonNull
    public final TextView tvDecaysText;

    @NonNull
    public final TextView tvDelays;

    @NonNull
    public final TextView tvDelaysText;

    @NonNull
    public final TextView tvInGain;

    @NonNull
    public final TextView tvInGainText;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOutGain;

    @NonNull
    public final TextView tvOutGainText;

    @NonNull
    public final TextView tvPlayDuration;

    @NonNull
    public final TextView tvPlayTime;

    /**
     * Private so that bind is the single place that builds instances, and it only does so with
     * every argument already checked for null.
     */
    private ActivityAudioEchoBinding(@NonNull ConstraintLayout rootView,
            @NonNull HorizontalScrollView hsEcho, @NonNull ImageView ivDecaysAdd,
            @NonNull ImageView ivDecaysSub, @NonNull ImageView ivDelaysAdd,
            @NonNull ImageView ivDelaysSub, @NonNull ImageView ivInGainAdd,
            @NonNull ImageView ivInGainSub, @NonNull ImageView ivOutGainAdd,
            @NonNull ImageView ivOutGainSub, @NonNull AudioPlayView layoutPlay,
            @NonNull ConstraintLayout layoutPlayItem, @NonNull RadioGroup rgEcho,
            @NonNull SeekBar seekBarDecays, @NonNull SeekBar seekBarDelays,
            @NonNull SeekBar seekBarInGain, @NonNull SeekBar seekBarOutGain,
            @NonNull SeekBar seekBarPlay, @NonNull LayoutToolbarBinding toolbar,
            @NonNull TextView tvDecays, @NonNull TextView tvDecaysText, @NonNull TextView tvDelays,
            @NonNull TextView tvDelaysText, @NonNull TextView tvInGain,
            @NonNull TextView tvInGainText, @NonNull TextView tvName, @NonNull TextView tvOutGain,
            @NonNull TextView tvOutGainText, @NonNull TextView tvPlayDuration,
            @NonNull TextView tvPlayTime) {
        this.rootView = rootView;
        this.hsEcho = hsEcho;
        this.ivDecaysAdd = ivDecaysAdd;
        this.ivDecaysSub = ivDecaysSub;
        this.ivDelaysAdd = ivDelaysAdd;
        this.ivDelaysSub = ivDelaysSub;
        this.ivInGainAdd = ivInGainAdd;
        this.ivInGainSub = ivInGainSub;
        this.ivOutGainAdd = ivOutGainAdd;
        this.ivOutGainSub = ivOutGainSub;
        this.layoutPlay = layoutPlay;
        this.layoutPlayItem = layoutPlayItem;
        this.rgEcho = rgEcho;
        this.seekBarDecays = seekBarDecays;
        this.seekBarDelays = seekBarDelays;
        this.seekBarInGain = seekBarInGain;
        this.seekBarOutGain = seekBarOutGain;
        this.seekBarPlay = seekBarPlay;
        this.toolbar = toolbar;
        this.tvDecays = tvDecays;
        this.tvDecaysText = tvDecaysText;
        this.tvDelays = tvDelays;
        this.tvDelaysText = tvDelaysText;
        this.tvInGain = tvInGain;
        this.tvInGainText = tvInGainText;
        this.tvName = tvName;
        this.tvOutGain = tvOutGain;
        this.tvOutGainText = tvOutGainText;
        this.tvPlayDuration = tvPlayDuration;
        this.tvPlayTime = tvPlayTime;
    }

    /**
     * Returns the root exactly as bind received it, already cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attach, so the root gets no parent-derived layout params; this is
     * the form used with setContentView.
     */
    @NonNull
    public static ActivityAudioEchoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioEchoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false: parent, when given, only supplies layout params, and
        // attaching happens explicitly below so that bind always receives the inflated layout root
        // itself.
        View root = inflater.inflate(R.layout.activity_audio_echo, parent, false);
        // Passing true requires a non-null parent; with a null parent this line throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the optional addView, so if a required child is missing the root has already
        // been attached to the parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityAudioEchoBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the lookup that failed; for
        // example, if every view before tv_decays is found but tv_decays is not, id equals
        // R.id.tv_decays when control leaves the block.
        int id;
        // A break from any null check skips the remaining lookups and the constructor call, and
        // falls through to the error code after the block.
        missingId: {
            id = R.id.hs_echo;
            // findChildViewById looks among the descendants of rootView and yields null when the
            // id is absent, which triggers the break.
            HorizontalScrollView hsEcho = ViewBindings.findChildViewById(rootView, id);
            if (hsEcho == null) {
                break missingId;
            }

            id = R.id.iv_decays_add;
            ImageView ivDecaysAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivDecaysAdd == null) {
                break missingId;
            }

            id = R.id.iv_decays_sub;
            ImageView ivDecaysSub = ViewBindings.findChildViewById(rootView, id);
            if (ivDecaysSub == null) {
                break missingId;
            }

            id = R.id.iv_delays_add;
            ImageView ivDelaysAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivDelaysAdd == null) {
                break missingId;
            }

            id = R.id.iv_delays_sub;
            ImageView ivDelaysSub = ViewBindings.findChildViewById(rootView, id);
            if (ivDelaysSub == null) {
                break missingId;
            }

            id = R.id.iv_in_gain_add;
            ImageView ivInGainAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivInGainAdd == null) {
                break missingId;
            }

            id = R.id.iv_in_gain_sub;
            ImageView ivInGainSub = ViewBindings.findChildViewById(rootView, id);
            if (ivInGainSub == null) {
                break missingId;
            }

            id = R.id.iv_out_gain_add;
            ImageView ivOutGainAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivOutGainAdd == null) {
                break missingId;
            }

            id = R.id.iv_out_gain_sub;
            ImageView ivOutGainSub = ViewBindings.findChildViewById(rootView, id);
            if (ivOutGainSub == null) {
                break missingId;
            }

            id = R.id.layout_play;
            AudioPlayView layoutPlay = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlay == null) {
                break missingId;
            }

            id = R.id.layout_play_item;
            ConstraintLayout layoutPlayItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayItem == null) {
                break missingId;
            }

            id = R.id.rg_echo;
            RadioGroup rgEcho = ViewBindings.findChildViewById(rootView, id);
            if (rgEcho == null) {
                break missingId;
            }

            id = R.id.seekBarDecays;
            SeekBar seekBarDecays = ViewBindings.findChildViewById(rootView, id);
            if (seekBarDecays == null) {
                break missingId;
            }

            id = R.id.seekBarDelays;
            SeekBar seekBarDelays = ViewBindings.findChildViewById(rootView, id);
            if (seekBarDelays == null) {
                break missingId;
            }

            id = R.id.seekBarInGain;
            SeekBar seekBarInGain = ViewBindings.findChildViewById(rootView, id);
            if (seekBarInGain == null) {
                break missingId;
            }

            id = R.id.seekBarOutGain;
            SeekBar seekBarOutGain = ViewBindings.findChildViewById(rootView, id);
            if (seekBarOutGain == null) {
                break missingId;
            }

            id = R.id.seek_bar_play;
            SeekBar seekBarPlay = ViewBindings.findChildViewById(rootView, id);
            if (seekBarPlay == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View because it is only handed to LayoutToolbarBinding.bind and
            // never stored directly.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested binder never receives null.
            LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

            id = R.id.tv_decays;
            TextView tvDecays = ViewBindings.findChildViewById(rootView, id);
            if (tvDecays == null) {
                break missingId;
            }

            id = R.id.tv_decays_text;
            TextView tvDecaysText = ViewBindings.findChildViewById(rootView, id);
            if (tvDecaysText == null) {
                break missingId;
            }

            id = R.id.tv_delays;
            TextView tvDelays = ViewBindings.findChildViewById(rootView, id);
            if (tvDelays == null) {
                break missingId;
            }

            id = R.id.tv_delays_text;
            TextView tvDelaysText = ViewBindings.findChildViewById(rootView, id);
            if (tvDelaysText == null) {
                break missingId;
            }

            id = R.id.tv_in_gain;
            TextView tvInGain = ViewBindings.findChildViewById(rootView, id);
            if (tvInGain == null) {
                break missingId;
            }

            id = R.id.tv_in_gain_text;
            TextView tvInGainText = ViewBindings.findChildViewById(rootView, id);
            if (tvInGainText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_out_gain;
            TextView tvOutGain = ViewBindings.findChildViewById(rootView, id);
            if (tvOutGain == null) {
                break missingId;
            }

            id = R.id.tv_out_gain_text;
            TextView tvOutGainText = ViewBindings.findChildViewById(rootView, id);
            if (tvOutGainText == null) {
                break missingId;
            }

            id = R.id.tv_play_duration;
            TextView tvPlayDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayDuration == null) {
                break missingId;
            }

            id = R.id.tv_play_time;
            TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayTime == null) {
                break missingId;
            }

            // Casting rootView assumes the layout's root element is a ConstraintLayout; any other
            // root type throws ClassCastException here rather than the missing-view error.
            return new ActivityAudioEchoBinding((ConstraintLayout) rootView, hsEcho, ivDecaysAdd,
                ivDecaysSub, ivDelaysAdd, ivDelaysSub, ivInGainAdd, ivInGainSub, ivOutGainAdd,
                ivOutGainSub, layoutPlay, layoutPlayItem, rgEcho, seekBarDecays, seekBarDelays,
                seekBarInGain, seekBarOutGain, seekBarPlay, binding_toolbar, tvDecays, tvDecaysText,
                tvDelays, tvDelaysText, tvInGain, tvInGainText, tvName, tvOutGain, tvOutGainText,
                tvPlayDuration, tvPlayTime);
        }
        // Only reached through a break; getResourceName converts the integer id into its
        // package:type/entry form, so the message names the view, for example ending in
        // id/tv_decays.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing at bind time means that removing or renaming any of these ids in the layout
        // fails immediately and names the first missing view, instead of leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

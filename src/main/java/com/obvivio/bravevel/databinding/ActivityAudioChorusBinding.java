/*
 * Binds the audio chorus screen's layout to typed fields. These are a horizontal scroll view and
 * radio group with echo IDs, a custom AudioPlayView, a play-item container, a seek bar, an
 * included toolbar and three text views. bind resolves all nine children by ID in the order the
 * fields are declared. It builds the binding only when every one is present and reports the first
 * absent ID in a NullPointerException. Both inflate overloads end in bind, so any layout inflated
 * here goes through the same checks.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
 * Every field is final and set once in the private constructor, so a binding comes only from bind
 * or inflate and never changes which views it points to.
 */
public final class ActivityAudioChorusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HorizontalScrollView hsEcho;
    /**
     * Typed as the app's AudioPlayView, so the child under R.id.layout_play must be that class or
     * bind fails on the cast.
     */
    @NonNull
    public final AudioPlayView layoutPlay;
    /**
     * A container distinct from the root ConstraintLayout kept in rootView.
     */
    @NonNull
    public final ConstraintLayout layoutPlayItem;
    @NonNull
    public final RadioGroup rgEcho;
    @NonNull
    public final SeekBar seekBarPlay;
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPlayDuration;
    @NonNull
    public final TextView tvPlayTime;

    /**
     * Parameter order matches field declaration order; bind's final call must keep it, since
     * neighbouring parameters such as the three TextViews share a type and a swap would still
     * compile.
     */
    private ActivityAudioChorusBinding(@NonNull ConstraintLayout rootView, @NonNull HorizontalScrollView hsEcho, @NonNull AudioPlayView layoutPlay, @NonNull ConstraintLayout layoutPlayItem, @NonNull RadioGroup rgEcho, @NonNull SeekBar seekBarPlay, @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvName, @NonNull TextView tvPlayDuration, @NonNull TextView tvPlayTime) {
        this.rootView = rootView;
        this.hsEcho = hsEcho;
        this.layoutPlay = layoutPlay;
        this.layoutPlayItem = layoutPlayItem;
        this.rgEcho = rgEcho;
        this.seekBarPlay = seekBarPlay;
        this.toolbar = toolbar;
        this.tvName = tvName;
        this.tvPlayDuration = tvPlayDuration;
        this.tvPlayTime = tvPlayTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAudioChorusBinding bind(@NonNull View view) {
        // i is updated before each lookup so that, on failure, it still names the view that came
        // back null.
        int i = R.id.hs_echo;
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.hs_echo);
        if (horizontalScrollView != null) {
            i = R.id.layout_play;
            // Each cast assumes the found child has the declared class. A child of another class
            // raises ClassCastException here rather than the missing-view exception.
            AudioPlayView audioPlayView = (AudioPlayView) ViewBindings.findChildViewById(view, R.id.layout_play);
            if (audioPlayView != null) {
                i = R.id.layout_play_item;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_play_item);
                if (constraintLayout != null) {
                    i = R.id.rg_echo;
                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rg_echo);
                    if (radioGroup != null) {
                        i = R.id.seek_bar_play;
                        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seek_bar_play);
                        if (seekBar != null) {
                            i = R.id.toolbar;
                            View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbarView != null) {
                                // Failures inside the nested toolbar bind propagate from this
                                // call, not from the throw at the end of this method.
                                LayoutToolbarBinding layoutToolbarBindingBind = LayoutToolbarBinding.bind(toolbarView);
                                i = R.id.tv_name;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                                if (textView != null) {
                                    i = R.id.tv_play_duration;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_play_duration);
                                    if (textView2 != null) {
                                        i = R.id.tv_play_time;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_play_time);
                                        if (textView3 != null) {
                                            // Reached only after all nine lookups succeed. The
                                            // root is cast to ConstraintLayout, so the given view
                                            // must be the layout's top-level view.
                                            return new ActivityAudioChorusBinding((ConstraintLayout) view, horizontalScrollView, audioPlayView, constraintLayout, radioGroup, seekBar, layoutToolbarBindingBind, textView, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if hsEcho, layoutPlay and layoutPlayItem resolve but rg_echo does not, the
        // later lookups are skipped, i equals R.id.rg_echo, and the message ends with that
        // resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityAudioChorusBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAudioChorusBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, when given, only supplies layout parameters here; attaching is left to the
        // flag below.
        View viewInflate = layoutInflater.inflate(R.layout.activity_audio_chorus, viewGroup, false);
        if (z) {
            // z true with a null parent throws NullPointerException. The one-argument overload
            // passes null and false, so it never reaches this call.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}

/*
 * Wraps the view tree of R.layout.fragment_main, keeping its NestedScrollView root and 19 child
 * views in final fields so callers reach them without repeated lookups. Either inflate overload
 * builds the tree and hands it to bind, and because bind is public it also accepts a tree inflated
 * elsewhere. bind looks up each child by ID in a fixed order and stops at the first one that is
 * missing. It then throws a NullPointerException naming that ID, so a binding is only ever created
 * with every field non-null. The fields are set once in the private constructor and never change
 * afterwards.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

import app.widget.ActionTextView;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this layout, while the
 * public fields are read directly and each refers to a view inside rootView's tree.
 */
public final class FragmentMainBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot.
     */
    private final NestedScrollView rootView;
    public final ImageView ivSettings;
    public final TextView tvAudioCutter;
    public final TextView tvAudioDivider;
    /**
     * Filled from the view with ID R.id.tv_audio_editor rather than an ID matching the field name,
     * so that is the ID to look for when changing the layout.
     */
    public final ActionTextView tvBraveVel;
    public final TextView tvAudioEqualizer;
    public final TextView tvAudioFadeInOut;
    /**
     * Like tvBraveVel, tvAudioRecord and tvFileManager, this field is typed as ActionTextView, so
     * the view under its ID must be of that class or the cast in bind throws ClassCastException.
     */
    public final ActionTextView tvAudioGet;
    public final TextView tvAudioMix;
    public final TextView tvAudioMore;
    public final TextView tvAudioNoiseReduction;
    public final TextView tvAudioPlay;
    public final ActionTextView tvAudioRecord;
    public final TextView tvAudioSpeedPitch;
    public final TextView tvAudioSplicer;
    public final TextView tvAudioVideoEditor;
    public final TextView tvAudioVolume;
    public final TextView tvAudioVolumeNormalization;
    public final ActionTextView tvFileManager;
    public final TextView tvTitle;

    /**
     * Arguments are positional and must follow the field order; most share the type TextView, so
     * swapping two of them would still compile but wire each field to the wrong view.
     */
    private FragmentMainBinding(NestedScrollView rootView, ImageView ivSettings, TextView tvAudioCutter, TextView tvAudioDivider, ActionTextView tvBraveVel, TextView tvAudioEqualizer, TextView tvAudioFadeInOut, ActionTextView tvAudioGet, TextView tvAudioMix, TextView tvAudioMore, TextView tvAudioNoiseReduction, TextView tvAudioPlay, ActionTextView tvAudioRecord, TextView tvAudioSpeedPitch, TextView tvAudioSplicer, TextView tvAudioVideoEditor, TextView tvAudioVolume, TextView tvAudioVolumeNormalization, ActionTextView tvFileManager, TextView tvTitle) {
        this.rootView = rootView;
        this.ivSettings = ivSettings;
        this.tvAudioCutter = tvAudioCutter;
        this.tvAudioDivider = tvAudioDivider;
        this.tvBraveVel = tvBraveVel;
        this.tvAudioEqualizer = tvAudioEqualizer;
        this.tvAudioFadeInOut = tvAudioFadeInOut;
        this.tvAudioGet = tvAudioGet;
        this.tvAudioMix = tvAudioMix;
        this.tvAudioMore = tvAudioMore;
        this.tvAudioNoiseReduction = tvAudioNoiseReduction;
        this.tvAudioPlay = tvAudioPlay;
        this.tvAudioRecord = tvAudioRecord;
        this.tvAudioSpeedPitch = tvAudioSpeedPitch;
        this.tvAudioSplicer = tvAudioSplicer;
        this.tvAudioVideoEditor = tvAudioVideoEditor;
        this.tvAudioVolume = tvAudioVolume;
        this.tvAudioVolumeNormalization = tvAudioVolumeNormalization;
        this.tvFileManager = tvFileManager;
        this.tvTitle = tvTitle;
    }

    /**
     * Java allows this return type to be narrower than the View declared by ViewBinding, so
     * callers get a NestedScrollView without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent and attachToParent false, so the returned root is detached and the caller
     * must add it to a hierarchy itself.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is called on it.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the inflater returns the layout's own root
        // rather than parent; parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if a child is missing the exception is thrown
            // after the root is already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a NestedScrollView containing all 19 IDs; a root of another
     * class throws ClassCastException only at the constructor call, after every lookup has
     * succeeded.
     */
    public static FragmentMainBinding bind(View rootView) {
        // i always holds the ID of the lookup in progress, so the throw below names the view that
        // was missing; for example, if tv_audio_divider is absent, i equals R.id.tv_audio_divider,
        // the later lookups are skipped and control falls through to the throw.
        int i = R.id.iv_settings;
        // findChildViewById returns null when no view with this ID exists under rootView, and each
        // cast fails with ClassCastException if the view found is not of the expected class.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_settings);
        if (imageView != null) {
            i = R.id.tv_audio_cutter;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_cutter);
            if (textView != null) {
                i = R.id.tv_audio_divider;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_divider);
                if (textView2 != null) {
                    i = R.id.tv_audio_editor;
                    ActionTextView actionTextView = (ActionTextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_editor);
                    if (actionTextView != null) {
                        i = R.id.tv_audio_equalizer;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_equalizer);
                        if (textView3 != null) {
                            i = R.id.tv_audio_fade_in_out;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_fade_in_out);
                            if (textView4 != null) {
                                i = R.id.tv_audio_get;
                                ActionTextView actionTextView2 = (ActionTextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_get);
                                if (actionTextView2 != null) {
                                    i = R.id.tv_audio_mix;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_mix);
                                    if (textView5 != null) {
                                        i = R.id.tv_audio_more;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_more);
                                        if (textView6 != null) {
                                            i = R.id.tv_audio_noise_reduction;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_noise_reduction);
                                            if (textView7 != null) {
                                                i = R.id.tv_audio_play;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_play);
                                                if (textView8 != null) {
                                                    i = R.id.tv_audio_record;
                                                    ActionTextView actionTextView3 = (ActionTextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_record);
                                                    if (actionTextView3 != null) {
                                                        i = R.id.tv_audio_speed_pitch;
                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_speed_pitch);
                                                        if (textView9 != null) {
                                                            i = R.id.tv_audio_splicer;
                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_splicer);
                                                            if (textView10 != null) {
                                                                i = R.id.tv_audio_video_editor;
                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_video_editor);
                                                                if (textView11 != null) {
                                                                    i = R.id.tv_audio_volume;
                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_volume);
                                                                    if (textView12 != null) {
                                                                        i = R.id.tv_audio_volume_normalization;
                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_volume_normalization);
                                                                        if (textView13 != null) {
                                                                            i = R.id.tv_file_manager;
                                                                            ActionTextView actionTextView4 = (ActionTextView) ViewBindings.findChildViewById(rootView, R.id.tv_file_manager);
                                                                            if (actionTextView4 != null) {
                                                                                i = R.id.tv_title;
                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                                                if (textView14 != null) {
                                                                                    // Reached only when all 19 lookups found a view; the
                                                                                    // arguments follow the constructor's parameter
                                                                                    // order, so actionTextView becomes tvBraveVel.
                                                                                    return new FragmentMainBinding((NestedScrollView) rootView, imageView, textView, textView2, actionTextView, textView3, textView4, actionTextView2, textView5, textView6, textView7, textView8, actionTextView3, textView9, textView10, textView11, textView12, textView13, actionTextView4, textView14);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName turns the numeric ID into a name such
        // as com.obvivio.bravevel:id/tvTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}

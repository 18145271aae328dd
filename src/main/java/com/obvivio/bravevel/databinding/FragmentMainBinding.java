package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.obvivio.bravevel.R;
import com.google.android.play.core.appupdate.d_2;

import app.widget.ActionTextView;

/**
 * Holds references to the views of R.layout.fragment_main, resolved once in bind. After
 * construction every field is non-null, because bind throws rather than build a binding with a
 * view left out. Four controls are ActionTextView, ivSettings is an ImageView, and the rest are
 * plain TextView.
 */
public final class FragmentMainBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final ImageView ivSettings;
    public final TextView tvAudioCutter;
    public final TextView tvAudioDivider;
    public final ActionTextView tvBraveVel;
    public final TextView tvAudioEqualizer;
    public final TextView tvAudioFadeInOut;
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
     * Private, so instances come only from bind, which checks every view first. Arguments are
     * positional and most share the type TextView. Swapping two of them in the call inside bind
     * still compiles but wires the wrong view to a field.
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
     * The return type is narrowed to NestedScrollView. That holds only because bind casts the root
     * to it.
     */
    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from. The root's
     * layout_ attributes from XML are then not applied until the view is added somewhere.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root by hand. The parent is still passed so the
     * root gets layout params that suit it. If attachToParent is true and parent is null, addView
     * throws NullPointerException.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the required views in a fixed order and stops at the first null result. i always
     * holds the ID of the view being checked, so the exception names exactly the one that failed.
     * A root that is not a NestedScrollView fails the final cast with ClassCastException.
     */
    public static FragmentMainBinding bind(View rootView) {
        // i must be reassigned before every lookup. A view added to the chain without its own
        // assignment would make a failure report the previous view's ID.
        int i = R.id.ivSettings;
        ImageView imageView = (ImageView) d_2.n(rootView, R.id.ivSettings);
        if (imageView != null) {
            i = R.id.tvAudioCutter;
            TextView textView = (TextView) d_2.n(rootView, R.id.tvAudioCutter);
            if (textView != null) {
                i = R.id.tvAudioDivider;
                TextView textView2 = (TextView) d_2.n(rootView, R.id.tvAudioDivider);
                if (textView2 != null) {
                    i = R.id.tvBraveVel;
                    ActionTextView actionTextView = (ActionTextView) d_2.n(rootView, R.id.tvBraveVel);
                    if (actionTextView != null) {
                        i = R.id.tvAudioEqualizer;
                        TextView textView3 = (TextView) d_2.n(rootView, R.id.tvAudioEqualizer);
                        if (textView3 != null) {
                            i = R.id.tvAudioFadeInOut;
                            TextView textView4 = (TextView) d_2.n(rootView, R.id.tvAudioFadeInOut);
                            if (textView4 != null) {
                                i = R.id.tvAudioGet;
                                ActionTextView actionTextView2 = (ActionTextView) d_2.n(rootView, R.id.tvAudioGet);
                                if (actionTextView2 != null) {
                                    i = R.id.tvAudioMix;
                                    TextView textView5 = (TextView) d_2.n(rootView, R.id.tvAudioMix);
                                    if (textView5 != null) {
                                        i = R.id.tvAudioMore;
                                        TextView textView6 = (TextView) d_2.n(rootView, R.id.tvAudioMore);
                                        if (textView6 != null) {
                                            i = R.id.tvAudioNoiseReduction;
                                            TextView textView7 = (TextView) d_2.n(rootView, R.id.tvAudioNoiseReduction);
                                            if (textView7 != null) {
                                                i = R.id.tvAudioPlay;
                                                TextView textView8 = (TextView) d_2.n(rootView, R.id.tvAudioPlay);
                                                if (textView8 != null) {
                                                    i = R.id.tvAudioRecord;
                                                    ActionTextView actionTextView3 = (ActionTextView) d_2.n(rootView, R.id.tvAudioRecord);
                                                    if (actionTextView3 != null) {
                                                        i = R.id.tvAudioSpeedPitch;
                                                        TextView textView9 = (TextView) d_2.n(rootView, R.id.tvAudioSpeedPitch);
                                                        if (textView9 != null) {
                                                            i = R.id.tvAudioSplicer;
                                                            TextView textView10 = (TextView) d_2.n(rootView, R.id.tvAudioSplicer);
                                                            if (textView10 != null) {
                                                                i = R.id.tvAudioVideoEditor;
                                                                TextView textView11 = (TextView) d_2.n(rootView, R.id.tvAudioVideoEditor);
                                                                if (textView11 != null) {
                                                                    i = R.id.tvAudioVolume;
                                                                    TextView textView12 = (TextView) d_2.n(rootView, R.id.tvAudioVolume);
                                                                    if (textView12 != null) {
                                                                        i = R.id.tvAudioVolumeNormalization;
                                                                        TextView textView13 = (TextView) d_2.n(rootView, R.id.tvAudioVolumeNormalization);
                                                                        if (textView13 != null) {
                                                                            i = R.id.tvFileManager;
                                                                            ActionTextView actionTextView4 = (ActionTextView) d_2.n(rootView, R.id.tvFileManager);
                                                                            if (actionTextView4 != null) {
                                                                                i = R.id.tvTitle;
                                                                                TextView textView14 = (TextView) d_2.n(rootView, R.id.tvTitle);
                                                                                if (textView14 != null) {
                                                                                    // Reached only when all nineteen lookups returned
                                                                                    // non-null.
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

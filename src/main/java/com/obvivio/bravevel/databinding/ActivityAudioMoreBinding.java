/*
 * Wraps the views of the activity_audio_more layout: two FlexboxLayout containers, a nested
 * toolbar binding and thirteen TextViews, each exposed as a public final field. The inflate
 * overloads create the view tree and delegate to bind. bind alone calls the private constructor,
 * and only after all sixteen lookups have found their views, so no field of a returned instance is
 * null.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;
import com.google.android.flexbox.FlexboxLayout;


public final class ActivityAudioMoreBinding implements ViewBinding {
    /**
     * Its type comes from the flexbox library; bind casts the found view to FlexboxLayout, so the
     * layout must declare that class or a subclass under this id.
     */
    public final FlexboxLayout layoutContent;
    public final FlexboxLayout layoutOtherApp;
    /**
     * Private and exposed only through getRoot; it is the View handed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * A nested binding rather than a View, created by LayoutToolbarBinding.bind on the view with
     * id toolbar, so the toolbar's own widgets are reached through it.
     */
    public final LayoutToolbarBinding toolbar;
    public final TextView tvAudioChorus;
    public final TextView tvAudioCompressor;
    public final TextView tvAudioEcho;
    public final TextView tvAudioEmpty;
    public final TextView tvAudioFormat;
    public final TextView tvAudioLabel;
    public final TextView tvAudioLoudnessNormalization;
    public final TextView tvAudioMuteSection;
    public final TextView tvAudioReverse;
    public final TextView tvAudioVoiceChanger;
    public final TextView tvOtherApp;
    public final TextView tvVideoEditor;
    public final TextView tvVocalsEditor;

    /**
     * Stores its arguments without checks; because the constructor is private, bind, which has
     * already rejected null views, is the only way to obtain an instance.
     */
    private ActivityAudioMoreBinding(ConstraintLayout rootView, FlexboxLayout layoutContent, FlexboxLayout layoutOtherApp, LayoutToolbarBinding toolbar, TextView tvAudioChorus, TextView tvAudioCompressor, TextView tvAudioEcho, TextView tvAudioEmpty, TextView tvAudioFormat, TextView tvAudioLabel, TextView tvAudioLoudnessNormalization, TextView tvAudioMuteSection, TextView tvAudioReverse, TextView tvAudioVoiceChanger, TextView tvOtherApp, TextView tvVideoEditor, TextView tvVocalsEditor) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutOtherApp = layoutOtherApp;
        this.toolbar = toolbar;
        this.tvAudioChorus = tvAudioChorus;
        this.tvAudioCompressor = tvAudioCompressor;
        this.tvAudioEcho = tvAudioEcho;
        this.tvAudioEmpty = tvAudioEmpty;
        this.tvAudioFormat = tvAudioFormat;
        this.tvAudioLabel = tvAudioLabel;
        this.tvAudioLoudnessNormalization = tvAudioLoudnessNormalization;
        this.tvAudioMuteSection = tvAudioMuteSection;
        this.tvAudioReverse = tvAudioReverse;
        this.tvAudioVoiceChanger = tvAudioVoiceChanger;
        this.tvOtherApp = tvOtherApp;
        this.tvVideoEditor = tvVideoEditor;
        this.tvVocalsEditor = tvVocalsEditor;
    }

    /**
     * Hands back the stored root; the ConstraintLayout return type narrows ViewBinding's View, so
     * callers need no cast.
     */
    @Override // binding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no layout params from a
     * container and the caller decides where it goes.
     */
    public static ActivityAudioMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAudioMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false. LayoutInflater still uses a non-null parent to
        // build layout params, but it returns the new root rather than the parent, which is what
        // bind must receive.
        View root = inflater.inflate(R.layout.activity_audio_more, parent, false);
        // Requires a non-null parent when the flag is true, since addView is called on it
        // directly; the root joins the parent before bind runs and stays there even if bind
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches each id in a fixed order and nests each search inside the success of the previous
     * one, so i always names the id of the lookup that failed. For example, if layoutContent and
     * layoutOtherApp are found but the toolbar id is absent, i is R.id.toolbar when control falls
     * through to the throw. tvAudioChorus and the rest are never looked up, so only the first
     * missing id is ever reported.
     */
    public static ActivityAudioMoreBinding bind(View rootView) {
        int i = R.id.layoutContent;
        FlexboxLayout layoutContent = (FlexboxLayout) ViewBindings.findChildViewById(rootView, R.id.layoutContent);
        if (layoutContent != null) {
            i = R.id.layoutOtherApp;
            FlexboxLayout layoutOtherApp = (FlexboxLayout) ViewBindings.findChildViewById(rootView, R.id.layoutOtherApp);
            if (layoutOtherApp != null) {
                i = R.id.toolbar;
                View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    // The toolbar binding is built as soon as its view is found, so an exception
                    // from LayoutToolbarBinding.bind leaves all thirteen TextView ids unsearched.
                    LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);
                    i = R.id.tvAudioChorus;
                    TextView tvAudioChorus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAudioChorus);
                    if (tvAudioChorus != null) {
                        i = R.id.tvAudioCompressor;
                        TextView tvAudioCompressor = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAudioCompressor);
                        if (tvAudioCompressor != null) {
                            i = R.id.tvAudioEcho;
                            TextView tvAudioEcho = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAudioEcho);
                            if (tvAudioEcho != null) {
                                i = R.id.tvAudioEmpty;
                                TextView tvAudioEmpty = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAudioEmpty);
                                if (tvAudioEmpty != null) {
                                    i = R.id.tvAudioFormat;
                                    TextView tvAudioFormat = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAudioFormat);
                                    if (tvAudioFormat != null) {
                                        i = R.id.tvAudioLabel;
                                        TextView tvAudioLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAudioLabel);
                                        if (tvAudioLabel != null) {
                                            i = R.id.tvAudioLoudnessNormalization;
                                            TextView tvAudioLoudnessNormalization = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAudioLoudnessNormalization);
                                            if (tvAudioLoudnessNormalization != null) {
                                                i = R.id.tvAudioMuteSection;
                                                TextView tvAudioMuteSection = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAudioMuteSection);
                                                if (tvAudioMuteSection != null) {
                                                    i = R.id.tvAudioReverse;
                                                    TextView tvAudioReverse = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAudioReverse);
                                                    if (tvAudioReverse != null) {
                                                        i = R.id.tvAudioVoiceChanger;
                                                        TextView tvAudioVoiceChanger = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAudioVoiceChanger);
                                                        if (tvAudioVoiceChanger != null) {
                                                            i = R.id.tvOtherApp;
                                                            TextView tvOtherApp = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOtherApp);
                                                            if (tvOtherApp != null) {
                                                                i = R.id.tvVideoEditor;
                                                                TextView tvVideoEditor = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVideoEditor);
                                                                if (tvVideoEditor != null) {
                                                                    i = R.id.tvVocalsEditor;
                                                                    TextView tvVocalsEditor = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVocalsEditor);
                                                                    if (tvVocalsEditor != null) {
                                                                        // The root is cast only once all sixteen lookups
                                                                        // succeed; a root that is not a ConstraintLayout
                                                                        // then fails with a ClassCastException. Any child
                                                                        // found under its id with a different type fails the
                                                                        // same way at its own cast.
                                                                        return new ActivityAudioMoreBinding((ConstraintLayout) rootView, layoutContent, layoutOtherApp, toolbarBinding, tvAudioChorus, tvAudioCompressor, tvAudioEcho, tvAudioEmpty, tvAudioFormat, tvAudioLabel, tvAudioLoudnessNormalization, tvAudioMuteSection, tvAudioReverse, tvAudioVoiceChanger, tvOtherApp, tvVideoEditor, tvVocalsEditor);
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
        // Only reached when a lookup returned null; getResourceName turns the numeric id held in i
        // into its full resource name, so the message points straight at the layout entry to fix.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}

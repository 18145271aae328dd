/*
 * Binds the audio compressor screen: three radio buttons and a quality radio group, an included
 * toolbar, and text views for duration, name and size. bind checks the eight children in
 * declaration order, stops at the first one not found and reports its ID. inflate builds the
 * layout and passes it to bind. Because the constructor is private, a binding only comes from
 * these static methods.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;


/**
 * Holds the looked-up views as final fields, so each binding keeps pointing at the same views for
 * its lifetime.
 */
public final class ActivityAudioCompressorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RadioButton rbQualityHigh;
    @NonNull
    public final RadioButton rbQualityLow;
    @NonNull
    public final RadioButton rbQualityStandard;
    @NonNull
    public final RadioGroup rgQuality;
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;

    /**
     * Parameter order follows field order. Three RadioButtons and three TextViews sit next to each
     * other, so a reordering in bind's final call would still compile but bind the wrong views.
     */
    private ActivityAudioCompressorBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbQualityHigh, @NonNull RadioButton rbQualityLow, @NonNull RadioButton rbQualityStandard, @NonNull RadioGroup rgQuality, @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvDuration, @NonNull TextView tvName, @NonNull TextView tvSize) {
        this.rootView = rootView;
        this.rbQualityHigh = rbQualityHigh;
        this.rbQualityLow = rbQualityLow;
        this.rbQualityStandard = rbQualityStandard;
        this.rgQuality = rgQuality;
        this.toolbar = toolbar;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAudioCompressorBinding bind(@NonNull View view) {
        // Field names do not all follow one ID style. For example, rbQualityHigh comes from
        // rb_quality_high while rbQualityStandard and rgQuality come from camelCase IDs. Each R.id
        // constant must match the layout exactly.
        int i = R.id.rb_quality_high;
        // Returns null when no child has this ID, which drops to the throw at the end. A child of
        // another class throws ClassCastException instead.
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_quality_high);
        if (radioButton != null) {
            i = R.id.rb_quality_low;
            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_quality_low);
            if (radioButton2 != null) {
                i = R.id.rbQualityStandard;
                RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rbQualityStandard);
                if (radioButton3 != null) {
                    i = R.id.rgQuality;
                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rgQuality);
                    if (radioGroup != null) {
                        i = R.id.toolbar;
                        View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbarView != null) {
                            // The toolbar child is an included layout wrapped in its own binding,
                            // and any failure inside that bind comes from this call.
                            LayoutToolbarBinding layoutToolbarBindingBind = LayoutToolbarBinding.bind(toolbarView);
                            i = R.id.tv_duration;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_duration);
                            if (textView != null) {
                                i = R.id.tv_name;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                                if (textView2 != null) {
                                    i = R.id.tv_size;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_size);
                                    if (textView3 != null) {
                                        // Reached only once all eight lookups have succeeded. The
                                        // root is cast to ConstraintLayout, so bind must be given
                                        // the layout's top-level view.
                                        return new ActivityAudioCompressorBinding((ConstraintLayout) view, radioButton, radioButton2, radioButton3, radioGroup, layoutToolbarBindingBind, textView, textView2, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if both outer radio buttons resolve but rbQualityStandard does not, i is
        // R.id.rbQualityStandard, the five remaining lookups never run, and the message names that
        // ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityAudioCompressorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAudioCompressorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating against the parent but with attachToRoot false applies the root's layout
        // parameters while leaving attachment to the flag below.
        View viewInflate = layoutInflater.inflate(R.layout.activity_audio_compressor, viewGroup, false);
        if (z) {
            // The view is added before bind runs, so it is already in the parent when its children
            // are looked up. A null parent with z true throws here.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}

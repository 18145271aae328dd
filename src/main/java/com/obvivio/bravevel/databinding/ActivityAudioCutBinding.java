/*
 * Binds the audio cut screen's layout to typed fields. These are seven image views, three time
 * containers, a cut-mode group with two radio buttons, a seek bar, a RangeSlider2, an included
 * toolbar, eleven text views (two of them ActionTextView) and a WaveformView. bind looks up all
 * twenty-eight children one after another in nested checks, each running only if the previous one
 * found its view, and builds the binding at the innermost level. Any miss ends in a
 * NullPointerException naming that ID. Every inflate path finishes through bind, so the same
 * checks apply.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

import app.widget.ActionTextView;
import app.widget.FlexRadioGroup;
import app.widget.RangeSlider2;

import app.waveform.WaveformView;


/**
 * Every field is final and non-null once built, since the constructor is private and bind passes
 * it only views it has checked for null.
 */
public final class ActivityAudioCutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the same object bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The four add/sub image views come in end and start pairs, with names taken from the resource
     * IDs iv_end_time_add, iv_end_time_sub, iv_start_time_add and iv_start_time_sub.
     */
    @NonNull
    public final ImageView ivEndTimeAdd;
    @NonNull
    public final ImageView ivEndTimeSub;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivStartTimeAdd;
    @NonNull
    public final ImageView ivStartTimeSub;
    @NonNull
    public final ImageView ivZoomIn;
    @NonNull
    public final ImageView ivZoomOut;
    /**
     * Three ConstraintLayout children, separate from the root ConstraintLayout held in rootView.
     */
    @NonNull
    public final ConstraintLayout layoutEndTime;
    @NonNull
    public final ConstraintLayout layoutStartTime;
    @NonNull
    public final ConstraintLayout layoutTime;
    @NonNull
    public final RadioButton rbCutMode1;
    @NonNull
    public final RadioButton rbCutMode2;
    /**
     * Typed as the app's FlexRadioGroup rather than the platform RadioGroup, so the layout must
     * use that class under rg_cut_mode.
     */
    @NonNull
    public final FlexRadioGroup rgCutMode;
    @NonNull
    public final SeekBar seekBarBlockPerSec;
    /**
     * The field name follows the ID selectSeekBarView, while the class is RangeSlider2.
     */
    @NonNull
    public final RangeSlider2 selectSeekBarView;
    /**
     * A nested binding built from the included toolbar layout, not a view.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView tvCurrentPosition;
    @NonNull
    public final TextView tvCutMode;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvExplainCutMode;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNameText;
    @NonNull
    public final TextView tvPlayTime;
    @NonNull
    public final TextView tvSelectedDuration;
    /**
     * The two set-time fields are ActionTextView rather than TextView, and bind casts to that
     * class, so the layout must use it for these IDs.
     */
    @NonNull
    public final ActionTextView tvSetEndTime;
    @NonNull
    public final ActionTextView tvSetStartTime;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final WaveformView waveformView;

    /**
     * Takes the root plus the twenty-eight child references in field declaration order. bind's
     * final call must keep this order, because many neighbouring parameters share a type, such as
     * seven ImageViews and runs of TextViews, and a swap would still compile.
     */
    private ActivityAudioCutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEndTimeAdd, @NonNull ImageView ivEndTimeSub, @NonNull ImageView ivPlay, @NonNull ImageView ivStartTimeAdd, @NonNull ImageView ivStartTimeSub, @NonNull ImageView ivZoomIn, @NonNull ImageView ivZoomOut, @NonNull ConstraintLayout layoutEndTime, @NonNull ConstraintLayout layoutStartTime, @NonNull ConstraintLayout layoutTime, @NonNull RadioButton rbCutMode1, @NonNull RadioButton rbCutMode2, @NonNull FlexRadioGroup rgCutMode, @NonNull SeekBar seekBarBlockPerSec, @NonNull RangeSlider2 selectSeekBarView, @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvCurrentPosition, @NonNull TextView tvCutMode, @NonNull TextView tvEndTime, @NonNull TextView tvExplainCutMode, @NonNull TextView tvName, @NonNull TextView tvNameText, @NonNull TextView tvPlayTime, @NonNull TextView tvSelectedDuration, @NonNull ActionTextView tvSetEndTime, @NonNull ActionTextView tvSetStartTime, @NonNull TextView tvStartTime, @NonNull WaveformView waveformView) {
        this.rootView = rootView;
        this.ivEndTimeAdd = ivEndTimeAdd;
        this.ivEndTimeSub = ivEndTimeSub;
        this.ivPlay = ivPlay;
        this.ivStartTimeAdd = ivStartTimeAdd;
        this.ivStartTimeSub = ivStartTimeSub;
        this.ivZoomIn = ivZoomIn;
        this.ivZoomOut = ivZoomOut;
        this.layoutEndTime = layoutEndTime;
        this.layoutStartTime = layoutStartTime;
        this.layoutTime = layoutTime;
        this.rbCutMode1 = rbCutMode1;
        this.rbCutMode2 = rbCutMode2;
        this.rgCutMode = rgCutMode;
        this.seekBarBlockPerSec = seekBarBlockPerSec;
        this.selectSeekBarView = selectSeekBarView;
        this.toolbar = toolbar;
        this.tvCurrentPosition = tvCurrentPosition;
        this.tvCutMode = tvCutMode;
        this.tvEndTime = tvEndTime;
        this.tvExplainCutMode = tvExplainCutMode;
        this.tvName = tvName;
        this.tvNameText = tvNameText;
        this.tvPlayTime = tvPlayTime;
        this.tvSelectedDuration = tvSelectedDuration;
        this.tvSetEndTime = tvSetEndTime;
        this.tvSetStartTime = tvSetStartTime;
        this.tvStartTime = tvStartTime;
        this.waveformView = waveformView;
    }

    /**
     * Declared to return ConstraintLayout rather than View, so callers get the concrete root type
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAudioCutBinding bind(@NonNull View view) {
        // i is reassigned before every lookup. At any exit it holds the ID of the last lookup
        // tried, which is the one that came back null.
        int i = R.id.iv_end_time_add;
        // findChildViewById returns null when no child has the ID, and the cast passes that null
        // through. A present child of the wrong class throws ClassCastException instead.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_end_time_add);
        if (imageView != null) {
            i = R.id.iv_end_time_sub;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_end_time_sub);
            if (imageView2 != null) {
                // IDs mix naming styles as declared in the layout. ivPlay, selectSeekBarView,
                // tvExplainCutMode and waveformView are camelCase and the rest snake_case, and
                // each R.id constant must match exactly.
                i = R.id.ivPlay;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPlay);
                if (imageView3 != null) {
                    i = R.id.iv_start_time_add;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_start_time_add);
                    if (imageView4 != null) {
                        i = R.id.iv_start_time_sub;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_start_time_sub);
                        if (imageView5 != null) {
                            i = R.id.iv_zoom_in;
                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_zoom_in);
                            if (imageView6 != null) {
                                i = R.id.iv_zoom_out;
                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_zoom_out);
                                if (imageView7 != null) {
                                    i = R.id.layout_end_time;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_end_time);
                                    if (constraintLayout != null) {
                                        i = R.id.layout_start_time;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_start_time);
                                        if (constraintLayout2 != null) {
                                            i = R.id.layout_time;
                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_time);
                                            if (constraintLayout3 != null) {
                                                // By this depth ten lookups have succeeded; the
                                                // cut-mode controls come next.
                                                i = R.id.rb_cut_mode_1;
                                                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_cut_mode_1);
                                                if (radioButton != null) {
                                                    i = R.id.rb_cut_mode_2;
                                                    RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_cut_mode_2);
                                                    if (radioButton2 != null) {
                                                        i = R.id.rg_cut_mode;
                                                        FlexRadioGroup flexRadioGroup = (FlexRadioGroup) ViewBindings.findChildViewById(view, R.id.rg_cut_mode);
                                                        if (flexRadioGroup != null) {
                                                            i = R.id.seek_bar_blockPerSec;
                                                            // This ID mixes both styles in one name,
                                                            // seek_bar_blockPerSec, while the field uses plain
                                                            // camelCase.
                                                            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seek_bar_blockPerSec);
                                                            if (seekBar != null) {
                                                                i = R.id.selectSeekBarView;
                                                                RangeSlider2 rangeSlider2 = (RangeSlider2) ViewBindings.findChildViewById(view, R.id.selectSeekBarView);
                                                                if (rangeSlider2 != null) {
                                                                    i = R.id.toolbar;
                                                                    View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                    if (toolbarView != null) {
                                                                        // The toolbar is the sixteenth lookup. Its own
                                                                        // children are resolved by
                                                                        // LayoutToolbarBinding.bind, whose failures
                                                                        // propagate from this call rather than from the
                                                                        // throw at the end of this method.
                                                                        LayoutToolbarBinding layoutToolbarBindingBind = LayoutToolbarBinding.bind(toolbarView);
                                                                        i = R.id.tv_current_position;
                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_current_position);
                                                                        if (textView != null) {
                                                                            i = R.id.tv_cut_mode;
                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cut_mode);
                                                                            if (textView2 != null) {
                                                                                i = R.id.tv_end_time;
                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_end_time);
                                                                                if (textView3 != null) {
                                                                                    i = R.id.tvExplainCutMode;
                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvExplainCutMode);
                                                                                    if (textView4 != null) {
                                                                                        i = R.id.tv_name;
                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                                                                                        if (textView5 != null) {
                                                                                            i = R.id.tv_name_text;
                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name_text);
                                                                                            if (textView6 != null) {
                                                                                                i = R.id.tv_play_time;
                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_play_time);
                                                                                                if (textView7 != null) {
                                                                                                    i = R.id.tv_selected_duration;
                                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_selected_duration);
                                                                                                    if (textView8 != null) {
                                                                                                        i = R.id.tv_set_end_time;
                                                                                                        // Cast to ActionTextView, so a plain TextView under
                                                                                                        // this ID fails with ClassCastException, not the
                                                                                                        // missing-view message.
                                                                                                        ActionTextView actionTextView = (ActionTextView) ViewBindings.findChildViewById(view, R.id.tv_set_end_time);
                                                                                                        if (actionTextView != null) {
                                                                                                            i = R.id.tv_set_start_time;
                                                                                                            ActionTextView actionTextView2 = (ActionTextView) ViewBindings.findChildViewById(view, R.id.tv_set_start_time);
                                                                                                            if (actionTextView2 != null) {
                                                                                                                i = R.id.tv_start_time;
                                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_start_time);
                                                                                                                if (textView9 != null) {
                                                                                                                    // For example, if every other child exists but
                                                                                                                    // waveformView is missing, twenty-seven lookups
                                                                                                                    // succeed and the toolbar binding is built. Then
                                                                                                                    // nothing is returned and the throw reports
                                                                                                                    // R.id.waveformView.
                                                                                                                    i = R.id.waveformView;
                                                                                                                    WaveformView waveformView = (WaveformView) ViewBindings.findChildViewById(view, R.id.waveformView);
                                                                                                                    if (waveformView != null) {
                                                                                                                        // All twenty-nine arguments are non-null here
                                                                                                                        // because each was checked on the way in. view is
                                                                                                                        // cast to ConstraintLayout, so bind must receive the
                                                                                                                        // layout's top-level view.
                                                                                                                        return new ActivityAudioCutBinding((ConstraintLayout) view, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, constraintLayout, constraintLayout2, constraintLayout3, radioButton, radioButton2, flexRadioGroup, seekBar, rangeSlider2, layoutToolbarBindingBind, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, actionTextView, actionTextView2, textView9, waveformView);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID held in i into its full resource name, so the
        // message shows a readable ID instead of a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and never attaches, so the root's layout_ attributes get no
        // parent LayoutParams to apply to.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating against the parent but with attachToRoot false applies the root's layout
        // parameters from the parent while leaving the attach step to the flag below.
        View viewInflate = layoutInflater.inflate(R.layout.activity_audio_cut, viewGroup, false);
        if (z) {
            // With z true the parent must be non-null. The view is added before bind runs, so it
            // is already in the hierarchy when its children are looked up.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}

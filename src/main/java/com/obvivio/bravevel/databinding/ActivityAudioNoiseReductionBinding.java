/*
 * Binds the views of the activity_audio_noise_reduction layout, twenty-one children plus the root,
 * into public final fields so callers use them without id lookups. Both inflate overloads produce
 * the view tree and pass it to bind. bind walks the ids one by one and calls the private
 * constructor only when every lookup has found a view, so a returned instance never holds a null
 * field. The toolbar field is itself a binding, built from the toolbar view through
 * LayoutToolbarBinding.bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;


public final class ActivityAudioNoiseReductionBinding implements ViewBinding {
    /**
     * The four ImageView fields are only stored; bind sets no listeners, images or state on any of
     * them.
     */
    public final ImageView ivNoiseReductionAdd;
    public final ImageView ivNoiseReductionSub;
    public final ImageView ivOriginPlay;
    public final ImageView ivProcessedPlay;
    public final ConstraintLayout layoutNoiseReduction;
    /**
     * Field names do not always follow the id spelling. This one comes from
     * R.id.layoutOriginPlayItem, while layoutPlayItem below comes from R.id.layout_play_item, so
     * renaming either id in the layout means updating the matching lookup in bind.
     */
    public final ConstraintLayout layoutOriginPlayItem;
    public final ConstraintLayout layoutPlayItem;
    /**
     * Both buttons and the group are looked up separately from the root; bind does not check that
     * the buttons sit inside the group, only that each id resolves.
     */
    public final RadioButton rbTypeMode1;
    public final RadioButton rbTypeMode2;
    public final RadioGroup rgTypeMode;
    /**
     * Each of the three SeekBar fields comes from its own id; bind reads no progress or range from
     * them.
     */
    public final SeekBar seekBarNoiseReduction;
    public final SeekBar seekBarOriginPlay;
    public final SeekBar seekBarProcessedPlay;
    /**
     * Private and reachable only through getRoot; it holds the View passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final LayoutToolbarBinding toolbar;
    public final TextView tvName;
    public final TextView tvNoiseReduction;
    public final TextView tvNoiseReductionText;
    public final TextView tvOrigin;
    public final TextView tvOriginPlayTime;
    public final TextView tvProcessed;
    public final TextView tvProcessedPlayTime;

    /**
     * Parameter order matches the lookup order in bind, except that the root comes first. The
     * constructor copies its arguments without checks and relies on bind, its only caller, to
     * guarantee non-null views.
     */
    private ActivityAudioNoiseReductionBinding(ConstraintLayout rootView, ImageView ivNoiseReductionAdd, ImageView ivNoiseReductionSub, ImageView ivOriginPlay, ImageView ivProcessedPlay, ConstraintLayout layoutNoiseReduction, ConstraintLayout layoutOriginPlayItem, ConstraintLayout layoutPlayItem, RadioButton rbTypeMode1, RadioButton rbTypeMode2, RadioGroup rgTypeMode, SeekBar seekBarNoiseReduction, SeekBar seekBarOriginPlay, SeekBar seekBarProcessedPlay, LayoutToolbarBinding toolbar, TextView tvName, TextView tvNoiseReduction, TextView tvNoiseReductionText, TextView tvOrigin, TextView tvOriginPlayTime, TextView tvProcessed, TextView tvProcessedPlayTime) {
        this.rootView = rootView;
        this.ivNoiseReductionAdd = ivNoiseReductionAdd;
        this.ivNoiseReductionSub = ivNoiseReductionSub;
        this.ivOriginPlay = ivOriginPlay;
        this.ivProcessedPlay = ivProcessedPlay;
        this.layoutNoiseReduction = layoutNoiseReduction;
        this.layoutOriginPlayItem = layoutOriginPlayItem;
        this.layoutPlayItem = layoutPlayItem;
        this.rbTypeMode1 = rbTypeMode1;
        this.rbTypeMode2 = rbTypeMode2;
        this.rgTypeMode = rgTypeMode;
        this.seekBarNoiseReduction = seekBarNoiseReduction;
        this.seekBarOriginPlay = seekBarOriginPlay;
        this.seekBarProcessedPlay = seekBarProcessedPlay;
        this.toolbar = toolbar;
        this.tvName = tvName;
        this.tvNoiseReduction = tvNoiseReduction;
        this.tvNoiseReductionText = tvNoiseReductionText;
        this.tvOrigin = tvOrigin;
        this.tvOriginPlayTime = tvOriginPlayTime;
        this.tvProcessed = tvProcessed;
        this.tvProcessedPlayTime = tvProcessedPlayTime;
    }

    /**
     * Returns the stored root; declaring ConstraintLayout rather than ViewBinding's View spares
     * callers a cast.
     */
    @Override // binding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root has no layout params from a
     * container until the caller places it.
     */
    public static ActivityAudioNoiseReductionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attach set to false, so LayoutInflater only borrows a
     * non-null parent to create layout params and returns the inflated root. Passing true would
     * return the parent instead, and bind would then search the wrong view.
     */
    public static ActivityAudioNoiseReductionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_audio_noise_reduction, parent, false);
        // A true flag needs a non-null parent for addView; the root is attached before bind, so it
        // remains in the parent if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Tries twenty-one ids in a fixed order, nesting each lookup inside the success of the one
     * before, and sets i to each id just before searching it. When a lookup returns null, control
     * drops through every enclosing if to the throw with i still naming that id. For example, if
     * all four ImageViews resolve but layoutNoiseReduction does not, i is
     * R.id.layoutNoiseReduction and the message names it. The sixteen later ids are never tried,
     * so a layout missing several views reports only the first.
     */
    public static ActivityAudioNoiseReductionBinding bind(View rootView) {
        int i = R.id.iv_noise_reduction_add;
        ImageView ivNoiseReductionAdd = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_noise_reduction_add);
        if (ivNoiseReductionAdd != null) {
            i = R.id.iv_noise_reduction_sub;
            ImageView ivNoiseReductionSub = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_noise_reduction_sub);
            if (ivNoiseReductionSub != null) {
                i = R.id.iv_origin_play;
                ImageView ivOriginPlay = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_origin_play);
                if (ivOriginPlay != null) {
                    i = R.id.iv_processed_play;
                    ImageView ivProcessedPlay = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_processed_play);
                    if (ivProcessedPlay != null) {
                        i = R.id.layoutNoiseReduction;
                        ConstraintLayout layoutNoiseReduction = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutNoiseReduction);
                        if (layoutNoiseReduction != null) {
                            i = R.id.layoutOriginPlayItem;
                            ConstraintLayout layoutOriginPlayItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutOriginPlayItem);
                            if (layoutOriginPlayItem != null) {
                                i = R.id.layout_play_item;
                                ConstraintLayout layoutPlayItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_play_item);
                                if (layoutPlayItem != null) {
                                    i = R.id.rbTypeMode1;
                                    RadioButton rbTypeMode1 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbTypeMode1);
                                    if (rbTypeMode1 != null) {
                                        i = R.id.rbTypeMode2;
                                        RadioButton rbTypeMode2 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbTypeMode2);
                                        if (rbTypeMode2 != null) {
                                            i = R.id.rgTypeMode;
                                            RadioGroup rgTypeMode = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.rgTypeMode);
                                            if (rgTypeMode != null) {
                                                i = R.id.seekBarNoiseReduction;
                                                SeekBar seekBarNoiseReduction = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seekBarNoiseReduction);
                                                if (seekBarNoiseReduction != null) {
                                                    i = R.id.seekBarOriginPlay;
                                                    SeekBar seekBarOriginPlay = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seekBarOriginPlay);
                                                    if (seekBarOriginPlay != null) {
                                                        i = R.id.seekBarProcessedPlay;
                                                        SeekBar seekBarProcessedPlay = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seekBarProcessedPlay);
                                                        if (seekBarProcessedPlay != null) {
                                                            i = R.id.toolbar;
                                                            // Fetched as a plain View because the next line
                                                            // wraps it in LayoutToolbarBinding; an exception
                                                            // from that bind stops the chain before the seven
                                                            // TextView lookups.
                                                            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                            if (toolbar != null) {
                                                                LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);
                                                                i = R.id.tv_name;
                                                                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                                                if (tvName != null) {
                                                                    i = R.id.tvNoiseReduction;
                                                                    TextView tvNoiseReduction = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNoiseReduction);
                                                                    if (tvNoiseReduction != null) {
                                                                        i = R.id.tvNoiseReductionText;
                                                                        TextView tvNoiseReductionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNoiseReductionText);
                                                                        if (tvNoiseReductionText != null) {
                                                                            i = R.id.tvOrigin;
                                                                            TextView tvOrigin = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOrigin);
                                                                            if (tvOrigin != null) {
                                                                                i = R.id.tvOriginPlayTime;
                                                                                TextView tvOriginPlayTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOriginPlayTime);
                                                                                if (tvOriginPlayTime != null) {
                                                                                    i = R.id.tvProcessed;
                                                                                    TextView tvProcessed = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvProcessed);
                                                                                    if (tvProcessed != null) {
                                                                                        i = R.id.tvProcessedPlayTime;
                                                                                        TextView tvProcessedPlayTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvProcessedPlayTime);
                                                                                        if (tvProcessedPlayTime != null) {
                                                                                            // Reached only when all twenty-one views were found.
                                                                                            // Casting the root here throws ClassCastException if
                                                                                            // it is not a ConstraintLayout, and any child found
                                                                                            // under its id with an incompatible type has already
                                                                                            // thrown the same way at its own cast.
                                                                                            return new ActivityAudioNoiseReductionBinding((ConstraintLayout) rootView, ivNoiseReductionAdd, ivNoiseReductionSub, ivOriginPlay, ivProcessedPlay, layoutNoiseReduction, layoutOriginPlayItem, layoutPlayItem, rbTypeMode1, rbTypeMode2, rgTypeMode, seekBarNoiseReduction, seekBarOriginPlay, seekBarProcessedPlay, toolbarBinding, tvName, tvNoiseReduction, tvNoiseReductionText, tvOrigin, tvOriginPlayTime, tvProcessed, tvProcessedPlayTime);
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
        // getResourceName converts the numeric id left in i into its resource name, so the message
        // names the layout entry to add or correct.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}

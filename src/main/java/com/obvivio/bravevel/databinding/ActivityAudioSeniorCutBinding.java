/*
 * Binds the views of the activity_audio_senior_cut layout to typed final fields, so callers reach
 * each view without repeating id lookups. Callers get an instance from one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or by calling bind directly on a
 * root that already holds this layout. bind looks up every required id under the root in a fixed
 * order and wraps the toolbar view in a nested LayoutToolbarBinding. It then passes all results to
 * the private constructor. The first id that cannot be found stops the lookups and raises a
 * NullPointerException naming that id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

import app.widget.ActionTextView;
import app.widget.FlexRadioGroup;

import app.waveform.WaveformView;

/**
 * Every field is final and assigned once by the constructor, so the object only holds references
 * and does no work after bind returns; inflating the layout again needs a new binding.
 */
public final class ActivityAudioSeniorCutBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, which every public field lives under; it stays private behind
   * getRoot and comes from bind casting the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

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

  @NonNull
  public final ConstraintLayout layoutAuditionPlay;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutEndTime;

  @NonNull
  public final ConstraintLayout layoutStartTime;

  @NonNull
  public final ConstraintLayout layoutTime;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RadioButton rbCutMode1;

  @NonNull
  public final RadioButton rbCutMode2;

  @NonNull
  public final RadioButton rbCutMode3;

  @NonNull
  public final RadioButton rbCutMode4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FlexRadioGroup rgCutMode;

  @NonNull
  public final SeekBar seekBarAuditionPlay;

  @NonNull
  public final SeekBar seekBarBlockPerSec;

  /**
   * Holds a nested binding rather than a view: bind finds the toolbar view by id and wraps it with
   * LayoutToolbarBinding.bind, so the toolbar's own children are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ActionTextView tvAdd;

  @NonNull
  public final ActionTextView tvAudition;

  @NonNull
  public final TextView tvAuditionPlayDuration;

  @NonNull
  public final TextView tvAuditionPlayTime;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvCutMode;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameText;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvSelectedTitle;

  @NonNull
  public final ActionTextView tvSetEndTime;

  @NonNull
  public final ActionTextView tvSetStartTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final WaveformView waveformView;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor itself stores each argument in the field of the same name and checks nothing.
   */
  private ActivityAudioSeniorCutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivEndTimeAdd, @NonNull ImageView ivEndTimeSub,
      @NonNull ImageView ivPlay, @NonNull ImageView ivStartTimeAdd,
      @NonNull ImageView ivStartTimeSub, @NonNull ImageView ivZoomIn, @NonNull ImageView ivZoomOut,
      @NonNull ConstraintLayout layoutAuditionPlay, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutEndTime, @NonNull ConstraintLayout layoutStartTime,
      @NonNull ConstraintLayout layoutTime, @NonNull NestedScrollView nestedScrollView,
      @NonNull RadioButton rbCutMode1, @NonNull RadioButton rbCutMode2,
      @NonNull RadioButton rbCutMode3, @NonNull RadioButton rbCutMode4,
      @NonNull RecyclerView recyclerView, @NonNull FlexRadioGroup rgCutMode,
      @NonNull SeekBar seekBarAuditionPlay, @NonNull SeekBar seekBarBlockPerSec,
      @NonNull LayoutToolbarBinding toolbar, @NonNull ActionTextView tvAdd,
      @NonNull ActionTextView tvAudition, @NonNull TextView tvAuditionPlayDuration,
      @NonNull TextView tvAuditionPlayTime, @NonNull TextView tvCurrentPosition,
      @NonNull TextView tvCutMode, @NonNull TextView tvEndTime, @NonNull TextView tvName,
      @NonNull TextView tvNameText, @NonNull TextView tvPlayTime, @NonNull TextView tvSelected,
      @NonNull TextView tvSelectedTitle, @NonNull ActionTextView tvSetEndTime,
      @NonNull ActionTextView tvSetStartTime, @NonNull TextView tvStartTime,
      @NonNull TextView tvTips, @NonNull TextView tvTips2, @NonNull WaveformView waveformView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivEndTimeAdd = ivEndTimeAdd;
    this.ivEndTimeSub = ivEndTimeSub;
    this.ivPlay = ivPlay;
    this.ivStartTimeAdd = ivStartTimeAdd;
    this.ivStartTimeSub = ivStartTimeSub;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.layoutAuditionPlay = layoutAuditionPlay;
    this.layoutBottom = layoutBottom;
    this.layoutEndTime = layoutEndTime;
    this.layoutStartTime = layoutStartTime;
    this.layoutTime = layoutTime;
    this.nestedScrollView = nestedScrollView;
    this.rbCutMode1 = rbCutMode1;
    this.rbCutMode2 = rbCutMode2;
    this.rbCutMode3 = rbCutMode3;
    this.rbCutMode4 = rbCutMode4;
    this.recyclerView = recyclerView;
    this.rgCutMode = rgCutMode;
    this.seekBarAuditionPlay = seekBarAuditionPlay;
    this.seekBarBlockPerSec = seekBarBlockPerSec;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvAudition = tvAudition;
    this.tvAuditionPlayDuration = tvAuditionPlayDuration;
    this.tvAuditionPlayTime = tvAuditionPlayTime;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvCutMode = tvCutMode;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvNameText = tvNameText;
    this.tvPlayTime = tvPlayTime;
    this.tvSelected = tvSelected;
    this.tvSelectedTitle = tvSelectedTitle;
    this.tvSetEndTime = tvSetEndTime;
    this.tvSetStartTime = tvSetStartTime;
    this.tvStartTime = tvStartTime;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
    this.waveformView = waveformView;
  }

  /**
   * Returns the same ConstraintLayout that bind received, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the inflated root gets no layout params from a container and is
   * attached nowhere, leaving its placement to the caller.
   */
  @NonNull
  public static ActivityAudioSeniorCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSeniorCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater use parent only to build the
    // root's layout params, and it makes inflate return the layout's own root rather than parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_audio_senior_cut, parent, false);
    // Attaching is done here with addView after inflation; when attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so every rule that bind enforces on the root also
    // applies to freshly inflated layouts.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and must be a ConstraintLayout, because the final
   * constructor call casts it. A root of another type fails with ClassCastException, and only
   * after every lookup has succeeded.
   */
  @NonNull
  public static ActivityAudioSeniorCutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it. Reaching the
    // return inside means all 41 required views were found.
    missingId: {
      id = R.id.guideline;
      // findChildViewById returns null when no view with the id exists under rootView. Its generic
      // result is cast to the declared variable type at this assignment, so a view of another
      // class under this id throws ClassCastException here instead of taking the break.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_end_time_add;
      ImageView ivEndTimeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTimeAdd == null) {
        break missingId;
      }

      id = R.id.iv_end_time_sub;
      ImageView ivEndTimeSub = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTimeSub == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_start_time_add;
      ImageView ivStartTimeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTimeAdd == null) {
        break missingId;
      }

      id = R.id.iv_start_time_sub;
      ImageView ivStartTimeSub = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTimeSub == null) {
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

      id = R.id.layout_audition_play;
      ConstraintLayout layoutAuditionPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuditionPlay == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_end_time;
      ConstraintLayout layoutEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndTime == null) {
        break missingId;
      }

      id = R.id.layout_start_time;
      ConstraintLayout layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.layout_time;
      ConstraintLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rb_cut_mode_1;
      RadioButton rbCutMode1 = ViewBindings.findChildViewById(rootView, id);
      if (rbCutMode1 == null) {
        break missingId;
      }

      id = R.id.rb_cut_mode_2;
      RadioButton rbCutMode2 = ViewBindings.findChildViewById(rootView, id);
      if (rbCutMode2 == null) {
        break missingId;
      }

      id = R.id.rb_cut_mode_3;
      RadioButton rbCutMode3 = ViewBindings.findChildViewById(rootView, id);
      if (rbCutMode3 == null) {
        break missingId;
      }

      id = R.id.rb_cut_mode_4;
      RadioButton rbCutMode4 = ViewBindings.findChildViewById(rootView, id);
      if (rbCutMode4 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_cut_mode;
      FlexRadioGroup rgCutMode = ViewBindings.findChildViewById(rootView, id);
      if (rgCutMode == null) {
        break missingId;
      }

      id = R.id.seek_bar_audition_play;
      SeekBar seekBarAuditionPlay = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAuditionPlay == null) {
        break missingId;
      }

      id = R.id.seek_bar_blockPerSec;
      SeekBar seekBarBlockPerSec = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBlockPerSec == null) {
        break missingId;
      }

      // Typed as a plain View because it is only handed to LayoutToolbarBinding.bind and never
      // stored directly.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so any exception thrown by LayoutToolbarBinding.bind
      // propagates from here before the ids below are checked.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_add;
      ActionTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_audition;
      ActionTextView tvAudition = ViewBindings.findChildViewById(rootView, id);
      if (tvAudition == null) {
        break missingId;
      }

      id = R.id.tv_audition_play_duration;
      TextView tvAuditionPlayDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditionPlayDuration == null) {
        break missingId;
      }

      id = R.id.tv_audition_play_time;
      TextView tvAuditionPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditionPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_current_position;
      TextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tv_cut_mode;
      TextView tvCutMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCutMode == null) {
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

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_selected_title;
      TextView tvSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTitle == null) {
        break missingId;
      }

      id = R.id.tv_set_end_time;
      ActionTextView tvSetEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetEndTime == null) {
        break missingId;
      }

      id = R.id.tv_set_start_time;
      ActionTextView tvSetStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetStartTime == null) {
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

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.waveform_view;
      WaveformView waveformView = ViewBindings.findChildViewById(rootView, id);
      if (waveformView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly: many neighbours share
      // a type, such as the ImageView and TextView runs, so a swap would still compile but fill
      // the wrong fields.
      return new ActivityAudioSeniorCutBinding((ConstraintLayout) rootView, guideline,
          ivEndTimeAdd, ivEndTimeSub, ivPlay, ivStartTimeAdd, ivStartTimeSub, ivZoomIn, ivZoomOut,
          layoutAuditionPlay, layoutBottom, layoutEndTime, layoutStartTime, layoutTime,
          nestedScrollView, rbCutMode1, rbCutMode2, rbCutMode3, rbCutMode4, recyclerView, rgCutMode,
          seekBarAuditionPlay, seekBarBlockPerSec, binding_toolbar, tvAdd, tvAudition,
          tvAuditionPlayDuration, tvAuditionPlayTime, tvCurrentPosition, tvCutMode, tvEndTime,
          tvName, tvNameText, tvPlayTime, tvSelected, tvSelectedTitle, tvSetEndTime, tvSetStartTime,
          tvStartTime, tvTips, tvTips2, waveformView);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // missing view. For example, if tv_tips is absent, id is R.id.tv_tips and getResourceName
    // returns its full package:type/entry name. The local missingId can share the label's name
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_audio_edit layout to typed references, so callers need no repeated lookups or
 * casts. Control enters through either inflate overload, which builds the view tree and hands its
 * root to bind. bind can also be called directly on a tree the caller already inflated. It looks
 * up each required view under the root in a fixed order and stops at the first one that is absent,
 * naming it in a NullPointerException. When every lookup succeeds, the private constructor stores
 * all references in final fields, so a binding never changes after it is created.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

import app.widget.ActionTextView;
import app.widget.AudioSettingView;

import app.waveform.WaveformView;


public final class ActivityAudioEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts whatever root it receives to
   * ConstraintLayout, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivZoomIn;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final ConstraintLayout layoutAuditionPlay;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final AudioSettingView layoutSetting;

  @NonNull
  public final RadioButton rbCutMode1;

  @NonNull
  public final RadioButton rbCutMode2;

  @NonNull
  public final RadioGroup rgCutMode;

  @NonNull
  public final SeekBar seekBarAuditionPlay;

  @NonNull
  public final SeekBar seekBarBlockPerSec;

  /**
   * Unlike the other fields this is a nested binding for an included layout, so the toolbar's own
   * child views are reached through it rather than as fields here.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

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
  public final TextView tvExplainCutMode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameText;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final WaveformView waveformView;

  /**
   * Private so that bind is the only way to build an instance; by then every argument has passed
   * its null check.
   */
  private ActivityAudioEditBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivPlay, @NonNull ImageView ivZoomIn, @NonNull ImageView ivZoomOut,
      @NonNull ConstraintLayout layoutAuditionPlay, @NonNull ConstraintLayout layoutBottom,
      @NonNull AudioSettingView layoutSetting, @NonNull RadioButton rbCutMode1,
      @NonNull RadioButton rbCutMode2, @NonNull RadioGroup rgCutMode,
      @NonNull SeekBar seekBarAuditionPlay, @NonNull SeekBar seekBarBlockPerSec,
      @NonNull LayoutToolbarBinding toolbar, @NonNull ActionTextView tvAudition,
      @NonNull TextView tvAuditionPlayDuration, @NonNull TextView tvAuditionPlayTime,
      @NonNull TextView tvCurrentPosition, @NonNull TextView tvCutMode,
      @NonNull TextView tvExplainCutMode, @NonNull TextView tvName, @NonNull TextView tvNameText,
      @NonNull TextView tvPlayTime, @NonNull WaveformView waveformView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivPlay = ivPlay;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.layoutAuditionPlay = layoutAuditionPlay;
    this.layoutBottom = layoutBottom;
    this.layoutSetting = layoutSetting;
    this.rbCutMode1 = rbCutMode1;
    this.rbCutMode2 = rbCutMode2;
    this.rgCutMode = rgCutMode;
    this.seekBarAuditionPlay = seekBarAuditionPlay;
    this.seekBarBlockPerSec = seekBarBlockPerSec;
    this.toolbar = toolbar;
    this.tvAudition = tvAudition;
    this.tvAuditionPlayDuration = tvAuditionPlayDuration;
    this.tvAuditionPlayTime = tvAuditionPlayTime;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvCutMode = tvCutMode;
    this.tvExplainCutMode = tvExplainCutMode;
    this.tvName = tvName;
    this.tvNameText = tvNameText;
    this.tvPlayTime = tvPlayTime;
    this.waveformView = waveformView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent's type without adding the view, and the view is added below only on request. When
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_audio_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAudioEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each step sets id before its lookup, and a successful pass returns from inside the block, so
    // the throw below is reached only by a break. For example, if the layout lacked iv_zoom_out
    // while guideline, ivPlay and iv_zoom_in were present, the fourth check breaks with id equal
    // to R.id.iv_zoom_out, and no later view is looked up.
    missingId: {
      id = R.id.guideline;
      // The cast assumes the layout declares this id on a Guideline; a view of another class with
      // this id would throw ClassCastException instead of the missing-view error.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_zoom_in;
      ImageView ivZoomIn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivZoomIn == null) {
        break missingId;
      }

      id = R.id.iv_zoom_out;
      ImageView ivZoomOut = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivZoomOut == null) {
        break missingId;
      }

      id = R.id.layout_audition_play;
      ConstraintLayout layoutAuditionPlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAuditionPlay == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutSetting;
      AudioSettingView layoutSetting = (AudioSettingView) ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.rb_cut_mode_1;
      RadioButton rbCutMode1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbCutMode1 == null) {
        break missingId;
      }

      id = R.id.rb_cut_mode_2;
      RadioButton rbCutMode2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbCutMode2 == null) {
        break missingId;
      }

      id = R.id.rg_cut_mode;
      RadioGroup rgCutMode = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgCutMode == null) {
        break missingId;
      }

      id = R.id.seek_bar_audition_play;
      SeekBar seekBarAuditionPlay = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarAuditionPlay == null) {
        break missingId;
      }

      id = R.id.seek_bar_blockPerSec;
      SeekBar seekBarBlockPerSec = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarBlockPerSec == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched untyped because only its subtree is needed;
      // LayoutToolbarBinding.bind then resolves the included layout's own views from it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any failure it raises for the toolbar's views
      // surfaces before a missing tv_audition or later view could be reported.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_audition;
      ActionTextView tvAudition = (ActionTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudition == null) {
        break missingId;
      }

      id = R.id.tv_audition_play_duration;
      TextView tvAuditionPlayDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuditionPlayDuration == null) {
        break missingId;
      }

      id = R.id.tv_audition_play_time;
      TextView tvAuditionPlayTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuditionPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_current_position;
      TextView tvCurrentPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tv_cut_mode;
      TextView tvCutMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCutMode == null) {
        break missingId;
      }

      id = R.id.tvExplainCutMode;
      TextView tvExplainCutMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExplainCutMode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_text;
      TextView tvNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameText == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.waveformView;
      WaveformView waveformView = (WaveformView) ViewBindings.findChildViewById(rootView, id);
      if (waveformView == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. Several neighbours share a type,
      // such as the TextViews, the two SeekBars and the two RadioButtons, so a swap would still
      // compile but bind the wrong views.
      return new ActivityAudioEditBinding((ConstraintLayout) rootView, guideline, ivPlay, ivZoomIn,
          ivZoomOut, layoutAuditionPlay, layoutBottom, layoutSetting, rbCutMode1, rbCutMode2,
          rgCutMode, seekBarAuditionPlay, seekBarBlockPerSec, binding_toolbar, tvAudition,
          tvAuditionPlayDuration, tvAuditionPlayTime, tvCurrentPosition, tvCutMode,
          tvExplainCutMode, tvName, tvNameText, tvPlayTime, waveformView);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name; in the earlier
    // example the message would end in id/iv_zoom_out.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled binding lets callers treat every field as
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

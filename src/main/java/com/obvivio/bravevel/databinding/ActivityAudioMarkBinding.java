/*
 * Collects the eighteen views of the activity_audio_mark layout into one object of final fields,
 * so callers reach them without repeated id lookups. Data flows one way: inflate builds the tree
 * from the layout and hands its root to bind. bind finds each view by id in a fixed order and
 * binds the included toolbar through LayoutToolbarBinding. Only when every view is present does it
 * call the private constructor. Some fields use the app's own MarkButton and WaveformView types,
 * so the layout must declare those classes at those ids, or assigning a lookup result throws
 * ClassCastException.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.obvivio.bravevel.R;

import widget.MarkButton;

import app.waveform.WaveformView;


public final class ActivityAudioMarkBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the one method the ViewBinding interface asks
   * for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MarkButton btnAddMark;

  @NonNull
  public final MarkButton btnClearMarks;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing, yet bind still treats it as
   * required and fails if it is absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivZoomIn;

  @NonNull
  public final AppCompatImageView ivZoomOut;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final ConstraintLayout layoutTime;

  @NonNull
  public final CardView layoutWaveform;

  @NonNull
  public final ConstraintLayout layoutZoom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSeekBar seekBarBlockPerSec;

  /**
   * Holds the binding of the included toolbar layout rather than a raw View, so the toolbar's own
   * child views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvCurrentPosition;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameText;

  @NonNull
  public final AppCompatTextView tvPlayTime;

  @NonNull
  public final WaveformView waveformView;

  private ActivityAudioMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarkButton btnAddMark, @NonNull MarkButton btnClearMarks,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivZoomIn, @NonNull AppCompatImageView ivZoomOut,
      @NonNull LinearLayout layoutName, @NonNull ConstraintLayout layoutTime,
      @NonNull CardView layoutWaveform, @NonNull ConstraintLayout layoutZoom,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatSeekBar seekBarBlockPerSec,
      @NonNull LayoutToolbarBinding toolbar, @NonNull AppCompatTextView tvCurrentPosition,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNameText,
      @NonNull AppCompatTextView tvPlayTime, @NonNull WaveformView waveformView) {
    this.rootView = rootView;
    this.btnAddMark = btnAddMark;
    this.btnClearMarks = btnClearMarks;
    this.guideline = guideline;
    this.ivPlay = ivPlay;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.layoutName = layoutName;
    this.layoutTime = layoutTime;
    this.layoutWaveform = layoutWaveform;
    this.layoutZoom = layoutZoom;
    this.recyclerView = recyclerView;
    this.seekBarBlockPerSec = seekBarBlockPerSec;
    this.toolbar = toolbar;
    this.tvCurrentPosition = tvCurrentPosition;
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
  public static ActivityAudioMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root for bind.
    // With true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_audio_mark, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent at this point throws
      // NullPointerException after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioMarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break the shared variable holds the
      // id that failed. The order of these steps decides which id is reported when several are
      // missing.
      id = R.id.btn_add_mark;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when no view has the id.
      MarkButton btnAddMark = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMark == null) {
        break missingId;
      }

      id = R.id.btn_clear_marks;
      MarkButton btnClearMarks = ViewBindings.findChildViewById(rootView, id);
      if (btnClearMarks == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_zoom_in;
      AppCompatImageView ivZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomIn == null) {
        break missingId;
      }

      id = R.id.iv_zoom_out;
      AppCompatImageView ivZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomOut == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_time;
      ConstraintLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layout_waveform;
      CardView layoutWaveform = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaveform == null) {
        break missingId;
      }

      id = R.id.layout_zoom;
      ConstraintLayout layoutZoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar_blockPerSec;
      AppCompatSeekBar seekBarBlockPerSec = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBlockPerSec == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View, because it is an included layout. It is then wrapped
      // by LayoutToolbarBinding.bind before the remaining lookups below run.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_current_position;
      AppCompatTextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_text;
      AppCompatTextView tvNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvNameText == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      AppCompatTextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.waveform_View;
      WaveformView waveformView = ViewBindings.findChildViewById(rootView, id);
      if (waveformView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityAudioMarkBinding((ConstraintLayout) rootView, btnAddMark, btnClearMarks,
          guideline, ivPlay, ivZoomIn, ivZoomOut, layoutName, layoutTime, layoutWaveform,
          layoutZoom, recyclerView, seekBarBlockPerSec, binding_toolbar, tvCurrentPosition, tvName,
          tvNameText, tvPlayTime, waveformView);
    }
    // getResourceName turns the failing id into a full name of the form package:id/entry, for
    // example one ending in id/tv_play_time. It throws Resources.NotFoundException if the id is
    // not known to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

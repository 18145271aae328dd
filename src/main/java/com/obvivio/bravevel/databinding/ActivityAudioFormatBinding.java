/*
 * Binds the views of the activity_audio_format layout to typed final fields, so callers reach each
 * one without their own ID lookups. Either inflate overload builds the view tree from that layout
 * and passes its root to bind. bind finds each required view by ID, wraps the toolbar view in a
 * LayoutToolbarBinding and hands everything to the private constructor. If any required view is
 * absent, bind throws a NullPointerException naming the first missing ID, so an instance exists
 * only when all fields are set. getRoot gives back the root view the instance was bound from.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;


/**
 * Implementing ViewBinding lets code that handles any binding reach the root view through getRoot.
 */
public final class ActivityAudioFormatBinding implements ViewBinding {
  /**
   * Kept private and exposed only via getRoot; bind casts the root to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAuditionPlay;

  @NonNull
  public final ConstraintLayout layoutAuditionPlay;

  @NonNull
  public final View lineBitrate;

  @NonNull
  public final LinearLayout llAudioInfo;

  @NonNull
  public final RelativeLayout rlBitrate;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlMimeType;

  @NonNull
  public final RelativeLayout rlSampleRate;

  @NonNull
  public final SeekBar seekBarAuditionPlay;

  /**
   * Holds the nested binding for the toolbar rather than the raw view; bind builds it from the
   * view found under the toolbar ID.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvAudioInfo;

  @NonNull
  public final TextView tvAuditionPlayTime;

  @NonNull
  public final TextView tvBitrate;

  @NonNull
  public final TextView tvBitrateHelp;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvMimeType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSampleRate;

  @NonNull
  public final TextView tvSampleRateHelp;

  /**
   * Private so that bind is the only caller, and bind reaches it only after every lookup returned
   * a view, which keeps all fields non-null.
   */
  private ActivityAudioFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAuditionPlay, @NonNull ConstraintLayout layoutAuditionPlay,
      @NonNull View lineBitrate, @NonNull LinearLayout llAudioInfo,
      @NonNull RelativeLayout rlBitrate, @NonNull RelativeLayout rlChannel,
      @NonNull RelativeLayout rlMimeType, @NonNull RelativeLayout rlSampleRate,
      @NonNull SeekBar seekBarAuditionPlay, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView tvAudioInfo, @NonNull TextView tvAuditionPlayTime,
      @NonNull TextView tvBitrate, @NonNull TextView tvBitrateHelp, @NonNull TextView tvChannel,
      @NonNull TextView tvMimeType, @NonNull TextView tvName, @NonNull TextView tvSampleRate,
      @NonNull TextView tvSampleRateHelp) {
    this.rootView = rootView;
    this.ivAuditionPlay = ivAuditionPlay;
    this.layoutAuditionPlay = layoutAuditionPlay;
    this.lineBitrate = lineBitrate;
    this.llAudioInfo = llAudioInfo;
    this.rlBitrate = rlBitrate;
    this.rlChannel = rlChannel;
    this.rlMimeType = rlMimeType;
    this.rlSampleRate = rlSampleRate;
    this.seekBarAuditionPlay = seekBarAuditionPlay;
    this.toolbar = toolbar;
    this.tvAudioInfo = tvAudioInfo;
    this.tvAuditionPlayTime = tvAuditionPlayTime;
    this.tvBitrate = tvBitrate;
    this.tvBitrateHelp = tvBitrateHelp;
    this.tvChannel = tvChannel;
    this.tvMimeType = tvMimeType;
    this.tvName = tvName;
    this.tvSampleRate = tvSampleRate;
    this.tvSampleRateHelp = tvSampleRateHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and stays detached;
    // the caller must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attaching even when attachToParent is true, so inflate returns the
    // layout's own root instead of the parent; a non-null parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_audio_format, parent, false);
    // The parent is nullable, but with attachToParent true a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioFormatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Every break in this labeled block skips to the lines after it with id still set to the ID
    // that failed; the block is otherwise left only by the return.
    missingId: {
      // Lookup order decides which ID is reported: if both tv_bitrate and tv_name are absent, the
      // error names tv_bitrate, since it is checked first.
      id = R.id.iv_audition_play;
      ImageView ivAuditionPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAuditionPlay == null) {
        break missingId;
      }

      id = R.id.layout_audition_play;
      ConstraintLayout layoutAuditionPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuditionPlay == null) {
        break missingId;
      }

      id = R.id.line_bitrate;
      View lineBitrate = ViewBindings.findChildViewById(rootView, id);
      if (lineBitrate == null) {
        break missingId;
      }

      id = R.id.ll_audio_info;
      LinearLayout llAudioInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAudioInfo == null) {
        break missingId;
      }

      id = R.id.rl_bitrate;
      RelativeLayout rlBitrate = ViewBindings.findChildViewById(rootView, id);
      if (rlBitrate == null) {
        break missingId;
      }

      id = R.id.rl_channel;
      RelativeLayout rlChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlChannel == null) {
        break missingId;
      }

      id = R.id.rl_mime_type;
      RelativeLayout rlMimeType = ViewBindings.findChildViewById(rootView, id);
      if (rlMimeType == null) {
        break missingId;
      }

      id = R.id.rl_sample_rate;
      RelativeLayout rlSampleRate = ViewBindings.findChildViewById(rootView, id);
      if (rlSampleRate == null) {
        break missingId;
      }

      id = R.id.seek_bar_audition_play;
      SeekBar seekBarAuditionPlay = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAuditionPlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is made before the remaining lookups, so if a later view is missing it
      // is dropped when the exception is thrown.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_audio_info;
      TextView tvAudioInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioInfo == null) {
        break missingId;
      }

      id = R.id.tv_audition_play_time;
      TextView tvAuditionPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditionPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_bitrate;
      TextView tvBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrate == null) {
        break missingId;
      }

      id = R.id.tv_bitrate_help;
      TextView tvBitrateHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateHelp == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_mime_type;
      TextView tvMimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvMimeType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sample_rate;
      TextView tvSampleRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleRate == null) {
        break missingId;
      }

      id = R.id.tv_sample_rate_help;
      TextView tvSampleRateHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleRateHelp == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout; it runs only
      // once all lookups have succeeded.
      return new ActivityAudioFormatBinding((ConstraintLayout) rootView, ivAuditionPlay,
          layoutAuditionPlay, lineBitrate, llAudioInfo, rlBitrate, rlChannel, rlMimeType,
          rlSampleRate, seekBarAuditionPlay, binding_toolbar, tvAudioInfo, tvAuditionPlayTime,
          tvBitrate, tvBitrateHelp, tvChannel, tvMimeType, tvName, tvSampleRate, tvSampleRateHelp);
    }
    // Reached only through a break; the numeric id is turned into a resource name of the form
    // package:id/entry so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the thirteen required views of the activity_audio_volume layout,
 * including two separate seek bars, a pair of image views and an AudioPlayView. Instances come
 * only from bind, either directly or through inflate, which inflates the layout first. bind looks
 * up each id in turn and throws as soon as one is missing, so callers never see a partly filled
 * binding. ActivityAudioVolumeNormalizationBinding below looks up the same ids except
 * tv_set_volume_tip, so the two layouts must keep those ids in step for both classes to bind.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

import app.widget.AudioPlayView;


public final class ActivityAudioVolumeBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot hands back this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVolumeAdd;

  @NonNull
  public final ImageView ivVolumeSub;

  /**
   * layoutPlay is an AudioPlayView while layoutPlayItem below is a ConstraintLayout. Each is found
   * under its own id, so the two must not share one.
   */
  @NonNull
  public final AudioPlayView layoutPlay;

  @NonNull
  public final ConstraintLayout layoutPlayItem;

  /**
   * seekBarPlay and seekBarVolume come from the distinct ids seek_bar_play and seek_bar_volume.
   * Swapping them in the layout would still bind without error, because both are SeekBar.
   */
  @NonNull
  public final SeekBar seekBarPlay;

  @NonNull
  public final SeekBar seekBarVolume;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayDuration;

  @NonNull
  public final TextView tvPlayTime;

  /**
   * This is the one view here that ActivityAudioVolumeNormalizationBinding does not look up.
   */
  @NonNull
  public final TextView tvSetVolumeTip;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeText;

  /**
   * Private; bind calls it only after all thirteen lookups are non-null.
   */
  private ActivityAudioVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVolumeAdd, @NonNull ImageView ivVolumeSub,
      @NonNull AudioPlayView layoutPlay, @NonNull ConstraintLayout layoutPlayItem,
      @NonNull SeekBar seekBarPlay, @NonNull SeekBar seekBarVolume,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvName,
      @NonNull TextView tvPlayDuration, @NonNull TextView tvPlayTime,
      @NonNull TextView tvSetVolumeTip, @NonNull TextView tvVolume,
      @NonNull TextView tvVolumeText) {
    this.rootView = rootView;
    this.ivVolumeAdd = ivVolumeAdd;
    this.ivVolumeSub = ivVolumeSub;
    this.layoutPlay = layoutPlay;
    this.layoutPlayItem = layoutPlayItem;
    this.seekBarPlay = seekBarPlay;
    this.seekBarVolume = seekBarVolume;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvPlayDuration = tvPlayDuration;
    this.tvPlayTime = tvPlayTime;
    this.tvSetVolumeTip = tvSetVolumeTip;
    this.tvVolume = tvVolume;
    this.tvVolumeText = tvVolumeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes inflate return the layout root instead of parent,
   * while parent still shapes the layout params. The root is then added to parent only on request,
   * which needs a non-null parent.
   */
  @NonNull
  public static ActivityAudioVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioVolumeBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before checking the lookup, so a break leaves id at the failing view.
    // The order runs from iv_volume_add to tv_volume_text; if iv_volume_sub and tv_volume are both
    // absent, the message names iv_volume_sub.
    missingId: {
      id = R.id.iv_volume_add;
      ImageView ivVolumeAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeAdd == null) {
        break missingId;
      }

      id = R.id.iv_volume_sub;
      ImageView ivVolumeSub = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeSub == null) {
        break missingId;
      }

      id = R.id.layout_play;
      AudioPlayView layoutPlay = (AudioPlayView) ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.layout_play_item;
      ConstraintLayout layoutPlayItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayItem == null) {
        break missingId;
      }

      id = R.id.seek_bar_play;
      SeekBar seekBarPlay = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarPlay == null) {
        break missingId;
      }

      id = R.id.seek_bar_volume;
      SeekBar seekBarVolume = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play_duration;
      TextView tvPlayDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayDuration == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_set_volume_tip;
      TextView tvSetVolumeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetVolumeTip == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_volume_text;
      TextView tvVolumeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeText == null) {
        break missingId;
      }

      // This is reached only when no lookup broke out. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityAudioVolumeBinding((ConstraintLayout) rootView, ivVolumeAdd, ivVolumeSub,
          layoutPlay, layoutPlayItem, seekBarPlay, seekBarVolume, binding_toolbar, tvName,
          tvPlayDuration, tvPlayTime, tvSetVolumeTip, tvVolume, tvVolumeText);
    }
    // Only reached through a break; it converts the stored id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

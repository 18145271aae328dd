/*
 * Binds the views of the activity_audio_loudness_normalization layout, including the app's
 * AudioPlayView and two SeekBars, to typed final fields. inflate builds the tree from that layout
 * and passes its root to bind. bind checks each ID in turn, wraps the toolbar in a
 * LayoutToolbarBinding and only then calls the private constructor. The first absent view ends
 * bind with a NullPointerException naming its ID.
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


public final class ActivityAudioLoudnessNormalizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVolumeAdd;

  @NonNull
  public final ImageView ivVolumeSub;

  /**
   * Typed as the app's AudioPlayView; the view under layout_play must be of that type or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AudioPlayView layoutPlay;

  @NonNull
  public final ConstraintLayout layoutPlayItem;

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

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeText;

  /**
   * Private; bind is its only caller and passes views only after all twelve lookups returned
   * non-null views.
   */
  private ActivityAudioLoudnessNormalizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVolumeAdd, @NonNull ImageView ivVolumeSub,
      @NonNull AudioPlayView layoutPlay, @NonNull ConstraintLayout layoutPlayItem,
      @NonNull SeekBar seekBarPlay, @NonNull SeekBar seekBarVolume,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvName,
      @NonNull TextView tvPlayDuration, @NonNull TextView tvPlayTime, @NonNull TextView tvVolume,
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
    this.tvVolume = tvVolume;
    this.tvVolumeText = tvVolumeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioLoudnessNormalizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioLoudnessNormalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below so inflate returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_audio_loudness_normalization, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioLoudnessNormalizationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Breaking out leaves id at the failed lookup's ID for the error below; only a successful run
    // reaches the return.
    missingId: {
      // Order matters for the report: if iv_volume_sub and tv_volume are both absent,
      // iv_volume_sub is named because it is checked earlier.
      id = R.id.iv_volume_add;
      ImageView ivVolumeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeAdd == null) {
        break missingId;
      }

      id = R.id.iv_volume_sub;
      ImageView ivVolumeSub = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeSub == null) {
        break missingId;
      }

      id = R.id.layout_play;
      AudioPlayView layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.layout_play_item;
      ConstraintLayout layoutPlayItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayItem == null) {
        break missingId;
      }

      id = R.id.seek_bar_play;
      SeekBar seekBarPlay = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPlay == null) {
        break missingId;
      }

      // Two separate SeekBars are required, one under seek_bar_play and one under seek_bar_volume;
      // a missing one stops bind like any other view.
      id = R.id.seek_bar_volume;
      SeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's binding is created mid-sequence; a failure in the five TextView lookups that
      // follow discards it.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play_duration;
      TextView tvPlayDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayDuration == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_volume_text;
      TextView tvVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeText == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a ConstraintLayout; otherwise this
      // throws a ClassCastException even though every lookup passed.
      return new ActivityAudioLoudnessNormalizationBinding((ConstraintLayout) rootView, ivVolumeAdd,
          ivVolumeSub, layoutPlay, layoutPlayItem, seekBarPlay, seekBarVolume, binding_toolbar,
          tvName, tvPlayDuration, tvPlayTime, tvVolume, tvVolumeText);
    }
    // Turns the failed id into a readable resource name, so a missing tv_volume_text shows by name
    // rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

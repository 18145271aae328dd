/*
 * Keeps typed references to the twelve required views of the activity_audio_volume_normalization
 * layout: two image views, an AudioPlayView, a ConstraintLayout, two seek bars, the toolbar and
 * five text views. inflate inflates the layout and passes the root to bind. bind looks up every id
 * and either builds the binding or throws naming the first absent view. The lookups match
 * ActivityAudioVolumeBinding except that tv_set_volume_tip is not required here.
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


public final class ActivityAudioVolumeNormalizationBinding implements ViewBinding {
  /**
   * The same view that bind received; getRoot returns it for use as a content view or child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVolumeAdd;

  @NonNull
  public final ImageView ivVolumeSub;

  /**
   * Cast to the app's AudioPlayView in bind. Any other view class at R.id.layout_play raises
   * ClassCastException.
   */
  @NonNull
  public final AudioPlayView layoutPlay;

  @NonNull
  public final ConstraintLayout layoutPlayItem;

  @NonNull
  public final SeekBar seekBarPlay;

  /**
   * Kept apart from seekBarPlay only by its id. Both are plain SeekBar, so an id mix-up in the
   * layout would go unnoticed here.
   */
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
   * Private, so bind is the sole creator, and it calls this only once all twelve references are
   * known non-null.
   */
  private ActivityAudioVolumeNormalizationBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAudioVolumeNormalizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so inflate returns the layout root rather than
   * parent; parent then only provides layout params. When attachToParent is true the root is added
   * by hand, which needs a non-null parent.
   */
  @NonNull
  public static ActivityAudioVolumeNormalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_volume_normalization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioVolumeNormalizationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the failure path. A null lookup breaks to the throw with id still set
    // to the id just tried, so exactly one missing view is reported: the first in this order.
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
      // The toolbar View is checked for null first, then wrapped by LayoutToolbarBinding.bind;
      // only the wrapper is stored.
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

      // This is reached only after all twelve lookups pass. rootView must be a ConstraintLayout
      // for this cast.
      return new ActivityAudioVolumeNormalizationBinding((ConstraintLayout) rootView, ivVolumeAdd,
          ivVolumeSub, layoutPlay, layoutPlayItem, seekBarPlay, seekBarVolume, binding_toolbar,
          tvName, tvPlayDuration, tvPlayTime, tvVolume, tvVolumeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

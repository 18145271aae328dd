/*
 * Binds the views of the activity_audio_speed_pitch layout to typed final fields. inflate builds
 * the layout and forwards its root to bind. bind resolves 21 ids in field order, wraps the toolbar
 * view in a LayoutToolbarBinding, and constructs the binding. A missing id ends the lookups with a
 * NullPointerException that carries that id's resource name.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obvivio.bravevel.R;

/**
 * Holds references only; after bind returns, nothing here changes and no method does more than
 * return a field.
 */
public final class ActivityAudioSpeedPitchBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind fills it by casting its argument, so a root that is not a
   * ConstraintLayout cannot produce an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final HorizontalScrollView hsEffect;

  @NonNull
  public final ImageView ivPitchAdd;

  @NonNull
  public final ImageView ivPitchSub;

  @NonNull
  public final ImageView ivSpeedAdd;

  @NonNull
  public final ImageView ivSpeedSub;

  @NonNull
  public final ConstraintLayout layoutPlayItem;

  @NonNull
  public final RadioGroup rgEffect;

  @NonNull
  public final SeekBar seekBarPitch;

  @NonNull
  public final SeekBar seekBarPlay;

  @NonNull
  public final SeekBar seekBarSpeed;

  /**
   * A nested binding, not the toolbar view itself; the toolbar's children are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPitch;

  @NonNull
  public final TextView tvPitchText;

  @NonNull
  public final TextView tvPitchTip;

  @NonNull
  public final TextView tvPlayDuration;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedText;

  /**
   * A LottieAnimationView from the Lottie library, looked up like any other view; bind does not
   * check whether an animation is loaded.
   */
  @NonNull
  public final LottieAnimationView viewPlay;

  /**
   * Reached only from bind, after each argument has passed its null check; the constructor does
   * plain assignments.
   */
  private ActivityAudioSpeedPitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPlay, @NonNull HorizontalScrollView hsEffect,
      @NonNull ImageView ivPitchAdd, @NonNull ImageView ivPitchSub, @NonNull ImageView ivSpeedAdd,
      @NonNull ImageView ivSpeedSub, @NonNull ConstraintLayout layoutPlayItem,
      @NonNull RadioGroup rgEffect, @NonNull SeekBar seekBarPitch, @NonNull SeekBar seekBarPlay,
      @NonNull SeekBar seekBarSpeed, @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvName,
      @NonNull TextView tvPitch, @NonNull TextView tvPitchText, @NonNull TextView tvPitchTip,
      @NonNull TextView tvPlayDuration, @NonNull TextView tvPlayTime, @NonNull TextView tvSpeed,
      @NonNull TextView tvSpeedText, @NonNull LottieAnimationView viewPlay) {
    this.rootView = rootView;
    this.flPlay = flPlay;
    this.hsEffect = hsEffect;
    this.ivPitchAdd = ivPitchAdd;
    this.ivPitchSub = ivPitchSub;
    this.ivSpeedAdd = ivSpeedAdd;
    this.ivSpeedSub = ivSpeedSub;
    this.layoutPlayItem = layoutPlayItem;
    this.rgEffect = rgEffect;
    this.seekBarPitch = seekBarPitch;
    this.seekBarPlay = seekBarPlay;
    this.seekBarSpeed = seekBarSpeed;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvPitch = tvPitch;
    this.tvPitchText = tvPitchText;
    this.tvPitchTip = tvPitchTip;
    this.tvPlayDuration = tvPlayDuration;
    this.tvPlayTime = tvPlayTime;
    this.tvSpeed = tvSpeed;
    this.tvSpeedText = tvSpeedText;
    this.viewPlay = viewPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the returned root is unattached and has no parent-derived
   * layout params.
   */
  @NonNull
  public static ActivityAudioSpeedPitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSpeedPitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout's root, the
    // only view bind accepts, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_audio_speed_pitch, parent, false);
    // With attachToParent true, a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout root of this layout; the cast in the return only
   * runs once all lookups have succeeded.
   */
  @NonNull
  public static ActivityAudioSpeedPitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Breaking out of this block skips the return and falls through to the error code, with id
    // left at the value of the lookup that failed.
    missingId: {
      id = R.id.fl_play;
      FrameLayout flPlay = ViewBindings.findChildViewById(rootView, id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.hs_effect;
      HorizontalScrollView hsEffect = ViewBindings.findChildViewById(rootView, id);
      if (hsEffect == null) {
        break missingId;
      }

      id = R.id.iv_pitch_add;
      ImageView ivPitchAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPitchAdd == null) {
        break missingId;
      }

      id = R.id.iv_pitch_sub;
      ImageView ivPitchSub = ViewBindings.findChildViewById(rootView, id);
      if (ivPitchSub == null) {
        break missingId;
      }

      id = R.id.iv_speed_add;
      ImageView ivSpeedAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedAdd == null) {
        break missingId;
      }

      id = R.id.iv_speed_sub;
      ImageView ivSpeedSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedSub == null) {
        break missingId;
      }

      id = R.id.layout_play_item;
      ConstraintLayout layoutPlayItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayItem == null) {
        break missingId;
      }

      id = R.id.rg_effect;
      RadioGroup rgEffect = ViewBindings.findChildViewById(rootView, id);
      if (rgEffect == null) {
        break missingId;
      }

      id = R.id.seek_bar_pitch;
      SeekBar seekBarPitch = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPitch == null) {
        break missingId;
      }

      id = R.id.seek_bar_play;
      SeekBar seekBarPlay = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPlay == null) {
        break missingId;
      }

      id = R.id.seek_bar_speed;
      SeekBar seekBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSpeed == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as View because only LayoutToolbarBinding.bind consumes it; a missing toolbar
      // fails here like any other id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pitch;
      TextView tvPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPitch == null) {
        break missingId;
      }

      id = R.id.tv_pitch_text;
      TextView tvPitchText = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchText == null) {
        break missingId;
      }

      id = R.id.tv_pitch_tip;
      TextView tvPitchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchTip == null) {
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

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_text;
      TextView tvSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedText == null) {
        break missingId;
      }

      id = R.id.view_play;
      LottieAnimationView viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameters; the three SeekBars and the TextViews
      // share types, so a misordering would compile unnoticed.
      return new ActivityAudioSpeedPitchBinding((ConstraintLayout) rootView, flPlay, hsEffect,
          ivPitchAdd, ivPitchSub, ivSpeedAdd, ivSpeedSub, layoutPlayItem, rgEffect, seekBarPitch,
          seekBarPlay, seekBarSpeed, binding_toolbar, tvName, tvPitch, tvPitchText, tvPitchTip,
          tvPlayDuration, tvPlayTime, tvSpeed, tvSpeedText, viewPlay);
    }
    // For example, if seek_bar_speed is absent, id is R.id.seek_bar_speed, and the exception
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

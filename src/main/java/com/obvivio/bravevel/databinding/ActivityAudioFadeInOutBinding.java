/*
 * Binds the activity_audio_fade_in_out layout to typed fields: four ImageViews, a custom
 * AudioPlayView, a seek bar, the included toolbar and eight text views. inflate builds the tree
 * and passes its root to bind. bind resolves each id in a fixed order, stopping at the first
 * absent view and throwing a NullPointerException that names it. Only a complete set of views
 * reaches the private constructor, so every field of a created binding is non-null and final.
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


public final class ActivityAudioFadeInOutBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFadeInAdd;

  @NonNull
  public final ImageView ivFadeInSub;

  @NonNull
  public final ImageView ivFadeOutAdd;

  @NonNull
  public final ImageView ivFadeOutSub;

  /**
   * Typed as the custom AudioPlayView, so the layout must declare that class for layout_play.
   */
  @NonNull
  public final AudioPlayView layoutPlay;

  @NonNull
  public final ConstraintLayout layoutPlayItem;

  @NonNull
  public final SeekBar seekBarPlay;

  /**
   * A nested binding for the included toolbar layout rather than a view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvFadeIn;

  @NonNull
  public final TextView tvFadeInText;

  @NonNull
  public final TextView tvFadeOut;

  @NonNull
  public final TextView tvFadeOutText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayDuration;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityAudioFadeInOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFadeInAdd, @NonNull ImageView ivFadeInSub,
      @NonNull ImageView ivFadeOutAdd, @NonNull ImageView ivFadeOutSub,
      @NonNull AudioPlayView layoutPlay, @NonNull ConstraintLayout layoutPlayItem,
      @NonNull SeekBar seekBarPlay, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView tvFadeIn, @NonNull TextView tvFadeInText, @NonNull TextView tvFadeOut,
      @NonNull TextView tvFadeOutText, @NonNull TextView tvName, @NonNull TextView tvPlayDuration,
      @NonNull TextView tvPlayTime, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivFadeInAdd = ivFadeInAdd;
    this.ivFadeInSub = ivFadeInSub;
    this.ivFadeOutAdd = ivFadeOutAdd;
    this.ivFadeOutSub = ivFadeOutSub;
    this.layoutPlay = layoutPlay;
    this.layoutPlayItem = layoutPlayItem;
    this.seekBarPlay = seekBarPlay;
    this.toolbar = toolbar;
    this.tvFadeIn = tvFadeIn;
    this.tvFadeInText = tvFadeInText;
    this.tvFadeOut = tvFadeOut;
    this.tvFadeOutText = tvFadeOutText;
    this.tvName = tvName;
    this.tvPlayDuration = tvPlayDuration;
    this.tvPlayTime = tvPlayTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioFadeInOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioFadeInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes layout params; attachToParent true with a null parent fails on the
    // addView call.
    View root = inflater.inflate(R.layout.activity_audio_fade_in_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws even though root is already in parent's
    // hierarchy.
    return bind(root);
  }

  @NonNull
  public static ActivityAudioFadeInOutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // If the layout lacked iv_fade_out_add, the first two checks pass and the third breaks with id
    // set to R.id.iv_fade_out_add. Later views such as layout_play are never looked up.
    missingId: {
      id = R.id.iv_fade_in_add;
      ImageView ivFadeInAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFadeInAdd == null) {
        break missingId;
      }

      id = R.id.iv_fade_in_sub;
      ImageView ivFadeInSub = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFadeInSub == null) {
        break missingId;
      }

      id = R.id.iv_fade_out_add;
      ImageView ivFadeOutAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFadeOutAdd == null) {
        break missingId;
      }

      id = R.id.iv_fade_out_sub;
      ImageView ivFadeOutSub = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFadeOutSub == null) {
        break missingId;
      }

      id = R.id.layout_play;
      // A view with this id but another class would raise ClassCastException here rather than the
      // missing-view message.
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's inner views are resolved at this point, before the fade text views are
      // checked.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_fade_in;
      TextView tvFadeIn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFadeIn == null) {
        break missingId;
      }

      id = R.id.tv_fade_in_text;
      TextView tvFadeInText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFadeInText == null) {
        break missingId;
      }

      id = R.id.tv_fade_out;
      TextView tvFadeOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFadeOut == null) {
        break missingId;
      }

      id = R.id.tv_fade_out_text;
      TextView tvFadeOutText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFadeOutText == null) {
        break missingId;
      }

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

      id = R.id.tv_tips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Seventeen arguments in constructor order. The four ImageViews and eight TextViews share
      // types, so a misordered argument would compile and silently bind the wrong view.
      return new ActivityAudioFadeInOutBinding((ConstraintLayout) rootView, ivFadeInAdd,
          ivFadeInSub, ivFadeOutAdd, ivFadeOutSub, layoutPlay, layoutPlayItem, seekBarPlay,
          binding_toolbar, tvFadeIn, tvFadeInText, tvFadeOut, tvFadeOutText, tvName,
          tvPlayDuration, tvPlayTime, tvTips);
    }
    // Converts the id into its package:id/entry name so the message identifies the view; with the
    // example above it ends in id/iv_fade_out_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_audio_play layout in an object whose final fields hold its fourteen bound
 * views, one of them a nested toolbar binding. Callers reach it through inflate, which builds the
 * view tree and hands its root to bind, or they call bind directly on a tree that already exists.
 * bind looks up each ID in a fixed order and either returns a fully populated instance or throws,
 * so a returned binding never holds a null field.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

import app.widget.AudioPlayView;


public final class ActivityAudioPlayBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final AudioPlayView layoutPlay;

  @NonNull
  public final ConstraintLayout layoutPlayItem;

  @NonNull
  public final SeekBar seekBarPlay;

  /**
   * Holds a binding for the toolbar sub-tree rather than a raw View, so the toolbar's own children
   * are reached through that object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvNameText;

  @NonNull
  public final TextView tvPlayDuration;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvRingtone;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeText;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private ActivityAudioPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutName, @NonNull AudioPlayView layoutPlay,
      @NonNull ConstraintLayout layoutPlayItem, @NonNull SeekBar seekBarPlay,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvDelete, @NonNull TextView tvFile,
      @NonNull TextView tvNameText, @NonNull TextView tvPlayDuration,
      @NonNull TextView tvPlayTime, @NonNull TextView tvRingtone, @NonNull TextView tvShare,
      @NonNull TextView tvSize, @NonNull TextView tvSizeText) {
    this.rootView = rootView;
    this.layoutName = layoutName;
    this.layoutPlay = layoutPlay;
    this.layoutPlayItem = layoutPlayItem;
    this.seekBarPlay = seekBarPlay;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvFile = tvFile;
    this.tvNameText = tvNameText;
    this.tvPlayDuration = tvPlayDuration;
    this.tvPlayTime = tvPlayTime;
    this.tvRingtone = tvRingtone;
    this.tvShare = tvShare;
    this.tvSize = tvSize;
    this.tvSizeText = tvSizeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because with true LayoutInflater returns the parent instead of
    // the inflated root, and bind needs the layout's own root; the parent is still used to build
    // layout params.
    View root = inflater.inflate(R.layout.activity_audio_play, parent, false);
    // The view is attached by hand here, so when attachToParent is true the parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Any break leaves this labeled block and falls through to the throw below; reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.layout_name;
      // The cast assumes the layout declares this ID on a ConstraintLayout; a view of another type
      // raises ClassCastException instead of the missing-ID error.
      ConstraintLayout layoutName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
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

      id = R.id.toolbar;
      // Fetched as a plain View because it goes to LayoutToolbarBinding.bind, which is called only
      // after the null check, so it never receives null.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_name_text;
      TextView tvNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameText == null) {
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

      id = R.id.tv_ringtone;
      TextView tvRingtone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRingtone == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_size_text;
      TextView tvSizeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSizeText == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so bind accepts only a tree whose root is
      // one.
      return new ActivityAudioPlayBinding((ConstraintLayout) rootView, layoutName, layoutPlay,
          layoutPlayItem, seekBarPlay, binding_toolbar, tvDelete, tvFile, tvNameText, tvPlayDuration,
          tvPlayTime, tvRingtone, tvShare, tvSize, tvSizeText);
    }
    // Checks run in the order above and stop at the first miss, so only one ID is reported: if
    // tv_file and tv_size were both absent, id would still hold tv_file at the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_audio_get layout to typed final fields. An inflate overload
 * builds the tree from that layout and passes its root to bind. bind finds each view by ID, wraps
 * the toolbar view in a LayoutToolbarBinding and calls the private constructor. If any view is
 * absent, bind throws a NullPointerException naming the first missing ID instead of returning.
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

import app.widget.ActionTextView;


public final class ActivityAudioGetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ConstraintLayout layoutPlay;

  @NonNull
  public final SeekBar seekBarPlay;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayTime;

  /**
   * Typed as the app's ActionTextView, so if the view under tv_save has another type the
   * assignment in bind throws a ClassCastException rather than yielding null.
   */
  @NonNull
  public final ActionTextView tvSave;

  private ActivityAudioGetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ConstraintLayout layoutPlay, @NonNull SeekBar seekBarPlay,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvName,
      @NonNull TextView tvPlayTime, @NonNull ActionTextView tvSave) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.layoutPlay = layoutPlay;
    this.seekBarPlay = seekBarPlay;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvPlayTime = tvPlayTime;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below so that the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_audio_get, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioGetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout_play;
      ConstraintLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.seek_bar_play;
      SeekBar seekBarPlay = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar in its own binding before the remaining three lookups run.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ActionTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // All seven lookups succeeded here; the root cast assumes the layout's root is a
      // ConstraintLayout.
      return new ActivityAudioGetBinding((ConstraintLayout) rootView, ivPlay, layoutPlay,
          seekBarPlay, binding_toolbar, tvName, tvPlayTime, tvSave);
    }
    // id holds the ID whose lookup broke out of the block; its resource name makes the message
    // readable, e.g. an absent tv_play_time is named rather than given as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

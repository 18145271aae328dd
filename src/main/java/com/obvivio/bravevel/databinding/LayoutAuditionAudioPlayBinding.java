/*
 * Binds the audition playback layout: a play ImageView, a SeekBar and a play-time TextView under a
 * ConstraintLayout root. inflate builds the tree from R.layout.layout_audition_audio_play and
 * passes it to bind. bind returns a binding only when all three views exist, and otherwise throws
 * naming the first missing id.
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


public final class LayoutAuditionAudioPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAuditionPlay;

  @NonNull
  public final SeekBar seekBarAudition;

  @NonNull
  public final TextView tvAuditionPlayTime;

  private LayoutAuditionAudioPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAuditionPlay, @NonNull SeekBar seekBarAudition,
      @NonNull TextView tvAuditionPlayTime) {
    this.rootView = rootView;
    this.ivAuditionPlay = ivAuditionPlay;
    this.seekBarAudition = seekBarAudition;
    this.tvAuditionPlayTime = tvAuditionPlayTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuditionAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuditionAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView below, and that
    // call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_audition_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuditionAudioPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Because id is set before each lookup, the break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.iv_audition_play;
      ImageView ivAuditionPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAuditionPlay == null) {
        break missingId;
      }

      // The layout id is spelled seekBar_audition, unlike the snake-case ids beside it. A rename
      // in the layout must be matched here, or bind throws.
      id = R.id.seekBar_audition;
      SeekBar seekBarAudition = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAudition == null) {
        break missingId;
      }

      id = R.id.tv_audition_play_time;
      TextView tvAuditionPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditionPlayTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutAuditionAudioPlayBinding((ConstraintLayout) rootView, ivAuditionPlay,
          seekBarAudition, tvAuditionPlayTime);
    }
    // For example, a tree without the play-time label produces a message ending in
    // id/tv_audition_play_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

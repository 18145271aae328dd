/*
 * Gives typed access to the seven views of the dialog_audio_adjust_alignment layout, whose root is
 * a CardView rather than a ConstraintLayout. inflate builds the tree and passes the root to bind.
 * bind finds each view by id, throws on the first one that is missing, and otherwise returns a
 * holder of final fields. Only framework and AndroidX view types are bound here, with no included
 * layout or custom class.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.obvivio.bravevel.R;


public final class DialogAudioAdjustAlignmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelayAdd;

  @NonNull
  public final ImageView ivDelaySub;

  @NonNull
  public final SeekBar seekBarDelay;

  @NonNull
  public final TextView tvDelayTime;

  @NonNull
  public final TextView tvDelayTimeText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind once all seven lookups have returned non-null views.
   */
  private DialogAudioAdjustAlignmentBinding(@NonNull CardView rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivDelayAdd, @NonNull ImageView ivDelaySub, @NonNull SeekBar seekBarDelay,
      @NonNull TextView tvDelayTime, @NonNull TextView tvDelayTimeText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDelayAdd = ivDelayAdd;
    this.ivDelaySub = ivDelaySub;
    this.seekBarDelay = seekBarDelay;
    this.tvDelayTime = tvDelayTime;
    this.tvDelayTimeText = tvDelayTimeText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioAdjustAlignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root CardView's layout_ attributes get no parent-built
    // layout params and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioAdjustAlignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the CardView root itself, not the parent,
    // which bind then casts.
    View root = inflater.inflate(R.layout.dialog_audio_adjust_alignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioAdjustAlignmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id available after a break. If iv_close
      // and tv_title are both missing, iv_close is reported because it is checked first.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delay_add;
      ImageView ivDelayAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivDelayAdd == null) {
        break missingId;
      }

      id = R.id.iv_delay_sub;
      ImageView ivDelaySub = ViewBindings.findChildViewById(rootView, id);
      if (ivDelaySub == null) {
        break missingId;
      }

      id = R.id.seek_bar_delay;
      SeekBar seekBarDelay = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDelay == null) {
        break missingId;
      }

      id = R.id.tv_delay_time;
      TextView tvDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTime == null) {
        break missingId;
      }

      id = R.id.tv_delay_time_text;
      TextView tvDelayTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTimeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException even though every
      // child view was found.
      return new DialogAudioAdjustAlignmentBinding((CardView) rootView, ivClose, ivDelayAdd,
          ivDelaySub, seekBarDelay, tvDelayTime, tvDelayTimeText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, for example one ending in
    // id/seek_bar_delay when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the alignment adjustment dialog layout, a CardView root holding a close image, a title and
 * two parallel delay control groups. One group has plain names and the other has names ending in
 * Origin; each has add and subtract images, a SeekBar and two text views. inflate reads the layout
 * and hands its root to bind, which resolves all twelve children in a fixed order or throws naming
 * the first absent ID.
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

public final class DialogVideoAdjustAlignmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Each plain-group field has an Origin twin bound from a separate ID, so the two groups are
   * distinct views that can be wired independently.
   */
  @NonNull
  public final ImageView ivDelayAdd;

  @NonNull
  public final ImageView ivDelayAddOrigin;

  @NonNull
  public final ImageView ivDelaySub;

  @NonNull
  public final ImageView ivDelaySubOrigin;

  @NonNull
  public final SeekBar seekBarDelay;

  @NonNull
  public final SeekBar seekBarDelayOrigin;

  @NonNull
  public final TextView tvDelayTime;

  @NonNull
  public final TextView tvDelayTimeOrigin;

  @NonNull
  public final TextView tvDelayTimeText;

  @NonNull
  public final TextView tvDelayTimeTextOrigin;

  @NonNull
  public final TextView tvTitle;

  private DialogVideoAdjustAlignmentBinding(@NonNull CardView rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivDelayAdd, @NonNull ImageView ivDelayAddOrigin,
      @NonNull ImageView ivDelaySub, @NonNull ImageView ivDelaySubOrigin,
      @NonNull SeekBar seekBarDelay, @NonNull SeekBar seekBarDelayOrigin,
      @NonNull TextView tvDelayTime, @NonNull TextView tvDelayTimeOrigin,
      @NonNull TextView tvDelayTimeText, @NonNull TextView tvDelayTimeTextOrigin,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDelayAdd = ivDelayAdd;
    this.ivDelayAddOrigin = ivDelayAddOrigin;
    this.ivDelaySub = ivDelaySub;
    this.ivDelaySubOrigin = ivDelaySubOrigin;
    this.seekBarDelay = seekBarDelay;
    this.seekBarDelayOrigin = seekBarDelayOrigin;
    this.tvDelayTime = tvDelayTime;
    this.tvDelayTimeOrigin = tvDelayTimeOrigin;
    this.tvDelayTimeText = tvDelayTimeText;
    this.tvDelayTimeTextOrigin = tvDelayTimeTextOrigin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoAdjustAlignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoAdjustAlignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, so bind searches the right tree; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_video_adjust_alignment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoAdjustAlignmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported below.
    int id;
    missingId: {
      // IDs mix two naming styles, snake_case such as iv_delay_add and camelCase such as
      // ivDelayAddOrigin; each must match the layout exactly as written here.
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

      // Lookups interleave the groups, plain before Origin for each kind, so with both add images
      // absent the message names iv_delay_add.
      id = R.id.ivDelayAddOrigin;
      ImageView ivDelayAddOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivDelayAddOrigin == null) {
        break missingId;
      }

      id = R.id.iv_delay_sub;
      ImageView ivDelaySub = ViewBindings.findChildViewById(rootView, id);
      if (ivDelaySub == null) {
        break missingId;
      }

      id = R.id.ivDelaySubOrigin;
      ImageView ivDelaySubOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivDelaySubOrigin == null) {
        break missingId;
      }

      id = R.id.seek_bar_delay;
      // The generic lookup casts to the declared type, so a view with this ID that is not a
      // SeekBar throws ClassCastException here rather than returning null.
      SeekBar seekBarDelay = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDelay == null) {
        break missingId;
      }

      id = R.id.seekBarDelayOrigin;
      SeekBar seekBarDelayOrigin = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDelayOrigin == null) {
        break missingId;
      }

      id = R.id.tv_delay_time;
      TextView tvDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTime == null) {
        break missingId;
      }

      id = R.id.tvDelayTimeOrigin;
      TextView tvDelayTimeOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTimeOrigin == null) {
        break missingId;
      }

      id = R.id.tv_delay_time_text;
      TextView tvDelayTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTimeText == null) {
        break missingId;
      }

      id = R.id.tvDelayTimeTextOrigin;
      TextView tvDelayTimeTextOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTimeTextOrigin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all twelve lookups succeed; the root cast requires the layout's top
      // element to be a CardView.
      return new DialogVideoAdjustAlignmentBinding((CardView) rootView, ivClose, ivDelayAdd,
          ivDelayAddOrigin, ivDelaySub, ivDelaySubOrigin, seekBarDelay, seekBarDelayOrigin,
          tvDelayTime, tvDelayTimeOrigin, tvDelayTimeText, tvDelayTimeTextOrigin, tvTitle);
    }
    // id holds the failing lookup; getResourceName turns it into the package:id/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

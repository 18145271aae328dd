/*
 * Binds the activity_audio_equalizer layout to typed fields for the views it names, including a
 * nested binding for the included toolbar. Either inflate overload builds the tree and passes the
 * root to bind. bind checks each id in the order written and throws, naming the first one that is
 * absent. Otherwise it creates a binding through the private constructor, and every field of that
 * binding is final and non-null.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;


public final class ActivityAudioEqualizerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ConstraintLayout layoutPlayItem;

  /**
   * Only the container is bound here; no views inside it get fields of their own, so they must be
   * reached through it.
   */
  @NonNull
  public final LinearLayoutCompat llEqualizer;

  @NonNull
  public final SeekBar seekBarPlay;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayTime;

  private ActivityAudioEqualizerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ConstraintLayout layoutPlayItem, @NonNull LinearLayoutCompat llEqualizer,
      @NonNull SeekBar seekBarPlay, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView tvName, @NonNull TextView tvPlayTime) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.layoutPlayItem = layoutPlayItem;
    this.llEqualizer = llEqualizer;
    this.seekBarPlay = seekBarPlay;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvPlayTime = tvPlayTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater only uses parent for layout params. The root is added
    // below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_equalizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioEqualizerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // For example, if seek_bar_play were absent, the checks for ivPlay, layout_play_item and
    // llEqualizer pass, the fourth breaks with id equal to R.id.seek_bar_play, and the toolbar and
    // text views are never looked up.
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout_play_item;
      ConstraintLayout layoutPlayItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayItem == null) {
        break missingId;
      }

      id = R.id.llEqualizer;
      LinearLayoutCompat llEqualizer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llEqualizer == null) {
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
      // Binding the included toolbar here resolves its inner views before tv_name and tv_play_time
      // are checked.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; tvName and tvPlayTime share a type, so swapping
      // them would compile but bind the wrong text.
      return new ActivityAudioEqualizerBinding((ConstraintLayout) rootView, ivPlay, layoutPlayItem,
          llEqualizer, seekBarPlay, binding_toolbar, tvName, tvPlayTime);
    }
    // The resource name gives the message a readable package:id/entry form instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

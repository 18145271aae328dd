/*
 * Keeps typed references to the views of the activity_audio_splicer layout, so callers can reach
 * them without repeated lookups. An instance comes from either inflate overload, which inflates
 * the layout and passes the root to bind, or from calling bind directly on a root that is already
 * inflated. The constructor is private, so bind is the only place instances are built. bind checks
 * each required id in turn and throws if one is absent, so a returned instance never holds a null
 * field. The toolbar is kept as a LayoutToolbarBinding rather than as a bare view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;


public final class ActivityAudioSplicerBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAuditionPlay;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBarAuditionPlay;

  /**
   * bind builds this with LayoutToolbarBinding.bind on the view found at R.id.toolbar and keeps
   * the result rather than the raw View.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvAuditionPlayTime;

  @NonNull
  public final TextView tvTips;

  private ActivityAudioSplicerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAuditionPlay, @NonNull ConstraintLayout layoutBottom,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBarAuditionPlay,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvAuditionPlayTime,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivAuditionPlay = ivAuditionPlay;
    this.layoutBottom = layoutBottom;
    this.recyclerView = recyclerView;
    this.seekBarAuditionPlay = seekBarAuditionPlay;
    this.toolbar = toolbar;
    this.tvAuditionPlayTime = tvAuditionPlayTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioSplicerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the inflated root is returned
   * instead of parent, while parent still supplies layout params; attaching is then done by hand.
   * Passing attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityAudioSplicerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_splicer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioSplicerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the null check. Breaking out of this block therefore
    // leaves id naming the first missing view in this order: if both layout_bottom and tv_tips are
    // absent, the message names layout_bottom.
    missingId: {
      id = R.id.iv_audition_play;
      ImageView ivAuditionPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAuditionPlay == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar_audition_play;
      SeekBar seekBarAuditionPlay = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarAuditionPlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_audition_play_time;
      TextView tvAuditionPlayTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuditionPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ActivityAudioSplicerBinding((ConstraintLayout) rootView, ivAuditionPlay,
          layoutBottom, recyclerView, seekBarAuditionPlay, binding_toolbar, tvAuditionPlayTime,
          tvTips);
    }
    // This is reached only through a break, and turns the numeric id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

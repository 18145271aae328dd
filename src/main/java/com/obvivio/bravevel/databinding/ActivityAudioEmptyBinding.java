/*
 * Binds the activity_audio_empty layout's root and four named child views to typed fields. inflate
 * builds the tree, and bind checks each id in turn, then either constructs the binding or throws,
 * naming the first absent view.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

import app.widget.TimeSelectorLayout;


public final class ActivityAudioEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TimeSelectorLayout layoutSelectTime;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvTime;

  private ActivityAudioEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTime,
      @NonNull TimeSelectorLayout layoutSelectTime, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivTime = ivTime;
    this.layoutSelectTime = layoutSelectTime;
    this.toolbar = toolbar;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.ivTime;
      ImageView ivTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.layout_select_time;
      // The layout must declare layout_select_time as a TimeSelectorLayout, or this cast throws
      // ClassCastException.
      TimeSelectorLayout layoutSelectTime = (TimeSelectorLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar becomes a nested binding, resolved from the view found above before
      // tv_time is checked.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast requires the layout's root to
      // be a ConstraintLayout.
      return new ActivityAudioEmptyBinding((ConstraintLayout) rootView, ivTime, layoutSelectTime,
          binding_toolbar, tvTime);
    }
    // If, say, tv_time were absent, id would still hold R.id.tv_time here and the message would
    // end in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

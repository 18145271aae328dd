/*
 * Keeps typed references to the four required views of the activity_audio_voice_changer layout: an
 * AudioPlayView, a RecyclerView, the toolbar and a TextView. inflate produces the root and
 * delegates to bind. bind returns a fully populated instance or throws naming the first absent id.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

import app.widget.AudioPlayView;


public final class ActivityAudioVoiceChangerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's AudioPlayView even though its id has a layout_ prefix. The cast in bind
   * needs that class at R.id.layout_play.
   */
  @NonNull
  public final AudioPlayView layoutPlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvName;

  private ActivityAudioVoiceChangerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioPlayView layoutPlay, @NonNull RecyclerView recyclerView,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layoutPlay = layoutPlay;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioVoiceChangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so that inflate returns the layout root, with parent used only
   * for layout params. Adding to parent is done separately and needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityAudioVoiceChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_voice_changer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioVoiceChangerBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order layout_play, recycler_view, toolbar, tv_name. The first null
    // breaks out with id left at that value for the message.
    missingId: {
      id = R.id.layout_play;
      AudioPlayView layoutPlay = (AudioPlayView) ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. rootView must itself be a ConstraintLayout.
      return new ActivityAudioVoiceChangerBinding((ConstraintLayout) rootView, layoutPlay,
          recyclerView, binding_toolbar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

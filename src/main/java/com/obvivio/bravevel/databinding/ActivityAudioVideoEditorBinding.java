/*
 * Keeps typed references to the views of the activity_audio_video_editor layout, including an
 * ExoPlayer StyledPlayerView, a checkbox, a seek bar and several text views. Callers get an
 * instance from inflate, which inflates the layout and delegates to bind, or from bind on an
 * existing root. bind looks up fourteen required ids one after another and stops at the first one
 * that is absent. Because the constructor is private and only bind calls it, every public field is
 * non-null whenever an instance exists. Fields are final, so a binding stays tied to the one view
 * tree it was built from.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.widget.ActionTextView;


public final class ActivityAudioVideoEditorBinding implements ViewBinding {
  /**
   * The root view given to bind; it must be a ConstraintLayout or the cast at construction fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbOriginal;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ConstraintLayout layoutAudio;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutPlay;

  @NonNull
  public final SeekBar seekBarPlay;

  /**
   * Found under the id styledPlayerView, the only id this class looks up by a camel-case name
   * rather than a snake-case one. Renaming it in the layout means changing that R.id reference
   * too.
   */
  @NonNull
  public final StyledPlayerView styledPlayerView;

  /**
   * A nested binding built from the included toolbar view, not the view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * tvAdjustAlignment and tvAdjustVolume are typed as the app's ActionTextView, so bind casts
   * their lookups to that class. A plain TextView at either id would throw ClassCastException.
   */
  @NonNull
  public final ActionTextView tvAdjustAlignment;

  @NonNull
  public final ActionTextView tvAdjustVolume;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvAudioText;

  @NonNull
  public final TextView tvPlayDuration;

  @NonNull
  public final TextView tvPlayTime;

  /**
   * Private, and called only by bind after every lookup has returned non-null; it only stores
   * references.
   */
  private ActivityAudioVideoEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbOriginal, @NonNull ImageView ivPlay,
      @NonNull ConstraintLayout layoutAudio, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutPlay, @NonNull SeekBar seekBarPlay,
      @NonNull StyledPlayerView styledPlayerView, @NonNull LayoutToolbarBinding toolbar,
      @NonNull ActionTextView tvAdjustAlignment, @NonNull ActionTextView tvAdjustVolume,
      @NonNull TextView tvAudio, @NonNull TextView tvAudioText, @NonNull TextView tvPlayDuration,
      @NonNull TextView tvPlayTime) {
    this.rootView = rootView;
    this.cbOriginal = cbOriginal;
    this.ivPlay = ivPlay;
    this.layoutAudio = layoutAudio;
    this.layoutBottom = layoutBottom;
    this.layoutPlay = layoutPlay;
    this.seekBarPlay = seekBarPlay;
    this.styledPlayerView = styledPlayerView;
    this.toolbar = toolbar;
    this.tvAdjustAlignment = tvAdjustAlignment;
    this.tvAdjustVolume = tvAdjustVolume;
    this.tvAudio = tvAudio;
    this.tvAudioText = tvAudioText;
    this.tvPlayDuration = tvPlayDuration;
    this.tvPlayTime = tvPlayTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioVideoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout's own root and not parent,
   * then adds it to parent only if asked. A true attachToParent with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityAudioVideoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_video_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioVideoEditorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit. Any null lookup breaks to the throw below with id
    // still holding that lookup's id. Lookups run in field-name order, so if cb_original and
    // tv_play_time are both missing, only cb_original is reported.
    missingId: {
      id = R.id.cb_original;
      AppCompatCheckBox cbOriginal = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbOriginal == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      ConstraintLayout layoutAudio = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_play;
      ConstraintLayout layoutPlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.seek_bar_play;
      SeekBar seekBarPlay = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarPlay == null) {
        break missingId;
      }

      id = R.id.styledPlayerView;
      StyledPlayerView styledPlayerView = (StyledPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (styledPlayerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is null-checked here only as a generic View, then handed to
      // LayoutToolbarBinding.bind. Any failure inside that call propagates out of this method
      // unchanged.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_adjust_alignment;
      ActionTextView tvAdjustAlignment = (ActionTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustAlignment == null) {
        break missingId;
      }

      id = R.id.tv_adjust_volume;
      ActionTextView tvAdjustVolume = (ActionTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustVolume == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio_text;
      TextView tvAudioText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudioText == null) {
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

      // This is reached only when all fourteen lookups succeeded; rootView is cast here, not
      // checked earlier.
      return new ActivityAudioVideoEditorBinding((ConstraintLayout) rootView, cbOriginal, ivPlay,
          layoutAudio, layoutBottom, layoutPlay, seekBarPlay, styledPlayerView, binding_toolbar,
          tvAdjustAlignment, tvAdjustVolume, tvAudio, tvAudioText, tvPlayDuration, tvPlayTime);
    }
    // getResourceName gives a readable name such as a package-qualified id, so the message
    // identifies the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

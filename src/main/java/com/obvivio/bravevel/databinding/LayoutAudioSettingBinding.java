/*
 * Holds direct references to every id-bearing view of the audio setting layout: the volume, speed
 * and pitch seek bars, add and subtract buttons for delay, fades, start and end time, and the
 * labels that show their values. Instances come only from the static methods. inflate builds the
 * tree from R.layout.layout_audio_setting and hands it to bind, which looks up each id in a fixed
 * order and either returns a fully populated binding or throws. Every field is final and set once
 * in the constructor, so a binding stays tied to the single tree it was bound to.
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


/**
 * Implements ViewBinding, so code that accepts any binding can reach this layout's root through
 * getRoot without knowing the concrete class.
 */
public final class LayoutAudioSettingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The sixteen ImageView fields form Add and Sub pairs for delay, end time, fade in, fade out,
   * pitch, speed, start time and volume, each holding the view bind found for the matching
   * iv_..._add or iv_..._sub id.
   */
  @NonNull
  public final ImageView ivDelayAdd;

  @NonNull
  public final ImageView ivDelaySub;

  @NonNull
  public final ImageView ivEndTimeAdd;

  @NonNull
  public final ImageView ivEndTimeSub;

  @NonNull
  public final ImageView ivFadeInAdd;

  @NonNull
  public final ImageView ivFadeInSub;

  @NonNull
  public final ImageView ivFadeOutAdd;

  @NonNull
  public final ImageView ivFadeOutSub;

  @NonNull
  public final ImageView ivPitchAdd;

  @NonNull
  public final ImageView ivPitchSub;

  @NonNull
  public final ImageView ivSpeedAdd;

  @NonNull
  public final ImageView ivSpeedSub;

  @NonNull
  public final ImageView ivStartTimeAdd;

  @NonNull
  public final ImageView ivStartTimeSub;

  @NonNull
  public final ImageView ivVolumeAdd;

  @NonNull
  public final ImageView ivVolumeSub;

  /**
   * Containers found by id inside the root. Unlike rootView they are public, so callers can show,
   * hide or constrain whole groups, such as the delay row, directly.
   */
  @NonNull
  public final ConstraintLayout layoutDelay;

  @NonNull
  public final ConstraintLayout layoutEndTime;

  @NonNull
  public final ConstraintLayout layoutStartTime;

  @NonNull
  public final ConstraintLayout layoutTime;

  /**
   * Seek bars for pitch, speed and volume. This class only stores them and sets neither their
   * range nor any listener.
   */
  @NonNull
  public final SeekBar seekBarPitch;

  @NonNull
  public final SeekBar seekBarSpeed;

  @NonNull
  public final SeekBar seekBarVolume;

  /**
   * Value and caption labels come in pairs such as tvDelay and tvDelayText. The same pattern holds
   * for fade in, fade out, pitch, speed and volume.
   */
  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvDelayText;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFadeIn;

  @NonNull
  public final TextView tvFadeInText;

  @NonNull
  public final TextView tvFadeOut;

  @NonNull
  public final TextView tvFadeOutText;

  @NonNull
  public final TextView tvPitch;

  @NonNull
  public final TextView tvPitchText;

  /**
   * tvReset, tvSetEndTime and tvSetStartTime are typed as app.widget.ActionTextView rather than
   * TextView. If the view under such an id is another class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ActionTextView tvReset;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvSelectedDuration;

  @NonNull
  public final ActionTextView tvSetEndTime;

  @NonNull
  public final ActionTextView tvSetStartTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedText;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeText;

  /**
   * Private so a binding can only be built by bind, after every lookup has already returned
   * non-null. The constructor just stores its arguments.
   */
  private LayoutAudioSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelayAdd,
      @NonNull ImageView ivDelaySub, @NonNull ImageView ivEndTimeAdd, @NonNull ImageView ivEndTimeSub,
      @NonNull ImageView ivFadeInAdd, @NonNull ImageView ivFadeInSub, @NonNull ImageView ivFadeOutAdd,
      @NonNull ImageView ivFadeOutSub, @NonNull ImageView ivPitchAdd, @NonNull ImageView ivPitchSub,
      @NonNull ImageView ivSpeedAdd, @NonNull ImageView ivSpeedSub, @NonNull ImageView ivStartTimeAdd,
      @NonNull ImageView ivStartTimeSub, @NonNull ImageView ivVolumeAdd, @NonNull ImageView ivVolumeSub,
      @NonNull ConstraintLayout layoutDelay, @NonNull ConstraintLayout layoutEndTime,
      @NonNull ConstraintLayout layoutStartTime, @NonNull ConstraintLayout layoutTime,
      @NonNull SeekBar seekBarPitch, @NonNull SeekBar seekBarSpeed, @NonNull SeekBar seekBarVolume,
      @NonNull TextView tvDelay, @NonNull TextView tvDelayText, @NonNull TextView tvEndTime,
      @NonNull TextView tvFadeIn, @NonNull TextView tvFadeInText, @NonNull TextView tvFadeOut,
      @NonNull TextView tvFadeOutText, @NonNull TextView tvPitch, @NonNull TextView tvPitchText,
      @NonNull ActionTextView tvReset, @NonNull TextView tvSelected, @NonNull TextView tvSelectedDuration,
      @NonNull ActionTextView tvSetEndTime, @NonNull ActionTextView tvSetStartTime, @NonNull TextView tvSpeed,
      @NonNull TextView tvSpeedText, @NonNull TextView tvStartTime, @NonNull TextView tvVolume,
      @NonNull TextView tvVolumeText) {
    this.rootView = rootView;
    this.ivDelayAdd = ivDelayAdd;
    this.ivDelaySub = ivDelaySub;
    this.ivEndTimeAdd = ivEndTimeAdd;
    this.ivEndTimeSub = ivEndTimeSub;
    this.ivFadeInAdd = ivFadeInAdd;
    this.ivFadeInSub = ivFadeInSub;
    this.ivFadeOutAdd = ivFadeOutAdd;
    this.ivFadeOutSub = ivFadeOutSub;
    this.ivPitchAdd = ivPitchAdd;
    this.ivPitchSub = ivPitchSub;
    this.ivSpeedAdd = ivSpeedAdd;
    this.ivSpeedSub = ivSpeedSub;
    this.ivStartTimeAdd = ivStartTimeAdd;
    this.ivStartTimeSub = ivStartTimeSub;
    this.ivVolumeAdd = ivVolumeAdd;
    this.ivVolumeSub = ivVolumeSub;
    this.layoutDelay = layoutDelay;
    this.layoutEndTime = layoutEndTime;
    this.layoutStartTime = layoutStartTime;
    this.layoutTime = layoutTime;
    this.seekBarPitch = seekBarPitch;
    this.seekBarSpeed = seekBarSpeed;
    this.seekBarVolume = seekBarVolume;
    this.tvDelay = tvDelay;
    this.tvDelayText = tvDelayText;
    this.tvEndTime = tvEndTime;
    this.tvFadeIn = tvFadeIn;
    this.tvFadeInText = tvFadeInText;
    this.tvFadeOut = tvFadeOut;
    this.tvFadeOutText = tvFadeOutText;
    this.tvPitch = tvPitch;
    this.tvPitchText = tvPitchText;
    this.tvReset = tvReset;
    this.tvSelected = tvSelected;
    this.tvSelectedDuration = tvSelectedDuration;
    this.tvSetEndTime = tvSetEndTime;
    this.tvSetStartTime = tvSetStartTime;
    this.tvSpeed = tvSpeed;
    this.tvSpeedText = tvSpeedText;
    this.tvStartTime = tvStartTime;
    this.tvVolume = tvVolume;
    this.tvVolumeText = tvVolumeText;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container from which to build layout params. The root's
   * layout_width and layout_height attributes are therefore not applied until the view is added
   * somewhere else.
   */
  @NonNull
  public static LayoutAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done afterwards with addView, so root is always the inflated view and not the parent that
    // LayoutInflater returns when it attaches itself.
    View root = inflater.inflate(R.layout.layout_audio_setting, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Either returns a complete binding or throws on the first id that bind cannot find.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, including one inflated elsewhere. rootView itself
   * must be a ConstraintLayout, or the cast when the binding is built throws ClassCastException.
   */
  @NonNull
  public static LayoutAudioSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Each step stores its id before the lookup, so the break leaves id set to the view that
    // failed. The order is fixed, so when several views are missing only the earliest is reported;
    // a tree lacking both iv_delay_add and tv_reset names iv_delay_add.
    missingId: {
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

      id = R.id.iv_end_time_add;
      ImageView ivEndTimeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTimeAdd == null) {
        break missingId;
      }

      id = R.id.iv_end_time_sub;
      ImageView ivEndTimeSub = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTimeSub == null) {
        break missingId;
      }

      id = R.id.iv_fade_in_add;
      ImageView ivFadeInAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFadeInAdd == null) {
        break missingId;
      }

      id = R.id.iv_fade_in_sub;
      ImageView ivFadeInSub = ViewBindings.findChildViewById(rootView, id);
      if (ivFadeInSub == null) {
        break missingId;
      }

      id = R.id.iv_fade_out_add;
      ImageView ivFadeOutAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFadeOutAdd == null) {
        break missingId;
      }

      id = R.id.iv_fade_out_sub;
      ImageView ivFadeOutSub = ViewBindings.findChildViewById(rootView, id);
      if (ivFadeOutSub == null) {
        break missingId;
      }

      id = R.id.iv_pitch_add;
      ImageView ivPitchAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPitchAdd == null) {
        break missingId;
      }

      id = R.id.iv_pitch_sub;
      ImageView ivPitchSub = ViewBindings.findChildViewById(rootView, id);
      if (ivPitchSub == null) {
        break missingId;
      }

      id = R.id.iv_speed_add;
      ImageView ivSpeedAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedAdd == null) {
        break missingId;
      }

      id = R.id.iv_speed_sub;
      ImageView ivSpeedSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedSub == null) {
        break missingId;
      }

      id = R.id.iv_start_time_add;
      ImageView ivStartTimeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTimeAdd == null) {
        break missingId;
      }

      id = R.id.iv_start_time_sub;
      ImageView ivStartTimeSub = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTimeSub == null) {
        break missingId;
      }

      id = R.id.iv_volume_add;
      ImageView ivVolumeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeAdd == null) {
        break missingId;
      }

      id = R.id.iv_volume_sub;
      ImageView ivVolumeSub = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeSub == null) {
        break missingId;
      }

      // The four container lookups work like the rest, so a layout change that drops one of these
      // groups makes bind throw, even if its child views survive elsewhere.
      id = R.id.layout_delay;
      ConstraintLayout layoutDelay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelay == null) {
        break missingId;
      }

      id = R.id.layout_end_time;
      ConstraintLayout layoutEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndTime == null) {
        break missingId;
      }

      id = R.id.layout_start_time;
      ConstraintLayout layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.layout_time;
      ConstraintLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.seek_bar_pitch;
      SeekBar seekBarPitch = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPitch == null) {
        break missingId;
      }

      id = R.id.seek_bar_speed;
      SeekBar seekBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSpeed == null) {
        break missingId;
      }

      id = R.id.seek_bar_volume;
      SeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_delay_text;
      TextView tvDelayText = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayText == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_fade_in;
      TextView tvFadeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeIn == null) {
        break missingId;
      }

      id = R.id.tv_fade_in_text;
      TextView tvFadeInText = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeInText == null) {
        break missingId;
      }

      id = R.id.tv_fade_out;
      TextView tvFadeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeOut == null) {
        break missingId;
      }

      id = R.id.tv_fade_out_text;
      TextView tvFadeOutText = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeOutText == null) {
        break missingId;
      }

      id = R.id.tv_pitch;
      TextView tvPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPitch == null) {
        break missingId;
      }

      id = R.id.tv_pitch_text;
      TextView tvPitchText = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchText == null) {
        break missingId;
      }

      // The lookup's return type is inferred from the variable, so this is the point where a
      // non-ActionTextView under tv_reset fails.
      id = R.id.tv_reset;
      ActionTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_selected_duration;
      TextView tvSelectedDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDuration == null) {
        break missingId;
      }

      id = R.id.tv_set_end_time;
      ActionTextView tvSetEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetEndTime == null) {
        break missingId;
      }

      id = R.id.tv_set_start_time;
      ActionTextView tvSetStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetStartTime == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_text;
      TextView tvSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedText == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_volume_text;
      TextView tvVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeText == null) {
        break missingId;
      }

      // Reached only when all 42 lookups returned non-null. Arguments must follow the
      // constructor's parameter order exactly. Many of them share a type, so swapping two
      // ImageViews or TextViews would still compile but bind the wrong views.
      return new LayoutAudioSettingBinding((ConstraintLayout) rootView, ivDelayAdd, ivDelaySub,
          ivEndTimeAdd, ivEndTimeSub, ivFadeInAdd, ivFadeInSub, ivFadeOutAdd, ivFadeOutSub,
          ivPitchAdd, ivPitchSub, ivSpeedAdd, ivSpeedSub, ivStartTimeAdd, ivStartTimeSub,
          ivVolumeAdd, ivVolumeSub, layoutDelay, layoutEndTime, layoutStartTime, layoutTime,
          seekBarPitch, seekBarSpeed, seekBarVolume, tvDelay, tvDelayText, tvEndTime, tvFadeIn,
          tvFadeInText, tvFadeOut, tvFadeOutText, tvPitch, tvPitchText, tvReset, tvSelected,
          tvSelectedDuration, tvSetEndTime, tvSetStartTime, tvSpeed, tvSpeedText, tvStartTime,
          tvVolume, tvVolumeText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing volume
    // caption yields a message ending in id/tv_volume_text rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as NullPointerException, so callers that want to handle a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

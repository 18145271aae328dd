/*
 * Wraps the activity_audio_record layout in an object whose final fields hold twenty-nine bound
 * views: check box, text field, frames, images, constraint and linear layouts, four seek bars,
 * text views, and a nested toolbar binding. inflate builds the tree from the layout and passes its
 * root to bind, and bind can also be called on an existing tree. bind resolves every ID in a fixed
 * sequence inside a labeled block, and the constructor runs only when all lookups succeed.
 * Otherwise bind throws, naming the first ID it failed to find, so a returned binding never holds
 * a null field.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;


public final class ActivityAudioRecordBinding implements ViewBinding {
  /**
   * The layout's root view, private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatCheckBox, so the view under cb_play_loop must be that class or a subclass,
   * or the cast in bind fails.
   */
  @NonNull
  public final AppCompatCheckBox cbPlayLoop;

  @NonNull
  public final EditText etText;

  @NonNull
  public final FrameLayout flFormatSize;

  @NonNull
  public final FrameLayout flRecord;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFormatSize;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivWithdraw;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutPlayItem;

  @NonNull
  public final ConstraintLayout layoutRecord;

  @NonNull
  public final ConstraintLayout layoutTime;

  @NonNull
  public final LinearLayout llFormatSize;

  /**
   * Four fields share the SeekBar type, so pairing one of them with another bar's ID would still
   * compile and bind without error; the ID on each lookup is the only thing that tells them apart.
   */
  @NonNull
  public final SeekBar seekBarAuditionPlay;

  @NonNull
  public final SeekBar seekBarPlay;

  @NonNull
  public final SeekBar seekBarSize;

  @NonNull
  public final SeekBar seekBarVolume;

  /**
   * A binding object for the toolbar sub-tree, built by LayoutToolbarBinding.bind, not a View.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddAccompaniment;

  @NonNull
  public final TextView tvAuditionPlay;

  @NonNull
  public final TextView tvFormatSizeAdd;

  @NonNull
  public final TextView tvFormatSizeSub;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeText;

  /**
   * Private: instances come only from bind, which passes every argument only after its own null
   * check.
   */
  private ActivityAudioRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbPlayLoop, @NonNull EditText etText,
      @NonNull FrameLayout flFormatSize, @NonNull FrameLayout flRecord,
      @NonNull ImageView ivDelete, @NonNull ImageView ivFormatSize, @NonNull ImageView ivPlay,
      @NonNull ImageView ivRecord, @NonNull ImageView ivWithdraw,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutPlayItem,
      @NonNull ConstraintLayout layoutRecord, @NonNull ConstraintLayout layoutTime,
      @NonNull LinearLayout llFormatSize, @NonNull SeekBar seekBarAuditionPlay,
      @NonNull SeekBar seekBarPlay, @NonNull SeekBar seekBarSize, @NonNull SeekBar seekBarVolume,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvAddAccompaniment,
      @NonNull TextView tvAuditionPlay, @NonNull TextView tvFormatSizeAdd,
      @NonNull TextView tvFormatSizeSub, @NonNull TextView tvPlayTime, @NonNull TextView tvRecord,
      @NonNull TextView tvReset, @NonNull TextView tvTime, @NonNull TextView tvVolume,
      @NonNull TextView tvVolumeText) {
    // Plain field copies in parameter order; bind must pass the arguments in exactly this order,
    // since several neighbours share a type and a swap would go unnoticed.
    this.rootView = rootView;
    this.cbPlayLoop = cbPlayLoop;
    this.etText = etText;
    this.flFormatSize = flFormatSize;
    this.flRecord = flRecord;
    this.ivDelete = ivDelete;
    this.ivFormatSize = ivFormatSize;
    this.ivPlay = ivPlay;
    this.ivRecord = ivRecord;
    this.ivWithdraw = ivWithdraw;
    this.layoutBottom = layoutBottom;
    this.layoutPlayItem = layoutPlayItem;
    this.layoutRecord = layoutRecord;
    this.layoutTime = layoutTime;
    this.llFormatSize = llFormatSize;
    this.seekBarAuditionPlay = seekBarAuditionPlay;
    this.seekBarPlay = seekBarPlay;
    this.seekBarSize = seekBarSize;
    this.seekBarVolume = seekBarVolume;
    this.toolbar = toolbar;
    this.tvAddAccompaniment = tvAddAccompaniment;
    this.tvAuditionPlay = tvAuditionPlay;
    this.tvFormatSizeAdd = tvFormatSizeAdd;
    this.tvFormatSizeSub = tvFormatSizeSub;
    this.tvPlayTime = tvPlayTime;
    this.tvRecord = tvRecord;
    this.tvReset = tvReset;
    this.tvTime = tvTime;
    this.tvVolume = tvVolume;
    this.tvVolumeText = tvVolumeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which yields a free-standing tree the caller can
    // pass to setContentView or attach later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned View is the layout root rather
    // than the parent, which is the view bind expects; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_audio_record, parent, false);
    // Manual attach; a true flag with a null parent cannot be served by addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRecordBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it still holds the ID that failed.
    int id;
    // A break jumps past the return straight to the error code after this block.
    missingId: {
      id = R.id.cb_play_loop;
      // The cast happens before the null check; a null result casts to null, while a view of the
      // wrong class throws ClassCastException here.
      AppCompatCheckBox cbPlayLoop = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbPlayLoop == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      // The ID reference must match the layout's ID exactly, including its mixed naming, so
      // renaming the ID in the layout means changing this R.id reference too.
      id = R.id.fl_formatSize;
      FrameLayout flFormatSize = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFormatSize == null) {
        break missingId;
      }

      id = R.id.fl_record;
      FrameLayout flRecord = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flRecord == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_format_size;
      ImageView ivFormatSize = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFormatSize == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_withdraw;
      ImageView ivWithdraw = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWithdraw == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_play_item;
      ConstraintLayout layoutPlayItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayItem == null) {
        break missingId;
      }

      id = R.id.layout_record;
      ConstraintLayout layoutRecord = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.id.layout_time;
      ConstraintLayout layoutTime = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.ll_formatSize;
      LinearLayout llFormatSize = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFormatSize == null) {
        break missingId;
      }

      id = R.id.seek_bar_audition_play;
      SeekBar seekBarAuditionPlay = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarAuditionPlay == null) {
        break missingId;
      }

      id = R.id.seek_bar_play;
      SeekBar seekBarPlay = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarPlay == null) {
        break missingId;
      }

      // Same rule for seekBar_size: the Java field name seekBarSize comes from this ID, and the
      // two change together.
      id = R.id.seekBar_size;
      SeekBar seekBarSize = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarSize == null) {
        break missingId;
      }

      id = R.id.seek_bar_volume;
      SeekBar seekBarVolume = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as an untyped View, then wrapped by its own binding class on the next
      // line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // LayoutToolbarBinding.bind runs only after the null check, and it runs before the remaining
      // lookups, so it is invoked even when a later view turns out to be missing.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_add_accompaniment;
      TextView tvAddAccompaniment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddAccompaniment == null) {
        break missingId;
      }

      id = R.id.tv_audition_play;
      TextView tvAuditionPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuditionPlay == null) {
        break missingId;
      }

      id = R.id.tv_format_size_add;
      TextView tvFormatSizeAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFormatSizeAdd == null) {
        break missingId;
      }

      id = R.id.tv_format_size_sub;
      TextView tvFormatSizeSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFormatSizeSub == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_volume_text;
      TextView tvVolumeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeText == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null; the root is cast to
      // ConstraintLayout, matching the type of getRoot.
      return new ActivityAudioRecordBinding((ConstraintLayout) rootView, cbPlayLoop, etText,
          flFormatSize, flRecord, ivDelete, ivFormatSize, ivPlay, ivRecord, ivWithdraw, layoutBottom,
          layoutPlayItem, layoutRecord, layoutTime, llFormatSize, seekBarAuditionPlay, seekBarPlay,
          seekBarSize, seekBarVolume, binding_toolbar, tvAddAccompaniment, tvAuditionPlay,
          tvFormatSizeAdd, tvFormatSizeSub, tvPlayTime, tvRecord, tvReset, tvTime, tvVolume,
          tvVolumeText);
    }
    // Resolves the integer ID to its resource name for the message; only the first missing ID in
    // lookup order is reported, e.g. with both tv_reset and tv_time absent, tv_reset is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate can rely on a non-null
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

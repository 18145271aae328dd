/*
 * Wraps the volume adjustment dialog layout, a CardView root holding a close image, a title and
 * two SeekBar rows, one for audio and one for the video original, each with a label and a volume
 * text view. inflate reads the layout and passes its root to bind, which resolves all eight
 * children in a fixed order or throws naming the first absent ID. Callers reach the views through
 * the public final fields and the root through getRoot.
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

public final class DialogVideoAdjustVolumeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SeekBar sbAudio;

  @NonNull
  public final SeekBar sbVideoOriginal;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvAudioVolume;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoOriginal;

  @NonNull
  public final TextView tvVideoOriginalVolume;

  private DialogVideoAdjustVolumeBinding(@NonNull CardView rootView, @NonNull ImageView ivClose,
      @NonNull SeekBar sbAudio, @NonNull SeekBar sbVideoOriginal, @NonNull TextView tvAudio,
      @NonNull TextView tvAudioVolume, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoOriginal, @NonNull TextView tvVideoOriginalVolume) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.sbAudio = sbAudio;
    this.sbVideoOriginal = sbVideoOriginal;
    this.tvAudio = tvAudio;
    this.tvAudioVolume = tvAudioVolume;
    this.tvTitle = tvTitle;
    this.tvVideoOriginal = tvVideoOriginal;
    this.tvVideoOriginalVolume = tvVideoOriginalVolume;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoAdjustVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoAdjustVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs; the parent
    // only lends its layout params.
    View root = inflater.inflate(R.layout.dialog_video_adjust_volume, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoAdjustVolumeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Both SeekBars are looked up before any text view, so a layout missing sbVideoOriginal and
      // tv_audio reports sbVideoOriginal.
      id = R.id.sbAudio;
      SeekBar sbAudio = ViewBindings.findChildViewById(rootView, id);
      if (sbAudio == null) {
        break missingId;
      }

      id = R.id.sbVideoOriginal;
      SeekBar sbVideoOriginal = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoOriginal == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio_volume;
      TextView tvAudioVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioVolume == null) {
        break missingId;
      }

      // tv_title and iv_close are the same ID names the alignment dialog binds; each binding
      // searches only under its own root, so the shared IDs do not clash.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoOriginal;
      TextView tvVideoOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoOriginal == null) {
        break missingId;
      }

      id = R.id.tvVideoOriginalVolume;
      TextView tvVideoOriginalVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoOriginalVolume == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout root to be a
      // CardView.
      return new DialogVideoAdjustVolumeBinding((CardView) rootView, ivClose, sbAudio,
          sbVideoOriginal, tvAudio, tvAudioVolume, tvTitle, tvVideoOriginal,
          tvVideoOriginalVolume);
    }
    // getResourceName turns the failing int ID into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_audio_label layout to typed final fields: seven EditText inputs,
 * two ImageViews, a LinearLayout, ten TextViews and a nested toolbar binding. inflate builds the
 * tree from the layout and hands its root to bind. bind looks up every view by ID in a fixed order
 * and only then calls the private constructor. A missing view stops bind with a
 * NullPointerException naming the first absent ID, so no instance ever holds a null field.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;


public final class ActivityAudioLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of seven EditText fields; each is found under its own et_ ID, and bind gives up before
   * building the instance if any is absent.
   */
  @NonNull
  public final EditText etAlbum;

  @NonNull
  public final EditText etArtist;

  @NonNull
  public final EditText etComposer;

  @NonNull
  public final EditText etGenre;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etTrack;

  @NonNull
  public final EditText etYear;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llLabel;

  /**
   * Stored as the LayoutToolbarBinding that bind created from the view under the toolbar ID, not
   * as that view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvComposer;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrack;

  @NonNull
  public final TextView tvYear;

  /**
   * Only bind calls this, passing views in parameter order; since many parameters share a type,
   * swapping two arguments would compile but put views in the wrong fields.
   */
  private ActivityAudioLabelBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAlbum,
      @NonNull EditText etArtist, @NonNull EditText etComposer, @NonNull EditText etGenre,
      @NonNull EditText etTitle, @NonNull EditText etTrack, @NonNull EditText etYear,
      @NonNull ImageView ivCover, @NonNull ImageView ivDelete, @NonNull LinearLayout llLabel,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvAlbum, @NonNull TextView tvArtist,
      @NonNull TextView tvComposer, @NonNull TextView tvCover, @NonNull TextView tvGenre,
      @NonNull TextView tvName, @NonNull TextView tvNameText, @NonNull TextView tvTitle,
      @NonNull TextView tvTrack, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.etAlbum = etAlbum;
    this.etArtist = etArtist;
    this.etComposer = etComposer;
    this.etGenre = etGenre;
    this.etTitle = etTitle;
    this.etTrack = etTrack;
    this.etYear = etYear;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.llLabel = llLabel;
    this.toolbar = toolbar;
    this.tvAlbum = tvAlbum;
    this.tvArtist = tvArtist;
    this.tvComposer = tvComposer;
    this.tvCover = tvCover;
    this.tvGenre = tvGenre;
    this.tvName = tvName;
    this.tvNameText = tvNameText;
    this.tvTitle = tvTitle;
    this.tvTrack = tvTrack;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that bind received as rootView, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAudioLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call so inflate returns the layout root; parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_audio_label, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioLabelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves this block with id naming the lookup that failed; finishing every lookup ends
    // in the return instead.
    missingId: {
      // The checks run in this fixed order, so with both et_year and tv_cover absent, the message
      // names et_year, which comes first.
      id = R.id.et_album;
      EditText etAlbum = ViewBindings.findChildViewById(rootView, id);
      if (etAlbum == null) {
        break missingId;
      }

      id = R.id.et_artist;
      EditText etArtist = ViewBindings.findChildViewById(rootView, id);
      if (etArtist == null) {
        break missingId;
      }

      id = R.id.et_composer;
      EditText etComposer = ViewBindings.findChildViewById(rootView, id);
      if (etComposer == null) {
        break missingId;
      }

      id = R.id.et_genre;
      EditText etGenre = ViewBindings.findChildViewById(rootView, id);
      if (etGenre == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_track;
      EditText etTrack = ViewBindings.findChildViewById(rootView, id);
      if (etTrack == null) {
        break missingId;
      }

      id = R.id.et_year;
      EditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built as soon as the toolbar view is found; if one of the later TextView lookups fails,
      // this binding is discarded with the exception.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_composer;
      TextView tvComposer = ViewBindings.findChildViewById(rootView, id);
      if (tvComposer == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tv_genre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_text;
      TextView tvNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvNameText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_track;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's root is a ConstraintLayout; otherwise it
      // throws a ClassCastException after all lookups have passed.
      return new ActivityAudioLabelBinding((ConstraintLayout) rootView, etAlbum, etArtist,
          etComposer, etGenre, etTitle, etTrack, etYear, ivCover, ivDelete, llLabel,
          binding_toolbar, tvAlbum, tvArtist, tvComposer, tvCover, tvGenre, tvName, tvNameText,
          tvTitle, tvTrack, tvYear);
    }
    // Converts the failed numeric id to its resource name, such as one ending in id/tv_year, for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null returned, so callers never see a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

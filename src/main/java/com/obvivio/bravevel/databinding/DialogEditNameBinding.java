/*
 * Resolves the views of the dialog_edit_name layout into typed fields. The layout includes a
 * file-name EditText, a horizontally scrolling RadioGroup area with its label, a directory line, a
 * tips line, a title and cancel/confirm ActionTextViews. inflate builds the tree and delegates to
 * bind, which checks all ten children in a fixed order and throws on the first one it cannot find.
 * The finished binding exposes the CardView root through getRoot.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

import app.widget.ActionTextView;


public final class DialogEditNameBinding implements ViewBinding {
  /**
   * The root card; bind casts the given view to CardView, so any other root type raises a
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Text entry for the file name; callers read its text from here.
   */
  @NonNull
  public final EditText etFileName;

  /**
   * Scroll container; rgMimeType is looked up separately rather than reached through this view.
   */
  @NonNull
  public final HorizontalScrollView hsMimeType;

  @NonNull
  public final ConstraintLayout layoutMimeType;

  /**
   * Radio choices; being a RadioGroup, it allows at most one checked child at a time.
   */
  @NonNull
  public final RadioGroup rgMimeType;

  @NonNull
  public final ActionTextView tvCancel;

  @NonNull
  public final ActionTextView tvConfirm;

  @NonNull
  public final TextView tvDir;

  @NonNull
  public final TextView tvMimeType;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogEditNameBinding(@NonNull CardView rootView, @NonNull EditText etFileName,
      @NonNull HorizontalScrollView hsMimeType, @NonNull ConstraintLayout layoutMimeType,
      @NonNull RadioGroup rgMimeType, @NonNull ActionTextView tvCancel,
      @NonNull ActionTextView tvConfirm, @NonNull TextView tvDir, @NonNull TextView tvMimeType,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etFileName = etFileName;
    this.hsMimeType = hsMimeType;
    this.layoutMimeType = layoutMimeType;
    this.rgMimeType = rgMimeType;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDir = tvDir;
    this.tvMimeType = tvMimeType;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation; attaching is done
    // afterwards with addView. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNameBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and each one stores its id before searching. A break
    // therefore carries the id of the first view not found. For example, if et_file_name and
    // hs_mime_type resolve but layout_mime_type does not, the throw reports R.id.layout_mime_type
    // and the remaining seven are never searched.
    missingId: {
      id = R.id.et_file_name;
      EditText etFileName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etFileName == null) {
        break missingId;
      }

      id = R.id.hs_mime_type;
      HorizontalScrollView hsMimeType = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (hsMimeType == null) {
        break missingId;
      }

      id = R.id.layout_mime_type;
      ConstraintLayout layoutMimeType = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMimeType == null) {
        break missingId;
      }

      id = R.id.rg_mime_type;
      RadioGroup rgMimeType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgMimeType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ActionTextView tvCancel = (ActionTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ActionTextView tvConfirm = (ActionTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dir;
      TextView tvDir = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDir == null) {
        break missingId;
      }

      id = R.id.tv_mime_type;
      TextView tvMimeType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMimeType == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This constructor call is reached only when all ten lookups succeeded, which is what
      // justifies the @NonNull on every field.
      return new DialogEditNameBinding((CardView) rootView, etFileName, hsMimeType, layoutMimeType,
          rgMimeType, tvCancel, tvConfirm, tvDir, tvMimeType, tvTips, tvTitle);
    }
    // getResourceName maps the numeric id to its package:type/entry form so the message names the
    // missing view in readable terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

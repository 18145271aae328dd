/*
 * Gives typed access to the children of the dialog_save layout, whose root is a CardView. Both
 * inflate overloads inflate the layout without attaching it, add it to the parent only when asked,
 * and pass the root to bind. bind looks up seven required children by id in a fixed order and
 * builds the binding only when every one is found. The first missing id ends the lookup and is
 * reported by resource name in a NullPointerException.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

import widget.SubscriptionActionButton;

public final class DialogSaveBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to CardView, so a root of any other type
   * fails with ClassCastException after all children are found.
   */
  private final CardView rootView;

  public final AppCompatEditText etFileName;

  public final AppCompatImageView ivClose;

  public final SubscriptionActionButton tvConfirm;

  public final TextView tvDir;

  public final AppCompatTextView tvMimeType;

  public final TextView tvTips;

  public final TextView tvTitle;

  private DialogSaveBinding(CardView rootView, AppCompatEditText etFileName,
      AppCompatImageView ivClose, SubscriptionActionButton tvConfirm,
      TextView tvDir, AppCompatTextView tvMimeType, TextView tvTips,
      TextView tvTitle) {
    this.rootView = rootView;
    this.etFileName = etFileName;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvDir = tvDir;
    this.tvMimeType = tvMimeType;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static DialogSaveBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no parent to resolve the root's layout attributes
    // against, and false means the view is not added anywhere.
    return inflate(inflater, null, false);
  }

  public static DialogSaveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand so that bind receives the layout root
    // itself rather than the parent. When attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSaveBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_file_name;
      AppCompatEditText etFileName = ViewBindings.findChildViewById(rootView, id);
      if (etFileName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      SubscriptionActionButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dir;
      TextView tvDir = ViewBindings.findChildViewById(rootView, id);
      if (tvDir == null) {
        break missingId;
      }

      id = R.id.tv_mime_type;
      AppCompatTextView tvMimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvMimeType == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSaveBinding((CardView) rootView, etFileName, ivClose, tvConfirm, tvDir,
          tvMimeType, tvTips, tvTitle);
    }
    // id still holds the last value assigned before the break, so a missing tv_dir, for example,
    // is reported as the full resource name of R.id.tv_dir.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

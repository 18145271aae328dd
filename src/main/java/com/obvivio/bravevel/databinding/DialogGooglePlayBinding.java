/*
 * Binds the views of the dialog_google_play layout: a CardView containing a title, a description
 * and two ActionTextView buttons. Inflation goes through inflate into bind. bind finds each child
 * by id and aborts with a NullPointerException naming the first id that is absent. The caller gets
 * typed fields plus getRoot for showing the card.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

import app.widget.ActionTextView;


public final class DialogGooglePlayBinding implements ViewBinding {
  /**
   * The layout's root, cast to CardView in bind; a differently typed root fails there with a
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ActionTextView tvCancel;

  @NonNull
  public final ActionTextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogGooglePlayBinding(@NonNull CardView rootView, @NonNull ActionTextView tvCancel,
      @NonNull ActionTextView tvConfirm, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGooglePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false builds a standalone view tree without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGooglePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the view is added to parent explicitly below.
    // A null parent combined with attachToParent true therefore throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_google_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGooglePlayBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id, then searches; a null result breaks out past the return. For
    // example, when tv_title is the only missing child, the first three lookups succeed and id is
    // R.id.tv_title at the throw.
    missingId: {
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

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGooglePlayBinding((CardView) rootView, tvCancel, tvConfirm, tvDesc,
          tvTitle);
    }
    // The failing id is converted to its package:type/entry resource name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

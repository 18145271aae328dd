/*
 * Collects the views of the dialog_multi_select layout into one object: a CardView containing a
 * RecyclerView for the rows, a title and cancel/confirm ActionTextViews. inflate creates the tree
 * and delegates to bind. bind checks the four children by id in field order and fails with a
 * NullPointerException naming the first one absent. Callers attach an adapter to recyclerView and
 * show getRoot.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

import app.widget.ActionTextView;


public final class DialogMultiSelectBinding implements ViewBinding {
  /**
   * The card root; bind casts the passed view to CardView, so another root type throws a
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The list itself; rows appear only once the caller gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ActionTextView tvCancel;

  @NonNull
  public final ActionTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogMultiSelectBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerView, @NonNull ActionTextView tvCancel,
      @NonNull ActionTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached; the view is added manually when attachToParent is true. That
    // path throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiSelectBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so the break target sees the id that failed. For
    // example, a layout without recycler_view fails on the first step, and the message names
    // R.id.recycler_view without the other three being searched.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMultiSelectBinding((CardView) rootView, recyclerView, tvCancel, tvConfirm,
          tvTitle);
    }
    // getResourceName converts the id into the package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

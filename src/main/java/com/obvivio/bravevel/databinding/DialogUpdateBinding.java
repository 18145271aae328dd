/*
 * Wraps the update dialog layout, a CardView root with a description text view and two
 * ActionTextView views for ignore and update. inflate reads the layout and passes its root to
 * bind, which resolves the three children in order and throws naming the first one absent.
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

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ActionTextView tvIgnore;

  @NonNull
  public final ActionTextView tvUpdate;

  private DialogUpdateBinding(@NonNull CardView rootView, @NonNull TextView tvDesc,
      @NonNull ActionTextView tvIgnore, @NonNull ActionTextView tvUpdate) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvIgnore = tvIgnore;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs; the parent
    // only lends its layout params.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported below.
    int id;
    missingId: {
      // tv_desc is checked before tvIgnore and tvUpdate, so with several absent the message names
      // tv_desc.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvIgnore;
      // The generic lookup casts to the declared type, so a view with this ID that is not an
      // ActionTextView throws ClassCastException here rather than yielding null.
      ActionTextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      ActionTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CardView.
      return new DialogUpdateBinding((CardView) rootView, tvDesc, tvIgnore, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

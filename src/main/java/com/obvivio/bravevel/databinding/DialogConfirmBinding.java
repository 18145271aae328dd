/*
 * Wraps the dialog_confirm layout, a CardView with a title, a description and cancel/confirm
 * ActionTextViews, in a binding object whose fields are resolved once. Both inflate overloads
 * route into bind, which looks each child up by id and stops at the first missing one with a
 * NullPointerException naming it. Callers then show getRoot and wire listeners on the fields.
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


public final class DialogConfirmBinding implements ViewBinding {
  /**
   * Holds the card root, which is exposed only through getRoot; the cast in bind requires the
   * layout's root to be a CardView.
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

  private DialogConfirmBinding(@NonNull CardView rootView, @NonNull ActionTextView tvCancel,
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
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the view is built detached, with no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand when requested. This keeps the
    // returned root equal to the inflated card rather than the parent. A true flag with no parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the throw. Because id is assigned
    // before every search, it always names the view that was missing. For example, an absent
    // tv_desc ends the block with id set to R.id.tv_desc.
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

      // This line is reached only when all four lookups returned non-null views.
      return new DialogConfirmBinding((CardView) rootView, tvCancel, tvConfirm, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_pay layout, a CardView with a title, a description and three ActionTextView
 * controls: tvAlipay, tvWechat and tvCancel. The inflate overloads build the views and pass the
 * root to bind. bind resolves all five children by id and throws a NullPointerException naming the
 * first one it cannot find. The binding then exposes typed fields and getRoot.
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


public final class DialogPayBinding implements ViewBinding {
  /**
   * The root card; the cast in bind requires the layout's root to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ActionTextView tvAlipay;

  @NonNull
  public final ActionTextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ActionTextView tvWechat;

  private DialogPayBinding(@NonNull CardView rootView, @NonNull ActionTextView tvAlipay,
      @NonNull ActionTextView tvCancel, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull ActionTextView tvWechat) {
    this.rootView = rootView;
    this.tvAlipay = tvAlipay;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. Attaching, when requested, happens through
    // addView, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: tv_alipay, tv_cancel, tv_desc, tv_title, tv_wechat. Each stores
    // its id before searching, so a failure on tv_wechat, the last one, reports R.id.tv_wechat
    // after the other four were found.
    missingId: {
      id = R.id.tv_alipay;
      ActionTextView tvAlipay = (ActionTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ActionTextView tvCancel = (ActionTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.tv_wechat;
      ActionTextView tvWechat = (ActionTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view, so each @NonNull field is actually set.
      return new DialogPayBinding((CardView) rootView, tvAlipay, tvCancel, tvDesc, tvTitle,
          tvWechat);
    }
    // The failing id becomes a readable package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

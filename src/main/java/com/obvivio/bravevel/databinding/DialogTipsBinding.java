/*
 * Binds the dialog_tips layout: a CardView root holding a close icon, two SubscriptionActionButton
 * fields, and title and tips text. inflate builds the view tree unattached and defers to bind,
 * which checks five children by id in order and returns a binding only when all exist. A missing
 * child stops the checks at that id and raises a NullPointerException naming it.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

import widget.SubscriptionActionButton;

public final class DialogTipsBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatImageView ivClose;

  public final SubscriptionActionButton tvSubscribeNow;

  public final TextView tvTips;

  public final TextView tvTitle;

  public final SubscriptionActionButton tvWatchAnAd;

  private DialogTipsBinding(CardView rootView, AppCompatImageView ivClose,
      SubscriptionActionButton tvSubscribeNow, TextView tvTips,
      TextView tvTitle, SubscriptionActionButton tvWatchAnAd) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvSubscribeNow = tvSubscribeNow;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvWatchAnAd = tvWatchAnAd;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static DialogTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTipsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, not by the inflater, so the view passed to
    // bind is the dialog root rather than the parent. A null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTipsBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_now;
      SubscriptionActionButton tvSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeNow == null) {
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

      id = R.id.tv_watch_an_ad;
      SubscriptionActionButton tvWatchAnAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAnAd == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast to CardView fails if the layout root
      // is some other view type.
      return new DialogTipsBinding((CardView) rootView, ivClose, tvSubscribeNow, tvTips, tvTitle,
          tvWatchAnAd);
    }
    // Each check assigns id before its lookup, so the name resolved here is that of the first view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the loading-state layout: a LinearLayout root with one TextView, empty_loading_tv. inflate
 * builds the tree from R.layout.layout_empty_loading and hands it to bind. bind returns a binding
 * when that view is found and otherwise throws naming its id.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;


public final class LayoutEmptyLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyLoadingTv;

  private LayoutEmptyLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyLoadingTv) {
    this.rootView = rootView;
    this.emptyLoadingTv = emptyLoadingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches the view afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyLoadingBinding bind(@NonNull View rootView) {
    // id is set before the lookup so it still names the view after the break. With a single
    // lookup, any failure here reports empty_loading_tv.
    int id;
    missingId: {
      id = R.id.empty_loading_tv;
      TextView emptyLoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoadingTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutEmptyLoadingBinding((LinearLayout) rootView, emptyLoadingTv);
    }
    // The exception message carries the resource name, ending in id/empty_loading_tv, not the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the activity_ads layout into a typed holder of its views. inflate builds the view tree,
 * attaches it only if asked, and passes the root to bind. bind looks up a button, a FrameLayout
 * and an included toolbar by id, wraps the toolbar in its own LayoutToolbarBinding, and stores all
 * three with the ConstraintLayout root in final fields. If any required view is missing, bind
 * throws, so it never returns a partly filled holder.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.obvivio.bravevel.R;


public final class ActivityAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnShow;

  @NonNull
  public final FrameLayout layoutAdContainer;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  private ActivityAdsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnShow,
      @NonNull FrameLayout layoutAdContainer, @NonNull LayoutToolbarBinding layoutToolbar) {
    this.rootView = rootView;
    this.btnShow = btnShow;
    this.layoutAdContainer = layoutAdContainer;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching is done by
    // hand below, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found. If btn_show and layout_toolbar are both absent, the message names btn_show, because
      // it is checked first.
      id = R.id.btn_show;
      AppCompatButton btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.layout_ad_container;
      FrameLayout layoutAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdContainer == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityAdsBinding((ConstraintLayout) rootView, btnShow, layoutAdContainer,
          binding_layoutToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

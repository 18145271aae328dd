/*
 * Binds R.layout.activity_wechat_pay to a toolbar binding and an ActionTextView, tvOpen, under a
 * ConstraintLayout root. inflate builds the tree and bind resolves the toolbar, wraps it in a
 * LayoutToolbarBinding, then resolves tvOpen. If either view is missing, bind throws a
 * NullPointerException whose message carries that id's resource name.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

import app.widget.ActionTextView;


/*
 * Viewbinding helper class (binding to R.layout.activity_wechat_pay).
 */
public final class ActivityWechatPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the toolbar view, not the view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * bind expects a view of the app.widget.ActionTextView class under R.id.tvOpen. Any other class
   * fails with ClassCastException during the lookup.
   */
  @NonNull
  public final ActionTextView tvOpen;

  private ActivityWechatPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding toolbar, @NonNull ActionTextView tvOpen) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching is a separate step below, taken only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wechat_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tvOpen is checked, so an exception from LayoutToolbarBinding.bind precedes any
      // report about tvOpen.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvOpen;
      ActionTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityWechatPayBinding((ConstraintLayout) rootView, binding_toolbar, tvOpen);
    }
    // The id left by the failed lookup becomes its resource name in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

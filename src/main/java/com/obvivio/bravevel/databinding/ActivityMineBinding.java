/*
 * Binds R.layout.activity_mine: a FrameLayout content area and a toolbar under a ConstraintLayout
 * root. inflate builds the tree, and bind looks up llContent and then the toolbar. bind wraps the
 * toolbar in a LayoutToolbarBinding before the private constructor runs. A missing id ends bind
 * with a NullPointerException naming it.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;


/*
 * Viewbinding helper class (binding to R.layout.activity_mine).
 */
public final class ActivityMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout llContent;

  /**
   * Stores the toolbar's binding object rather than its view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout llContent, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching is a separate step below, taken only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llContent is checked first, so if it and the toolbar are both missing, the error names
      // llContent.
      id = R.id.llContent;
      FrameLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the constructor, so anything thrown by LayoutToolbarBinding.bind leaves this
      // method unchanged and no binding is created.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new ActivityMineBinding((ConstraintLayout) rootView, llContent, binding_toolbar);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

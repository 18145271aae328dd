/*
 * Binds R.layout.activity_main to a single typed field: the FrameLayout with id llContent, under a
 * ConstraintLayout root. inflate builds the tree and bind resolves that one id. bind throws a
 * NullPointerException with the resource name if the view is absent, and a ClassCastException if
 * the root is not a ConstraintLayout.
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
 * Viewbinding helper class (binding to R.layout.activity_main).
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the ll prefix this view is a FrameLayout, and the lookup in bind uses the same type.
   */
  @NonNull
  public final FrameLayout llContent;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout llContent) {
    this.rootView = rootView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent provides layout params only. attachToParent decides whether the root is
    // added to it, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llContent;
      // The generic return is cast to the local variable's type. A view of a different class under
      // this id therefore fails here with ClassCastException, not later.
      FrameLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, llContent);
    }
    // Runs only after the labeled block was left through the break, with id still set to
    // llContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

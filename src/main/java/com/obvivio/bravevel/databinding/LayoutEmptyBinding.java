/*
 * Binds a FrameLayout that holds three ViewStubs for end, error and loading states. bind looks up
 * the stubs in that order and throws naming the first missing id. Otherwise it returns a binding
 * in which emptyParentFl and the private root are the same FrameLayout.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;


public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * These are the stubs themselves, not the views they inflate. An inflated ViewStub removes
   * itself from the tree, so bind finds them only while they are still uninflated.
   */
  @NonNull
  public final ViewStub emptyEndViewStub;

  @NonNull
  public final ViewStub emptyErrorViewStub;

  @NonNull
  public final ViewStub emptyLoadingViewStub;

  /**
   * Refers to the same object as rootView and is exposed publicly under this name.
   */
  @NonNull
  public final FrameLayout emptyParentFl;

  private LayoutEmptyBinding(@NonNull FrameLayout rootView, @NonNull ViewStub emptyEndViewStub,
      @NonNull ViewStub emptyErrorViewStub, @NonNull ViewStub emptyLoadingViewStub,
      @NonNull FrameLayout emptyParentFl) {
    this.rootView = rootView;
    this.emptyEndViewStub = emptyEndViewStub;
    this.emptyErrorViewStub = emptyErrorViewStub;
    this.emptyLoadingViewStub = emptyLoadingViewStub;
    this.emptyParentFl = emptyParentFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.empty_end_view_stub;
      ViewStub emptyEndViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyEndViewStub == null) {
        break missingId;
      }

      id = R.id.empty_error_view_stub;
      ViewStub emptyErrorViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorViewStub == null) {
        break missingId;
      }

      id = R.id.empty_loading_view_stub;
      ViewStub emptyLoadingViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoadingViewStub == null) {
        break missingId;
      }

      // Not looked up by id. It is rootView itself, so it can never be missing, and a root that is
      // not a FrameLayout fails here with ClassCastException.
      FrameLayout emptyParentFl = (FrameLayout) rootView;

      return new LayoutEmptyBinding((FrameLayout) rootView, emptyEndViewStub, emptyErrorViewStub,
          emptyLoadingViewStub, emptyParentFl);
    }
    // For example, a tree lacking the loading stub yields a message ending in
    // id/empty_loading_view_stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

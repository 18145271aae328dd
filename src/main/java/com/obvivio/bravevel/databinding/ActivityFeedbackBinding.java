/*
 * Binds the views of R.layout.activity_feedback to typed fields, so callers avoid repeated
 * findViewById calls. inflate builds the view tree and passes its root to bind. bind looks up each
 * required id under that root, wraps the toolbar view in a LayoutToolbarBinding, and calls the
 * private constructor only when every lookup has succeeded. A missing view aborts with a
 * NullPointerException that names the id, so a returned binding never holds a null field. getRoot
 * returns the root, for example to set as an activity's content view.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

import app.widget.ActionTextView;


/*
 * Viewbinding helper class (binding to R.layout.activity_feedback).
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires. Its type matches the cast
   * in bind, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llGroup;

  /**
   * Holds the binding built from the toolbar view, not the view itself; reach the toolbar's inner
   * views through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvCopyEmail;

  @NonNull
  public final TextView tvCopyQq;

  @NonNull
  public final ActionTextView tvJumpToGroup;

  @NonNull
  public final TextView tvTextEmail;

  @NonNull
  public final TextView tvTextQq;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llGroup,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvCopyEmail,
      @NonNull TextView tvCopyQq, @NonNull ActionTextView tvJumpToGroup,
      @NonNull TextView tvTextEmail, @NonNull TextView tvTextQq) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llGroup = llGroup;
    this.toolbar = toolbar;
    this.tvCopyEmail = tvCopyEmail;
    this.tvCopyQq = tvCopyQq;
    this.tvJumpToGroup = tvJumpToGroup;
    this.tvTextEmail = tvTextEmail;
    this.tvTextQq = tvTextQq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false stops it from
    // attaching. Attaching happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the view that was not
    // found. The block is left on the first miss, so only one id is reported even when several
    // views are missing.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llGroup;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and handed to LayoutToolbarBinding.bind. Any
      // exception from that call propagates out of this method.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvCopyEmail;
      TextView tvCopyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyEmail == null) {
        break missingId;
      }

      id = R.id.tvCopyQq;
      TextView tvCopyQq = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyQq == null) {
        break missingId;
      }

      id = R.id.tvJumpToGroup;
      ActionTextView tvJumpToGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpToGroup == null) {
        break missingId;
      }

      id = R.id.tvTextEmail;
      TextView tvTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEmail == null) {
        break missingId;
      }

      id = R.id.tvTextQq;
      TextView tvTextQq = ViewBindings.findChildViewById(rootView, id);
      if (tvTextQq == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, llContent, llGroup,
          binding_toolbar, tvCopyEmail, tvCopyQq, tvJumpToGroup, tvTextEmail, tvTextQq);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/llGroup, so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the error-state layout: a LinearLayout root with one TextView, load_error_tip_tv. inflate
 * builds the tree from R.layout.layout_empty_error and passes it to bind. bind returns a binding
 * when the text view is found and otherwise throws naming its id.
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


public final class LayoutEmptyErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadErrorTipTv;

  private LayoutEmptyErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadErrorTipTv) {
    this.rootView = rootView;
    this.loadErrorTipTv = loadErrorTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches the view afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyErrorBinding bind(@NonNull View rootView) {
    // id is assigned before the lookup so the code after the labeled block can name it. With a
    // single lookup, any failure here reports load_error_tip_tv.
    int id;
    missingId: {
      id = R.id.load_error_tip_tv;
      TextView loadErrorTipTv = ViewBindings.findChildViewById(rootView, id);
      if (loadErrorTipTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutEmptyErrorBinding((LinearLayout) rootView, loadErrorTipTv);
    }
    // The exception message carries the resource name, ending in id/load_error_tip_tv, not the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

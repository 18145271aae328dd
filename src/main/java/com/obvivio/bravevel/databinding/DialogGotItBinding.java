/*
 * Gives typed fields for the dialog_got_it layout, a CardView with a title, a description and a
 * single TextView acting as the acknowledge control. inflate builds the view tree and hands it to
 * bind. bind looks up the three children by id and throws on the first one missing; getRoot
 * returns the card.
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


public final class DialogGotItBinding implements ViewBinding {
  /**
   * The card root. It must be a CardView, because bind casts the supplied view to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDesc;

  /**
   * A plain TextView rather than an ActionTextView, unlike the action views in the other dialogs.
   */
  @NonNull
  public final TextView tvGotIt;

  @NonNull
  public final TextView tvTitle;

  private DialogGotItBinding(@NonNull CardView rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvGotIt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvGotIt = tvGotIt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGotItBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGotItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does when asked. A null parent with
    // attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_got_it, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGotItBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the missing view. For example, a
    // layout lacking tv_got_it stops the block after tv_desc, with id equal to R.id.tv_got_it.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView tvGotIt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGotItBinding((CardView) rootView, tvDesc, tvGotIt, tvTitle);
    }
    // getResourceName yields the readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

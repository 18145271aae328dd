/*
 * Binds one row of the item_list_audio_mark layout, rooted in a MaterialCardView, to a close icon,
 * name and time text, and a divider view. inflate leaves attaching to addView and passes the root
 * to bind. bind finds four children by id and builds the binding only when all are present;
 * otherwise it throws, naming the missing id.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemListAudioMarkBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final AppCompatImageView ivClose;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvTime;

  /**
   * Typed as plain View, so the lookup succeeds for whatever view class the layout uses at
   * view_line.
   */
  public final View viewLine;

  private ItemListAudioMarkBinding(MaterialCardView rootView,
      AppCompatImageView ivClose, AppCompatTextView tvName,
      AppCompatTextView tvTime, View viewLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemListAudioMarkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemListAudioMarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_audio_mark, parent, false);
    // parent is used only on this branch, which is why the one-argument overload can pass null
    // together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemListAudioMarkBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView or a subclass. Otherwise this
      // throws ClassCastException instead of the missing-view error.
      return new ItemListAudioMarkBinding((MaterialCardView) rootView, ivClose, tvName, tvTime,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

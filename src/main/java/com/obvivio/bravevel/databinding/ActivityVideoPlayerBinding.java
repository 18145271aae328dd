/*
 * Binds R.layout.activity_video_player to typed fields: an ExoPlayer StyledPlayerView, a
 * LinearLayout and a ConstraintLayout container, a toolbar binding, and nine TextViews. inflate
 * builds the tree, and bind walks the ids in a fixed order, wrapping the toolbar view in a
 * LayoutToolbarBinding partway through. The binding is created only when every lookup returns a
 * view. The first id that cannot be found is turned into its resource name and thrown inside a
 * NullPointerException, so no half-filled binding is returned.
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
import com.google.android.exoplayer2.ui.StyledPlayerView;


/*
 * Viewbinding helper class (binding to R.layout.activity_video_player).
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires a ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * A nested ConstraintLayout, separate from the root even though it has the same type.
   */
  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final StyledPlayerView styledPlayerView;

  /**
   * Holds the toolbar's binding object, not the raw view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvDelete;

  /**
   * tvDuration comes from id tv_duration, while tvDurationText comes from tvDurationText. The
   * layout mixes snake_case and camelCase ids, and both become camelCase fields.
   */
  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationText;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvFileText;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeText;

  @NonNull
  public final TextView tvTip;

  private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutName,
      @NonNull StyledPlayerView styledPlayerView, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView tvDelete, @NonNull TextView tvDuration, @NonNull TextView tvDurationText,
      @NonNull TextView tvFile, @NonNull TextView tvFileText, @NonNull TextView tvShare,
      @NonNull TextView tvSize, @NonNull TextView tvSizeText, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutName = layoutName;
    this.styledPlayerView = styledPlayerView;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvDuration = tvDuration;
    this.tvDurationText = tvDurationText;
    this.tvFile = tvFile;
    this.tvFileText = tvFileText;
    this.tvShare = tvShare;
    this.tvSize = tvSize;
    this.tvSizeText = tvSizeText;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching happens below if attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is layout_bottom and the field is layoutBottom. Keep this mapping in mind when
      // searching the layout.
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_name;
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.styledPlayerView;
      StyledPlayerView styledPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (styledPlayerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its binding, not the view, is stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from LayoutToolbarBinding.bind surfaces
      // ahead of any later missing-id error.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // A camelCase id, unlike tv_duration just above. Each id must match the layout exactly.
      id = R.id.tvDurationText;
      TextView tvDurationText = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationText == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tvFileText;
      TextView tvFileText = ViewBindings.findChildViewById(rootView, id);
      if (tvFileText == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_size_text;
      TextView tvSizeText = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeText == null) {
        break missingId;
      }

      // The final lookup. After it, every field is known to be non-null.
      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, layoutBottom, layoutName,
          styledPlayerView, binding_toolbar, tvDelete, tvDuration, tvDurationText, tvFile,
          tvFileText, tvShare, tvSize, tvSizeText, tvTip);
    }
    // Turns the id from the failed step into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

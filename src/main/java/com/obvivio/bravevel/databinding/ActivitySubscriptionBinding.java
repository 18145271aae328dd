/*
 * Maps the sixteen views of the activity_subscription layout, plus its ConstraintLayout root, onto
 * final public fields. inflate creates the tree and passes its root to bind. bind resolves each id
 * in turn, stops at the first one that finds nothing, and otherwise builds the holder through the
 * private constructor. The included toolbar is resolved as a plain View and handed to
 * LayoutToolbarBinding.bind, and the SubscriptionActionButton field requires that exact class in
 * the layout. Callers can keep the returned object while they use the views, since none of its
 * fields is ever reassigned.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.obvivio.bravevel.R;
import com.google.android.material.card.MaterialCardView;

import widget.SubscriptionActionButton;


public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * The private root is reached only through getRoot. The public fields below are read directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's SubscriptionActionButton, so the view at btn_action must be that class or a
   * subclass of it.
   */
  @NonNull
  public final SubscriptionActionButton btnAction;

  /**
   * Both subscription cards are MaterialCardView, so the layout has to use that Material class at
   * these ids, not a plain CardView.
   */
  @NonNull
  public final MaterialCardView layoutMonthlySubscription;

  /**
   * A nested binding: its child views are reached through this object, not through fields of this
   * class.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final MaterialCardView layoutYearlySubscription;

  @NonNull
  public final LinearLayoutCompat llSubscriptionList;

  @NonNull
  public final AppCompatTextView tvMonthlySubscriptionDesc;

  @NonNull
  public final AppCompatTextView tvMonthlySubscriptionPrice;

  @NonNull
  public final AppCompatTextView tvMonthlySubscriptionSubscribed;

  @NonNull
  public final AppCompatTextView tvMonthlySubscriptionTitle;

  @NonNull
  public final AppCompatTextView tvSubscribeMemberTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvYearlySubscriptionDesc;

  @NonNull
  public final AppCompatTextView tvYearlySubscriptionPrice;

  @NonNull
  public final AppCompatTextView tvYearlySubscriptionSubscribed;

  @NonNull
  public final AppCompatTextView tvYearlySubscriptionTitle;

  /**
   * Only bind calls this constructor, and only after all sixteen views and the toolbar binding
   * were found. No argument can be null by then.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubscriptionActionButton btnAction,
      @NonNull MaterialCardView layoutMonthlySubscription, @NonNull LayoutToolbarBinding layoutToolbar,
      @NonNull ConstraintLayout layoutTop, @NonNull MaterialCardView layoutYearlySubscription,
      @NonNull LinearLayoutCompat llSubscriptionList,
      @NonNull AppCompatTextView tvMonthlySubscriptionDesc,
      @NonNull AppCompatTextView tvMonthlySubscriptionPrice,
      @NonNull AppCompatTextView tvMonthlySubscriptionSubscribed,
      @NonNull AppCompatTextView tvMonthlySubscriptionTitle,
      @NonNull AppCompatTextView tvSubscribeMemberTips, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvYearlySubscriptionDesc,
      @NonNull AppCompatTextView tvYearlySubscriptionPrice,
      @NonNull AppCompatTextView tvYearlySubscriptionSubscribed,
      @NonNull AppCompatTextView tvYearlySubscriptionTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.layoutMonthlySubscription = layoutMonthlySubscription;
    this.layoutToolbar = layoutToolbar;
    this.layoutTop = layoutTop;
    this.layoutYearlySubscription = layoutYearlySubscription;
    this.llSubscriptionList = llSubscriptionList;
    this.tvMonthlySubscriptionDesc = tvMonthlySubscriptionDesc;
    this.tvMonthlySubscriptionPrice = tvMonthlySubscriptionPrice;
    this.tvMonthlySubscriptionSubscribed = tvMonthlySubscriptionSubscribed;
    this.tvMonthlySubscriptionTitle = tvMonthlySubscriptionTitle;
    this.tvSubscribeMemberTips = tvSubscribeMemberTips;
    this.tvTitle = tvTitle;
    this.tvYearlySubscriptionDesc = tvYearlySubscriptionDesc;
    this.tvYearlySubscriptionPrice = tvYearlySubscriptionPrice;
    this.tvYearlySubscriptionSubscribed = tvYearlySubscriptionSubscribed;
    this.tvYearlySubscriptionTitle = tvYearlySubscriptionTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received. Activities typically pass it to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build layout params
    // from the parent and still return the layout's own root.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, after the tree
      // was already inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored first so the code after the block can report it if this lookup fails. The
      // first missing id in this order is the one reported.
      id = R.id.btn_action;
      SubscriptionActionButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.layout_monthly_subscription;
      MaterialCardView layoutMonthlySubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthlySubscription == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar binding is created in the middle of the checks. If a later view is missing, it
      // is created and then discarded along with everything else.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_yearly_subscription;
      MaterialCardView layoutYearlySubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutYearlySubscription == null) {
        break missingId;
      }

      // A LinearLayoutCompat is expected here. The generic lookup assigns whatever view has this
      // id, and a different class throws ClassCastException.
      id = R.id.ll_subscription_list;
      LinearLayoutCompat llSubscriptionList = ViewBindings.findChildViewById(rootView, id);
      if (llSubscriptionList == null) {
        break missingId;
      }

      id = R.id.tv_monthly_subscription_desc;
      AppCompatTextView tvMonthlySubscriptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlySubscriptionDesc == null) {
        break missingId;
      }

      id = R.id.tv_monthly_subscription_price;
      AppCompatTextView tvMonthlySubscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlySubscriptionPrice == null) {
        break missingId;
      }

      id = R.id.tv_monthly_subscription_subscribed;
      AppCompatTextView tvMonthlySubscriptionSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlySubscriptionSubscribed == null) {
        break missingId;
      }

      id = R.id.tv_monthly_subscription_title;
      AppCompatTextView tvMonthlySubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlySubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_member_tips;
      AppCompatTextView tvSubscribeMemberTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeMemberTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yearly_subscription_desc;
      AppCompatTextView tvYearlySubscriptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlySubscriptionDesc == null) {
        break missingId;
      }

      id = R.id.tv_yearly_subscription_price;
      AppCompatTextView tvYearlySubscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlySubscriptionPrice == null) {
        break missingId;
      }

      id = R.id.tv_yearly_subscription_subscribed;
      AppCompatTextView tvYearlySubscriptionSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlySubscriptionSubscribed == null) {
        break missingId;
      }

      id = R.id.tv_yearly_subscription_title;
      AppCompatTextView tvYearlySubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlySubscriptionTitle == null) {
        break missingId;
      }

      // Runs only when no lookup broke out of the block. The root is cast to ConstraintLayout,
      // which throws if the layout's root is another type.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, btnAction,
          layoutMonthlySubscription, binding_layoutToolbar, layoutTop, layoutYearlySubscription,
          llSubscriptionList, tvMonthlySubscriptionDesc, tvMonthlySubscriptionPrice,
          tvMonthlySubscriptionSubscribed, tvMonthlySubscriptionTitle, tvSubscribeMemberTips,
          tvTitle, tvYearlySubscriptionDesc, tvYearlySubscriptionPrice,
          tvYearlySubscriptionSubscribed, tvYearlySubscriptionTitle);
    }
    // The message ends with the full resource name, for example one ending in id/tv_title when
    // that view is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

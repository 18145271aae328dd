/*
 * Wraps the time selection dialog layout: a CardView root holding four WheelLabels views, for
 * hour, minute, seconds and milliseconds by their IDs, plus five text views including cancel and
 * confirm. inflate reads the layout and hands its root to bind, which resolves all nine children
 * in a fixed order and throws on the first one missing. The instance keeps those references for
 * its lifetime and exposes the root through getRoot.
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

import wheel.WheelLabels;

public final class DialogSelectTimeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final WheelLabels hourWv;

  @NonNull
  public final WheelLabels millisecondsWv;

  @NonNull
  public final WheelLabels minuteWv;

  @NonNull
  public final WheelLabels secondsWv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMilliseconds;

  @NonNull
  public final TextView tvSelectTime;

  private DialogSelectTimeBinding(@NonNull CardView rootView, @NonNull WheelLabels hourWv,
      @NonNull WheelLabels millisecondsWv, @NonNull WheelLabels minuteWv,
      @NonNull WheelLabels secondsWv, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvHour, @NonNull TextView tvMilliseconds, @NonNull TextView tvSelectTime) {
    this.rootView = rootView;
    this.hourWv = hourWv;
    this.millisecondsWv = millisecondsWv;
    this.minuteWv = minuteWv;
    this.secondsWv = secondsWv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHour = tvHour;
    this.tvMilliseconds = tvMilliseconds;
    this.tvSelectTime = tvSelectTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout root; attaching by hand afterwards means bind
    // never sees the parent.
    View root = inflater.inflate(R.layout.dialog_select_time, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTimeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name (hour, milliseconds, minute, seconds, then
      // the text views), and this order decides which ID an error reports.
      id = R.id.hour_wv;
      WheelLabels hourWv = ViewBindings.findChildViewById(rootView, id);
      if (hourWv == null) {
        break missingId;
      }

      id = R.id.milliseconds_wv;
      WheelLabels millisecondsWv = ViewBindings.findChildViewById(rootView, id);
      if (millisecondsWv == null) {
        break missingId;
      }

      id = R.id.minute_wv;
      WheelLabels minuteWv = ViewBindings.findChildViewById(rootView, id);
      if (minuteWv == null) {
        break missingId;
      }

      id = R.id.seconds_wv;
      WheelLabels secondsWv = ViewBindings.findChildViewById(rootView, id);
      if (secondsWv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_milliseconds;
      TextView tvMilliseconds = ViewBindings.findChildViewById(rootView, id);
      if (tvMilliseconds == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      // Reached only if all nine lookups return non-null views; the cast requires the top element
      // of the layout to be a CardView.
      return new DialogSelectTimeBinding((CardView) rootView, hourWv, millisecondsWv, minuteWv,
          secondsWv, tvCancel, tvConfirm, tvHour, tvMilliseconds, tvSelectTime);
    }
    // Example: a layout lacking tv_confirm and tv_hour fails at tv_confirm first, since it is
    // looked up earlier, so only that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

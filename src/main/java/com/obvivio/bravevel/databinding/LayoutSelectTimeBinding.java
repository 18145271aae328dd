/*
 * Binds the time-selection layout: a LinearLayout root with three WheelLabels children for
 * milliseconds, minutes and seconds. The inflate overloads parse the layout and call bind, which
 * resolves each wheel by ID in a fixed order and throws as soon as one is missing. The binding
 * only holds the references and does not configure the wheels.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

import wheel.WheelLabels;

public final class LayoutSelectTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelLabels millisecondsWv;

    @NonNull
    public final WheelLabels minuteWv;

    @NonNull
    public final WheelLabels secondsWv;

    private LayoutSelectTimeBinding(@NonNull LinearLayout linearLayout, @NonNull WheelLabels wheelLabels, @NonNull WheelLabels wheelLabels2, @NonNull WheelLabels wheelLabels3) {
        this.rootView = linearLayout;
        this.millisecondsWv = wheelLabels;
        this.minuteWv = wheelLabels2;
        this.secondsWv = wheelLabels3;
    }

    @NonNull
    public static LayoutSelectTimeBinding bind(@NonNull View view) {
        // i is updated before each lookup, so the thrown message names the wheel that failed. For
        // example, if milliseconds_wv and minute_wv resolve but seconds_wv does not, the message
        // reports seconds_wv.
        int i = R.id.milliseconds_wv;
        WheelLabels wheelLabels = (WheelLabels) ViewBindings.findChildViewById(view, R.id.milliseconds_wv);
        if (wheelLabels != null) {
            i = R.id.minute_wv;
            WheelLabels wheelLabels2 = (WheelLabels) ViewBindings.findChildViewById(view, R.id.minute_wv);
            if (wheelLabels2 != null) {
                i = R.id.seconds_wv;
                WheelLabels wheelLabels3 = (WheelLabels) ViewBindings.findChildViewById(view, R.id.seconds_wv);
                if (wheelLabels3 != null) {
                    // The constructor matches its arguments by position. All three wheels share
                    // one type, so swapping two arguments would still compile while binding the
                    // wrong wheels.
                    return new LayoutSelectTimeBinding((LinearLayout) view, wheelLabels, wheelLabels2, wheelLabels3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutSelectTimeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSelectTimeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflation never attaches the view directly. It is added to viewGroup only when z is
        // true, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_select_time, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

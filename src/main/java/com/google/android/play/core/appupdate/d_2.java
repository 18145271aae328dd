package com.google.android.play.core.appupdate;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The name the shrunk binding classes give androidx's ViewBindings.findChildViewById. */
public final class d_2 {
    private d_2() {
    }

    public static <T extends View> T n(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

package com.google.android.play.core.appupdate;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The name the shrunk binding classes give androidx's ViewBindings. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

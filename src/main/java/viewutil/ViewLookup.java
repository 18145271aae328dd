package viewutil;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The name the shrunk binding classes give androidx's ViewBindings.findChildViewById. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

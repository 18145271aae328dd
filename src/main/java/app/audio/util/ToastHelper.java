package app.audio.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.base.App;

public final class ToastHelper {

    /**
     * Volatile so the double-checked lazy creation below never publishes a half-built Toast.
     */
    public static volatile Toast toast;

    /**
     * Every call reuses one Toast and changes its text instead of creating another.
     */
    public static void show(String text) {
        // Callers include ffmpeg's callback threads, which have no Looper for a Toast: show it from the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) { new Handler(Looper.getMainLooper()).post(() -> show(text)); return; }
        if (toast == null) {
            synchronized (ToastHelper.class) {
                if (toast == null) {
                    toast = Toast.makeText(App.instance, "", Toast.LENGTH_SHORT);
                }
            }
        }
        toast.setText(text);
        toast.show();
    }
}

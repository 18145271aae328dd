/*
 * Requests runtime permissions from an Activity. On API 23 and above it goes through the framework
 * call; on older platforms it checks each permission's current state and posts the results back to
 * the activity. The nested types are thin per-API-level wrappers around Activity methods, plus two
 * callback interfaces an activity may implement: one is called before a request, the other
 * receives results.
 */
package app.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;

import androidx.core.content.ContextCompat;

public final class ActivityPermissions extends ContextCompat {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Validates every entry first, so a null or empty permission throws IllegalArgumentException
     * before anything is requested, and a null array throws NullPointerException in the loop; an
     * empty array passes validation.
     */
    public static void requestPermissions(final Activity activity, final String[] permissions,
                                        final int requestCode) {
        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions)
                        + " must not contain null or empty values");
            }
        }

        if (Build.VERSION.SDK_INT >= 23) {
            // Gives an implementing activity a call just before the framework request is made.
            if (activity instanceof RequestPermissionsDelegate) {
                ((RequestPermissionsDelegate) activity).prepareRequest();
            }
            Api23Impl.requestPermissions(activity, permissions, requestCode);
        } else if (activity instanceof PermissionResultListener) {
            // Below API 23 the results are computed locally and only an activity implementing
            // PermissionResultListener receives them; posting to the main looper delivers them
            // later on the main thread rather than inside this call.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    int[] grantResults = new int[permissions.length];

                    final PackageManager packageManager = activity.getPackageManager();
                    final String packageName = activity.getPackageName();

                    final int permissionCount = permissions.length;
                    for (int i = 0; i < permissionCount; i++) {
                        // Each slot holds PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED
                        // for the permission at the same index.
                        grantResults[i] = packageManager.checkPermission(
                                permissions[i], packageName);
                    }

                    ((PermissionResultListener) activity).onRequestPermissionsResult(
                            requestCode, permissions, grantResults);
                }
            });
        }
    }

    public interface PermissionResultListener {

        void onRequestPermissionsResult(int requestCode, String[] permissions,
                                        int[] grantResults);
    }

    /**
     * Pass-through wrappers that call the Activity methods of the same names.
     */
    public static final class Api16Impl {

        public static void startIntentSenderForResult(Activity activity,
                                                      IntentSender intent, int requestCode, Intent fillInIntent,
                                                      int flagsMask, int flagsValues, int extraFlags, Bundle options)
                throws IntentSender.SendIntentException {
            activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask,
                    flagsValues, extraFlags, options);
        }

        public static void startActivityForResult(Activity activity,
                                                  Intent intent, int requestCode, Bundle options) {
            activity.startActivityForResult(intent, requestCode, options);
        }

        public static void finishAffinity(Activity activity) {
            activity.finishAffinity();
        }
    }

    public static final class Api23Impl {

        /**
         * Throws ClassCastException unless the argument implements
         * SharedElementCallback.OnSharedElementsReadyListener.
         */
        public static void notifySharedElementsReady(Object sharedElementCallback) {
            ((android.app.SharedElementCallback.OnSharedElementsReadyListener)
                    sharedElementCallback).onSharedElementsReady();
        }

        public static void requestPermissions(Activity activity,
                                              String[] permissions, int requestCode) {
            activity.requestPermissions(permissions, requestCode);
        }

        public static boolean shouldShowRationale(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }

    /**
     * Implemented by activities that need a call just before the API 23+ framework request; the
     * older path never calls it.
     */
    public interface RequestPermissionsDelegate {
        public void prepareRequest();
    }
}

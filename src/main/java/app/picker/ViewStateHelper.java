/*
 * Collects static helpers for view state, string assembly, logging and enum-style name lookups,
 * plus one animator callback. The view-state helpers share a four-value code: 1 removed, 2
 * visible, 3 gone and 4 invisible, as stateName spells out. toOperationState and viewToState turn
 * a view's visibility into that code, and setVisibilityForOperation applies a code back to a view.
 * toSlot reverses shiftForIndex for indexes 1 to 9.
 */
package app.picker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers, plus an animator update that moves a view.
 */
public final class ViewStateHelper {
    public ViewStateHelper() {}

    /**
     * Reads the animator's current value as a Float and uses it as the view's vertical offset in
     * pixels. An animator that produces another value type makes the cast throw a
     * ClassCastException.
     */
    public void onAnimationUpdate(ValueAnimator valueAnimator, View view) {
        Object obj = valueAnimator.getAnimatedValue();
        Float value = (Float)obj;
        view.setTranslationY(value);
    }

    /**
     * Codes 2, 3 and 4 set View.VISIBLE, GONE and INVISIBLE, and code 1 detaches the view from its
     * parent. Code 0 throws a NullPointerException, while codes below 0 or above 4 fall through
     * and change nothing.
     */
    public static final void setVisibilityForOperation(int i, View view) {
        if (i == 0) {
            throw null;
        }
        switch (i) {
            case 4: {
                // Level 2 is Log.VERBOSE, so the message is only built when verbose fragment
                // logging is on. The view change happens either way.
                if (FragmentManager.isLoggingEnabled(2)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("SpecialEffectsController: Setting view ");
                    stringBuilder.append(view);
                    stringBuilder.append(" to INVISIBLE");
                    Log.v("FragmentManager", stringBuilder.toString());
                }
                view.setVisibility(4);
                return;
            }
            case 3: {
                if (FragmentManager.isLoggingEnabled(2)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("SpecialEffectsController: Setting view ");
                    stringBuilder.append(view);
                    stringBuilder.append(" to GONE");
                    Log.v("FragmentManager", stringBuilder.toString());
                }
                view.setVisibility(8);
                return;
            }
            case 2: {
                if (FragmentManager.isLoggingEnabled(2)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("SpecialEffectsController: Setting view ");
                    stringBuilder.append(view);
                    stringBuilder.append(" to VISIBLE");
                    Log.v("FragmentManager", stringBuilder.toString());
                }
                view.setVisibility(0);
                return;
            }
            case 1: {
                // A view with no parent is already detached, so the method returns without logging
                // or removing anything.
                ViewGroup viewGroup = (ViewGroup)view.getParent();
                if (viewGroup == null) {
                    return;
                }
                if (FragmentManager.isLoggingEnabled(2)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("SpecialEffectsController: Removing view ");
                    stringBuilder.append(view);
                    stringBuilder.append(" from container ");
                    stringBuilder.append(viewGroup);
                    Log.v("FragmentManager", stringBuilder.toString());
                }
                viewGroup.removeView(view);
                return;
            }
        }
    }

    /**
     * Converts an Android visibility value into the state code: VISIBLE (0) gives 2, INVISIBLE (4)
     * gives 4 and GONE (8) gives 3. So toOperationState(8) is 3, which stateName reads as GONE.
     * Any other value throws an IllegalArgumentException naming the value.
     */
    public static int toOperationState(int n) {
        if (n != 0) {
            if (n != 4) {
                if (n != 8) {
                    throw new IllegalArgumentException(MediaHelper.concatInt("Unknown visibility ", n));
                }
                return 3;
            }
            return 4;
        }
        return 2;
    }

    /**
     * A view that is VISIBLE but has alpha exactly 0 counts as invisible, code 4, because nothing
     * of it shows. Every other view is classified by its visibility flag alone.
     */
    public static int viewToState(View view) {
        if (view.getAlpha() == 0.f && view.getVisibility() == 0) {
            return 4;
        }
        return ViewStateHelper.toOperationState(view.getVisibility());
    }

    /**
     * Checks that the list is not null, using the string as the parameter name in the failure
     * message. It then returns a new empty Bundle, and the list's items are not put into it.
     */
    public static Bundle createBundle(List list, String string) {
        Intrinsics.checkNotNullParameter(list, string);
        return new Bundle();
    }

    /**
     * Tries indexes 1 to 9 in order and returns the first one whose shiftForIndex value equals n.
     * Every other n returns 10, including 56 and values off the 8-step grid. For example toSlot(8)
     * is 4, since shiftForIndex(4) is 8, and toSlot(7) is 10.
     */
    public static int toSlot(int n) {
        int n2 = ViewStateHelper.shiftForIndex(1);
        if (n == n2) {
            return 1;
        }
        n2 = ViewStateHelper.shiftForIndex(2);
        if (n == n2) {
            return 2;
        }
        n2 = ViewStateHelper.shiftForIndex(3);
        if (n == n2) {
            return 3;
        }
        n2 = ViewStateHelper.shiftForIndex(4);
        if (n == n2) {
            return 4;
        }
        n2 = ViewStateHelper.shiftForIndex(5);
        if (n == n2) {
            return 5;
        }
        n2 = ViewStateHelper.shiftForIndex(6);
        if (n == n2) {
            return 6;
        }
        n2 = ViewStateHelper.shiftForIndex(7);
        if (n == n2) {
            return 7;
        }
        n2 = ViewStateHelper.shiftForIndex(8);
        if (n == n2) {
            return 8;
        }
        n2 = ViewStateHelper.shiftForIndex(9);
        if (n == n2) {
            return 9;
        }
        return 10;
    }

    /**
     * Appends both strings to the caller's builder, which stays changed, and returns the builder's
     * whole contents, not only the two new parts.
     */
    public static String appendTwo(StringBuilder stringBuilder, String string, String string2) {
        stringBuilder.append(string);
        stringBuilder.append(string2);
        return stringBuilder.toString();
    }

    public static String concatWithInts(String string, int n, String string2, int n2) {
        return string + n + string2 + n2;
    }

    public static String concat(String string, String string2) {
        return string + string2;
    }

    public static String concatThree(String string, String string2, String string3) {
        return string + string2 + string3;
    }

    public static StringBuilder newBuilderWith(String string) {
        return new StringBuilder().append(string);
    }

    /**
     * n only sets the builder's starting capacity. The logged message is the text followed by n2,
     * at warning level under the tag string2.
     */
    public static void logWarning(int n, String string, int n2, String string2) {
        string = new StringBuilder(n).append(string).append(n2).toString();
        Log.w(string2, string);
    }

    /**
     * String.valueOf turns a null string into the text "null", so lengthWithOffset(null, 2)
     * returns 4 + 2 = 6 instead of throwing.
     */
    public static int lengthWithOffset(String string, int n) {
        return String.valueOf(string).length() + n;
    }

    /**
     * The first int, n, pairs with the first key, and each later int pairs with the key after it.
     * The ints are boxed to Integer, and a repeated key keeps only the last value put for it.
     */
    public static void putFourEntries(int n, HashMap hashMap, String string, int n2, String string2, int n3, String string3, int n4, String string4) {
        hashMap.put(string, n);
        hashMap.put(string2, n2);
        hashMap.put(string3, n3);
        hashMap.put(string4, n4);
    }

    /**
     * Tag last; the message is the text directly followed by the throwable's toString output.
     */
    public static void logError(String object, Throwable throwable, String string) {
        Log.e(string, object + throwable);
    }

    public static void formatIntoView(Object[] objectArray, int n, String string, String string2, TextView textView) {
        // Arrays.copyOf keeps the first n arguments, padding with nulls when n exceeds the array
        // length, and a negative n throws. String.format uses the default locale, so numbers may
        // be printed with local digits and separators.
        String formatted = String.format(string, Arrays.copyOf(objectArray, n));
        Intrinsics.checkNotNullExpressionValue(formatted, string2);
        textView.setText(formatted);
    }

    public static void appendFour(StringBuilder stringBuilder, String string, String string2, String string3, String string4) {
        stringBuilder.append(string);
        stringBuilder.append(string2);
        stringBuilder.append(string3);
        stringBuilder.append(string4);
    }

    public static void appendWithChar(StringBuilder stringBuilder, String string, char c, String string2) {
        stringBuilder.append(string);
        stringBuilder.append(c);
        stringBuilder.append(string2);
    }

    /**
     * Codes 1 to 10 give shifts from -16 to 56 in steps of 8, which is (n - 3) * 8. So code 3
     * gives no shift and shiftForIndex(5) is 16. Any other code throws a NullPointerException.
     */
    public static int shiftForIndex(int n) {
        if (n == 1) {
            return -16;
        }
        if (n == 2) {
            return -8;
        }
        if (n == 3) {
            return 0;
        }
        if (n == 4) {
            return 8;
        }
        if (n == 5) {
            return 16;
        }
        if (n == 6) {
            return 24;
        }
        if (n == 7) {
            return 32;
        }
        if (n == 8) {
            return 40;
        }
        if (n == 9) {
            return 48;
        }
        if (n == 10) {
            return 56;
        }
        throw null;
    }

    /**
     * Names the state codes used by setVisibilityForOperation, toOperationState and viewToState.
     * Unmatched codes give the text "null".
     */
    public static String stateName(int n) {
        if (n == 1) {
            return "REMOVED";
        }
        if (n == 2) {
            return "VISIBLE";
        }
        if (n == 3) {
            return "GONE";
        }
        if (n == 4) {
            return "INVISIBLE";
        }
        return "null";
    }

    public static String ffmpegLogLevelName(int n) {
        if (n == 1) {
            return "AV_LOG_STDERR";
        }
        if (n == 2) {
            return "AV_LOG_QUIET";
        }
        if (n == 3) {
            return "AV_LOG_PANIC";
        }
        if (n == 4) {
            return "AV_LOG_FATAL";
        }
        if (n == 5) {
            return "AV_LOG_ERROR";
        }
        if (n == 6) {
            return "AV_LOG_WARNING";
        }
        if (n == 7) {
            return "AV_LOG_INFO";
        }
        if (n == 8) {
            return "AV_LOG_VERBOSE";
        }
        if (n == 9) {
            return "AV_LOG_DEBUG";
        }
        if (n == 10) {
            return "AV_LOG_TRACE";
        }
        return "null";
    }

    public static String statusName(int n) {
        if (n == 1) {
            return "OK";
        }
        if (n == 2) {
            return "BAD_CONFIG";
        }
        if (n == 3) {
            return "AUTH_ERROR";
        }
        return "null";
    }

    public static String loadStageName(int n) {
        if (n == 1) {
            return "INITIALIZE";
        }
        if (n == 2) {
            return "RESOURCE_CACHE";
        }
        if (n == 3) {
            return "DATA_CACHE";
        }
        if (n == 4) {
            return "SOURCE";
        }
        if (n == 5) {
            return "ENCODE";
        }
        if (n == 6) {
            return "FINISHED";
        }
        return "null";
    }

    public static String workActionName(int n) {
        if (n == 1) {
            return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        }
        if (n == 2) {
            return "DROP_WORK_REQUEST";
        }
        return "null";
    }

    public static String setOperationName(int n) {
        if (n == 1) {
            return "MERGE";
        }
        if (n == 2) {
            return "ADD";
        }
        if (n == 3) {
            return "SUBTRACT";
        }
        if (n == 4) {
            return "INTERSECT";
        }
        if (n == 5) {
            return "EXCLUDE_INTERSECTIONS";
        }
        return "null";
    }

    public static String jsonTokenName(int n) {
        if (n == 1) {
            return "BEGIN_ARRAY";
        }
        if (n == 2) {
            return "END_ARRAY";
        }
        if (n == 3) {
            return "BEGIN_OBJECT";
        }
        if (n == 4) {
            return "END_OBJECT";
        }
        if (n == 5) {
            return "NAME";
        }
        if (n == 6) {
            return "STRING";
        }
        if (n == 7) {
            return "NUMBER";
        }
        if (n == 8) {
            return "BOOLEAN";
        }
        if (n == 9) {
            return "NULL";
        }
        if (n == 10) {
            return "END_DOCUMENT";
        }
        return "null";
    }

    /**
     * Codes 1 to 6 map to Android ABI names and code 7 gives "unknown". Unlike the lookups that
     * return "null", any other code throws a NullPointerException.
     */
    public static String abiName(int n) {
        if (n == 1) {
            return "armeabi-v7a-neon";
        }
        if (n == 2) {
            return "armeabi-v7a";
        }
        if (n == 3) {
            return "armeabi";
        }
        if (n == 4) {
            return "x86";
        }
        if (n == 5) {
            return "x86_64";
        }
        if (n == 6) {
            return "arm64-v8a";
        }
        if (n != 7) {
            throw null;
        }
        return "unknown";
    }

    /**
     * Returns 1 or 2 unchanged for those two codes. Every other code, including 0, throws a
     * NullPointerException.
     */
    public static int flagForIndex(int n) {
        if (n == 1) {
            return 1;
        }
        if (n == 2) {
            return 2;
        }
        throw null;
    }

    /** alias of concat (callers' name). */
    public static String concat2(String string, String string2) {
        return concat(string, string2);
    }
}

/*
 * Groups stateless static helpers that the rest of the picker calls directly: string and
 * StringBuilder assembly, small arithmetic, conversions from 1-based codes to enum-style names or
 * numbers, and a few Android view and logging shortcuts. No method keeps state, so calls need no
 * particular order. The name lookups fall back to the four-letter text "null" for unmatched codes.
 * The numeric and boolean lookups instead throw a NullPointerException, because throw null raises
 * one.
 */
package app.picker;

import android.media.UnsupportedSchemeException;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.drm.DummyExoMediaDrm;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import app.audio.util.TimeFormatter;
import app.analytics.Analytics;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Static helpers.
 */
public final class MediaHelper {
    public MediaHelper() {}

    /**
     * Adds n to the string's hash code, then multiplies by n2, and int overflow wraps silently.
     * For example "a" hashes to 97, so hashMix("a", 3, 2) gives (97 + 3) * 2 = 200. A null string
     * throws a NullPointerException.
     */
    public static int hashMix(String string, int n, int n2) {
        return (string.hashCode() + n) * n2;
    }

    /**
     * Codes 1 to 3 give false and codes 4 and 5 give true. Any other code, including 0, throws a
     * NullPointerException rather than returning.
     */
    public static boolean isFlagEnabled(int n) {
        if (n == 1) {
            return false;
        }
        if (n == 2) {
            return false;
        }
        if (n == 3) {
            return false;
        }
        if (n == 4) {
            return true;
        }
        if (n != 5) {
            throw null;
        }
        return true;
    }

    /**
     * n only sets the builder's starting capacity and is not part of the text, so buildString(16,
     * "id", 5) returns "id5". A negative n makes the StringBuilder constructor throw.
     */
    public static String buildString(int n, String string, int n2) {
        return new StringBuilder(n).append(string).append(n2).toString();
    }

    public static String concatInt(String string, int n) {
        return string + n;
    }

    public static StringBuilder newBuilderFour(int n, String string, String string2, String string3, String string4) {
        return new StringBuilder(n).append(string).append(string2).append(string3).append(string4);
    }

    // throws unless the value is null
    public static void checkNull(Object object) {
        if (object != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Returns a fresh, empty JSONObject on each call, so keys a caller adds never show up in
     * another caller's object.
     */
    public static JSONObject createJsonObject(Analytics analytics) {
        return new JSONObject();
    }

    /**
     * Maps codes 1 to 5 to the factors 1/3, 0.5, 1, 2 and 3 in rising order, the first being the
     * nearest float to one third. Any other code throws a NullPointerException.
     */
    public static float scaleForIndex(int n) {
        float f;
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n != 5) {
                            throw null;
                        }
                        f = 3.0f;
                    } else {
                        f = 2.0f;
                    }
                } else {
                    f = 1.0f;
                }
            } else {
                f = 0.5f;
            }
        } else {
            f = 0.33333334f;
        }
        return f;
    }

    /**
     * Codes 1 to 8 give names from UNKNOWN to BASELINE. Unmatched codes such as 0 or 9 give the
     * text "null", not a null reference, so the result can be printed without a check.
     */
    public static String constraintName(int n) {
        if (n == 1) {
            return "UNKNOWN";
        }
        if (n == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (n == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (n == 4) {
            return "LEFT";
        }
        if (n == 5) {
            return "RIGHT";
        }
        if (n == 6) {
            return "TOP";
        }
        if (n == 7) {
            return "BOTTOM";
        }
        if (n == 8) {
            return "BASELINE";
        }
        return "null";
    }

    /**
     * Subtracts f2 from f, scales by f3, then offsets by f4; for example interpolate(5, 1, 2, 3) =
     * (5 - 1) * 2 + 3 = 11.
     */
    public static float interpolate(float f, float f2, float f3, float f4) {
        return (f - f2) * f3 + f4;
    }

    public static String pendingStateName(int n) {
        if (n == 1) {
            return "NONE";
        }
        if (n == 2) {
            return "ADDING";
        }
        if (n == 3) {
            return "REMOVING";
        }
        return "null";
    }

    public static String registrationStatusName(int n) {
        if (n == 1) {
            return "ATTEMPT_MIGRATION";
        }
        if (n == 2) {
            return "NOT_GENERATED";
        }
        if (n == 3) {
            return "UNREGISTERED";
        }
        if (n == 4) {
            return "REGISTERED";
        }
        if (n == 5) {
            return "REGISTER_ERROR";
        }
        return "null";
    }

    public static String taskStateName(int n) {
        if (n == 1) {
            return "CREATED";
        }
        if (n == 2) {
            return "RUNNING";
        }
        if (n == 3) {
            return "FAILED";
        }
        if (n == 4) {
            return "COMPLETED";
        }
        return "null";
    }

    public static String resultName(int n) {
        if (n == 1) {
            return "OK";
        }
        if (n == 2) {
            return "BAD_CONFIG";
        }
        return "null";
    }

    public static String concatIntString(String string, int n, String string2) {
        return string + n + string2;
    }

    public static String concatLong(String string, long l) {
        return string + l;
    }

    public static String concatFragment(String string, Fragment fragment, String string2) {
        return string + fragment + string2;
    }

    /**
     * Moves the bar n steps from its current progress, and n may be negative. setProgress keeps
     * the value inside the bar's range, so a step past either end is clamped.
     */
    public static void incrementProgress(SeekBar seekBar, int n) {
        seekBar.setProgress(seekBar.getProgress() + n);
    }

    public static StringBuilder newBuilderWithInt(String string, int n, String string2) {
        return new StringBuilder().append(string).append(n).append(string2);
    }

    public static StringBuilder newBuilderTwo(String string, String string2) {
        return new StringBuilder().append(string).append(string2);
    }

    public static StringBuilder newBuilderThree(String string, String string2, String string3) {
        return new StringBuilder().append(string).append(string2).append(string3);
    }

    /**
     * The tag is the last parameter. The message is the text directly followed by the exception's
     * toString output, with no separator between them.
     */
    public static void logException(String object, Exception exception, String string) {
        Log.e(string, object + exception);
    }

    /**
     * Code 9 yields the token name NULL in capitals, which differs from the lowercase "null"
     * returned for codes outside 1 to 10.
     */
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

    public static String stepName(int n) {
        if (n == 1) {
            return "INITIALIZE";
        }
        if (n == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (n == 3) {
            return "DECODE_DATA";
        }
        return "null";
    }

    public static void setFormattedTime(TimeFormatter timeFormatter, long l, TextView textView) {
        String string = TimeFormatter.format(l);
        textView.setText(string);
    }

    /** alias of createJsonObject (callers' name). */
    public static JSONObject newParams(Analytics analytics) {
        return createJsonObject(analytics);
    }
}

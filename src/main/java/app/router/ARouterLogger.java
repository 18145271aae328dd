/*
 * Acts as a singleton ARouter logger that writes tagged Android log lines only while the static
 * debug flag is on, adding a caller-location suffix from getCallerInfo. It also holds static
 * helpers that turn a JSON reader into an element, pick a locale from AppLocale's supported list
 * and map small indices to one-based ones, plus empty or pass-through members for its other
 * interfaces. The two static flags are shared by every caller and are set by showLog and
 * showStackTrace.
 */
package app.router;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import bc.s_2;

import com.alibaba.android.arouter.facade.template.ILogger;

import app.util.k_2;

import java.io.EOFException;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ConcurrentSkipListMap;

import app.json.m_2;
import app.json.n_2;
import app.json.o_2;
import app.json.t_2;

import app.locale.AppLocale;

import m3.h_2;

import m9.r_2;

import o3.v_2;

import app.picker.ViewStateHelper;

import kotlin.jvm.internal.j_2;

import r0.j0_2;

public class ARouterLogger implements a4.b_2, ILogger, r_2, j0_2 {
    public static final ARouterLogger INSTANCE = new ARouterLogger();
    /**
     * Gates every log method; while false, debug, info, warning and both error overloads return
     * without logging.
     */
    public static boolean debugEnabled = false;
    /**
     * When false, the location suffix is only the empty brackets.
     */
    public static boolean stackTraceEnabled = false;
    public static final s_2 REMOVED_TASK = new s_2("REMOVED_TASK");
    public static final s_2 CLOSED_EMPTY = new s_2("CLOSED_EMPTY");

    /**
     * Builds the suffix placed after each message. With stack traces off it returns "[ ] ". With
     * them on, it puts thread id, thread name, file, class, method and line number inside the
     * brackets, in that order, separated by " & ".
     */
    public static String getCallerInfo(StackTraceElement caller) {
        StringBuilder locationSb = new StringBuilder("[");
        if (stackTraceEnabled) {
            String threadName = Thread.currentThread().getName();
            String callerFileName = caller.getFileName();
            String callerClassName = caller.getClassName();
            String callerMethodName = caller.getMethodName();
            long currentThreadId = Thread.currentThread().getId();
            int callerLineNumber = caller.getLineNumber();
            locationSb.append("ThreadId=");
            locationSb.append(currentThreadId);
            ViewStateHelper.appendFour(locationSb, " & ", "ThreadName=", threadName, " & ");
            ViewStateHelper.appendFour(locationSb, "FileName=", callerFileName, " & ", "ClassName=");
            ViewStateHelper.appendFour(locationSb, callerClassName, " & ", "MethodName=", callerMethodName);
            locationSb.append(" & ");
            locationSb.append("LineNumber=");
            locationSb.append(callerLineNumber);
        }
        locationSb.append(" ] ");
        return locationSb.toString();
    }

    // An empty document yields the JSON null element; a document cut off later is a syntax error.
    public static m_2 parseJsonElement(s9.a_2 reader) {
        boolean isEmpty = true;
        try {
            // isEmpty stays true only if this first read throws, so only an end of input before
            // any content maps to the null element.
            reader.S();
            isEmpty = false;
            return n9.r_2.JSON_ELEMENT.a(reader);
        } catch (EOFException e) {
            if (!isEmpty) {
                throw new t_2(e);
            }
            return o_2.INSTANCE;
        } catch (s9.c_2 e) {
            throw new t_2(e);
        } catch (IOException e) {
            throw new n_2(e);
        } catch (NumberFormatException e) {
            throw new t_2(e);
        }
    }

    @Override
    public void c() {
    }

    @Override // com.alibaba.android.arouter.facade.template.ILogger
    public void debug(String tag, String message) {
        if (debugEnabled) {
            // Index 3 is read as the frame of whoever called this method, so routing these calls
            // through an extra wrapper would report the wrapper's location instead.
            StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
            // A null or empty tag falls back to the same "ARouter::" that getDefaultTag returns.
            if (TextUtils.isEmpty(tag)) {
                tag = "ARouter::";
            }
            // The message comes first and the location suffix after it.
            StringBuilder sb = ViewStateHelper.newBuilderWith(message);
            sb.append(getCallerInfo(caller));
            Log.d(tag, sb.toString());
        }
    }

    @Override // com.alibaba.android.arouter.facade.template.ILogger
    public void error(String tag, String message) {
        if (debugEnabled) {
            StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
            if (TextUtils.isEmpty(tag)) {
                tag = "ARouter::";
            }
            StringBuilder sb = ViewStateHelper.newBuilderWith(message);
            sb.append(getCallerInfo(caller));
            Log.e(tag, sb.toString());
        }
    }

    @Override // com.alibaba.android.arouter.facade.template.ILogger
    public void info(String tag, String message) {
        if (debugEnabled) {
            StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
            if (TextUtils.isEmpty(tag)) {
                tag = "ARouter::";
            }
            StringBuilder sb = ViewStateHelper.newBuilderWith(message);
            sb.append(getCallerInfo(caller));
            Log.i(tag, sb.toString());
        }
    }

    @Override // com.alibaba.android.arouter.facade.template.ILogger
    public boolean isMonitorMode() {
        return false;
    }

    @Override // com.alibaba.android.arouter.facade.template.ILogger
    public void monitor(String message) {
    }

    @Override // com.alibaba.android.arouter.facade.template.ILogger
    public void showLog(boolean show) {
        // The flag is static, so turning logging on or off here affects every caller of the
        // logger.
        debugEnabled = show;
    }

    @Override // com.alibaba.android.arouter.facade.template.ILogger
    public void showStackTrace(boolean show) {
        stackTraceEnabled = show;
    }

    @Override // com.alibaba.android.arouter.facade.template.ILogger
    public void warning(String tag, String message) {
        if (debugEnabled) {
            StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
            if (TextUtils.isEmpty(tag)) {
                tag = "ARouter::";
            }
            StringBuilder sb = ViewStateHelper.newBuilderWith(message);
            sb.append(getCallerInfo(caller));
            Log.w(tag, sb.toString());
        }
    }

    /**
     * Unlike the two-argument form, this adds no location suffix and passes the throwable to Log.e
     * so its stack trace is logged.
     */
    @Override // com.alibaba.android.arouter.facade.template.ILogger
    public void error(String tag, String message, Throwable throwable) {
        if (debugEnabled) {
            if (TextUtils.isEmpty(tag)) {
                tag = "ARouter::";
            }
            Log.e(tag, message, throwable);
        }
    }

    @Override
    public void b(View view) {
    }

    @Override // com.alibaba.android.arouter.facade.template.ILogger
    public String getDefaultTag() {
        return "ARouter::";
    }

    /**
     * Compares only the language code with the fallback locale, ignoring country and variant.
     */
    public static boolean isSameLanguage(Locale locale) {
        return j_2.a(locale.getLanguage(), AppLocale.getFallbackLocale().getLanguage());
    }

    // Picks the supported locale closest to the fallback one: exact match, then same language,
    // country and variant, then same language and country, then same language, else the first one.
    public Locale selectLocale() {
        // An empty supported list yields the fallback locale itself.
        if (!AppLocale.supportedLocales.isEmpty()) {
            Locale locale = null;
            for (Locale locale2 : AppLocale.supportedLocales) {
                if (j_2.a(locale2, AppLocale.getFallbackLocale())) {
                    locale = locale2;
                    break;
                }
            }
            if (locale == null) {
                for (Locale locale3 : AppLocale.supportedLocales) {
                    if (isSameLanguage(locale3) && j_2.a(locale3.getCountry(), AppLocale.getFallbackLocale().getCountry()) && j_2.a(locale3.getVariant(), AppLocale.getFallbackLocale().getVariant())) {
                        locale = locale3;
                        break;
                    }
                }
                if (locale == null) {
                    for (Locale locale4 : AppLocale.supportedLocales) {
                        if (isSameLanguage(locale4) && j_2.a(locale4.getCountry(), AppLocale.getFallbackLocale().getCountry())) {
                            locale = locale4;
                            break;
                        }
                    }
                }
            }
            // For example, with fallback en_US and supported [de_DE, en_GB], the earlier passes
            // fail and this pass picks en_GB; with [de_DE, fr_FR] no language matches, so k_2.d0
            // chooses from the list.
            if (locale == null) {
                for (Locale locale5 : AppLocale.supportedLocales) {
                    if (isSameLanguage(locale5)) {
                        locale = locale5;
                        break;
                    }
                }
                if (locale == null) {
                    locale = k_2.d0(AppLocale.supportedLocales);
                }
            }
            return locale;
        }
        return AppLocale.getFallbackLocale();
    }

    /**
     * Maps 0 to 6 onto 1 to 7. Any other value, including negatives and 7, gives 0, so 6 gives 7
     * and 7 gives 0.
     */
    public static int toOneBasedIndex(int i) {
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                return 0;
        }
    }

    @Override
    public Object i() {
        // Returns a new, empty, sorted concurrent map on each call, so callers never share an
        // instance.
        return new ConcurrentSkipListMap<>();
    }

    @Override
    public v_2 g(v_2 resource, h_2 options) {
        // Returns the resource unchanged and ignores the options.
        return resource;
    }
}

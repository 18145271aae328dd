/*
 * Holds two string key constants for usage-time report extras, one for the report and one for its
 * packages.
 */
package app.permission;

public final class UsageTimeExtras {
    public static final  String EXTRA_USAGE_TIME_REPORT = "android.activity.usage_time";
    public static final String EXTRA_USAGE_TIME_REPORT_PACKAGES =
            "android.usage_time_packages";

}

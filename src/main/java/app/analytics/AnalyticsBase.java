/*
 * Declares an abstract AnalyticsApi base type that adds no members of its own.
 */
package app.analytics;

import measurement.AnalyticsApi;

public abstract class AnalyticsBase implements AnalyticsApi {
}

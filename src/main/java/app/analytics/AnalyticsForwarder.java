/*
 * Wraps another AnalyticsApi and passes each call it overrides straight to that delegate,
 * returning the delegate's result unchanged. No argument is checked, cached or transformed, so
 * results, threading and exceptions are entirely the delegate's. The delegate is set once in the
 * constructor and is public, so callers can also reach the wrapped object directly.
 */
package app.analytics;

import android.os.Bundle;

import measurement.AnalyticsApi;

import java.util.List;
import java.util.Map;

public final class AnalyticsForwarder extends AnalyticsBase {
    /**
     * Final, so one forwarder talks to the same instance for its whole life.
     */
    public final AnalyticsApi delegate;

    public AnalyticsForwarder(AnalyticsApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public List getConditionalUserProperties(String origin, String prefix) {
        // The raw List comes back exactly as the delegate returns it.
        return this.delegate.getConditionalUserProperties(origin, prefix);
    }

    @Override
    public String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override
    public Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        // includeInternal is passed through untouched, so any filtering happens in the delegate.
        return this.delegate.getUserProperties(origin, prefix, includeInternal);
    }

    @Override
    public String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override
    public long generateEventId() {
        return this.delegate.generateEventId();
    }

    @Override
    public void setConditionalUserProperty(Bundle conditionalUserProperty) {
        this.delegate.setConditionalUserProperty(conditionalUserProperty);
    }

    @Override
    public void logEvent(String category, String name, Bundle params) {
        this.delegate.logEvent(category, name, params);
    }

    @Override
    public void setUserId(String userId) {
        this.delegate.setUserId(userId);
    }

    @Override
    public String getAppId() {
        return this.delegate.getAppId();
    }

    @Override
    public String getAppName() {
        return this.delegate.getAppName();
    }

    @Override
    public void setUserProperty(String origin, String name, Bundle value) {
        this.delegate.setUserProperty(origin, name, value);
    }

    @Override
    public void clearConditionalUserProperty(String name) {
        this.delegate.clearConditionalUserProperty(name);
    }

    @Override
    public int getMaxUserProperties(String origin) {
        return this.delegate.getMaxUserProperties(origin);
    }
}

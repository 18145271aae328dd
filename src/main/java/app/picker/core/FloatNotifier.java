/*
 * Listener event whose invoke casts the given object to AnalyticsListener and calls onFloat.
 */
package app.picker.core;

import util.ListenerSet;

public final class FloatNotifier implements ListenerSet.Event {

    public FloatNotifier(AnalyticsListener.EventTime eventTime, float f) {}

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onFloat();
    }
}

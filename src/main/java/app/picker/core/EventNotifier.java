/*
 * Listener event whose invoke casts the given object to AnalyticsListener and calls onEvent.
 */
package app.picker.core;

import util.ListenerSet;

public final class EventNotifier implements ListenerSet.Event {

    public EventNotifier(int i, long j, AnalyticsListener.EventTime eventTime) {}

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onEvent();
    }
}

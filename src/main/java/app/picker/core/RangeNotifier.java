/*
 * Listener event whose invoke casts the given object to AnalyticsListener and calls onRange on it.
 */
package app.picker.core;

import util.ListenerSet;

public final class RangeNotifier implements ListenerSet.Event {


    public RangeNotifier(AnalyticsListener.EventTime eventTime, int i, long j, long j2) {}

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onRange();
    }
}

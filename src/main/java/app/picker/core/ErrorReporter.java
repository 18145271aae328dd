/*
 * Listener event whose invoke casts its argument to AnalyticsListener and calls onReport on it,
 * whatever the constructor received.
 */
package app.picker.core;

import java.io.IOException;

import source.LoadEventInfo;
import source.MediaLoadData;
import util.ListenerSet;

public final class ErrorReporter implements ListenerSet.Event {

    public ErrorReporter(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {}

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onReport();
    }
}

/*
 * Listener event whose invoke casts the given object to AnalyticsListener and calls onDetach.
 */
package app.picker.core;

import util.ListenerSet;

public final class FlagNotifier implements ListenerSet.Event {

    public FlagNotifier(int i, AnalyticsListener.EventTime eventTime, boolean z) {}

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onDetach();
    }
}

/*
 * Listener event whose invoke casts the given object to AnalyticsListener and calls onKeyChanged
 * on it.
 */
package app.picker.core;

import util.ListenerSet;

public final class KeyChangeNotifier implements ListenerSet.Event {

    public KeyChangeNotifier(AnalyticsListener.EventTime eventTime, int i, int i2) {}

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onKeyChanged();
    }
}

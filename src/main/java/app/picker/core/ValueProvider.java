/*
 * Acts as a listener event that calls onReset on an AnalyticsListener, and as a component factory
 * whose create returns the stored value itself, the same object on every call.
 */
package app.picker.core;

import components.ComponentContainer;
import components.ComponentFactory;
import platforminfo.AutoValue_LibraryVersion;
import util.ListenerSet;

public final class ValueProvider implements ListenerSet.Event, ComponentFactory {

    public ValueProvider(AnalyticsListener.EventTime eventTime, Object obj, long j) {
        this.value = obj;
    }

    public ValueProvider(AutoValue_LibraryVersion value) {
        this.value = value;
    }

    public final Object value;

    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).onReset();
    }

    @Override
    public Object create(ComponentContainer container) {
        return this.value;
    }
}

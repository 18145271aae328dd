/*
 * Serves as a factory that wraps a given Clock in a new DefaultAnalyticsCollector, and as a
 * listener event that calls onFlush on each AnalyticsListener.
 */
package app.picker.core;

import base.Function;
import util.Clock;
import util.ListenerSet;

public final class CodecFactory implements ListenerSet.Event, Function {
    public CodecFactory() {
    }

    public CodecFactory(AnalyticsListener.EventTime eventTime, int i, long j, long j2) {
    }

    @Override
    public Object apply(Object clock) {
        return new DefaultAnalyticsCollector((Clock) clock);
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).onFlush();
    }
}

/*
 * Listener event keyed by the int stored as index. invoke calls onTick for 0 and onPlayed for 1.
 * Any other value, negative ones included, calls onSkip.
 */
package app.picker.core;

import util.ListenerSet;

public final class StateNotifier implements ListenerSet.Event {

    public StateNotifier(AnalyticsListener.EventTime eventTime, int i) {
        index = i;
    }

    public final int index;


    @Override
    public final void invoke(Object obj) {
        switch (index) {
            case 0:
                ((AnalyticsListener) obj).onTick();
                return;

            case 1:
                ((AnalyticsListener) obj).onPlayed();
                return;

            default:
                ((AnalyticsListener) obj).onSkip();
                return;
        }
    }
}

/*
 * Listener event that stores its int argument as index; invoke calls onSetup on the
 * AnalyticsListener for index 0 and onTeardown for any other value.
 */
package app.picker.core;

import util.ListenerSet;

public final class PhaseNotifier implements ListenerSet.Event {

    public PhaseNotifier(AnalyticsListener.EventTime eventTime, int i) {
        index = i;
    }
    public final int index;

    @Override
    public final void invoke(Object obj) {

        switch (index) {
            case 0:
                ((AnalyticsListener) obj).onSetup();
                return;

            default:
                ((AnalyticsListener) obj).onTeardown();

        }
    }
}

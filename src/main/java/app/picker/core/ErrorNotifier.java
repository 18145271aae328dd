/*
 * Listener event that stores its int argument as index; invoke calls onErrorShown on the
 * AnalyticsListener for index 0 and onErrorDismissed for any other value.
 */
package app.picker.core;

import util.ListenerSet;

public final class ErrorNotifier implements ListenerSet.Event {

    public ErrorNotifier(AnalyticsListener.EventTime eventTime, Exception exception, int i) {
        index = i;
    }

    public final int index;

    @Override
    public final void invoke(Object obj) {

        switch (index) {
            case 0:
                ((AnalyticsListener) obj).onErrorShown();
                return;

            default:
                ((AnalyticsListener) obj).onErrorDismissed();
        }
    }
}

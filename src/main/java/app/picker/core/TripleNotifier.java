/*
 * Listener event holding three objects and an index; invoke calls onFirst on the AnalyticsListener
 * for index 0 and onSecond for any other value.
 */
package app.picker.core;

import util.ListenerSet;

public final class TripleNotifier implements ListenerSet.Event {

    public TripleNotifier(Object first, Object second, Object third, int i) {

        index = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Set once in the constructor; 0 selects onFirst and any other value selects onSecond.
     */
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;


    @Override
    public final void invoke(Object obj) {

        switch (index) {
            case 0:
                ((AnalyticsListener) obj).onFirst();
                return;

            default:
                ((AnalyticsListener) obj).onSecond();
        }
    }
}

/*
 * Listener event whose invoke calls onShowStart and then onShowEnd on the AnalyticsListener, in
 * that order, whatever positions the constructor receives.
 */
package app.picker.core;

import exoplayer2.Player;
import util.ListenerSet;

public final class PairNotifier implements ListenerSet.Event {

    public PairNotifier(int i, Player.PositionInfo first, Player.PositionInfo second, AnalyticsListener.EventTime eventTime) {}

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener listener = (AnalyticsListener) obj;
        listener.onShowStart();
        listener.onShowEnd();
    }

}

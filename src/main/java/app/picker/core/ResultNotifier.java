/*
 * Listener event whose invoke casts the given object to AnalyticsListener and calls onSaved,
 * whatever media item was given.
 */
package app.picker.core;

import exoplayer2.MediaItem;
import util.ListenerSet;

public final class ResultNotifier implements ListenerSet.Event {

    public ResultNotifier(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int i) {
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onSaved();
    }
}

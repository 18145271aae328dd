/*
 * Listener event that stores its int argument as index. On invoke it calls three AnalyticsListener
 * methods in order: onStart, onReady, onFinished for index 0, or onPause, onResume, onFinished for
 * any other index.
 */
package app.picker.core;

import decoder.DecoderReuseEvaluation;
import app.bravevel.listener.Format;
import util.ListenerSet;

public final class IndexedNotifier implements ListenerSet.Event {

    public IndexedNotifier(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation evaluation, int i) {
        index = i;
    }

    /**
     * Fixed at construction; selects which call sequence invoke makes.
     */
    public final int index;


    @Override
    public final void invoke(Object obj) {
        switch (index) {

            case 0:
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onStart();
                listener.onReady();
                listener.onFinished();
                return;

            default:
                AnalyticsListener listener2 = (AnalyticsListener) obj;
                listener2.onPause();
                listener2.onResume();
                listener2.onFinished();
        }
    }
}

/*
 * Fills three callback roles, chosen by which method the caller uses. As a plain event, invoke
 * calls one AnalyticsListener method picked by index. As an iteration-finished event, source is a
 * DefaultAnalyticsCollector whose event times are gathered for each flag before onSelectionApplied
 * fires. As a track-info factory, source holds selector parameters and extra an int array indexed
 * by create's first argument. create then builds one VideoTrackInfo per format and marks which
 * formats fit the viewport.
 */
package app.picker.core;

import android.graphics.Point;
import android.util.SparseArray;

import collect.ImmutableList;
import collect.Ordering;
import collect.RegularImmutableList;
import app.bravevel.listener.Format;
import source.TrackGroup;
import trackselection.DefaultTrackSelector;
import util.FlagSet;
import util.ListenerSet;
import util.Util;

public final class TrackEventHandler implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory {

    /**
     * In invoke(Object), 0, 2, 3, 4 and 5 each have their own method; any other value, 1 included,
     * calls onDone.
     */
    public final int index;
    /**
     * Cast by role: a DefaultAnalyticsCollector for the flag event,
     * DefaultTrackSelector.Parameters for create.
     */
    public final Object source;
    /**
     * Read only by create, as an int[].
     */
    public final Object extra;

    public TrackEventHandler(int index, Object source, Object extra) {
        this.index = index;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final void invoke(Object obj) {

        switch (index) {

            case 0:
                ((AnalyticsListener) obj).onQueue();
                return;

            case 2:
                ((AnalyticsListener) obj).onHide();
                return;

            case 3:
                ((AnalyticsListener) obj).onUnlock();
                return;

            case 4:
                ((AnalyticsListener) obj).onOpen();
                return;

            case 5:
                ((AnalyticsListener) obj).onClose();
                return;

            default:
                ((AnalyticsListener) obj).onDone();
        }
    }

    @Override
    public final void invoke(Object obj, FlagSet flags) {

        DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) this.source;
        AnalyticsListener listener = (AnalyticsListener) obj;
        SparseArray<AnalyticsListener.EventTime> eventTimes = collector.eventTimes;
        SparseArray sparseArray = new SparseArray<>(flags.size());

        for (int i = 0; i < flags.size(); i++) {
            int flag = flags.get(i);
            AnalyticsListener.EventTime eventTime = eventTimes.get(flag);
            // Throws NullPointerException when the collector has no EventTime for a flag.
            eventTime.getClass();
            sparseArray.append(flag, eventTime);
        }

        listener.onSelectionApplied();
    }

    @Override
    public final RegularImmutableList create(int i, TrackGroup trackGroup, int[] iArr) {

        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) source;
        int[] array = (int[]) extra;
        Ordering<Integer> ordering = DefaultTrackSelector.FORMAT_VALUE_ORDERING;
        int mixedMimeTypeSupport = array[i];
        int viewportWidth = parameters.viewportWidth;
        int viewportHeight = parameters.viewportHeight;
        boolean orientationMayChange = parameters.viewportOrientationMayChange;
        int maxVideoPixels;
        // If either viewport side is Integer.MAX_VALUE, no limit is computed, maxVideoPixels stays
        // Integer.MAX_VALUE, and every format counts as suitable.
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            maxVideoPixels = Integer.MAX_VALUE;
            for (int j = 0; j < trackGroup.length; j++) {
                Format format = trackGroup.formats[j];
                int width = format.width;
                // Formats without a positive width and height take no part in finding the limit.
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int effectiveHeight;
                        int effectiveWidth;
                        // swap the viewport when the orientation may change and the video is rotated relative to it
                        if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                            effectiveHeight = viewportWidth;
                            effectiveWidth = viewportHeight;
                        } else {
                            effectiveWidth = viewportWidth;
                            effectiveHeight = viewportHeight;
                        }
                        // The video is fitted inside the viewport, keeping its aspect ratio, with
                        // ceiling division. Example: a 1280x720 format in a 1920x1080 viewport
                        // gives 1382400 for both products, so the first branch yields height
                        // ceil(1382400/1280) = 1080 and a point of 1920x1080.
                        int widthScaled = width * effectiveHeight;
                        int heightScaled = height * effectiveWidth;
                        Point point;
                        if (widthScaled >= heightScaled) {
                            int sdkInt = Util.SDK_INT;
                            int fittedHeight = (heightScaled + width - 1) / width;
                            point = new Point(effectiveWidth, fittedHeight);
                        } else {
                            int sdkInt = Util.SDK_INT;
                            int fittedWidth = (widthScaled + height - 1) / height;
                            point = new Point(fittedWidth, effectiveHeight);
                        }
                        int formatWidth = format.width;
                        int formatHeight = format.height;
                        int pixelCount = formatWidth * formatHeight;
                        // A format qualifies when both sides reach 98% of the fitted size,
                        // truncated, and the smallest qualifying pixel count is kept. Example: a
                        // fitted size of 1920x1080 needs at least 1881x1058, so 1920x1080
                        // qualifies with 2073600 pixels and 1280x720 does not.
                        if (formatWidth >= (int) (point.x * 0.98F) && formatHeight >= (int) (point.y * 0.98F) && pixelCount < maxVideoPixels) {
                            maxVideoPixels = pixelCount;
                        }
                    }
                }
            }
        } else {
            maxVideoPixels = Integer.MAX_VALUE;
        }

        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        for (int j = 0; j < trackGroup.length; j++) {
            Format format = trackGroup.formats[j];
            int width = format.width;
            int height;
            int pixelCount;
            if (width != -1 && (height = format.height) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }
            // A format of unknown size (-1) is suitable only when no limit was found. Otherwise a
            // format is suitable only if its pixel count does not exceed the limit.
            boolean suitableForViewport = maxVideoPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxVideoPixels;
            // iArr is read at the same index as the formats, so it needs at least
            // trackGroup.length entries.
            int formatSupport = iArr[j];
            builder.add(new DefaultTrackSelector.VideoTrackInfo(i, trackGroup, j, parameters, formatSupport, mixedMimeTypeSupport, suitableForViewport));
        }

        // One entry per format, in the group's order.
        return builder.build();
    }
}

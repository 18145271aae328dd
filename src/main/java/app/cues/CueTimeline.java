/*
 * Maps ascending timestamps to cue lists, where cueLists.get(i) holds the cues shown from
 * timestamps.get(i) until the next event. Both lookups binary search the timestamps. getNextIndex
 * finds the first event strictly after a time, and getCues picks the entry for the latest
 * timestamp at or before it, stepping over duplicates. Both lists are kept as passed, must be
 * sorted and equal in length.
 */
package app.cues;

import text.Cue;
import text.Timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.Assertions;

public final class CueTimeline implements Timeline {
    public final List<List<Cue>> cueLists;
    public final List<Long> timestamps;

    public CueTimeline(ArrayList<List<Cue>> cueLists, ArrayList<Long> timestamps) {
        this.cueLists = cueLists;
        this.timestamps = timestamps;
    }

    @Override
    public int getNextIndex(long timeUs) {
        int index = Collections.binarySearch(this.timestamps, Long.valueOf(timeUs));
        if (index < 0) {
            // Turns binarySearch's -(insertion point) - 1 into the insertion point; for timestamps
            // [0, 5, 9] and timeUs 6 the search gives -3, so index is 2.
            index ^= -1;
        } else {
            // move past every entry equal to timeUs
            int timestampsSize = this.timestamps.size();
            while (true) {
                index++;
                if (index >= timestampsSize) {
                    break;
                }
                Comparable comparable = (Comparable) this.timestamps.get(index);
                if (comparable.compareTo((Comparable) Long.valueOf(timeUs)) != 0) {
                    break;
                }
            }
        }
        // -1 means no event after timeUs, as for timeUs 9 or later in that example.
        return index >= this.timestamps.size() ? -1 : index;
    }

    @Override
    public long getTime(int index) {
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < this.timestamps.size());
        return this.timestamps.get(index).longValue();
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        int index = Collections.binarySearch(this.timestamps, Long.valueOf(timeUs));
        if (index < 0) {
            // Gives the insertion point minus one: timeUs 6 yields -(-3 + 2) = 1, the entry at 5,
            // and a time before the first timestamp yields -1.
            index = -(index + 2);
        } else {
            // step back to the first entry equal to timeUs
            while (true) {
                int i = index - 1;
                if (i < 0) {
                    break;
                }
                Comparable comparable = (Comparable) this.timestamps.get(i);
                if (comparable.compareTo((Comparable) Long.valueOf(timeUs)) != 0) {
                    break;
                }
                index = i;
            }
        }
        // -1 means timeUs precedes every event, so no cues are shown.
        return index == -1 ? Collections.emptyList() : (List) this.cueLists.get(index);
    }

    @Override
    public int getEventCount() {
        return this.timestamps.size();
    }
}

/*
 * Seek map built from two paired lists of times and positions, starting with time 0 at
 * firstPosition. Lookups search one list with c0_2.c and read the other list at the same index, so
 * the two lists must stay the same length and in matching order.
 */
package app.audio.seek;

import e5.u_2;
import e5.v_2;

import n6.c0_2;

public final class IndexedSeekMap implements TimedSeekMap {
    public final j5.e_2 timesUs;
    public final j5.e_2 positions;
    public final long firstTimeUs;
    public long durationUs;
    public IndexedSeekMap(long durationUs, long firstPosition, long firstTimeUs) {
        this.durationUs = durationUs;
        this.firstTimeUs = firstTimeUs;
        this.timesUs = new j5.e_2(1);
        this.positions = new j5.e_2(1);
        // Entry 0 pairs time 0 with firstPosition, so both lists start non-empty and every lookup
        // has an entry to read.
        this.timesUs.a(0L);
        this.positions.a(firstPosition);
    }
    @Override
    public final boolean c() {
        return true;
    }
    @Override
    public final long getFirstTimeUs() {
        return this.firstTimeUs;
    }
    public final boolean isNearEnd(long position) {
        // Compares the argument with the last stored time. With a last time of 60000, an argument
        // of 150000 gives a gap of 90000, under 100000, so the result is true.
        return position - this.timesUs.b(this.timesUs.a - 1) < 100000L;
    }
    @Override
    public final long getTimeUs(long position) {
        int index = c0_2.c(this.positions, position);
        return this.timesUs.b(index);
    }
    @Override
    public final u_2.a_2 h(long timeUs) {
        int index = c0_2.c(this.timesUs, timeUs);
        long foundTimeUs = this.timesUs.b(index);
        v_2 seekPoint = new v_2(foundTimeUs, this.positions.b(index));
        // An exact time match, or a match at the last entry, yields the same point twice.
        // Otherwise the next entry is added as the second point.
        if (foundTimeUs != timeUs && index != this.timesUs.a - 1) {
            index++;
            v_2 nextSeekPoint = new v_2(this.timesUs.b(index), this.positions.b(index));
            return new u_2.a_2(seekPoint, nextSeekPoint);
        } else {
            return new u_2.a_2(seekPoint, seekPoint);
        }
    }
    @Override
    public final long i() {
        return this.durationUs;
    }
}

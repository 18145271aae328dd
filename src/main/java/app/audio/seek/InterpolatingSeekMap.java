/*
 * Seek map over two parallel arrays of times and positions, answering lookups by linear
 * interpolation between neighbouring entries. getTimeUs and h both go through interpolate, with
 * the two arrays passed in opposite roles. h returns a single point as both ends of the seek pair.
 */
package app.audio.seek;

import android.util.Pair;

import e5.u_2;
import e5.v_2;

import n6.c0_2;

public final class InterpolatingSeekMap implements TimedSeekMap {
    public final long[] timesUs;
    public final long[] positions;
    public final long durationUs;
    public InterpolatingSeekMap(long durationUs, long[] timesUs, long[] positions) {
        this.timesUs = timesUs;
        this.positions = positions;
        // When the given duration is -9223372036854775807, the duration is instead derived from
        // the last positions entry through c0_2.A, which needs a non-empty positions array.
        this.durationUs = durationUs == -9223372036854775807L ? c0_2.A(positions[positions.length - 1]) : durationUs;
    }
    @Override
    public final boolean c() {
        return true;
    }
    @Override
    public final long getFirstTimeUs() {
        return -1L;
    }
    // Linearly interpolates the value between the neighbouring entries of the two arrays.
    public final static Pair<Long, Long> interpolate(long value, long[] targetPosition, long[] mapped) {
        int index = c0_2.e(targetPosition, value, true);
        long targetTimeUs = mapped[index];
        long foundPosition = targetPosition[index];
        // At the last entry there is no neighbour, so the stored pair is returned, with the entry
        // rather than the searched value as first.
        if (index + 1 == targetPosition.length) {
            return Pair.create(foundPosition, targetTimeUs);
        } else {
            long nextPosition = targetPosition[index + 1];
            long nextTimeUs = mapped[index + 1];
            // When the found index is 0 and the entries are 0 and 1000, mapped to 0 and 500000, a
            // value of 250 gives 0.25 and a result of 125000. Equal neighbours give 0, avoiding a
            // division by zero and returning the mapped entry itself.
            double len = nextPosition == foundPosition ? 0 : ((double) value - foundPosition) / (nextPosition - foundPosition);
            long timeUs = targetTimeUs + (long) (len * (nextTimeUs - targetTimeUs));
            return Pair.create(value, timeUs);
        }
    }
    @Override
    public final long getTimeUs(long position) {
        Pair<Long, Long> result = interpolate(position, timesUs, positions);
        return c0_2.A(result.second);
    }
    @Override
    public final long i() {
        return this.durationUs;
    }
    @Override
    public final u_2.a_2 h(long requestedUs) {
        // requestedUs goes through c0_2.h with 0 and durationUs, then through c0_2.G. The first
        // value of the interpolated result is passed through c0_2.A to form the point.
        long timeUs = c0_2.h(requestedUs, 0L, durationUs);
        long position = c0_2.G(timeUs);
        Pair<Long, Long> result = interpolate(position, positions, timesUs);
        v_2 point = new v_2(c0_2.A(result.first), result.second);
        return new u_2.a_2(point, point);
    }
}

package app.audio.seek;

import b5.x_2;

public final class ConstantBitrateSeekMap extends e5.d_2 implements TimedSeekMap {
    public ConstantBitrateSeekMap(long length, long offset, x_2.a_2 header, boolean allowSeeking) {
        super(header.f, header.c, length, offset, allowSeeking);
    }
    @Override
    public final long getFirstTimeUs() {
        return -1L;
    }
    // Converts a byte position past b into microseconds at the bitrate e.
    @Override
    public final long getTimeUs(long j) {
        // Positions before b give 0. For example, 1000 bytes past b with e = 128000 gives 62500.
        return Math.max(0L, j - b) * 8L * 1000000L / e;
    }
}

// Stand-in for FFmpegKit's Statistics (com.arthenica:ffmpeg-kit, withdrawn, not served): one progress report of a
// session; time is the output time reached, in milliseconds, read from ffmpeg's -progress output.
package com.arthenica.ffmpegkit;

public final class Statistics {
    public final double time;

    public Statistics(double time) {
        this.time = time;
    }
}

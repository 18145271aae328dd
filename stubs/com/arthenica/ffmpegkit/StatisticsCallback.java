// Stand-in for FFmpegKit's statistics callback (com.arthenica:ffmpeg-kit, withdrawn, not served): called with each
// progress report of a running session (see FFmpegKitConfig).
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}

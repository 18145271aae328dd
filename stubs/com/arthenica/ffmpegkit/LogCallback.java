// Stand-in for FFmpegKit's global log callback (com.arthenica:ffmpeg-kit, withdrawn, not served): receives every log
// entry of every session (see FFmpegKitConfig).
package com.arthenica.ffmpegkit;

public interface LogCallback {
    void apply(h3.d_2 log);
}

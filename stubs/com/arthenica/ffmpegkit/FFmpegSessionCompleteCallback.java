// Stand-in for FFmpegKit's session-complete callback (com.arthenica:ffmpeg-kit, withdrawn, not served): called once
// an asynchronous session has ended (see h3.b_2).
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(h3.c_2 session);
}

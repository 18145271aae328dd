// Stand-in for FFmpegKit's asynchronous execute task (com.arthenica:ffmpeg-kit, withdrawn, not served; the app names it
// by its shrunk name h3.b_2): runs the session, then hands it to its complete callback.
package h3;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

public final class b_2 implements Runnable {
    private final c_2 session;

    public b_2(c_2 session) {
        this.session = session;
    }

    @Override
    public void run() {
        FFmpegKitConfig.b(session);
        if (session.completeCallback != null) {
            session.completeCallback.apply(session);
        }
    }
}

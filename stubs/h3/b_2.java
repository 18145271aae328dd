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
            try { // as the library: what the callback throws is logged
                session.completeCallback.apply(session);
            } catch (RuntimeException e) {
                android.util.Log.e("ffmpeg-kit", "complete callback", e);
            }
        }
    }
}

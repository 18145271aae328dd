// Stand-in for FFmpegKit's Log (com.arthenica:ffmpeg-kit, withdrawn, not served; the app names it by its shrunk name
// h3.d_2): one message that ffmpeg logged; c is its text, which may span several lines (loudnorm's JSON does).
package h3;

public final class d_2 {
    public final String c;

    public d_2(String message) {
        this.c = message;
    }

    @Override
    public String toString() {
        return c;
    }
}

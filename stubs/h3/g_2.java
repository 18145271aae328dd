// Stand-in for FFmpegKit's ReturnCode (com.arthenica:ffmpeg-kit, withdrawn, not served; the app names it by its shrunk
// name h3.g_2): a is the exit status of the ffmpeg run, SUCCESS is 0.
package h3;

public final class g_2 {
    public static final int SUCCESS = 0;
    public final int a;

    public g_2(int value) {
        this.a = value;
    }

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}

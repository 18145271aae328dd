// Stand-in for FFmpegKit's FFmpegSession (com.arthenica:ffmpeg-kit, withdrawn, not served; the app names it by its
// shrunk name h3.c_2): the arguments of one ffmpeg run, its callbacks, and what the run left behind: j is the return
// code (null until the run has ended), g the logged messages, h the lock that guards g.
package h3;

import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.StatisticsCallback;

import java.util.LinkedList;
import java.util.List;

public final class c_2 {
    public final String[] arguments;
    public final FFmpegSessionCompleteCallback completeCallback;
    public final StatisticsCallback statisticsCallback;
    public final boolean printLogs;
    public final List<d_2> g = new LinkedList<>();
    public final Object h = new Object();
    public volatile g_2 j;

    public c_2(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
               StatisticsCallback statisticsCallback, boolean printLogs) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
        this.statisticsCallback = statisticsCallback;
        this.printLogs = printLogs;
    }
}

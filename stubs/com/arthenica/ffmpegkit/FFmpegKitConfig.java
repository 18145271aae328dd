// Stand-in for FFmpegKit's FFmpegKitConfig (com.arthenica:ffmpeg-kit: withdrawn, its binaries deleted, not served),
// written for this project. Instead of the library's native ffmpeg it runs the host's ffmpeg binary (Debian's ffmpeg
// package) on the parsed arguments. The progress time comes from ffmpeg's own -progress output, the return code from
// its exit status, and the log from its stderr, one entry per logged message. Only the members the app calls, under
// the shrunk names it calls them: e = parseArguments, c = getSafParameterForRead, b = ffmpegExecute, g = the async
// executor, h = the global log callback, k = the log redirection setting (true: print logs that no callback takes),
// nativeFFmpegCancel(0) = cancel every running session.
package com.arthenica.ffmpegkit;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FFmpegKitConfig {
    public static volatile LogCallback h;
    public static final boolean k = true;
    public static final ExecutorService g = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ffmpeg-session");
        t.setDaemon(true);
        return t;
    });

    private static final String FFMPEG = "ffmpeg";
    private static final AtomicInteger safCount = new AtomicInteger();
    private static final Set<Process> running = ConcurrentHashMap.newKeySet();
    // ffmpeg with "-loglevel level+info" starts each message with its level, after the "[context @ address] " prefix
    // if any; lines without it continue the message before them.
    private static final Pattern MESSAGE_START =
            Pattern.compile("^(\\[[^\\]]* @ 0x[0-9a-f]+\\] )?\\[(quiet|panic|fatal|error|warning|info|verbose|debug|trace)\\] ");

    private FFmpegKitConfig() {
    }

    /** Splits a command line at spaces; single or double quotes group a part and are dropped. */
    public static String[] e(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inArgument = false;
        char quote = 0;
        for (int i = 0; i < command.length(); i++) {
            char ch = command.charAt(i);
            if (quote != 0) {
                if (ch == quote) quote = 0;
                else current.append(ch);
            } else if (ch == '"' || ch == '\'') {
                quote = ch;
                inArgument = true;
            } else if (ch == ' ') {
                if (inArgument) {
                    arguments.add(current.toString());
                    current.setLength(0);
                    inArgument = false;
                }
            } else {
                current.append(ch);
                inArgument = true;
            }
        }
        if (inArgument) arguments.add(current.toString());
        return arguments.toArray(new String[0]);
    }

    /**
     * A path ffmpeg can read for the Uri, with no space in it (the app puts it unquoted into its commands): a file
     * Uri's own path, else a link in the cache dir to the file behind the Uri's descriptor, else a copy of its data.
     */
    public static String c(Context context, Uri uri) {
        String path = null;
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
                Path target = Files.readSymbolicLink(Paths.get("/proc/self/fd/" + pfd.getFd()));
                if (Files.isRegularFile(target)) path = target.toString();
            } catch (Exception | UnsatisfiedLinkError ignored) {
            }
        }
        if (path != null && !path.matches(".*[\\s'\"].*")) return path;
        File dir = new File(context.getCacheDir(), "ffmpeg-saf");
        dir.mkdirs();
        String name = uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment();
        int dot = name.lastIndexOf('.');
        File link = new File(dir, "saf" + safCount.incrementAndGet() + (dot >= 0 ? name.substring(dot).replaceAll("[\\s'\"]", "") : ""));
        link.delete();
        try {
            if (path != null) {
                Files.createSymbolicLink(link.toPath(), Paths.get(path));
            } else {
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(link)) {
                    byte[] buffer = new byte[65536];
                    int n;
                    while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            Log.w("ffmpeg-kit", "no readable path for " + uri, e);
        }
        return link.getPath();
    }

    /** Runs the session's command to its end, in the calling thread; sets its return code and logs. */
    public static void b(h3.c_2 session) {
        List<String> command = new ArrayList<>(Arrays.asList(FFMPEG, "-nostdin", "-nostats",
                "-loglevel", "level+info", "-progress", "pipe:1"));
        command.addAll(Arrays.asList(session.arguments));
        Process process;
        try {
            process = new ProcessBuilder(command).start();
        } catch (IOException e) {
            addLog(session, e.toString());
            session.j = new h3.g_2(1);
            return;
        }
        running.add(process);
        Thread progress = new Thread(() -> readProgress(session, process.getInputStream()), "ffmpeg-progress");
        progress.setDaemon(true);
        progress.start();
        try (BufferedReader err = new BufferedReader(new InputStreamReader(process.getErrorStream()))) {
            StringBuilder message = null;
            String line;
            while ((line = err.readLine()) != null) {
                Matcher m = MESSAGE_START.matcher(line);
                boolean start = m.find();
                if (start || message == null) {
                    if (message != null) addLog(session, message.toString());
                    message = new StringBuilder(start ? line.substring(0, m.start(2) - 1) + line.substring(m.end()) : line);
                } else {
                    message.append('\n').append(line);
                }
            }
            if (message != null) addLog(session, message.toString());
            progress.join();
            session.j = new h3.g_2(process.waitFor());
        } catch (IOException | InterruptedException e) {
            process.destroy();
            addLog(session, e.toString());
            session.j = new h3.g_2(255);
        } finally {
            running.remove(process);
        }
    }

    /** Cancels a running session; 0 means all of them (ffmpeg ends on the signal with status 255). */
    public static void nativeFFmpegCancel(long sessionId) {
        for (Process process : running) process.destroy();
    }

    private static void readProgress(h3.c_2 session, InputStream stdout) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(stdout))) {
            long timeUs = -1;
            String line;
            while ((line = in.readLine()) != null) {
                if (line.startsWith("out_time_us=")) {
                    try {
                        timeUs = Long.parseLong(line.substring(12).trim());
                    } catch (NumberFormatException e) {
                        timeUs = -1;
                    }
                } else if (line.startsWith("progress=") && timeUs >= 0 && session.statisticsCallback != null) {
                    try { // as the library: what a callback throws is logged, and the session goes on
                        session.statisticsCallback.apply(new Statistics(timeUs / 1000.0));
                    } catch (RuntimeException e) {
                        Log.e("ffmpeg-kit", "statistics callback", e);
                    }
                }
            }
        } catch (IOException ignored) {
        }
    }

    private static void addLog(h3.c_2 session, String message) {
        h3.d_2 log = new h3.d_2(message);
        synchronized (session.h) {
            session.g.add(log);
        }
        LogCallback callback = h;
        if (callback != null) callback.apply(log);
        else if (session.printLogs) Log.i("ffmpeg-kit", message);
    }
}

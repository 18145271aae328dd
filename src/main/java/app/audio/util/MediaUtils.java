/*
 * Classifies a path by the MIME type its extension maps to, returning the 1, 2, 3 or 0 codes
 * MediaStoreUtils uses to pick MIME types and collections. It also reads track formats through
 * MediaExtractor.
 */
package app.audio.util;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.IOException;

public final class MediaUtils {

    // 1 = video, 2 = audio, 3 = image, 0 = anything else
    public static int getMediaType(String path) {
        // E.g. "clip.mp4" maps to "video/mp4" and gives 1; an unknown or missing extension maps to
        // null and gives 0.
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(path));
        if (mimeTypeFromExtension != null) {
            if (mimeTypeFromExtension.startsWith("video/")) {
                return 1;
            }
            if (mimeTypeFromExtension.startsWith("audio/")) {
                return 2;
            }
            return mimeTypeFromExtension.startsWith("image/") ? 3 : 0;
        }
        return 0;
    }

    public static int getIntegerOrDefault(MediaFormat mediaFormat, String key) {
        // Returns -1 when the format lacks the key, so callers need no separate containsKey check.
        return mediaFormat.containsKey(key) ? mediaFormat.getInteger(key) : -1;
    }

    /**
     * Scans tracks in order and stops at the first whose MIME starts with "audio/"; a source that
     * cannot be opened gives false, and the extractor is released on every path.
     */
    public static boolean hasAudioTrack(Context context, Uri uri) {
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(context, uri, null);
            int trackCount = mediaExtractor.getTrackCount();
            boolean found = false;
            int i = 0;
            while (true) {
                if (i < trackCount) {
                    if (mediaExtractor.getTrackFormat(i).getString("mime").startsWith("audio/")) {
                        found = true;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            return found;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            mediaExtractor.release();
        }
    }

    /** alias of getIntegerOrDefault (callers' name). */
    public static int getIntValue(MediaFormat mediaFormat, String key) {
        return getIntegerOrDefault(mediaFormat, key);
    }
}

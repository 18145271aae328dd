/*
 * Runs a list of image header parsers over one stream, in list order, and returns the first answer
 * that is not the "unknown" value. Both lookups follow the same steps. If the stream cannot mark,
 * they wrap it; then they mark it once and reset it after every parser, so each parser reads the
 * header from the same starting byte. Any throwable from a parser leaves through sneakyThrow
 * unchanged.
 */
package com.bumptech.glide.load;

import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class a_2 {
    // Returns the first orientation reported by a parser, or -1 if none reports one.
    public static int a(ArrayPool releasable, InputStream inputStream, List<ImageHeaderParser> list) {
        try {
            int i;
            if (inputStream == null) {
                return -1;
            }
            if (!inputStream.markSupported()) {
                // The wrapper adds mark/reset support and draws its buffer from the given
                // ArrayPool. The local now points at the wrapper, so the mark and resets below act
                // on it.
                inputStream = new RecyclableBufferedInputStream(inputStream, releasable);
            }
            // 5242880 is 5 × 1024 × 1024 bytes. Under the InputStream contract, a parser that
            // reads more than this past the mark may leave reset unable to return.
            inputStream.mark(5242880);
            int size = list.size();
            i = -1;
            for (int i2 = 0; i2 < size; i2++) {
                try {
                    i = list.get(i2).getOrientation(inputStream, releasable);
                    if (i != -1) {
                        break;
                    }
                } finally {
                    // Runs on break and on exceptions too, so the stream is back at the mark for
                    // the next parser and for the caller.
                    inputStream.reset();
                }
            }
            return i;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Returns the first image type reported by a parser, or UNKNOWN if none reports one.
    public static ImageHeaderParser.ImageType b(ArrayPool releasable, InputStream inputStream, List<ImageHeaderParser> list) {
        try {
            ImageHeaderParser.ImageType type;
            int size;
            if (inputStream == null) {
                return ImageHeaderParser.ImageType.UNKNOWN;
            }
            if (!inputStream.markSupported()) {
                // Same wrapping as in the orientation lookup, so a stream without mark support
                // still gets one reset point per parser.
                inputStream = new RecyclableBufferedInputStream(inputStream, releasable);
            }
            inputStream.mark(5242880);
            size = list.size();
            for (int i = 0; i < size; i++) {
                try {
                    type = list.get(i).getType(inputStream);
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                } finally {
                    // Runs even on the early return, so the caller gets the stream back at its
                    // marked start.
                    inputStream.reset();
                }
            }
            type = ImageHeaderParser.ImageType.UNKNOWN;
            return type;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast checks nothing and the original throwable is
        // thrown as is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}

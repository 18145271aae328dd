package pd;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads a track's PCM file through the RandomAccessFile its owner opens. Errors are only printed: a missing file has
 * length 0 and reads nothing.
 */
public final class FileManager {
    public RandomAccessFile randomAccessFile;

    public final long length() {
        try {
            return randomAccessFile == null ? 0L : randomAccessFile.length();
        } catch (IOException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /** Bytes read into buffer[offset, offset + count), or -1 at the end of the file. */
    public final int read(byte[] buffer, int offset, int count) {
        try {
            return randomAccessFile == null ? -1 : randomAccessFile.read(buffer, offset, count);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public final int read(byte[] buffer) {
        return read(buffer, 0, buffer.length);
    }

    public final void close() {
        try {
            if (randomAccessFile != null) randomAccessFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Turns 16-bit PCM at 44100 Hz into output in one of two modes, chosen by whether codec is set.
 * With no codec, each chunk goes raw to outputStream; otherwise encode queues it into the codec
 * and drain moves finished samples into muxer. Before the first encode the owner must set codec,
 * inputBuffers, outputBuffers, bufferInfo and muxer, then end with encode(-1, null) followed by
 * release.
 */
package stretch;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Takes AudioRecorder's PCM (44100 Hz): with a muxerPath the owner sets up codec and muxer and the data is encoded to
 * AAC into it; without one the PCM itself goes to outputStream. timeUs counts the input's length in microseconds.
 */
public final class AacEncoder {
    public final int bitrate;
    public final int channelCount;
    public int maxInputSize;
    public String muxerPath;
    public String outputPath;
    public FileOutputStream outputStream;
    public MediaFormat format;
    public MediaCodec codec;
    public ByteBuffer[] inputBuffers;
    public ByteBuffer[] outputBuffers;
    public MediaCodec.BufferInfo bufferInfo;
    public MediaMuxer muxer;
    public int trackIndex;
    /**
     * Presentation time of the next input chunk. It advances only after the chunk is queued, so
     * each buffer carries the time its own audio starts.
     */
    public long timeUs;
    /**
     * Set when the codec's first format change starts the muxer. Samples from before that are
     * dropped, and release stops the muxer only if this is set.
     */
    private boolean muxerStarted;

    public AacEncoder(int bitrate, int channelCount) {
        this.bitrate = bitrate;
        this.channelCount = channelCount;
    }

    /** length -1 (data null) ends the input. */
    public void encode(int length, byte[] data) {
        if (codec == null) {
            if (data != null && outputStream != null) {
                try {
                    outputStream.write(data, 0, length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            int index;
            while ((index = codec.dequeueInputBuffer(10000)) < 0) drain(false);
            if (index >= 0) {
                ByteBuffer input = inputBuffers[index];
                input.clear();
                if (data != null) input.put(data, 0, length);
                codec.queueInputBuffer(index, 0, Math.max(length, 0), timeUs,
                        data == null ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
            }
            drain(data == null);
        }
        // Example: stereo input of 4096 bytes adds 4096 x 1000000 / (44100 x 2 x 2) = 23219 µs,
        // rounded down.
        if (length > 0) timeUs += length * 1000000L / (44100L * channelCount * 2);
    }

    private void drain(boolean endOfStream) {
        while (true) {
            int index = codec.dequeueOutputBuffer(bufferInfo, endOfStream ? 10000 : 0);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                trackIndex = muxer.addTrack(codec.getOutputFormat());
                muxer.start();
                muxerStarted = true;
            } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                outputBuffers = codec.getOutputBuffers();
            } else if (index >= 0) {
                if (muxerStarted && bufferInfo.size > 0 && (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                    muxer.writeSampleData(trackIndex, outputBuffers[index], bufferInfo);
                }
                codec.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return;
            } else if (!endOfStream || index != MediaCodec.INFO_TRY_AGAIN_LATER) {
                return;
            }
        }
    }

    public void release() {
        try {
            if (outputStream != null) outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        outputStream = null;
        if (codec != null) {
            codec.stop();
            codec.release();
            codec = null;
        }
        if (muxer != null) {
            if (muxerStarted) muxer.stop();
            muxer.release();
            muxer = null;
        }
    }
}

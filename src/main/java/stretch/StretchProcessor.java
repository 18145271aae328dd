package stretch;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import audio.stretch.TimeStretcher;

/**
 * Feeds 16-bit PCM through a TimeStretcher: write() queues little-endian input and leaves what came out in
 * pendingBuffer; finish() pushes out what the stretcher still holds. The owner sets speed, pitch, the rates and
 * the stretcher.
 */
public final class StretchProcessor {
    public static final ByteBuffer EMPTY = ByteBuffer.allocate(0).order(ByteOrder.LITTLE_ENDIAN);

    public float speed = 1f;
    public float pitch = 1f;
    public int outputRate = -1;
    public int sampleRate = -1;
    public int channels = -1;
    /** The output sample rate handed to the stretcher. */
    public int rateScale = -1;
    public TimeStretcher stretcher;
    public final ByteBuffer emptyBuffer = EMPTY;
    public ByteBuffer pendingBuffer = EMPTY;

    public static final class UnsupportedFormatException extends Exception {
        public UnsupportedFormatException(int channels, int encoding) {
            super("Unhandled format: " + channels + " channels, encoding " + encoding);
        }
    }

    /** Queues interleaved samples (frames × channels of them) and stretches what can be stretched. */
    public void queue(short[] samples, int offset, int frames) {
        TimeStretcher s = stretcher;
        int need = (s.inputFill + frames) * s.channels;
        if (need > s.inputBuffer.length) {
            s.inputBuffer = Arrays.copyOf(s.inputBuffer, need + need / 2);
        }
        System.arraycopy(samples, offset, s.inputBuffer, s.inputFill * s.channels, frames * s.channels);
        s.inputFill += frames;
        s.stretch();
    }

    /** Moves up to maxFrames stretched frames into out; returns the count. */
    public int drain(short[] out, int maxFrames) {
        TimeStretcher s = stretcher;
        int frames = Math.min(maxFrames, s.outputCount);
        System.arraycopy(s.outputBuffer, 0, out, 0, frames * s.channels);
        s.outputCount -= frames;
        System.arraycopy(s.outputBuffer, frames * s.channels, s.outputBuffer, 0, s.outputCount * s.channels);
        return frames;
    }

    /**
     * Ends the stream: silence is added so that every buffered frame gets through, and the output is then cut to the
     * length the input calls for.
     */
    public void flushStream() {
        TimeStretcher s = stretcher;
        int expected = s.outputCount
                + (int) ((s.inputFill * s.pitch / s.speed + s.resampleCount) / (s.pitch * s.rateScale) + 0.5f);
        int pad = 2 * s.windowSize;
        queue(new short[pad * s.channels], 0, pad);
        if (s.outputCount > expected) s.outputCount = expected;
        s.inputFill = 0;
        s.pendingSkip = 0;
        s.resampleCount = 0;
    }

    public void write(ByteBuffer input) {
        ByteBuffer in = input.order(ByteOrder.LITTLE_ENDIAN);
        short[] samples = new short[in.remaining() / 2];
        in.asShortBuffer().get(samples);
        in.position(in.position() + samples.length * 2);
        queue(samples, 0, samples.length / stretcher.channels);
        takeOutput();
    }

    public void finish() {
        flushStream();
        takeOutput();
    }

    private void takeOutput() {
        TimeStretcher s = stretcher;
        short[] out = new short[s.outputCount * s.channels];
        int frames = drain(out, s.outputCount);
        ByteBuffer buffer = ByteBuffer.allocate(frames * s.channels * 2).order(ByteOrder.LITTLE_ENDIAN);
        buffer.asShortBuffer().put(out, 0, frames * s.channels);
        pendingBuffer = buffer;
    }
}

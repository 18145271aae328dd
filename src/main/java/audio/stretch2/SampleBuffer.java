/*
 * Holds float samples in a given format and converts them to bytes through the converter chosen
 * for that format, caching the byte array between calls.
 */
package audio.stretch2;

import codec.SampleConverter;
import codec.SampleFormat;

public final class SampleBuffer {
    public final SampleConverter conv;
    public final SampleFormat format;
    public int offset;
    public float[] samples;
    public byte[] bytes;

    public SampleBuffer(SampleFormat format) {
        this.format = format;
        this.conv = SampleConverter.forFormat(format);
        this.offset = 0;
    }

    public final byte[] toBytes() {
        float[] values = this.samples;
        int length = values.length;
        SampleFormat sampleFormat = this.format;
        int size = length * sampleFormat.frameSize;
        byte[] current = this.bytes;
        // Reuses the cached array unless its size differs; for example 100 samples at frameSize 2
        // need 200 bytes.
        if (current == null || current.length != size) {
            this.bytes = new byte[size];
        }
        SampleConverter converter = this.conv;
        byte[] target = this.bytes;
        converter.getClass();
        converter.toBytes(values.length, target, values);
        return this.bytes;
    }
}

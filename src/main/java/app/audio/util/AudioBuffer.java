/*
 * Plain holder of a double sample array, a count, and a fixed two channels.
 */
package app.audio.util;

public final class AudioBuffer {
    public final int channelCount = 2;
    public double[] samples;
    public int sampleCount;
}

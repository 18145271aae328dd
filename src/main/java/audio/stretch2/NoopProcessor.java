/*
 * Leaves the buffer unchanged: process only reads adjacent sample pairs and writes nothing, and
 * reset holds no state.
 */
package audio.stretch2;

public final class NoopProcessor implements AudioProcessor {
    @Override
    public final void process(final SampleBuffer buffer) {
        final float[] samples = buffer.samples;
        for (int i = 1; i < samples.length; i += 1) {
            float current = samples[i];
            float previous = samples[i - 1];
        }
    }

    @Override
    public void reset() {}
}

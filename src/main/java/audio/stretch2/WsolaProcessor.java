/*
 * Stretches audio by searching each input window for the offset that best correlates with the
 * saved tail of the previous window, cross-fading across that overlap and keeping the new tail for
 * the next call. updateParameters derives the lengths from the config and clears it, so process
 * reruns it only after config is assigned again.
 */
package audio.stretch2;

import java.io.PrintStream;

public final class WsolaProcessor implements AudioProcessor {
    public int nextOffset;
    public double tempo;
    public int syncOffset;
    public int windowLength;
    public int seekRange;

    public static final class StretchConfig {
        public final double sampleRate;
        public final double tempo;

        public StretchConfig(double tempo) {
            this.tempo = tempo;
            this.sampleRate = 44100.0;
        }
    }

    public StretchConfig config;
    public OutputSink outputSink;

    public int overlapLength;
    public float[] slopeWeights;
    public float[] mixBuffer;
    public float[] outputBuffer;

    public WsolaProcessor(StretchConfig config) {
        this.config = config;
        updateParameters();
    }

    @Override
    public final void process(SampleBuffer buffer) {
        float[] samples = buffer.samples;
        // Weights the saved tail by i*(overlap-i), which is zero at both ends and largest
        // mid-overlap, forming the correlation reference.
        for (int i = 0; i < this.overlapLength; i++) {
            this.mixBuffer[i] = this.slopeWeights[i] * (i * (this.overlapLength - i));
        }
        double bestScore = -10.0;
        int bestOffset = 0;
        for (int offset = 0; offset < this.seekRange; offset++) {
            int start = 0 + offset;
            float[] reference = this.mixBuffer;
            double norm = 0.0;
            double correlation = 0.0;
            for (int i = 1; i < this.overlapLength; i++) {
                float weight = reference[i];
                correlation += samples[i + start] * weight;
                norm += weight * weight;
            }
            double divisor = norm;
            if (divisor < 1.0E-8d) {
                divisor = 1.0;
            }
            int range = this.seekRange;
            // scaled runs from -0.5 at offset 0 to just under 0.5, so the factor goes from 0.75 at
            // the ends to about 1 mid-range; with seekRange 661, offset 0 gets 0.75.
            double position = (double) ((offset * 2) - range);
            double scaled = (position / ((double) range)) * 0.5d;
            // Normalized correlation, slightly favouring offsets near the middle of the seek range
            double score =
                    (correlation / Math.pow(divisor, 0.5d) + 0.1d) * (1.0d - (scaled * scaled));
            if (score > bestScore) {
                bestOffset = offset;
                bestScore = score;
            }
        }
        // Linear cross-fade: at i = 0 the output is the old tail value, and each step shifts
        // weight by 1/overlapLength toward the sample at the chosen offset.
        for (int i = 0; i < this.overlapLength; i++) {
            this.outputBuffer[i + 0] =
                    ((this.slopeWeights[i] * (this.overlapLength - i)) + (samples[i + bestOffset] * i))
                            / this.overlapLength;
        }
        int copyStart = bestOffset + this.overlapLength;
        // Copies windowLength - 2*overlapLength samples (706 at the defaults), so outputBuffer's
        // 1235 slots are filled exactly.
        System.arraycopy(
                samples,
                copyStart,
                this.outputBuffer,
                this.overlapLength,
                this.windowLength - (this.overlapLength * 2));
        int overlap = this.overlapLength;
        // Saves the chosen window's last overlapLength samples as the next tail; samples must
        // therefore hold at least windowLength + seekRange - 1 values (2424 at 44100 Hz).
        System.arraycopy(samples, (this.windowLength + bestOffset) - overlap, this.slopeWeights, 0, overlap);
        // The buffer now shares outputBuffer, so its contents are overwritten by the next process
        // call.
        buffer.samples = this.outputBuffer;
        buffer.offset = 0;
        if (this.config != null) {
            updateParameters();
            this.outputSink.resize(this.nextOffset, this.nextOffset - this.syncOffset);
        }
    }

    @Override
    public final void reset() {}

    public final void updateParameters() {
        StretchConfig stretchConfig = this.config;
        int previousOverlap = this.overlapLength;
        double sampleRate = stretchConfig.sampleRate;
        // At 44100 Hz: overlap 529, window 1764, seek range 661 samples (12, 40 and 15 ms,
        // truncated).
        this.overlapLength = (int) ((sampleRate * 12.0d) / 1000.0d);
        this.windowLength = (int) ((40.0d * sampleRate) / 1000.0d);
        this.seekRange = (int) ((15.0d * sampleRate) / 1000.0d);
        this.tempo = stretchConfig.tempo;
        int newOverlap = this.overlapLength;
        // Allocates only while slopeWeights is null, which the constructor's first call satisfies
        // since previousOverlap is 0.
        if (newOverlap > previousOverlap * 8 && this.slopeWeights == null) {
            this.slopeWeights = new float[newOverlap * 8];
            this.mixBuffer = new float[newOverlap * 8];
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder("New overlapLength");
            message.append(this.overlapLength);
            out.println(message.toString());
        }
        double currentTempo = this.tempo;
        double span = (double) (this.windowLength - this.overlapLength);
        double stretched = currentTempo * span;
        double half = (double) 0.5f;
        // Rounds tempo times the non-overlapping span; tempo 1.0 gives 1235, and nextOffset
        // becomes 661 + max(1764, 1764) = 2425.
        this.syncOffset = (int) (stretched + half);
        this.nextOffset =
                this.seekRange
                        + Math.max(this.syncOffset + this.overlapLength, this.windowLength);
        float[] previousOutput = this.outputBuffer;
        this.outputBuffer = new float[this.windowLength - this.overlapLength];
        if (previousOutput != null) {
            System.out.println("Copy outputFloatBuffer contents");
            int i = 0;
            while (i < previousOutput.length && i < this.outputBuffer.length) {
                this.outputBuffer[i] = previousOutput[i];
                i++;
            }
        }
        // Clearing config makes process skip recomputation until a new config is assigned.
        this.config = null;
    }
}

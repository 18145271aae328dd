/*
 * Each stretch() call consumes frames from inputBuffer up to inputFill and appends processed
 * frames to outputBuffer, advancing outputCount. Pitch periods come from an
 * average-magnitude-difference search, run on a decimated, channel-averaged envelope when that is
 * cheaper and then refined at full rate. Leftover input, pendingSkip, the previous period and
 * difference, and the resampler phase with its last frame all carry over between calls, so one
 * stream must pass through one instance in order. Positions and capacities count frames; array
 * indexes multiply them by channels.
 */
package audio.stretch;

import java.util.Arrays;

/**
 * Changes speed and pitch of interleaved 16-bit PCM: the input is first time-stretched
 * by repeating or skipping pitch periods, then linearly resampled.
 */
public final class TimeStretcher {

    public final float speed;
    public final float pitch;
    public final float rateScale;
    public final int sampleRate;
    public final int channels;
    /**
     * Search bounds in frames, sampleRate/400 and sampleRate/65, e.g. 110 and 678 at 44100 Hz.
     */
    public final int minPeriod;
    public final int maxPeriod;
    /**
     * Twice the longest period, e.g. 1356 frames at 44100 Hz; each analysis reads this many frames
     * from the current position.
     */
    public final int windowSize;
    public final short[] envelope;

    public int envelopeLimit;
    public short[] inputBuffer;
    /**
     * Capacities count frames, and each array holds capacity*channels shorts.
     */
    public int outputCapacity;
    public short[] outputBuffer;
    public int resampleCapacity;
    public int inputFill;
    public int outputCount;

    /**
     * corrMin from the previous search, compared against the new one to spot a sudden rise in
     * difference.
     */
    public int prevCorrelation;
    /**
     * Period detected by the previous search, or 0 before the first one.
     */
    public int lastPeriod;
    /**
     * Lowest and highest average difference from the last findPeriod call.
     */
    public int corrMin;
    public int corrMax;
    /**
     * Frames still to copy unchanged before the next period search; kept across calls.
     */
    public int pendingSkip;

    public short[] resampleBuffer;
    /**
     * Frames waiting for interpolation; after a resampling pass one frame remains.
     */
    public int resampleCount;
    /**
     * Input-frame counter that wraps at den, and the number of output frames emitted since that
     * wrap.
     */
    public int resamplePhase;
    public int resampleIndex;

    public TimeStretcher(int sampleRate, int channels, float speed, float pitch, int outputRate) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.minPeriod = sampleRate / 400;
        this.maxPeriod = sampleRate / 65;
        this.windowSize = maxPeriod * 2;
        this.envelope = new short[windowSize];
        this.envelopeLimit = windowSize;
        this.inputBuffer = new short[windowSize * channels];
        this.outputCapacity = windowSize;
        this.outputBuffer = new short[windowSize * channels];
        this.resampleCapacity = windowSize;
        this.resampleBuffer = new short[windowSize * channels];
        this.resamplePhase = 0;
        this.resampleIndex = 0;
        this.lastPeriod = 0;
        this.speed = speed;
        this.pitch = pitch;
        // Input rate over output rate, folded into the resampling ratio, e.g. 48000 in and 44100
        // out gives about 1.088.
        this.rateScale = (float) sampleRate / (float) outputRate;
    }

    // Cross-fades from in1 to in2 over the given number of frames.
    public static void mixSamples(int frames, int channels, short[] out, int outOffset,
                                  short[] in1, int off1, short[] in2, int off2) {
        for (int ch = 0; ch < channels; ch++) {
            int o = outOffset * channels + ch;
            int i2 = off2 * channels + ch;
            int i1 = off1 * channels + ch;
            for (int i = 0; i < frames; i++) {
                // The in1 weight falls from frames to 1 while the in2 weight rises from 0 to
                // frames-1, so dividing by frames keeps the level, e.g. frames 4 and i 1 give (3a
                // + b)/4; frames 0 runs no iteration.
                int v = (frames - i) * in1[i1];
                v += i * in2[i2];
                out[o] = (short) (v / frames);
                o += channels;
                i1 += channels;
                i2 += channels;
            }
        }
    }

    // Averages all channels over blocks of `downsample` frames into the envelope buffer.
    public final void computeEnvelope(short[] input, int offset, int downsample) {
        // For example, at 44100 Hz stereo with downsample 11 this gives 1356/11 = 123 entries,
        // each the mean of 22 shorts.
        int count = windowSize / downsample;
        int frames = downsample * channels;
        int base = offset * channels;
        for (int i = 0; i < count; i++) {
            int sum = 0;
            for (int j = 0; j < frames; j++) {
                // Reads consecutive interleaved shorts, so channels and neighboring frames are
                // averaged together into one value.
                sum += input[i * frames + base + j];
            }
            sum /= frames;
            envelope[i] = (short) sum;
        }
    }

    /**
     * Grows by half plus the request, e.g. capacity 1356, count 1300 and extra 100 give 1356 + 678
     * + 100 = 2134 frames; copyOf keeps existing samples.
     */
    public final void ensureOutputCapacity(int extra) {
        if (outputCount + extra > outputCapacity) {
            outputCapacity += (outputCapacity / 2) + extra;
            outputBuffer = Arrays.copyOf(outputBuffer, outputCapacity * channels);
        }
    }

    // Returns the period with the lowest average difference; also records the lowest and highest differences.
    public final int findPeriod(short[] input, int offset, int from, int to) {
        int base = offset * channels;
        // These start values make the first period tested win the minimum test (0 < period) and,
        // when its difference is nonzero, the maximum test too.
        int overlapCorr = 1;
        int bestHarmonic = 255;
        int bestPeriod = 0;
        int harmonicCorr = 0;

        // Needs 0 < from <= to, and input must hold offset*channels + 2*to samples, because each
        // test reads two runs of period samples.
        for (int period = from; period <= to; period++) {
            int corr = 0;
            for (int i = 0; i < period; i++) {
                // No channel stride is applied, so input is read as a single channel.
                corr += Math.abs(input[base + i] - input[base + period + i]);
            }
            // Compares corr/period against overlapCorr/bestPeriod by cross-multiplying, keeping
            // the lowest average difference without dividing.
            if (corr * bestPeriod < overlapCorr * period) {
                overlapCorr = corr;
                bestPeriod = period;
            }
            // The same comparison reversed, keeping the highest average difference.
            if (corr * bestHarmonic > harmonicCorr * period) {
                harmonicCorr = corr;
                bestHarmonic = period;
            }
        }

        corrMin = overlapCorr / bestPeriod;
        corrMax = harmonicCorr / bestHarmonic;
        return bestPeriod;
    }

    public final void stretch() {
        int outputStart = outputCount;
        // The time-stretch factor left once resampling handles pitch, e.g. speed 1.5 with pitch 1
        // gives 1.5, and speed 1 with pitch 2 gives 0.5.
        float rate = speed / pitch;
        float resampleRatio = pitch * rateScale;

        // Rates within 0.00001 of 1 count as unity and take the copy-through branch.
        if (rate > 1.00001 || rate < 0.99999) {
            int numSamples = inputFill;
            // With less than one window buffered nothing is consumed, and the input waits for more
            // frames.
            if (numSamples >= windowSize) {
                int position = 0;
                while (true) {
                    // Copies up to one window of pending frames unchanged, then goes to the
                    // end-of-window check.
                    if (pendingSkip > 0) {
                        int skipped = Math.min(windowSize, pendingSkip);
                        ensureOutputCapacity(skipped);
                        System.arraycopy(inputBuffer, position * channels,
                                outputBuffer, outputCount * channels, skipped * channels);
                        outputCount += skipped;
                        pendingSkip -= skipped;
                        position += skipped;
                    } else {
                        short[] buf = inputBuffer;
                        // For example, 44100 Hz gives 11, 8000 Hz gives 2, and 4000 Hz or less
                        // gives 1.
                        int decimation = sampleRate > 4000 ? sampleRate / 4000 : 1;
                        int period;
                        // Only mono input at full rate is searched in place; every other case
                        // searches the envelope.
                        if (channels == 1 && decimation == 1) {
                            period = findPeriod(buf, position, minPeriod, maxPeriod);
                        } else {
                            computeEnvelope(buf, position, decimation);
                            // At 44100 Hz this covers 10 to 61 envelope entries, which fit inside
                            // the 123 computed.
                            period = findPeriod(envelope, 0, minPeriod / decimation, maxPeriod / decimation);
                            if (decimation != 1) {
                                // refine the coarse period at full resolution
                                period *= decimation;
                                // For example, coarse 20 at decimation 11 becomes 220 and is
                                // searched again over 176..264, clamped to the period limits.
                                int margin = decimation * 4;
                                int low = period - margin;
                                int high = period + margin;
                                if (low < minPeriod) low = minPeriod;
                                if (high > maxPeriod) high = maxPeriod;
                                if (channels == 1) {
                                    period = findPeriod(buf, position, low, high);
                                } else {
                                    computeEnvelope(buf, position, 1);
                                    period = findPeriod(envelope, 0, low, high);
                                }
                            }
                        }

                        int confidence = corrMin;
                        // Reuses the previous period when the new match is weak (highest
                        // difference at most three times the lowest) and the lowest difference
                        // grew more than 1.5 times since the last search.
                        boolean sharpEdge = corrMin != 0 && lastPeriod != 0 &&
                                corrMax <= corrMin * 3 && corrMin * 2 > prevCorrelation * 3;
                        int finalPeriod = sharpEdge ? lastPeriod : period;
                        prevCorrelation = confidence;
                        // Stores the detected period rather than finalPeriod, so the next
                        // comparison is made against the fresh detection.
                        lastPeriod = period;

                        if (rate > 1.0) {
                            short[] src = inputBuffer;
                            int segment;
                            // Each step consumes period+segment frames and emits segment, e.g.
                            // rate 3 with period 200 gives segment 100, so 300 frames in and 100
                            // out.
                            if (rate >= 2.0f) {
                                segment = (int) (finalPeriod / (rate - 1.0f));
                            } else {
                                segment = finalPeriod;
                                // For example, rate 1.5 with period 200 emits 200 faded from 400,
                                // then 200 copied unchanged: 600 in and 400 out.
                                pendingSkip = (int) ((2.0f - rate) * finalPeriod / (rate - 1.0f));
                            }
                            ensureOutputCapacity(segment);
                            // Fades the current period into the next one, merging two periods into
                            // one.
                            mixSamples(segment, channels, outputBuffer, outputCount,
                                    src, position, src, position + finalPeriod);
                            outputCount += segment;
                            position += finalPeriod + segment;
                        } else {
                            short[] src = inputBuffer;
                            int segment = finalPeriod;
                            // Emits the period unchanged plus a fade but consumes only segment
                            // frames, e.g. rate 0.25 with period 200 gives segment 66, so 266 out
                            // for 66 in.
                            if (rate < 0.5f) {
                                segment = (int) (finalPeriod * rate / (1.0f - rate));
                            } else {
                                // For example, rate 0.75 with period 200 gives 400 out for 200 in,
                                // then 400 copied unchanged: 800 out for 600 in.
                                pendingSkip = (int) ((2.0f * rate - 1.0f) * finalPeriod / (1.0f - rate));
                            }
                            int totalFrames = finalPeriod + segment;
                            ensureOutputCapacity(totalFrames);
                            System.arraycopy(src, position * channels, outputBuffer,
                                    outputCount * channels, finalPeriod * channels);
                            // Fades from the frames after the period back to the period's start,
                            // so the next step reads that material again.
                            mixSamples(segment, channels, outputBuffer, outputCount + finalPeriod,
                                    src, position + finalPeriod, src, position);
                            outputCount += totalFrames;
                            position += segment;
                        }
                    }
                    // Stops once less than a full window remains after position, because analysis
                    // reads windowSize frames.
                    if (windowSize + position > numSamples) {
                        break;
                    }
                }
                int remaining = inputFill - position;
                // Moves unread frames to the front so the next call processes them with its new
                // input.
                System.arraycopy(inputBuffer, position * channels, inputBuffer, 0, remaining * channels);
                inputFill = remaining;
            }
        } else {
            // At unity rate all input is copied straight to output and the input is emptied.
            ensureOutputCapacity(inputFill);
            System.arraycopy(inputBuffer, 0, outputBuffer, outputCount * channels, inputFill * channels);
            outputCount += inputFill;
            inputFill = 0;
        }

        // Only frames emitted in this call, from outputStart onward, are resampled.
        if (resampleRatio != 1.0f && outputCount != outputStart) {
            // num/den is the number of output frames per input frame, equal to
            // outputRate/(pitch*sampleRate).
            int num = (int) (sampleRate / resampleRatio);
            int den = sampleRate;
            // Keeps num and den at or below 16384 so products such as (resamplePhase+1)*num stay
            // within int, e.g. 22050/44100 becomes 5512/11025, still about 0.5.
            while (num > 16384 || den > 16384) {
                num /= 2;
                den /= 2;
            }

            int added = outputCount - outputStart;
            if (resampleCount + added > resampleCapacity) {
                resampleCapacity += (resampleCapacity / 2) + added;
                resampleBuffer = Arrays.copyOf(resampleBuffer, resampleCapacity * channels);
            }
            System.arraycopy(outputBuffer, outputStart * channels, resampleBuffer,
                    resampleCount * channels, added * channels);
            // Moves this call's output into resampleBuffer and rewinds outputCount, so the
            // resampled frames take the place of the originals.
            outputCount = outputStart;
            resampleCount += added;

            int pos = 0;
            // Stops one frame short of the end because each output needs frames pos and pos+1.
            while (pos < resampleCount - 1) {
                // Input frame p sits at time p*num and output frame k at k*den; outputs are
                // emitted while their time falls before input frame p+1.
                while ((resamplePhase + 1) * num > resampleIndex * den) {
                    ensureOutputCapacity(1);
                    for (int ch = 0; ch < channels; ch++) {
                        short v1 = resampleBuffer[pos * channels + ch];
                        short v2 = resampleBuffer[pos * channels + ch + channels];
                        // d1 and d2 are the distances to frames pos and pos+1 and sum to num,
                        // giving linear interpolation, e.g. d1 1 and d2 3 give (v2 + 3*v1)/4.
                        int d1 = resampleIndex * den - resamplePhase * num;
                        int d2 = (resamplePhase + 1) * num - resampleIndex * den;
                        outputBuffer[outputCount * channels + ch] =
                                (short) ((d1 * v2 + d2 * v1) / (d1 + d2));
                    }
                    resampleIndex++;
                    outputCount++;
                }
                resamplePhase++;
                if (resamplePhase == den) {
                    resamplePhase = 0;
                    // After den input frames exactly num outputs must have been emitted; resetting
                    // both counters keeps the products small.
                    if (resampleIndex != num) {
                        throw new IllegalStateException();
                    }
                    resampleIndex = 0;
                }
                pos++;
            }

            // With one buffered frame no interpolation ran, so the buffer is left as it is.
            if (pos == 0) {
                return;
            }
            // Keeps the last frame so the next call can interpolate from it.
            int leftover = resampleCount - pos;
            System.arraycopy(resampleBuffer, pos * channels, resampleBuffer, 0, leftover * channels);
            resampleCount -= pos;
        }
    }
}

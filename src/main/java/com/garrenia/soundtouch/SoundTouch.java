package com.garrenia.soundtouch;

import audio.stretch.TimeStretcher;
import stretch.StretchProcessor;

/**
 * Tempo, pitch and rate changes of interleaved 16-bit PCM, done by the app's own TimeStretcher: tempo changes the
 * length only, pitch (a factor) the pitch only, rate both. Samples go in with putSamples and come out with
 * receiveSamples; flush pushes out what is still buffered, clear drops it.
 */
public final class SoundTouch {
    private final int sampleRate;
    private final int channels;
    private float tempo = 1f;
    private float pitch = 1f;
    private float rate = 1f;
    private final StretchProcessor processor = new StretchProcessor();

    public SoundTouch(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        clear();
    }

    public void setTempo(float tempo) {
        if (tempo != this.tempo) {
            this.tempo = tempo;
            clear();
        }
    }

    public void setPitch(float pitch) {
        if (pitch != this.pitch) {
            this.pitch = pitch;
            clear();
        }
    }

    public void setRate(float rate) {
        if (rate != this.rate) {
            this.rate = rate;
            clear();
        }
    }

    public void clear() {
        processor.stretcher = new TimeStretcher(sampleRate, channels, tempo * rate, pitch * rate, sampleRate);
    }

    /** Queues frames × channels samples. */
    public void putSamples(short[] samples, int frames) {
        processor.queue(samples, 0, frames);
    }

    /** Takes up to maxFrames frames into out; returns how many it took. */
    public int receiveSamples(short[] out, int maxFrames) {
        return processor.drain(out, maxFrames);
    }

    public void flush() {
        processor.flushStream();
    }
}

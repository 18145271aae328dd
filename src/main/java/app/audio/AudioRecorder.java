/*
 * Records microphone PCM on its own thread, time-stretches it by the configured speed and hands
 * the stretched bytes to an AAC encoder set up with the configured output path. run() calls
 * prepare() to build the AudioRecord, encoder and StretchProcessor. It then waits for the recorder
 * to initialize and loops through reading, stretching and encoding until recording is cleared.
 * stop() may run on another thread and releases the encoder only after run() clears running, so
 * the final flush still has one.
 */
package app.audio;

import app.picker.MediaHelper;

import android.annotation.SuppressLint;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.text.TextUtils;
import android.util.Log;

import stretch.AacEncoder;
import stretch.StretchProcessor;
import audio.stretch.TimeStretcher;

import listener.RecordListener;

import record.RecordConfig;
import record.RecordResult;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class AudioRecorder implements Runnable {
    public AudioRecord audioRecord;
    public int bufferSize;
    public AacEncoder encoder;
    public StretchProcessor converter;
    public RecordListener listener;
    public RecordConfig config;
    public volatile boolean recording;
    /**
     * True only while run() is between prepare and its final flush; stop() leaves the encoder
     * alone while it is set.
     */
    private volatile boolean running;
    /**
     * Upper bound on one encoder input chunk; prepare raises it for small scales and otherwise
     * resets it to 8192.
     */
    public int maxBufferSize = 8192;

    /** Hands a chunk of PCM data to the encoder; null marks the end of input. */
    public final void encodeChunk(byte[] data) {
        AacEncoder encoder = this.encoder;
        if (encoder == null) {
            return;
        }
        if (data != null) {
            encoder.encode(data.length, data);
        } else {
            encoder.encode(-1, null);
        }
        RecordListener listener = this.listener;
        if (listener != null) {
            // Progress is the encoder's running time in milliseconds, reported after every chunk
            // including the end marker.
            listener.onProgress(this.encoder.timeUs / 1000);
        }
    }

    @SuppressLint({"MissingPermission"})
    public final void prepare(RecordConfig config) throws Exception {
        int channelCount;
        StretchProcessor builder;
        if (this.audioRecord != null) {
            stop();
        }
        float scale = MediaHelper.scaleForIndex(config.speedIndex);
        try {
            int recordSize;
            // 2 is AudioFormat.ENCODING_PCM_16BIT; the read buffer is the smallest size the
            // platform allows at 44.1 kHz.
            this.bufferSize = AudioRecord.getMinBufferSize(44100, config.channelConfig, 2);
            recordSize = AudioRecord.getMinBufferSize(44100, config.channelConfig, 2);
            // The limit grows as scale shrinks: with a minimum of 3584 bytes, scale 0.5 gives 3584
            // / 0.5 * 2 = 14336, while scale 2 gives 3584 and falls back to 8192.
            if (this.maxBufferSize < ((((float) recordSize) / scale) * 2.0f)) {
                this.maxBufferSize = (int) ((recordSize / scale) * 2.0f);
            } else {
                this.maxBufferSize = 8192;
            }
            // 1 is MediaRecorder.AudioSource.MIC; a failure here is printed and rethrown so run()
            // can stop and return.
            this.audioRecord = new AudioRecord(1, 44100, config.channelConfig, config.audioFormat, this.bufferSize);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        // 16 is AudioFormat.CHANNEL_IN_MONO; every other channel config is encoded as two
        // channels.
        if (config.channelConfig == 16) {
            channelCount = 1;
        } else {
            channelCount = 2;
        }
        this.encoder = new AacEncoder(config.bitrate, channelCount);
        this.encoder.maxInputSize = this.maxBufferSize;
        this.encoder.muxerPath = null;
        this.encoder.outputPath = config.outputPath;
        Log.e("AudioEncoder", "prepare()");
        // Any existing file is replaced; if opening it fails, the error is only printed and
        // preparation carries on.
        if (!TextUtils.isEmpty(this.encoder.outputPath)) {
            try {
                File file = new File(this.encoder.outputPath);
                if (file.exists()) {
                    file.delete();
                }
                this.encoder.outputStream = new FileOutputStream(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // the codec and muxer are only set up when a muxer path is given
        if (!TextUtils.isEmpty(this.encoder.muxerPath)) {
            this.encoder.format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, this.encoder.channelCount);
            this.encoder.format.setInteger("aac-profile", 2);
            this.encoder.format.setInteger("bitrate", this.encoder.bitrate);
            this.encoder.format.setInteger("max-input-size", this.encoder.maxInputSize);
            this.encoder.codec = MediaCodec.createEncoderByType("audio/mp4a-latm");
            this.encoder.codec.configure(this.encoder.format, null, null, 1);
            this.encoder.codec.start();
            this.encoder.inputBuffers = this.encoder.codec.getInputBuffers();
            this.encoder.outputBuffers = this.encoder.codec.getOutputBuffers();
            this.encoder.bufferInfo = new MediaCodec.BufferInfo();
            File file = new File(this.encoder.muxerPath);
            if (file.exists()) {
                file.delete();
            }
            this.encoder.muxer = new MediaMuxer(this.encoder.muxerPath, 0);
        }
        this.encoder.trackIndex = 0;
        this.encoder.timeUs = 0;
        this.converter = new StretchProcessor();
        // Speed is clamped to 0.1..8, so scale 10 runs at 8 and scale 0.05 at 0.1.
        this.converter.speed = Math.max(0.1f, Math.min(scale, 8.0f));
        builder = this.converter;
        int encoding = config.audioFormat;
        // Only 16-bit PCM is accepted; this throw comes after the AudioRecord and encoder exist,
        // and run() then calls stop() to release them.
        if (encoding != 2) {
            throw new StretchProcessor.UnsupportedFormatException(channelCount, encoding);
        }
        // An outputRate of -1 means 44100; whichever branch runs, the processor ends up holding
        // 44100, channelCount and targetRate.
        int targetRate = builder.outputRate == -1 ? 44100 : builder.outputRate;
        if (builder.sampleRate != 44100 || builder.channels != channelCount || builder.rateScale != targetRate) {
            builder.sampleRate = 44100;
            builder.channels = channelCount;
            builder.rateScale = targetRate;
        }
        builder.outputRate = 44100;
        // The stretcher is built from the settled values, and pendingBuffer starts empty so the
        // first drain in run() finds nothing stale.
        builder.stretcher = new TimeStretcher(builder.sampleRate, builder.channels, builder.speed, builder.pitch, builder.rateScale);
        builder.pendingBuffer = builder.emptyBuffer;
    }

    public final synchronized void stop() {
        this.recording = false;
        if (this.audioRecord != null) {
            try {
                this.audioRecord.release();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.audioRecord = null;
            }
        }
        // While run() is active the encoder is kept for the final flush; run() clears running and
        // calls stop() again to release it.
        if (this.encoder != null && !this.running) {
            this.encoder.release();
            this.encoder = null;
        }
    }

    @Override
    public final void run() {
        try {
            // If preparation fails, what was built is released and onComplete is never called.
            prepare(this.config);
        } catch (Exception e) {
            e.printStackTrace();
            stop();
            return;
        }
        this.running = true;
        this.recording = true;
        boolean needStart = true;
        long actualDuration;
        try {
            while (true) {
                actualDuration = 0;
                try {
                    if (this.recording && needStart) {
                        // keep trying until the recorder has started
                        synchronized (this) {
                            // 1 is AudioRecord.STATE_INITIALIZED; until then the loop spins and
                            // retries, and a stop() before that skips straight to the flush.
                            if (this.audioRecord.getState() == 1) {
                                this.audioRecord.startRecording();
                                RecordListener listener = this.listener;
                                if (listener != null) {
                                    listener.onStart();
                                }
                                needStart = false;
                            }
                        }
                        continue;
                    }
                    byte[] buffer = new byte[this.bufferSize];
                    while (this.recording) {
                        int read;
                        synchronized (this) {
                            if (this.audioRecord == null) {
                                // stop() has released the recorder, so the loop ends even if the
                                // cleared recording flag was not yet seen.
                                break;
                            }
                            read = this.audioRecord.read(buffer, 0, buffer.length);
                        }
                        // Zero or negative results, which include AudioRecord error codes, are
                        // skipped and the loop reads again.
                        if (read > 0) {
                            // Only the bytes actually read are wrapped, and since ByteBuffer
                            // defaults to big-endian, the order is set to little-endian for the
                            // 16-bit samples.
                            ByteBuffer input = ByteBuffer.wrap(buffer, 0, read).order(ByteOrder.LITTLE_ENDIAN);
                            this.converter.write(input);
                            // take the processed output and leave the empty buffer in its place
                            StretchProcessor processor = this.converter;
                            ByteBuffer b = processor.pendingBuffer;
                            processor.pendingBuffer = processor.emptyBuffer;
                            if (b != null && b.hasRemaining()) {
                                byte[] outData = new byte[b.remaining()];
                                b.get(outData);
                                synchronized (this) {
                                    encodeChunk(outData);
                                }
                            }
                        }
                    }
                    synchronized (this) {
                        if (this.converter != null) {
                            // The drain after finish() picks up whatever output the processor
                            // still holds, before the end-of-input marker is sent.
                            this.converter.finish();
                            StretchProcessor processor = this.converter;
                            ByteBuffer b = processor.pendingBuffer;
                            processor.pendingBuffer = processor.emptyBuffer;
                            if (b != null && b.hasRemaining()) {
                                byte[] outData = new byte[b.remaining()];
                                b.get(outData);
                                synchronized (this) {
                                    encodeChunk(outData);
                                }
                            }
                        }
                        encodeChunk(null);
                    }
                    if (this.encoder != null) {
                        // Duration is the encoder's time in milliseconds; an exception in the loop
                        // leaves it at 0.
                        actualDuration = this.encoder.timeUs / 1000;
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
        } finally {
            // running must be false before stop(), otherwise stop() would keep the encoder.
            this.running = false;
            try {
                stop();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        RecordListener listener = this.listener;
        if (listener != null) {
            listener.onComplete(new RecordResult(this.config.outputPath, actualDuration));
        }
    }
}

/*
 * Reads one PCM track from a file through FileManager's RandomAccessFile, keeping a byte position,
 * totalRead, that readBytes, seekTo, seekPlayback and setDelayMs all update. The constructor opens
 * the file and takes the track's duration from its byte length. readBytes then serves buffers in
 * order: it first places or clips the read by the selection mode, then emits leading delay
 * silence, then stops at the selection's end. seekPlayback takes positions that count the delay,
 * and seekTo takes raw file offsets. release closes the file once the track is no longer read.
 */
package com.garrenia.audio.pcm;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.audio.pcm.AudioSizeCalculator;
import app.audio.player.CutMode;

import pd.FileManager;
import pd.VolumeTable;

/**
 * One track of headerless 16-bit PCM, read through its selection, read mode and delay. Volume, fades, speed and pitch
 * (pitchSemi, in semitones) are applied by the PcmSampler that reads it.
 */
public final class AudioTrack2 implements Parcelable {
    /**
     * Rebuilds a track from its path, sample rate and channel count only, read in the order
     * writeToParcel writes them, so volume, selection, mode and delay return to their defaults.
     */
    public static final Parcelable.Creator<AudioTrack2> CREATOR = new Parcelable.Creator<AudioTrack2>() {
        @Override
        public AudioTrack2 createFromParcel(Parcel parcel) {
            return new AudioTrack2(parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public AudioTrack2[] newArray(int size) {
            return new AudioTrack2[size];
        }
    };
    public final int channelCount;

    public final String path;
    public final float pitch;
    public float pitchSemi;
    public final int sampleRate;
    public float speed;
    public int volume;
    public float volumeFactor;
    public final long durationMs;
    public long startTimeMs;
    public long endTimeMs;
    public long fadeInMs;
    public long fadeOutMs;
    /**
     * Bytes read so far; the delay branch of readBytes and seekPlayback also count the silence of
     * the delay in it.
     */
    public long totalRead;
    public final FileManager fileManager;
    public int bufferSize;
    /**
     * True while the read position still lies inside the leading delay, so readBytes must emit
     * silence before any file bytes.
     */
    public boolean hasDelayBuffer;
    public long delayMs;
    public CutMode readMode;
    public String srcPath;

    public AudioTrack2(String path) {
        // Defaults to 44100 Hz with two channels.
        this(path, 44100, 2);
    }

    public AudioTrack2(String path, int sampleRate, int channelCount) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.volume = 100;
        this.volumeFactor = 1.0f;
        this.speed = 1.0f;
        this.pitch = 1.0f;
        this.readMode = CutMode.ALL;
        FileManager fileManager = new FileManager();
        File file = new File(path);
        file.getPath();
        try {
            // A FileNotFoundException is only printed, and construction goes on.
            fileManager.randomAccessFile = new RandomAccessFile(file, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        this.fileManager = fileManager;
        // endTimeMs starts at the full duration, so a new track's selection spans the whole file.
        this.durationMs = AudioSizeCalculator.bytesToMs(this.fileManager.length(), this.sampleRate, this.channelCount);
        this.endTimeMs = this.durationMs;
    }

    public final void release() {
        this.fileManager.close();
    }

    /**
     * Returns the count of bytes placed in buffer, or -1 once a SELECTED read has reached
     * endTimeMs; otherwise it returns whatever the file read returns.
     */
    public final int readBytes(byte[] buffer) {
        int sampleRate;
        int channelCount;
        if (this.readMode == CutMode.SELECTED) {
            // Only a read at position 0 seeks to the selection start, so a seek back to 0
            // repositions there again.
            if (this.totalRead == 0) {
                sampleRate = this.sampleRate;
                channelCount = this.channelCount;
                seekPlayback(AudioSizeCalculator.msToBytes(this.startTimeMs, sampleRate, channelCount));
            }
        } else {
            if (this.readMode == CutMode.UNSELECTED) {
                long startBytes = AudioSizeCalculator.msToBytes(this.startTimeMs, this.sampleRate, this.channelCount);
                long endBytes = AudioSizeCalculator.msToBytes(this.endTimeMs, this.sampleRate, this.channelCount);
                long position = this.totalRead;
                // A read that starts inside [startTimeMs, endTimeMs) jumps to the end, skipping
                // the selection. A read that would run into it stops at its start.
                if (startBytes <= position && position < endBytes) {
                    seekPlayback(endBytes);
                }
                // Example: startBytes 1000, position 800 and a 2048-byte buffer read only 200
                // bytes, so the next call starts at the selection and jumps past it. While delay
                // silence is pending, the delay branch serves the read instead.
                if (position < startBytes && position + buffer.length > startBytes && !this.hasDelayBuffer) {
                    int readCount = this.fileManager.read(buffer, 0, (int) (startBytes - position));
                    this.totalRead += (long) readCount;
                    return readCount;
                }
            }
        }
        if (this.delayMs != 0 && this.hasDelayBuffer) {
            long delay = this.delayMs;
            if (delay > 0) {
                // Example: with 3000 delay bytes, a 2048-byte buffer and totalRead 0, the first
                // call returns 2048 zero bytes. The second finds 952 bytes of silence left and
                // reads file bytes after them.
                int delayBytes = (int) AudioSizeCalculator.msToBytes(delay, this.sampleRate, this.channelCount);
                long position = this.totalRead;
                if (position < delayBytes) {
                    // While more than one buffer of delay is left, a whole buffer of silence is
                    // counted as read without touching the file.
                    int silence = (int) (delayBytes - position);
                    Arrays.fill(buffer, (byte) 0);
                    if (silence > buffer.length) {
                        long advanced = this.totalRead + buffer.length;
                        this.totalRead = advanced;
                        return buffer.length;
                    }
                    // The rest of the delay is silence, then the file's first bytes follow.
                    int readCount = this.fileManager.read(buffer, silence, buffer.length - silence);
                    // Math.max keeps an end-of-file -1 from being subtracted, so only the silence
                    // is counted then.
                    this.totalRead += (long) silence + Math.max(readCount, 0);
                    this.hasDelayBuffer = false;
                    return silence + Math.max(readCount, 0);
                }
            }
        }
        if (this.readMode == CutMode.SELECTED) {
            sampleRate = this.sampleRate;
            channelCount = this.channelCount;
            // Example: with endBytes 10000, position 9000 and a 2048-byte buffer, the call reads
            // 1000 bytes, and the following call returns -1.
            long endBytes = AudioSizeCalculator.msToBytes(this.endTimeMs, sampleRate, channelCount);
            long position = this.totalRead;
            if (position >= endBytes) {
                return -1;
            }
            if (((long) buffer.length) + position > endBytes) {
                int readCount = this.fileManager.read(buffer, 0, (int) (endBytes - position));
                this.totalRead += (long) readCount;
                return readCount;
            }
        }
        int readCount = this.fileManager.read(buffer);
        this.totalRead += (long) readCount;
        return readCount;
    }

    /**
     * Takes a file offset without the delay. Negative values become 0 and odd ones round down
     * (1001 gives 1000), and totalRead is set to that offset.
     */
    public final void seekTo(long position) {
        long offset = position >= 0 ? position : 0L;
        // Keep the offset on an even byte boundary.
        if (offset % 2 != 0) {
            offset += -1;
        }
        FileManager fileManager = this.fileManager;
        try {
            fileManager.randomAccessFile.seek(offset);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        this.totalRead = offset;
    }

    /**
     * Takes a playback position that counts the delay bytes. Inside the delay, the file goes to 0,
     * totalRead becomes the position and hasDelayBuffer stays set, so readBytes emits the
     * remaining silence. Beyond it, the file moves to position minus the delay and totalRead gets
     * the delay added back: with 2000 delay bytes, position 5000 puts the file at 3000 and
     * totalRead at 5000.
     */
    public final void seekPlayback(long position) {
        if (this.delayMs != 0) {
            int delayBytes = (int) AudioSizeCalculator.msToBytes(this.delayMs, this.sampleRate, this.channelCount);
            if (position < delayBytes) {
                this.totalRead = position;
                FileManager fileManager = this.fileManager;
                try {
                    fileManager.randomAccessFile.seek(0L);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                seekTo(position - delayBytes);
                this.totalRead += delayBytes;
            }
            this.hasDelayBuffer = position < ((long) delayBytes);
            return;
        }
        seekTo(position);
    }

    /**
     * Moves the file position back by the bytes a longer delay adds. Example: totalRead 8000 and a
     * delay longer by 3000 bytes seek to 5000. A target below zero seeks to 0 and sets
     * hasDelayBuffer, and a target past the end stops at the file's length.
     */
    public final void setDelayMs(long delayMs) {
        long deltaMs = delayMs - this.delayMs;
        int sampleRate = this.sampleRate;
        int channelCount = this.channelCount;
        long totalRead = this.totalRead;
        long bytes = AudioSizeCalculator.msToBytes(deltaMs, sampleRate, channelCount);
        long target = totalRead - bytes;
        FileManager fileManager = this.fileManager;
        long length = fileManager.length();
        if (target > length) {
            seekTo(fileManager.length());
        } else if (target > 0) {
            seekTo(target);
        } else {
            seekTo(0L);
        }
        this.hasDelayBuffer = target < 0;
        this.delayMs = delayMs;
    }

    public final void setReadMode(CutMode readMode) {
        Intrinsics.checkNotNullParameter(readMode, "<set-?>");
        this.readMode = readMode;
    }

    /**
     * volume keeps the given value; only volumeFactor is mapped. Because a volume of 100 reads
     * factors[100], VolumeTable.factors needs entries 0 through 100.
     */
    public final void setVolume(int volume) {
        float volumeFactor;
        this.volume = volume;
        // Any negative volume mutes the track.
        if (volume < 0) {
            volumeFactor = 0.0f;
        } else if (volume > 100) {
            // Integer division applies here: volume 250 gives whole 2 plus factors[50].
            float whole = volume / 100;
            List factors = VolumeTable.factors;
            volumeFactor = whole + ((Number) factors.get(this.volume % 100)).floatValue();
        } else {
            volumeFactor = ((Number) VolumeTable.factors.get(this.volume)).floatValue();
        }

        this.volumeFactor = volumeFactor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AudioTrack2(path='");
        sb.append(this.path);
        sb.append('\'');
        sb.append(", sampleRate=");
        sb.append(this.sampleRate);
        sb.append(", channelCount=");
        sb.append(this.channelCount);
        sb.append(", srcPath=");
        sb.append(this.srcPath);
        sb.append(", volume=");
        sb.append(this.volume);
        sb.append(", volumeFactor=");
        sb.append(this.volumeFactor);
        sb.append(", speed=");
        sb.append(this.speed);
        sb.append(", pitch=");
        sb.append(this.pitch);
        sb.append(", pitchSemi=");
        sb.append(this.pitchSemi);
        sb.append(", readMode=");
        sb.append(this.readMode);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", startTimeMs=");
        sb.append(this.startTimeMs);
        sb.append(", endTimeMs=");
        sb.append(this.endTimeMs);
        sb.append(", fadeInMs=");
        sb.append(this.fadeInMs);
        sb.append(", fadeOutMs=");
        sb.append(this.fadeOutMs);
        sb.append(", totalRead=");
        sb.append(this.totalRead);
        sb.append(", mFileManager=");
        sb.append(this.fileManager);
        sb.append(", hasDelayBuffer=");
        sb.append(this.hasDelayBuffer);
        sb.append(", delayMs=");
        sb.append(this.delayMs);
        sb.append(')');
        return sb.toString();
    }

    @Override
    // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes only the three values CREATOR reads back, in the same order; every other setting
        // is left out of the parcel.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.path);
        parcel.writeInt(this.sampleRate);
        parcel.writeInt(this.channelCount);
    }

    // Other names callers use for the members above.
    public int index;
    public final long getLengthMs() { return durationMs; }
    public final long getDuration() { return durationMs; }
    public final long getTotalDuration() { return durationMs; }
    public final long getStartMs() { return startTimeMs; }
    public final void setStartMs(long ms) { startTimeMs = ms; }
    public final long getEndMs() { return endTimeMs; }
    public final void setEndMs(long ms) { endTimeMs = ms; }
    public final long getStartTime() { return startTimeMs; }
    public final void setStartTime(long ms) { startTimeMs = ms; }
    public final long getEndTime() { return endTimeMs; }
    public final void setEndTime(long ms) { endTimeMs = ms; }
    public final long getClipStart() { return startTimeMs; }
    public final void setClipStart(long ms) { startTimeMs = ms; }
    public final long getClipEnd() { return endTimeMs; }
    public final void setClipEnd(long ms) { endTimeMs = ms; }
    public final long getStart() { return startTimeMs; }
    public final void setStart(long ms) { startTimeMs = ms; }
    public final String getSourcePath() { return srcPath; }
    public final void setSourcePath(String p) { srcPath = p; }
    public final String getFilePath() { return srcPath; }
    public final void setFilePath(String p) { srcPath = p; }
    public final CutMode getMode() { return readMode; }
    public final void setMode(CutMode mode) { setReadMode(mode); }
    public final CutMode getCutMode() { return readMode; }
    public final void setCutMode(CutMode mode) { setReadMode(mode); }
    public final long getDelay() { return delayMs; }
    public final void updateDelay(long ms) { setDelayMs(ms); }
    public final long getFadeIn() { return fadeInMs; }
    public final void setFadeIn(long ms) { fadeInMs = ms; }
    public final long getFadeOut() { return fadeOutMs; }
    public final void setFadeOut(long ms) { fadeOutMs = ms; }
    /**
     * setOffset and setPosition both go through seekPlayback, so their byte positions count the
     * delay, unlike seekTo.
     */
    public final void setOffset(long bytes) { seekPlayback(bytes); }
    public final long getTimeMs() { return durationMs; }
    public final long getBeginMs() { return startTimeMs; }
    public final void setBeginMs(long ms) { startTimeMs = ms; }
    public final long getStartOffset() { return startTimeMs; }
    public final long getEndOffset() { return endTimeMs; }
    public final int getChannels() { return channelCount; }
    public final int getRate() { return sampleRate; }
    /**
     * read is readBytes under another name, with the same -1 rule at the selection end.
     */
    public final int read(byte[] buffer) { return readBytes(buffer); }
    public final void setPosition(long bytes) { seekPlayback(bytes); }
}

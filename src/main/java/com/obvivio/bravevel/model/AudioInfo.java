/*
 * Holds metadata for one audio source so it can travel between components as a Parcelable. It
 * stores identity and location (id, name, url, path, pcmPath), format values (sample rate, channel
 * count, encoding bits, bitrate), duration, volume, and a start and end time window in
 * milliseconds. writeToParcel, the Parcel constructor and readFromParcel all move the same fifteen
 * values in one fixed order. None of the setters check ranges or consistency between fields.
 */
package com.obvivio.bravevel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioInfo implements Parcelable {
    /**
     * Android's Parcelable machinery uses CREATOR to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray returns an array of the given size filled with
     * nulls.
     */
    public static final Creator<AudioInfo> CREATOR = new Creator<AudioInfo>() {
        @Override
        public AudioInfo createFromParcel(Parcel in) {
            return new AudioInfo(in);
        }

        @Override
        public AudioInfo[] newArray(int size) {
            return new AudioInfo[size];
        }
    };

    private long startTimeMs;
    private long endTimeMs = this.duration;
    private int id;
    private String mimeType;
    private String name;
    private String url;
    private String path;
    private String pcmPath;
    /**
     * Instances built from a path start with volume 100. The Parcel constructor overwrites it with
     * whatever value was written.
     */
    private int volume = 100;
    private long duration;
    private int bitrate;
    private int sampleRate;
    private int channelCount;
    private int pcmEncodeBit;
    private boolean isTheStart;

    /**
     * Reads must mirror writeToParcel exactly in order and type. Adding or reordering a field in
     * one place without the others shifts every later read and corrupts the values restored.
     */
    public AudioInfo(Parcel in) {
        id = in.readInt();
        mimeType = in.readString();
        name = in.readString();
        url = in.readString();
        path = in.readString();
        pcmPath = in.readString();
        volume = in.readInt();
        duration = in.readLong();
        bitrate = in.readInt();
        sampleRate = in.readInt();
        channelCount = in.readInt();
        pcmEncodeBit = in.readInt();
        // The boolean travels as one byte, written as 1 or 0. Any nonzero byte reads back as true.
        isTheStart = in.readByte() != 0;
        startTimeMs = in.readLong();
        endTimeMs = in.readLong();
    }

    /**
     * Only path is set. Strings stay null, numeric fields stay 0 apart from volume, which is 100,
     * and isTheStart stays false.
     */
    public AudioInfo(String path) {
        this.path = path;

    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public int getPcmEncodeBit() {
        return pcmEncodeBit;
    }

    public void setPcmEncodeBit(int pcmEncodeBit) {
        this.pcmEncodeBit = pcmEncodeBit;
    }

    public String getPcmPath() {
        return pcmPath;
    }

    public void setPcmPath(String pcmPath) {
        this.pcmPath = pcmPath;
    }

    public boolean isTheStart() {
        return isTheStart;
    }

    public void setTheStart(boolean theStart) {
        isTheStart = theStart;
    }

    public long getStartTimeMs() {
        return startTimeMs;
    }

    public void setStartTimeMs(long startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    public long getEndTimeMs() {
        return endTimeMs;
    }

    public void setEndTimeMs(long endTimeMs) {
        this.endTimeMs = endTimeMs;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Refills an existing instance in place, in the same order as the Parcel constructor. The
     * parcel must be positioned at the start of a record written by writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        id = in.readInt();
        mimeType = in.readString();
        name = in.readString();
        url = in.readString();
        path = in.readString();
        pcmPath = in.readString();
        volume = in.readInt();
        duration = in.readLong();
        bitrate = in.readInt();
        sampleRate = in.readInt();
        channelCount = in.readInt();
        pcmEncodeBit = in.readInt();
        isTheStart = in.readByte() != 0;
        startTimeMs = in.readLong();
        endTimeMs = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored. The order of the writes below defines the layout that both readers
        // depend on.
        dest.writeInt(id);
        dest.writeString(mimeType);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(path);
        dest.writeString(pcmPath);
        dest.writeInt(volume);
        dest.writeLong(duration);
        dest.writeInt(bitrate);
        dest.writeInt(sampleRate);
        dest.writeInt(channelCount);
        dest.writeInt(pcmEncodeBit);
        // The boolean is stored as a byte because the reads decode it with readByte.
        dest.writeByte((byte) (isTheStart ? 1 : 0));
        dest.writeLong(startTimeMs);
        dest.writeLong(endTimeMs);
    }

    @Override
    public String toString() {
        // Lists every field, including the time window, to give a complete snapshot when logging.
        return "AudioInfo{" +
                "id=" + id +
                ", mimeType='" + mimeType + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", path='" + path + '\'' +
                ", pcmPath='" + pcmPath + '\'' +
                ", volume=" + volume +
                ", duration=" + duration +
                ", bitrate=" + bitrate +
                ", sampleRate=" + sampleRate +
                ", channelCount=" + channelCount +
                ", pcmEncodeBit=" + pcmEncodeBit +
                ", isTheStart=" + isTheStart +
                ", startTimeMs=" + startTimeMs +
                ", endTimeMs=" + endTimeMs +
                '}';
    }
}

/*
 * Holds one audio source's locations, PCM output path, volume and stream format (duration,
 * bitrate, sample rate, channel count, PCM bit depth) as a Parcelable, so it can be passed between
 * Android components. writeToParcel emits the fields in a fixed order, and any reader of the
 * parcel must take them back in that same order and with the same types; toString serves logging
 * only.
 */
package com.garrenia.filter.model;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ModelCreator;

public class AudioInfo implements Parcelable {
    public int id;
    public String mimeType;
    public String name;
    public String url;
    public String path;
    public String pcmPath;
    public int volume;
    public long duration;
    public int bitrate;
    public int sampleRate;
    public int channelCount;
    public int pcmEncodeBit;
    public boolean isTheStart;

    public AudioInfo() {
    }

    @Override
    public final int describeContents() {
        // Zero declares that no file descriptors are written into the parcel.
        return 0;
    }

    public static final Creator<AudioInfo> CREATOR = new ModelCreator(8);

    @Override
    public final String toString() {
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
                '}';
    }


    @Override
    public final void writeToParcel(Parcel dest, int flags) {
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
        // The flag travels as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isTheStart ? 1 : 0));
    }
}

/*
 * Holds the metadata of one audio source (its locations, pcm copy, volume, timing and sample
 * format) as public fields, and lets Android pass it between components as a Parcelable.
 * writeToParcel writes every field in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two methods must be changed together.
 */
package com.example.filter.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioInfo implements Parcelable {

    public int id;                         // 音频 id
    public String mimeType;                 // 文件类型
    public String name;                     // 文件名称
    public String url;                      // 文件网络地址
    public String path;                     // 文件本地路径
    public String pcmPath;                  // pcm 文件本地路径
    public int volume = 100;                // 音量
    public long duration;                   // 音频文件播放时长
    public int bitrate;                     // 码率
    public int sampleRate;                  // 采样率
    public int channelCount;                // 通道数
    public int pcmEncodeBit;                // 编码位数
    public boolean isTheStart;              // 标记是否是第一个音频


    /**
     * Reads fields in exactly the order writeToParcel writes them. If the order is shifted, the
     * parcel yields wrong values instead of an error. The volume default of 100 is replaced here
     * by whatever value was written.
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
        // Booleans travel as one byte: true is written as 1, and any nonzero byte reads back as
        // true.
        isTheStart = in.readByte() != 0;
    }

    /**
     * The framework looks up this static field to rebuild instances, including when VideoInfo
     * reads its nested audioInfo through readParcelable.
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

    @Override
    public String toString() {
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

    /**
     * Zero declares that the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeByte((byte)(isTheStart ?1:0));
    }
}

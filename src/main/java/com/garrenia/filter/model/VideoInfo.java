/*
 * Parcelable description of one video clip: source paths, playback and encoding parameters, a
 * timing window, visual transform values and lists of per-clip effect entries, plus nested
 * AudioInfo and DecodeInfo records. writeToParcel flattens every field in declaration order. It
 * hands the bitmap and the two nested records to their own writeToParcel and the seven lists to
 * Parcel.writeList. That field order is the wire format, so adding, removing or reordering a field
 * means changing any reader of this parcel in step.
 */
package com.garrenia.filter.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import creators.ModelCreator;

public class VideoInfo implements Parcelable {
    public int id;
    public String mimeType;
    public String name;
    public String url;
    public String path;
    public String pcmPath;
    public int volume;
    public long delayMs;

    public String thumbnailPath;
    public Bitmap bitmap;
    public long size;
    public boolean isMain;
    public boolean isTheStart;
    public boolean isTheEnd;
    public int rotation;
    public int width;
    public int height;
    public int bitrate;
    public int frameRate;
    public int frameInterval;
    public long duration;
    public AudioInfo audioInfo;
    public long startTime;
    public long endTime;
    public boolean withSound;
    public float alpha;
    public float scaleX;
    public float scaleY;
    public boolean isCut;
    public float translateX;
    public float translateY;
    /**
     * These lists are raw and go through Parcel.writeList, so every element must be a type
     * Parcel.writeValue understands, such as a Parcelable or String; any other element makes
     * writing throw a RuntimeException.
     */
    public ArrayList alphaBeans;
    public ArrayList scaleBeans;
    public ArrayList translateBeans;
    public ArrayList stickerBeans;
    public ArrayList transitionBeans;
    public ArrayList sceneBeans;
    public ArrayList filterBeans;
    public DecodeInfo decodeInfo;

    public VideoInfo() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VideoInfo> CREATOR = new ModelCreator(10);

    @Override
    public final String toString() {
        // The seven lists appear under mXBeanList-style labels rather than their field names, and
        // a null list prints as null.
        return "VideoInfo{" +
                "id=" + id +
                ", mimeType='" + mimeType + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", path='" + path + '\'' +
                ", pcmPath='" + pcmPath + '\'' +
                ", volume=" + volume +
                ", delayMs=" + delayMs +
                ", thumbnailPath='" + thumbnailPath + '\'' +
                ", bitmap=" + bitmap +
                ", size=" + size +
                ", isMain=" + isMain +
                ", isTheStart=" + isTheStart+
                ", isTheEnd=" + isTheEnd+
                ", rotation=" + rotation +
                ", width=" + width +
                ", height=" + height +
                ", bitrate=" + bitrate +
                ", frameRate=" + frameRate +
                ", frameInterval=" + frameInterval +
                ", duration=" + duration +
                ", audioInfo=" + audioInfo +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", withSound=" + withSound +
                ", alpha=" + alpha +
                ", scaleX=" + scaleX +
                ", scaleY=" + scaleY +
                ", isCut=" + isCut +
                ", translateX=" + translateX +
                ", translateY=" + translateY +
                ", mAlphaBeanList=" + alphaBeans +
                ", mScaleBeanList=" + scaleBeans +
                ", mTranslateBeanList=" + translateBeans +
                ", mStickerBeanList=" + stickerBeans +
                ", mTransitionBeanList=" + transitionBeans +
                ", mSceneBeanList=" + sceneBeans +
                ", mFilterBeanList=" + filterBeans +
                ", decodeInfo=" + decodeInfo +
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
        dest.writeLong(delayMs);
        dest.writeString(thumbnailPath);
        // writeParcelable writes a null marker when bitmap is null, so an unset bitmap is allowed;
        // otherwise it records the class name followed by the bitmap's own data.
        dest.writeParcelable(bitmap, flags);
        dest.writeLong(size);
        dest.writeByte((byte) (isMain ? 1 : 0));
        dest.writeByte((byte) (isTheStart ? 1 : 0));
        dest.writeByte((byte) (isTheEnd ? 1 : 0));
        dest.writeInt(rotation);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(bitrate);
        dest.writeInt(frameRate);
        dest.writeInt(frameInterval);
        dest.writeLong(duration);
        // The nested AudioInfo is written by its own writeToParcel, so its field order is part of
        // this parcel's layout too.
        dest.writeParcelable(audioInfo, flags);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeByte((byte) (withSound ? 1 : 0));
        dest.writeFloat(alpha);
        dest.writeFloat(scaleX);
        dest.writeFloat(scaleY);
        dest.writeByte((byte) (isCut ? 1 : 0));
        dest.writeFloat(translateX);
        dest.writeFloat(translateY);
        // A null list is written as a length of -1, so a reader can tell null from empty.
        dest.writeList(alphaBeans);
        dest.writeList(scaleBeans);
        dest.writeList(translateBeans);
        dest.writeList(stickerBeans);
        dest.writeList(transitionBeans);
        dest.writeList(sceneBeans);
        dest.writeList(filterBeans);
        // DecodeInfo goes last; as with the bitmap and audioInfo, a null value becomes a null
        // marker.
        dest.writeParcelable(decodeInfo, flags);
    }

}

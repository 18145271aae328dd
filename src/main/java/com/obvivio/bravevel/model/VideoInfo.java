/*
 * Mutable description of one video clip: where it comes from (path, URL, MIME type, thumbnail, PCM
 * path), its stream properties (size, dimensions, rotation, bitrate, frame rate, key-frame
 * interval, duration), a start/end time range, and per-clip settings such as volume, delay, sound,
 * alpha, scale and translation. Instances are created from a path and filled in through setters,
 * or rebuilt from a Parcel so they can be passed between Android components. writeToParcel,
 * readFromParcel and the Parcel constructor share one fixed field order. setDuration also fills in
 * endTime when no end time has been set yet.
 */
package com.obvivio.bravevel.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class VideoInfo implements Parcelable {


    private int id;
    private String mimeType;
    private String name;
    private String url;
    private String path;
    private String pcmPath;
    /**
     * Defaults to 100 for a new instance, and setVolume stores any int without a range check.
     */
    private int volume = 100;
    /**
     * Starts at Long.MIN_VALUE and keeps that value until setDelayMs or a Parcel supplies another.
     * The class itself never interprets it.
     */
    private long delayMs = Long.MIN_VALUE;
    private String thumbnailPath;
    private android.graphics.Bitmap bitmap;
    private long size;
    private boolean isMain = false;
    private boolean isTheStart = false;
    private boolean isTheEnd = false;
    private int rotation;
    private int width;
    private int height;
    private int bitrate;
    private int frameRate;
    // 关键帧 间隔
    private int frameInterval;
    private long duration;

    /**
     * Travels inside the same Parcel through writeParcelable and readParcelable, so it may be
     * null.
     */
    private AudioInfo audioInfo;

    private long startTime = 0;
    /**
     * Field initializers run top to bottom, so this copies startTime's value of 0. endTime
     * therefore starts at 0, which is the value setDuration checks for.
     */
    private long endTime = startTime;

    private boolean withSound = false;

    // 透明度
    private float alpha = -1f;

    // 缩放
    private float scaleX = -1f;
    /**
     * Like scaleX above, this starts at -1f and changes only through setScale or a Parcel.
     */
    private float scaleY = -1f;

    // 保持宽高比例裁剪
    private boolean isCut = false;

    // 偏移
    private float translateX = -2f;
    /**
     * Starts at -2f like translateX, and both change together only through setTranslate or a
     * Parcel.
     */
    private float translateY = -2f;

    public float getAlpha() {
        return alpha;
    }

    public AudioInfo getAudioInfo() {
        return audioInfo;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getBitrate() {
        return bitrate;
    }

    public long getDelayMs() {
        return delayMs;
    }

    public long getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getFrameInterval() {
        return frameInterval;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getPcmPath() {
        return pcmPath;
    }

    public int getRotation() {
        return rotation;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public long getSize() {
        return size;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    public String getUrl() {
        return url;
    }

    public int getVolume() {
        return volume;
    }

    public int getWidth() {
        return width;
    }

    public boolean getWithSound() {
        return withSound;
    }

    public boolean isCut() {
        return isCut;
    }

    public boolean isMain() {
        return isMain;
    }

    public boolean isTheEnd() {
        return isTheEnd;
    }

    public boolean isTheStart() {
        return isTheStart;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setAudioInfo(AudioInfo audioInfo) {
        this.audioInfo = audioInfo;
    }

    public void setBitmap(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setDelayMs(long delayMs) {
        this.delayMs = delayMs;
    }

    /**
     * Copies duration into endTime only while endTime is still 0. For example, new VideoInfo(p)
     * followed by setDuration(5000) gives endTime 5000, and a later setDuration(8000) leaves
     * endTime at 5000. A nonzero setEndTime beforehand prevents the copy, and setEndTime(0) allows
     * it again.
     */
    public void setDuration(long duration) {
        this.duration = duration;

        if (this.endTime == 0) {
            this.endTime = duration;
        }
    }

    /**
     * Stores the value as given, without comparing it to startTime or duration.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFrameInterval(int frameInterval) {
        this.frameInterval = frameInterval;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMain(boolean main) {
        isMain = main;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPcmPath(String pcmPath) {
        this.pcmPath = pcmPath;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * Sets both scale factors and the isCut flag in one call. isCut has no other setter.
     */
    public void setScale(float scaleX, float scaleY, boolean isCut) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.isCut = isCut;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTheEnd(boolean theEnd) {
        isTheEnd = theEnd;
    }

    public void setTheStart(boolean theStart) {
        isTheStart = theStart;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setTranslate(float translateX, float translateY) {
        this.translateX = translateX;
        this.translateY = translateY;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setWithSound(boolean withSound) {
        this.withSound = withSound;
    }

    @Override
    public String toString() {
        // Prints all fields in declaration order. bitmap and audioInfo use their own toString, so
        // no pixel data is printed.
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
                ", isTheStart=" + isTheStart +
                ", isTheEnd=" + isTheEnd +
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
                '}';
    }

    /**
     * Returns 0, so no CONTENTS_FILE_DESCRIPTOR flag is reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 31 fields in declaration order. readFromParcel and the Parcel constructor read
     * the same sequence, so adding, removing or reordering a field here must be matched in both
     * readers. Otherwise every later read picks up the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.mimeType);
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.path);
        dest.writeString(this.pcmPath);
        dest.writeInt(this.volume);
        dest.writeLong(this.delayMs);
        dest.writeString(this.thumbnailPath);
        // writeParcelable records the class before the data, and a null marker when the field is
        // null, so a null bitmap comes back as null.
        dest.writeParcelable(this.bitmap, flags);
        dest.writeLong(this.size);
        // Each boolean is written as one byte, 1 or 0, and the readers treat any nonzero byte as
        // true.
        dest.writeByte(this.isMain ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTheStart ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTheEnd ? (byte) 1 : (byte) 0);
        dest.writeInt(this.rotation);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.bitrate);
        dest.writeInt(this.frameRate);
        dest.writeInt(this.frameInterval);
        dest.writeLong(this.duration);
        dest.writeParcelable(this.audioInfo, flags);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeByte(this.withSound ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.alpha);
        dest.writeFloat(this.scaleX);
        dest.writeFloat(this.scaleY);
        dest.writeByte(this.isCut ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.translateX);
        dest.writeFloat(this.translateY);
    }

    /**
     * Refills this existing instance rather than creating one. Every field is overwritten,
     * including defaults such as volume, so the Parcel must sit at the start of data written by
     * writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.mimeType = source.readString();
        this.name = source.readString();
        this.url = source.readString();
        this.path = source.readString();
        this.pcmPath = source.readString();
        this.volume = source.readInt();
        this.delayMs = source.readLong();
        this.thumbnailPath = source.readString();
        // The class loader lets readParcelable resolve the class name that writeParcelable stored.
        this.bitmap = source.readParcelable(android.graphics.Bitmap.class.getClassLoader());
        this.size = source.readLong();
        this.isMain = source.readByte() != 0;
        this.isTheStart = source.readByte() != 0;
        this.isTheEnd = source.readByte() != 0;
        this.rotation = source.readInt();
        this.width = source.readInt();
        this.height = source.readInt();
        this.bitrate = source.readInt();
        this.frameRate = source.readInt();
        this.frameInterval = source.readInt();
        this.duration = source.readLong();
        this.audioInfo = source.readParcelable(AudioInfo.class.getClassLoader());
        this.startTime = source.readLong();
        this.endTime = source.readLong();
        this.withSound = source.readByte() != 0;
        this.alpha = source.readFloat();
        this.scaleX = source.readFloat();
        this.scaleY = source.readFloat();
        this.isCut = source.readByte() != 0;
        this.translateX = source.readFloat();
        this.translateY = source.readFloat();
    }

    /**
     * Sets only path, so every other field keeps its declared default, for example volume 100 and
     * endTime 0.
     */
    public VideoInfo(String path) {
        this.path = path;
    }

    /**
     * Called by CREATOR. It reads the fields in writeToParcel's order and overwrites the
     * initializer defaults, and endTime is taken as written rather than derived from duration.
     */
    public VideoInfo(Parcel in) {
        this.id = in.readInt();
        this.mimeType = in.readString();
        this.name = in.readString();
        this.url = in.readString();
        this.path = in.readString();
        this.pcmPath = in.readString();
        this.volume = in.readInt();
        this.delayMs = in.readLong();
        this.thumbnailPath = in.readString();
        this.bitmap = in.readParcelable(android.graphics.Bitmap.class.getClassLoader());
        this.size = in.readLong();
        this.isMain = in.readByte() != 0;
        this.isTheStart = in.readByte() != 0;
        this.isTheEnd = in.readByte() != 0;
        this.rotation = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.bitrate = in.readInt();
        this.frameRate = in.readInt();
        this.frameInterval = in.readInt();
        this.duration = in.readLong();
        this.audioInfo = in.readParcelable(AudioInfo.class.getClassLoader());
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.withSound = in.readByte() != 0;
        this.alpha = in.readFloat();
        this.scaleX = in.readFloat();
        this.scaleY = in.readFloat();
        this.isCut = in.readByte() != 0;
        this.translateX = in.readFloat();
        this.translateY = in.readFloat();
    }

    /**
     * Parcelable looks up this static field to rebuild instances. newArray returns an array of
     * nulls of the requested length.
     */
    public static final Parcelable.Creator<VideoInfo> CREATOR = new Parcelable.Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel source) {
            return new VideoInfo(source);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };
}

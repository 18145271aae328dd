/*
 * Describes one video clip as public fields: its source and pcm locations, encoding properties,
 * trim range, transform values, the effect bean lists applied to it, its embedded AudioInfo and a
 * DecodeInfo. It is a Parcelable, so it can be passed between Android components. writeToParcel
 * writes each field in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Nested objects go through their own Parcelable code. Any field
 * added to one method must be added at the same position in the other.
 */
package com.example.filter.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import bean.AlphaBean;
import bean.FilterBean;
import bean.TranslateBean;
import bean.StickerBean;
import bean.TransitionBean;
import bean.SceneBean;
import bean.ScaleBean;

public class VideoInfo implements Parcelable {

    public int id;                                      // 视频 id
    public String mimeType;                             // 文件类型
    public String name;                                 // 文件名称
    public String url;                                  // 视频网络地址
    public String path;                                 // 视频本地路径
    public String pcmPath;                              // 视频 pcm 本地路径
    public int volume = 100;                            // 视频本身音量
    public long delayMs = Long.MIN_VALUE;               // 延迟时间(ms)，Long.MIN_VALUE 表示未设置
    public String thumbnailPath;                        // 缩略图路径
    /**
     * A null bitmap is written as a null parcelable and comes back as null.
     */
    public Bitmap bitmap;                               // 帧封面
    public long size;                                   // 视频文件大小
    public boolean isMain = false;                      // 标记是否是主视频
    public boolean isTheStart = false;                  // 标记是否是第一个视频
    public boolean isTheEnd = false;                    // 标记是否是最后一个视频
    public int rotation;                                // 旋转角度
    public int width,height;                            // 视频分辨率(宽、高)
    public int bitrate;                                 // 码率
    public int frameRate;                               // 帧率
    public int frameInterval;                           // 关键帧间隔
    public long duration;                               // 视频文件播放时长
    /**
     * Written and read through AudioInfo's own Parcelable methods, between duration and startTime
     * in the stream. A null value round-trips as null.
     */
    public AudioInfo audioInfo;                         // 视频自带的音频资源

    public long startTime = 0;                          // 裁剪起始时间
    public long endTime = 0;                            // 裁剪结束时间

    public boolean withSound = false;                   // 是否带声音
    /**
     * These defaults (-1 for alpha and scale, -2 for translation) hold only until the Parcel
     * constructor overwrites them with the written values.
     */
    public float alpha = -1;                            // 透明度
    public float scaleX = -1, scaleY = -1;              // 缩放相关数据
    public boolean isCut = false;                       // 默认没有裁剪
    public float translateX = -2, translateY = -2;      // 平移相关数据

    /**
     * The seven effect lists have no initial value, so they are null unless assigned. After a
     * parcel round trip, each one is a non-null list.
     */
    public ArrayList<AlphaBean> mAlphaBeanList;         // 透明度列表
    public ArrayList<ScaleBean> mScaleBeanList;         // 缩放列表
    public ArrayList<TranslateBean> mTranslateBeanList; // 平移列表
    public ArrayList<StickerBean> mStickerBeanList;     // 贴纸列表
    public ArrayList<TransitionBean> mTransitionBeanList;// 过渡特效列表
    public ArrayList<SceneBean> mSceneBeanList;         // 场景列表
    public ArrayList<FilterBean> mFilterBeanList;       // 滤镜列表
    /**
     * It is passed to writeParcelable, so DecodeInfo must implement Parcelable. It is the last
     * value in the stream.
     */
    public DecodeInfo decodeInfo;                       // 解码信息

    /**
     * Mirrors writeToParcel field by field. Reading one value too many or too few misaligns every
     * later field; for example, reading width before rotation would put the rotation value into
     * width.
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
        // readParcelable needs a class loader to find the written class's CREATOR. Passing
        // Bitmap's loader here, and AudioInfo's and DecodeInfo's further down, supplies it.
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.size = in.readLong();
        // Each boolean is one byte, 1 for true and 0 for false, and any nonzero byte reads back as
        // true.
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
        // Each list is created empty first because readList appends into an existing list. A list
        // written as null contributes no elements, so it comes back as an empty list rather than
        // null.
        this.mAlphaBeanList = new ArrayList<>();
        in.readList(mAlphaBeanList, AlphaBean.class.getClassLoader());
        this.mScaleBeanList = new ArrayList<>();
        in.readList(mScaleBeanList, ScaleBean.class.getClassLoader());
        this.mTranslateBeanList = new ArrayList<>();
        in.readList(mTranslateBeanList, TranslateBean.class.getClassLoader());
        this.mStickerBeanList = new ArrayList<>();
        in.readList(mStickerBeanList, StickerBean.class.getClassLoader());
        this.mTransitionBeanList = new ArrayList<>();
        in.readList(mTransitionBeanList, TransitionBean.class.getClassLoader());
        this.mSceneBeanList = new ArrayList<>();
        in.readList(mSceneBeanList, SceneBean.class.getClassLoader());
        this.mFilterBeanList = new ArrayList<>();
        in.readList(mFilterBeanList, FilterBean.class.getClassLoader());
        this.decodeInfo = in.readParcelable(DecodeInfo.class.getClassLoader());

    }

    /**
     * Required by the Parcelable contract. newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    /**
     * Concatenates every field for logging. Null strings, lists and objects print as null, lists
     * print their elements through each element's toString, and audioInfo prints through
     * AudioInfo.toString.
     */
    @Override
    public String toString() {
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
                ", mAlphaBeanList=" + mAlphaBeanList +
                ", mScaleBeanList=" + mScaleBeanList +
                ", mTranslateBeanList=" + mTranslateBeanList +
                ", mStickerBeanList=" + mStickerBeanList +
                ", mTransitionBeanList=" + mTransitionBeanList +
                ", mSceneBeanList=" + mSceneBeanList +
                ", mFilterBeanList=" + mFilterBeanList +
                ", decodeInfo=" + decodeInfo +
                '}';
    }

    /**
     * Returns 0, declaring that no file descriptors are among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is forwarded to each nested writeParcelable, so bitmap, audioInfo and
     * decodeInfo are written under the same flags as this object.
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
        dest.writeParcelable(this.bitmap, flags);
        dest.writeLong(this.size);
        dest.writeByte((byte) (this.isMain ? 1 : 0));
        dest.writeByte((byte) (this.isTheStart ? 1 : 0));
        dest.writeByte((byte) (this.isTheEnd ? 1 : 0));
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
        dest.writeByte((byte) (this.withSound ? 1 : 0));
        dest.writeFloat(this.alpha);
        dest.writeFloat(this.scaleX);
        dest.writeFloat(this.scaleY);
        dest.writeByte((byte) (this.isCut ? 1 : 0));
        dest.writeFloat(this.translateX);
        dest.writeFloat(this.translateY);
        // writeList stores each element with Parcel.writeValue, so every bean in these lists must
        // be of a kind writeValue accepts. The seven lists must keep the same order as the
        // readList calls in the constructor.
        dest.writeList(mAlphaBeanList);
        dest.writeList(mScaleBeanList);
        dest.writeList(mTranslateBeanList);
        dest.writeList(mStickerBeanList);
        dest.writeList(mTransitionBeanList);
        dest.writeList(mSceneBeanList);
        dest.writeList(mFilterBeanList);
        dest.writeParcelable(this.decodeInfo, flags);
    }
}

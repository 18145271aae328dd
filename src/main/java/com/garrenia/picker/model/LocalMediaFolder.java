/*
 * Describes one media folder: its path, display name, cover image path, item count, media list and
 * selection flag, and travels between components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because a Parcel is read back purely
 * by position. The paging fields stay in memory only and come back at their defaults after
 * unparcelling.
 */
package com.garrenia.picker.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class LocalMediaFolder implements Parcelable {

    public String dirPath;
    public String firstImagePath;
    public String folderName;
    public int mediaType = 1;
    public int imageNum;
    public long bucketId = -1;
    public boolean checked;
    public boolean isCameraFolder;

    /**
     * Starts as an empty list, but unparcelling replaces it with whatever the Parcel holds, which
     * can be null when a null list was written.
     */
    public ArrayList<LocalMedia> medias = new ArrayList<>();
    /** Paging state kept while another folder is shown; not parcelled. */
    public int currentPage = 1;
    /**
     * Like currentPage, this flag is not written to the Parcel, so it reads as false after a round
     * trip.
     */
    public boolean isHasMore;

    public LocalMediaFolder() {
    }

    /**
     * Falls back to the literal "unknown" when the name is null or empty, so callers always get
     * displayable text.
     */
    public final String getFolderName() {
        return TextUtils.isEmpty(folderName) ? "unknown" : folderName;
    }

    /**
     * When medias is null this returns a new empty list that is not stored, so items added to it
     * are lost; add through the field once it is set.
     */
    public final ArrayList<LocalMedia> getMedias() {
        return medias == null ? new ArrayList<>() : medias;
    }

    @Override
    public final int describeContents() {
        // Zero means the parcelled data holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order here is bucketId, folderName, firstImagePath, dirPath, imageNum,
        // checked, medias, mediaType, isCameraFolder; the Parcel constructor must read the fields
        // in exactly this order.
        dest.writeLong(this.bucketId);
        dest.writeString(this.folderName);
        dest.writeString(this.firstImagePath);
        dest.writeString(this.dirPath);
        dest.writeInt(this.imageNum);
        // Booleans go out as a single byte, 1 or 0, because Parcel writes a byte here and not a
        // boolean.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.medias);
        dest.writeInt(this.mediaType);
        dest.writeByte(this.isCameraFolder ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back in the same order writeToParcel wrote; any nonzero byte becomes true.
     */
    public LocalMediaFolder(Parcel in) {
        this.bucketId = in.readLong();
        this.folderName = in.readString();
        this.firstImagePath = in.readString();
        this.dirPath = in.readString();
        this.imageNum = in.readInt();
        this.checked = in.readByte() != 0;
        // Each element is rebuilt through LocalMedia.CREATOR, which reads the fields that
        // LocalMedia itself wrote.
        this.medias = in.createTypedArrayList(LocalMedia.CREATOR);
        this.mediaType = in.readInt();
        this.isCameraFolder = in.readByte() != 0;
    }

    /**
     * Required by the Parcelable contract so the platform can rebuild folders, and arrays of them,
     * from a Parcel.
     */
    public static final Creator<LocalMediaFolder> CREATOR = new Creator<LocalMediaFolder>() {
        @Override
        public LocalMediaFolder createFromParcel(Parcel source) {
            return new LocalMediaFolder(source);
        }

        @Override
        public LocalMediaFolder[] newArray(int size) {
            return new LocalMediaFolder[size];
        }
    };
}

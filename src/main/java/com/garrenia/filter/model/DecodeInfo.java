/*
 * Parcelable record of a path, a start and end time and an audio flag, written in exactly that
 * order, so a reader must consume them the same way.
 */
package com.garrenia.filter.model;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ModelCreator;

public class DecodeInfo implements Parcelable {
    public String path;
    public long startTime;
    public long endTime;
    public boolean hasAudio;

    public DecodeInfo() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<DecodeInfo> CREATOR = new ModelCreator(9);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        // Stored as a single byte, 1 when hasAudio is true.
        dest.writeByte((byte) (hasAudio ? 1 : 0));
    }
}

/*
 * Builds a LocalMedia from a content Uri string or a file path, then carries it between screens as
 * a Parcelable. generateLocalMedia finds a MediaStore row Uri and reads its columns through
 * getLong and getString, which tolerate absent columns. It then fills any gaps from the file on
 * disk and from the file name's extension. equals and hashCode both key on id and path, and
 * writeToParcel must write fields in the same order the Parcel constructor reads them.
 */
package com.garrenia.picker.model;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * One media file as the picker lists and returns it. path and realPath are file paths; uri and
 * uriPath name its MediaStore row.
 */
public class LocalMedia implements Parcelable {

    public long id;
    public Uri uri;
    public String path;
    public String realPath;
    public String uriPath;
    public String fileName;
    public String displayName;
    public String mimeType;
    public long duration;
    public long dateAdded;
    public long size;
    /**
     * Stays -1 only when no row is read; a row without a bucket column gives 0 through getLong.
     */
    public long bucketId = -1;
    public int width;
    public int height;
    public int chooseMode;
    public LocalMedia originalMedia;
    public boolean isOriginal;
    public boolean hasRealPath;

    public LocalMedia() {
    }

    /**
     * Builds a media from a content Uri or a file path: the MediaStore row when one is found (for a
     * path, the row whose _data equals it), else the file itself.
     */
    public static LocalMedia generateLocalMedia(Context context, String pathOrUri) {
        LocalMedia media = new LocalMedia();
        // For a file path this is replaced by realPath near the end, which may by then be the
        // row's DATA value.
        media.path = pathOrUri;
        Uri rowUri = null;
        if (pathOrUri.startsWith("content://")) {
            rowUri = Uri.parse(pathOrUri);
        } else {
            media.realPath = pathOrUri;
            // The Files table spans images, video, audio and other files, so one query finds the
            // row whatever its type.
            Uri files = MediaStore.Files.getContentUri("external");
            try (Cursor c = context.getContentResolver().query(files, new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + "=?", new String[]{pathOrUri}, null)) {
                // If several rows share the path, the first one returned wins.
                if (c != null && c.moveToFirst()) {
                    rowUri = ContentUris.withAppendedId(files, c.getLong(0));
                }
            } catch (Exception ignored) {
            }
        }
        if (rowUri != null) {
            // A null projection returns every column; columns this device lacks read as 0 or null
            // through the helpers.
            try (Cursor c = context.getContentResolver().query(rowUri, null, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    media.id = getLong(c, MediaStore.MediaColumns._ID);
                    media.displayName = getString(c, MediaStore.MediaColumns.DISPLAY_NAME);
                    media.mimeType = getString(c, MediaStore.MediaColumns.MIME_TYPE);
                    media.size = getLong(c, MediaStore.MediaColumns.SIZE);
                    media.duration = getLong(c, MediaStore.MediaColumns.DURATION);
                    media.dateAdded = getLong(c, MediaStore.MediaColumns.DATE_ADDED);
                    media.bucketId = getLong(c, MediaStore.MediaColumns.BUCKET_ID);
                    media.width = (int) getLong(c, MediaStore.MediaColumns.WIDTH);
                    media.height = (int) getLong(c, MediaStore.MediaColumns.HEIGHT);
                    String data = getString(c, MediaStore.MediaColumns.DATA);
                    // An empty DATA value keeps the path given by the caller as realPath.
                    if (!TextUtils.isEmpty(data)) {
                        media.realPath = data;
                    }
                }
            } catch (Exception ignored) {
            }
            // Set even when the row query failed, so uri can name a row whose fields are still at
            // their defaults.
            media.uri = rowUri;
            media.uriPath = rowUri.toString();
        }
        // A missing file has length 0 and lastModified 0, so size and dateAdded stay 0.
        if (media.realPath != null) {
            File file = new File(media.realPath);
            media.fileName = file.getName();
            if (media.size == 0) {
                media.size = file.length();
            }
            if (media.dateAdded == 0) {
                // DATE_ADDED is in seconds, so file milliseconds are divided down: 5,500 ms
                // becomes 5.
                media.dateAdded = file.lastModified() / 1000;
            }
            if (media.uri == null) {
                media.uri = Uri.fromFile(file);
                media.uriPath = media.uri.toString();
            }
        }
        // Each name fills in the other; both stay null when neither a row nor a path supplied one.
        if (media.fileName == null) {
            media.fileName = media.displayName;
        }
        if (media.displayName == null) {
            media.displayName = media.fileName;
        }
        if (media.mimeType == null && media.fileName != null) {
            // The extension is lowercased with Locale.ROOT: "clip.MP4" looks up "mp4". With no
            // dot, or an unknown extension, mimeType stays null.
            int dot = media.fileName.lastIndexOf('.');
            media.mimeType = dot < 0 ? null : MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(media.fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
        }
        media.hasRealPath = !TextUtils.isEmpty(media.realPath);
        // A content Uri input keeps the Uri string as path.
        if (!pathOrUri.startsWith("content://")) {
            media.path = media.realPath;
        }
        return media;
    }

    /**
     * A missing column (index -1) and SQL NULL both give 0, which is why later steps treat 0 as
     * unknown.
     */
    private static long getLong(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 || c.isNull(i) ? 0 : c.getLong(i);
    }

    private static String getString(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 ? null : c.getString(i);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocalMedia)) return false;
        LocalMedia other = (LocalMedia) o;
        // The same file given once as a path and once as a content Uri has different path values,
        // so the two are not equal.
        return id == other.id && TextUtils.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its halves, and uses only the fields equals
        // compares.
        return (int) (id ^ (id >>> 32)) * 31 + (path == null ? 0 : path.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the reads in the Parcel constructor exactly, or every later
        // field is misread.
        dest.writeLong(id);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeString(realPath);
        dest.writeString(uriPath);
        dest.writeString(fileName);
        dest.writeString(displayName);
        dest.writeString(mimeType);
        dest.writeLong(duration);
        dest.writeLong(dateAdded);
        dest.writeLong(size);
        dest.writeLong(bucketId);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(chooseMode);
        // The nested media goes through this same writeToParcel; a null is written and read back
        // as null.
        dest.writeParcelable(originalMedia, flags);
        // Booleans travel as bytes 1 or 0 and are read back as "not 0".
        dest.writeByte(isOriginal ? (byte) 1 : (byte) 0);
        dest.writeByte(hasRealPath ? (byte) 1 : (byte) 0);
    }

    protected LocalMedia(Parcel in) {
        id = in.readLong();
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        realPath = in.readString();
        uriPath = in.readString();
        fileName = in.readString();
        displayName = in.readString();
        mimeType = in.readString();
        duration = in.readLong();
        dateAdded = in.readLong();
        size = in.readLong();
        bucketId = in.readLong();
        width = in.readInt();
        height = in.readInt();
        chooseMode = in.readInt();
        originalMedia = in.readParcelable(LocalMedia.class.getClassLoader());
        isOriginal = in.readByte() != 0;
        hasRealPath = in.readByte() != 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel source) {
            return new LocalMedia(source);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}

/*
 * Bridges file paths and the Android MediaStore. insertMediaUri creates an empty entry whose MIME
 * type and collection follow MediaUtils.getMediaType, copyToMediaStore fills such an entry from
 * another URI's backing file, queryMediaUri finds an entry's URI by its file path, and deleteMedia
 * and updateMediaPath change existing entries. When the system refuses a change with a
 * SecurityException, the delete and update methods hand the platform's confirmation intent to the
 * caller's launcher and return false, so the real outcome arrives through that launcher's result;
 * otherwise they show one of the two error dialogs. Type codes 1, 2 and 3 map to the video, audio
 * and image collections, anything else to the general Files collection.
 */
package app.audio.util;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.app.AlertDialog;

import com.obvivio.bravevel.R;

import compat.ResolverUpdater;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class MediaStoreUtils {

    /**
     * Inserts a new MediaStore entry named after srcPath, then fills it with bytes read from the
     * file in the "_data" column of uri. Returns the new URI. Any failure, including a null insert
     * result or no "_data" value, removes the new entry and returns null.
     */
    public static Uri copyToMediaStore(Context context, Uri uri, String srcPath) {
        // Declared outside the try so that the catch can still reach an entry inserted before the
        // failure.
        Uri insertMediaUri = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // The entry is created before the source is read, so every later failure depends on
            // the cleanup in the catch.
            insertMediaUri = insertMediaUri(context, srcPath);
            String dataPath;
            try {
                Cursor query = context.getContentResolver().query(uri, null, null, null, null);
                // Only the first row's "_data" column is used; a failed query leaves dataPath null
                // instead of aborting here.
                dataPath = query.moveToNext() ? query.getString(query.getColumnIndex("_data")) : null;
                query.close();
            } catch (Exception e) {
                e.printStackTrace();
                dataPath = null;
            }
            FileInputStream fileInputStream = new FileInputStream(dataPath);
            OutputStream openOutputStream = contentResolver.openOutputStream(insertMediaUri);
            // Copies in 1 KB chunks and stops on any non-positive read count.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                openOutputStream.write(buffer, 0, read);
            }
            fileInputStream.close();
            // Flushing and closing commit the written bytes to the provider before the URI goes
            // back to the caller.
            openOutputStream.flush();
            openOutputStream.close();
            return insertMediaUri;
        } catch (Exception e) {
            e.printStackTrace();
            // The entry inserted before the failure would stay empty, so it goes.
            if (insertMediaUri != null) {
                context.getContentResolver().delete(insertMediaUri, null, null);
            }
            return null;
        }
    }

    /**
     * Creates an empty MediaStore entry with srcPath's name and MIME type, placed under srcPath's
     * directory relative to external storage on API 29 and later. Returns the new URI, or null if
     * the insert returns null or throws.
     */
    public static Uri insertMediaUri(Context context, String srcPath) {
        String mimeType;
        Uri uri = null;
        // The MIME type is built from the extension, e.g. "song.flac" classified as audio gives
        // "audio/flac"; unclassified paths fall back to "audio/mp3".
        switch (MediaUtils.getMediaType(srcPath)) {
            case 1:
                mimeType = String.format("video/%s", FileUtils.getFileExtension(srcPath));
                break;
            case 2:
                mimeType = String.format("audio/%s", FileUtils.getFileExtension(srcPath));
                break;
            case 3:
                mimeType = String.format("image/%s", FileUtils.getFileExtension(srcPath));
                break;
            default:
                mimeType = "audio/mp3";
                break;
        }
        // Turn the parent directory into a path relative to external storage
        String parent = new File(srcPath).getParent();
        if (parent != null) {
            // With storage root "/storage/emulated/0", a parent of
            // "/storage/emulated/0/Music/Live" becomes "Music/Live"; the extra character skips the
            // slash after the root.
            if (parent.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                // A file directly in the root leaves parent as the full root path, since nothing
                // follows the root.
                if (parent.length() > absolutePath.length()) {
                    parent = parent.substring(absolutePath.length() + 1);
                }
            } else if (parent.toLowerCase().startsWith("/sdcard") && parent.length() > "/sdcard".length()) {
                parent = parent.substring("/sdcard".length() + 1);
            }
        }
        String fileName = FileUtils.getFileName(srcPath);
        try {
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", fileName);
            contentValues.put("mime_type", mimeType);
            // relative_path is a MediaStore column only from API 29, so it is set only there.
            if (Build.VERSION.SDK_INT >= 29) {
                contentValues.put("relative_path", parent);
            }
            Uri contentUri = MediaStore.Files.getContentUri("external");
            // The collection is chosen from a path rebuilt from root, relative parent and name;
            // its type follows the extension, and type 0 keeps the Files collection.
            switch (MediaUtils.getMediaType(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + parent + "/" + fileName)) {
                case 1:
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    break;
                case 2:
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    break;
                case 3:
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    break;
            }
            // insert may return null; an exception is printed and also leaves null.
            uri = contentResolver.insert(contentUri, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Deletes the entry at uri and returns true only if at least one row was removed. A
     * SecurityException does not fail outright: on API 30 and later a delete request is built for
     * this one URI, on API 29 a RecoverableSecurityException carries its own action, and either is
     * launched for the user to confirm. The method still returns false in that case, since the
     * deletion happens only after confirmation.
     */
    public static boolean deleteMedia(Context context, Uri uri, ActivityResultLauncher<IntentSenderRequest> activityResultLauncher) {
        int delete;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            try {
                delete = contentResolver.delete(uri, null, null);
            } catch (SecurityException e) {
                // Media owned by another app: ask the user to confirm the deletion
                PendingIntent pendingIntent = null;
                if (Build.VERSION.SDK_INT >= 30) {
                    ArrayList<Uri> uris = new ArrayList<>();
                    uris.add(uri);
                    pendingIntent = MediaStore.createDeleteRequest(contentResolver, uris);
                } else if (Build.VERSION.SDK_INT >= 29 && (e instanceof RecoverableSecurityException)) {
                    pendingIntent = ((RecoverableSecurityException) e).getUserAction().getActionIntent();
                }
                // Without a launcher or an intent, as on API 28 and below, the error dialog is
                // shown instead.
                if (activityResultLauncher != null && pendingIntent != null) {
                    IntentSender intentSender = pendingIntent.getIntentSender();
                    activityResultLauncher.launch(new IntentSenderRequest.Builder(intentSender).build());
                } else {
                    showDeleteErrorDialog(context);
                }
                // -1 marks every non-success path, so the final check returns false.
                delete = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showDeleteErrorDialog(context);
            delete = -1;
        }
        return delete > 0;
    }

    /**
     * Finds the entry whose "_data" column equals srcPath in the collection for its media type and
     * returns that entry's URI, e.g. id 42 in the audio collection gives the audio content URI
     * ending in /42. Returns null when the query gives no cursor or no row.
     */
    public static Uri queryMediaUri(Context context, String srcPath) {
        Uri contentUri = MediaStore.Files.getContentUri("external");
        switch (MediaUtils.getMediaType(srcPath)) {
            case 1:
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                break;
            case 2:
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                break;
            case 3:
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                break;
        }
        Cursor query = context.getContentResolver().query(contentUri, new String[]{"_id"}, "_data=?", new String[]{srcPath}, null);
        if (query == null || !query.moveToFirst()) {
            return null;
        }
        // Only the first matching row counts if several rows share the path.
        long id = query.getLong(query.getColumnIndex("_id"));
        query.close();
        return ContentUris.withAppendedId(contentUri, id);
    }

    /**
     * Points the entry at a new file path and sets its display name to the last path segment. The
     * update runs only on API 30 and later through ResolverUpdater; below that, rows is -1 and
     * false is returned without any attempt. A RecoverableSecurityException on API 29 and later
     * launches its confirmation through the caller's launcher, and false is returned unless a row
     * changed.
     */
    public static boolean updateMediaPath(Context context, Uri uri, String path, ActivityResultLauncher<IntentSenderRequest> activityResultLauncher) {
        int rows;
        try {
            try {
                ContentResolver contentResolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put("_data", path);
                contentValues.put("_display_name", FileUtils.getFileName(path));
                rows = Build.VERSION.SDK_INT >= 30 ? ResolverUpdater.update(contentResolver, uri, contentValues) : -1;
            } catch (SecurityException e) {
                PendingIntent pendingIntent = null;
                // A plain SecurityException carries no user action, so only the error dialog can
                // follow.
                if (Build.VERSION.SDK_INT >= 29 && (e instanceof RecoverableSecurityException)) {
                    pendingIntent = ((RecoverableSecurityException) e).getUserAction().getActionIntent();
                }
                if (activityResultLauncher != null && pendingIntent != null) {
                    IntentSender intentSender = pendingIntent.getIntentSender();
                    activityResultLauncher.launch(new IntentSenderRequest.Builder(intentSender).build());
                } else {
                    showUpdateErrorDialog(context);
                }
                rows = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showUpdateErrorDialog(context);
            rows = -1;
        }
        return rows > 0;
    }

    /**
     * Shows a one-button dialog built from the given context; the confirm button has no listener,
     * so pressing it only dismisses the dialog.
     */
    public static void showDeleteErrorDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.can_not_delete_media);
        builder.setMessage(R.string.can_not_delete_media_message);
        builder.setPositiveButton(context.getString(R.string.confirm), null);
        builder.create().show();
    }

    /**
     * Same single-button dialog as showDeleteErrorDialog, with the update title and message.
     */
    public static void showUpdateErrorDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.media_update_title);
        builder.setMessage(R.string.media_update_message);
        builder.setPositiveButton(context.getString(R.string.confirm), null);
        builder.create().show();
    }
}

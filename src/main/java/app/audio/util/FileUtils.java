/*
 * Static file helpers over java.io.File: copying, recursive deletion, renaming with a toast when
 * the target exists, human-readable sizes, and name or extension parsing from path strings. The
 * path-string helpers return false or an empty string on empty input rather than throwing.
 * MediaStoreUtils relies on getFileName and getFileExtension to build display names and MIME
 * types.
 */
package app.audio.util;

import android.text.TextUtils;

import app.immersive.StringResourcesKt;

import com.obvivio.bravevel.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public final class FileUtils {

    /**
     * Copies srcPath to destPath byte for byte. It creates the destination's missing parent
     * directories first, so they exist even when the source turns out to be missing and false is
     * returned. An IOException closes whatever streams opened and returns false; any other
     * Throwable closes them and is rethrown.
     */
    public static boolean copyFile(String srcPath, String destPath) {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(destPath);
            if (file.getParentFile() != null) {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
            }
            if (!new File(srcPath).exists()) {
                return false;
            }
            fileInputStream = new FileInputStream(srcPath);
            fileOutputStream = new FileOutputStream(destPath);
            // Copies in 8 KB chunks. read returns -1 only at end of stream, and each write covers
            // just the bytes read, so a short last chunk is copied exactly.
            byte[] buffer = new byte[8192];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
            try {
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            return false;
        } catch (Throwable th) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            throw th;
        }
    }

    /**
     * Empties a directory depth-first, then deletes it. Returns false for a missing path or a
     * plain file. The result reflects only whether the top directory itself was deleted, since the
     * children's delete results are not checked.
     */
    public static boolean deleteRecursive(File file) {
        boolean deleted = false;
        if (!file.exists() || !file.isDirectory()) {
            return false;
        }
        File[] listFiles = file.listFiles();
        // listFiles gives null on an I/O error; with nothing listed, the directory is deleted
        // directly.
        if (listFiles == null || listFiles.length == 0) {
            return file.delete();
        }
        for (File child : listFiles) {
            if (child.isDirectory()) {
                // A subdirectory is emptied first so that the delete just below can remove it.
                deleteRecursive(child);
            }
            child.delete();
        }
        if (file.delete()) {
            deleted = true;
        }
        return deleted;
    }

    /**
     * Dispatches to File.delete for a file and to deleteRecursive for a directory; an empty or
     * missing path gives false.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        boolean deleted = false;
        if (file.exists()) {
            if (file.isFile()) {
                deleted = file.delete();
            } else if (file.isDirectory()) {
                deleted = deleteRecursive(file);
            }
        }
        return deleted;
    }

    /**
     * Scales by powers of 1024 and prints two decimals, e.g. 1536 gives 1.50KB and 3145728 gives
     * 3.00M; the units above KB carry no trailing B.
     */
    public static String formatSize(long size) {
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        // Zero is handled separately because the "#.00" pattern has no required integer digit and
        // would print .00.
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            return decimalFormat.format((double) size) + "B";
        } else if (size < 1048576) {
            return decimalFormat.format(((double) size) / 1024.0d) + "KB";
        } else if (size < 1073741824) {
            return decimalFormat.format(((double) size) / 1048576.0d) + "M";
        } else {
            return decimalFormat.format(((double) size) / 1.073741824E9d) + "G";
        }
    }

    /**
     * Takes the text after the last slash, so "/music/a.mp3" gives "a.mp3"; a path with no slash
     * comes back unchanged, and one ending in a slash gives an empty string.
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int lastIndexOf = path.lastIndexOf("/");
        return lastIndexOf >= 0 ? path.substring(lastIndexOf + 1) : path;
    }

    /**
     * Takes the text after the last dot, so "a.tar.gz" gives "gz"; no dot or a trailing dot gives
     * an empty string.
     */
    public static String getFileExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int lastIndexOf = path.lastIndexOf('.');
        return lastIndexOf > -1 ? path.substring(lastIndexOf + 1) : "";
    }

    /**
     * Renames only when nothing exists at destPath, returning File.renameTo's result. Otherwise it
     * shows the msg_file_exists toast and returns false.
     */
    public static boolean renameFile(String srcPath, String destPath) {
        if (TextUtils.isEmpty(srcPath)) {
            return false;
        }
        if (TextUtils.isEmpty(destPath)) {
            return false;
        }
        File file = new File(srcPath);
        File destFile = new File(destPath);
        if (!destFile.exists()) {
            return file.renameTo(destFile);
        }
        ToastHelper.show(StringResourcesKt.getStringResource(R.string.msg_file_exists));
        return false;
    }
}

/*
 * Measures and empties the app's two cache folders by one rule: the internal one always, and the
 * external one only while external storage reports MEDIA_MOUNTED. folderSize walks the tree adding
 * file lengths, clearFolder deletes each child through FileUtils.deleteRecursively, and formatSize
 * turns the byte total into text, stepping by 1024.
 */
package com.belriza.chongdong.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache folders: the internal cache (image cache included) and, when storage is
 * mounted, the external one.
 */
public class CleanDataUtils {

    /**
     * Their total size as text, e.g. "512B", "12.50KB", "3.20MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // A null external cache folder adds 0, because folderSize returns 0 for null.
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /**
     * Deletes everything inside them; the folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        clearFolder(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            clearFolder(context.getExternalCacheDir());
        }
    }

    private static void clearFolder(File dir) {
        // A null folder or one that cannot be listed is simply skipped.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtils.deleteRecursively(child);
            }
        }
    }

    private static long folderSize(File file) {
        if (file == null) {
            return 0;
        }
        // listFiles returns null for a plain file, which ends the recursion with that entry's own
        // length.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += folderSize(child);
        }
        return size;
    }

    /**
     * Worked example: 1536 bytes gives kb 1.5, which is under a MB, so "1.50KB"; 1023 bytes stays
     * "1023B".
     */
    private static String formatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1) {
            return size + "B";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", gb);
    }
}

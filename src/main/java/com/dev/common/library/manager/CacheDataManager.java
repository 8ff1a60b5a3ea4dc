/*
 * Measures and empties the internal cache directory, and the external one when external storage is
 * mounted, using Blankj FileUtils.
 */
package com.dev.common.library.manager;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * Size and clearing of the app's cache directories (internal, and external when mounted).
 */
public class CacheDataManager {

    public static String getTotalCacheSize(Context context) {
        long size = length(context.getCacheDir());
        if (isExternalMounted()) {
            size += length(context.getExternalCacheDir());
        }
        // Returns text in the best-fitting unit with two decimals rather than a number.
        return ConvertUtils.byte2FitMemorySize(size, 2);
    }

    public static void clearAllCache(Context context) {
        // Deletes each directory's contents but keeps the directory itself.
        FileUtils.deleteAllInDir(context.getCacheDir());
        if (isExternalMounted()) {
            FileUtils.deleteAllInDir(context.getExternalCacheDir());
        }
    }

    private static long length(File dir) {
        // A missing or non-directory path counts as 0 bytes.
        return FileUtils.isDir(dir) ? FileUtils.getLength(dir) : 0;
    }

    private static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}

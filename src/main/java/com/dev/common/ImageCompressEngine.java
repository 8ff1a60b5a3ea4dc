/*
 * Compresses picked images with Luban as the picture selector's CompressFileEngine. For each
 * source it reports the compressed file path, or null on failure, through the given callback.
 */
package com.dev.common;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * desc : Luban 图片压缩
 */
public class ImageCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // ignoreBy(100) sets Luban's size threshold below which an image is left uncompressed, and
        // launch() starts the work with the listeners chained below.
        Luban.with(context).load(source).ignoreBy(100).setRenameListener(filePath -> {
            // Output names keep the source extension; for example, "/a/b.png" becomes the result
            // of DateUtils.getCreateFileName("CMP_") plus ".png". A path with no dot gets ".jpg".
            int indexOf = filePath.lastIndexOf(".");
            String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
            return DateUtils.getCreateFileName("CMP_") + postfix;
        }).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String source, File compressFile) {
                // A null callback is tolerated, and the result is then dropped.
                if (call != null) {
                    call.onCallback(source, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(String source, Throwable e) {
                if (call != null) {
                    // Failure is reported as a null path for that source rather than as an
                    // exception.
                    call.onCallback(source, null);
                }
            }
        }).launch();
    }

}

// Stand-in for the unserved AppUpdate library: downloads apkUrl over HttpURLConnection on a background thread into the external cache dir (no notification, no install page).
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Unlike the library, which runs its download in a service, download() here starts a plain thread
 * at once and posts every listener event through a main-looper Handler, so a test sees progress,
 * done or error only after it runs the main looper.
 */
public class DownloadManager {
    public static final Companion Companion = new Companion();
    private final Builder b;

    private DownloadManager(Builder b) {
        this.b = b;
    }

    public static final class Companion {
        public DownloadManager getInstance(Builder builder) {
            return new DownloadManager(builder);
        }
    }

    public void download() {
        Handler main = new Handler(Looper.getMainLooper());
        OnDownloadListenerAdapter l = b.listener;
        File apk = new File(b.activity.getExternalCacheDir(), b.apkName);
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(b.apkUrl).openConnection();
                int max = c.getContentLength();
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    int n, done = 0;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        int progress = done += n;
                        main.post(() -> l.downloading(max, progress));
                    }
                } finally {
                    c.disconnect();
                }
                main.post(() -> l.done(apk));
            } catch (Exception e) {
                main.post(() -> l.error(e));
            }
        }).start();
    }

    /** Icon, log, install page, notification, toast and forced-upgrade options are accepted and ignored. */
    public static class Builder {
        private final Activity activity;
        private String apkUrl, apkName;
        private OnDownloadListenerAdapter listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String url) { apkUrl = url; return this; }
        public Builder apkName(String name) { apkName = name; return this; }
        public Builder onDownloadListener(OnDownloadListenerAdapter l) { listener = l; return this; }
        public Builder smallIcon(int icon) { return this; }
        public Builder enableLog(boolean b) { return this; }
        public Builder jumpInstallPage(boolean b) { return this; }
        public Builder showNotification(boolean b) { return this; }
        public Builder showBgdToast(boolean b) { return this; }
        public Builder forcedUpgrade(boolean b) { return this; }
    }
}

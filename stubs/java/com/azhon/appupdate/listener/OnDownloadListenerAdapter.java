// Stand-in for the unserved AppUpdate library: download events, called on the main thread.
package com.azhon.appupdate.listener;

import java.io.File;

public class OnDownloadListenerAdapter {
    public void downloading(int max, int progress) {}
    public void done(File apk) {}
    public void error(Throwable e) {}
}

// Stand-in for the unserved Huawei Scan Kit: an empty view; there is no camera scanner here, so it never reports a result.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {
    private RemoteView(Context context) {
        super(context);
    }

    public void onCreate(Bundle savedInstanceState) {}
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroy() {}
    public void setOnResultCallback(OnResultCallback callback) {}

    public static class Builder {
        private Activity context;

        public Builder setContext(Activity context) { this.context = context; return this; }
        public Builder setBoundingBox(Rect box) { return this; }
        public Builder setFormat(int format) { return this; }
        public RemoteView build() { return new RemoteView(context); }
    }
}

// Stand-in for the unserved Umeng share SDK: an image to share; nothing is shared here (see ShareAction), so it keeps nothing.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public UMImage(Context context, Bitmap bitmap) {}
    public UMImage(Context context, String url) {}
    public void setThumb(UMImage thumb) {}
}

// Stand-in for the unserved BigImageViewPager library: start() opens the image URL with an ACTION_VIEW intent instead of a built-in viewer.
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private String image;

    public static ImagePreview getInstance() { return INSTANCE; }

    public ImagePreview setContext(Context context) { this.context = context; return this; }
    public ImagePreview setImage(String image) { this.image = image; return this; }
    public ImagePreview setIndex(int index) { return this; }
    public ImagePreview setShowDownButton(boolean show) { return this; }

    public void start() {
        Context c = context;
        context = null;
        c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(image)));
    }
}

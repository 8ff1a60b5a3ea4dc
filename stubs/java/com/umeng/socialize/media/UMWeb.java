// Stand-in for the unserved Umeng share SDK: a web page to share; nothing is shared here (see ShareAction), so it keeps nothing.
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {}
    public void setTitle(String title) {}
    public void setThumb(UMImage thumb) {}
    public void setDescription(String description) {}
}

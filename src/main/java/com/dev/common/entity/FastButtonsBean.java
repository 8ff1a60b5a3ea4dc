/*
 * Read-only holder of one shortcut button's title, icon path, target path and share images.
 */
package com.dev.common.entity;

/**
 * A home shortcut button; showType 1 means goPath is an H5 URL.
 */
public class FastButtonsBean {

    private String title;
    private String iconPath;
    /**
     * An int code that reads 0 when unset; this class attaches no behaviour to any value.
     */
    private int showType;
    private String goPath;
    private String posterUrl;
    private String shareQrCodeUrl;

    public String getTitle() {
        return title;
    }

    public String getIconPath() {
        return iconPath;
    }

    public int getShowType() {
        return showType;
    }

    public String getGoPath() {
        return goPath;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getShareQrCodeUrl() {
        return shareQrCodeUrl;
    }
}

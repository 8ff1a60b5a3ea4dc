/*
 * Holds a single usrIconurl string with a plain getter and setter; null until set.
 */
package com.dev.common.entity;

public class UploadFileBean {

    private String usrIconurl;

    public String getUsrIconurl() {
        return usrIconurl;
    }

    public void setUsrIconurl(String usrIconurl) {
        this.usrIconurl = usrIconurl;
    }

}

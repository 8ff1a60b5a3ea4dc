/*
 * Holds one mutable String, srcHost, read and written through its getter and setter.
 */
package com.dev.common.entity;

public class AppConfigBean {

    private String srcHost;

    public String getSrcHost() {
        return srcHost;
    }

    public void setSrcHost(String srcHost) {
        this.srcHost = srcHost;
    }
}

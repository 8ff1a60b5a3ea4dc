/*
 * Read-only holder of one blind box; status and num arrive as strings, so any numeric use needs
 * parsing first.
 */
package com.dev.common.entity;

/**
 * A held blind box.
 */
public class BlindBoxBean {

    private String mysteryBoxId;
    private String status;
    private String name;
    private String frontPage;
    private String num;

    public String getMysteryBoxId() {
        return mysteryBoxId;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getFrontPage() {
        return frontPage;
    }

    public String getNum() {
        return num;
    }
}

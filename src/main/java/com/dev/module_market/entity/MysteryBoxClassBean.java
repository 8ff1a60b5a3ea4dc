/*
 * Read-only id and name of one blind box class. Nothing here assigns them, so both start null.
 */
package com.dev.module_market.entity;

import java.io.Serializable;

/**
 * A blind box class filter.
 */
public class MysteryBoxClassBean implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

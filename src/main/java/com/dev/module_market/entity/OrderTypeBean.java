/*
 * Read-only display name and type code of one sort option. Nothing here assigns them, so both
 * start null.
 */
package com.dev.module_market.entity;

import java.io.Serializable;

/**
 * A sort order filter.
 */
public class OrderTypeBean implements Serializable {

    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}

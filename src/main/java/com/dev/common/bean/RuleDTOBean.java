package com.dev.common.bean;

/**
 * A tab of the max-peak rule page.
 */
public class RuleDTOBean {

    private String name;
    private String id;

    public RuleDTOBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}

/*
 * Plain mutable holder pairing a name with an institutionSerial. Both are Strings that default to
 * null and are exposed through getters and setters without checks.
 */
package com.dev.common.entity;

public class ArtCenterBean {
    private String name;
    private String institutionSerial;

    public String getInstitutionSerial() {
        return institutionSerial;
    }

    public void setInstitutionSerial(String institutionSerial) {
        this.institutionSerial = institutionSerial;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

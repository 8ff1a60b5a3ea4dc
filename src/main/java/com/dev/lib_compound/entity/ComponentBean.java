/*
 * Mutable holder for one component entry: seven String fields, each with a getter and setter and
 * no other logic; CompoundDetailsBean keeps a list of these. Unset fields are null, and num and
 * ownerNum stay text, so any arithmetic on them needs parsing by the caller.
 */
package com.dev.lib_compound.entity;

public class ComponentBean {

    private String artsId;
    private String id;
    private String assembleId;

    /**
     * Declared ahead of its field, which Java allows because fields are visible throughout the
     * class.
     */
    public String getOwnerNum() {
        return ownerNum;
    }

    public void setOwnerNum(String ownerNum) {
        this.ownerNum = ownerNum;
    }

    private String title;
    private String frontPage;
    private String num;
    private String ownerNum;

    public String getFrontPage() {
        return frontPage;
    }

    public void setFrontPage(String frontPage) {
        this.frontPage = frontPage;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getArtsId() {
        return artsId;
    }

    public void setArtsId(String artsId) {
        this.artsId = artsId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAssembleId() {
        return assembleId;
    }

    public void setAssembleId(String assembleId) {
        this.assembleId = assembleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

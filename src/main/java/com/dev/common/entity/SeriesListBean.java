/*
 * Holds one series entry: artsId, id, title and frontPage as strings with plain getters and
 * setters.
 */
package com.dev.common.entity;

public class SeriesListBean {

    /**
     * artsId and id are separate values; nothing here ties one to the other.
     */
    private String artsId;
    private String id;
    /**
     * 标题
     */
    private String title;
    private String frontPage;

    public String getFrontPage() {
        return frontPage;
    }

    public void setFrontPage(String frontPage) {
        this.frontPage = frontPage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArtsId() {
        return artsId;
    }

    public void setArtsId(String artsId) {
        this.artsId = artsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

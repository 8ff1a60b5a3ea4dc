/*
 * Describes one settings row by an id, a title, trailing text and whether an arrow is shown. All
 * four values come from the single constructor and can be changed later through setters.
 */
package com.dev.lib_mine.entity;

public class SetupDataBean {

    private int id;
    /**
     * The constructor always overwrites these empty-string defaults, so passing null leaves title
     * or endTitle null.
     */
    private String title = "";
    private String endTitle = "";
    private boolean isRightArrow;

    public SetupDataBean(int id, String title, String endTitle, boolean isRightArrow) {
        this.id = id;
        this.title = title;
        this.endTitle = endTitle;
        this.isRightArrow = isRightArrow;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEndTitle(String endTitle) {
        this.endTitle = endTitle;
    }

    public void setRightArrow(boolean rightArrow) {
        isRightArrow = rightArrow;
    }

    public String getTitle() {
        return title;
    }

    public String getEndTitle() {
        return endTitle;
    }

    public boolean isRightArrow() {
        return isRightArrow;
    }


}

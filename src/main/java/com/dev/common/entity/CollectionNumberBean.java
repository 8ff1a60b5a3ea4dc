/*
 * Read-only token fields from the server plus one mutable flag; isSell, stockOut and status are
 * strings with no meaning fixed here.
 */
package com.dev.common.entity;

/**
 * One numbered token of a collection; select is client state.
 */
public class CollectionNumberBean {

    private String tokenId;
    private String isSell;
    private String stockOut;
    private String status;
    private String remark;
    /**
     * Starts false, and only setSelect changes it in this class.
     */
    private boolean select;

    public String getTokenId() {
        return tokenId;
    }

    public String getIsSell() {
        return isSell;
    }

    public String getStockOut() {
        return stockOut;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

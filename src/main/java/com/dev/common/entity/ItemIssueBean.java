/*
 * Holds issue details for one item as eight text fields with plain getters and setters and no
 * logic.
 */
package com.dev.common.entity;

public class ItemIssueBean {

    private String collectionNumber;
    private String openTime;
    private String contractAddress;
    /**
     * numberCopies, numberCopiesRemaining and holdNumber are independent strings. Nothing checks
     * that the remaining count stays within the total, so callers must parse and compare them.
     */
    private String numberCopies;
    private String numberCopiesRemaining;
    private String holdNumber;
    /**
     * curPrice and freeGet share names with fields of CollectionDetailsBean, but neither class
     * copies or syncs values with the other.
     */
    private String curPrice;
    private String freeGet;

    public String getCollectionNumber() {
        return collectionNumber;
    }

    public void setCollectionNumber(String collectionNumber) {
        this.collectionNumber = collectionNumber;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public String getNumberCopies() {
        return numberCopies;
    }

    public void setNumberCopies(String numberCopies) {
        this.numberCopies = numberCopies;
    }

    public String getNumberCopiesRemaining() {
        return numberCopiesRemaining;
    }

    public void setNumberCopiesRemaining(String numberCopiesRemaining) {
        this.numberCopiesRemaining = numberCopiesRemaining;
    }

    public String getHoldNumber() {
        return holdNumber;
    }

    public void setHoldNumber(String holdNumber) {
        this.holdNumber = holdNumber;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public void setCurPrice(String curPrice) {
        this.curPrice = curPrice;
    }

    public String getFreeGet() {
        return freeGet;
    }

    public void setFreeGet(String freeGet) {
        this.freeGet = freeGet;
    }
}

/*
 * Groups two lists set together: artsList of NonOriginalBean entries and institutionSerialList of
 * ArtCenterBean entries. Both are null until set and are stored and returned by reference.
 */
package com.dev.common.entity;

import java.util.List;

public class NftNonOriginalBean {
   private List<NonOriginalBean> artsList;
    private List<ArtCenterBean> institutionSerialList;

    public List<ArtCenterBean> getInstitutionSerialList() {
        return institutionSerialList;
    }

    public void setInstitutionSerialList(List<ArtCenterBean> institutionSerialList) {
        this.institutionSerialList = institutionSerialList;
    }

    public List<NonOriginalBean> getArtsList() {
        return artsList;
    }

    public void setArtsList(List<NonOriginalBean> artsList) {
        this.artsList = artsList;
    }
}

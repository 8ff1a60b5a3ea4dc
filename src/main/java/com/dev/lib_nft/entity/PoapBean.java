/*
 * Wraps one list of CollectionBean items, reachable both as a public field and through a getter
 * and setter that assign it directly.
 */
package com.dev.lib_nft.entity;

import com.dev.common.entity.CollectionBean;

import java.util.List;

/**
 * <pre>
 *     desc   : my poap
 * </pre>
 */
public class PoapBean {

    public List<CollectionBean> artsList;

    public List<CollectionBean> getArtsList() {
        return artsList;
    }

    public void setArtsList(List<CollectionBean> artsList) {
        this.artsList = artsList;
    }
}

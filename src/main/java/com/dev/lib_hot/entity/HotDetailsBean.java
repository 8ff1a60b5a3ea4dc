/*
 * Groups one theme's text fields, in ThemeBean, with the list of collections under it. Neither
 * type has setters, so every value stays null unless a deserializer writes it, and getArray can
 * return null when the list is absent.
 */
package com.dev.lib_hot.entity;

import com.dev.common.entity.CollectionBean;
import java.util.List;

/**
 * A hot theme with its collections.
 */
public class HotDetailsBean {

    private ThemeBean theme;
    private List<CollectionBean> array;

    public ThemeBean getTheme() {
        return theme;
    }

    public List<CollectionBean> getArray() {
        return array;
    }

    /**
     * Static nested, so it can be created and held on its own, without an enclosing
     * HotDetailsBean.
     */
    public static class ThemeBean {

        private String title;
        private String content;
        private String themeArtStatus;
        private String preSaleTime;
        private String totalArts;
        private String startSale;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getThemeArtStatus() {
            return themeArtStatus;
        }

        public String getPreSaleTime() {
            return preSaleTime;
        }

        public String getTotalArts() {
            return totalArts;
        }

        public String getStartSale() {
            return startSale;
        }
    }
}

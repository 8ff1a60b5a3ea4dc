package com.dev.common.util;

import com.dev.common.bean.SellCalendarBean;
import com.dev.common.library.utils.XStringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataUtils {

    /**
     * Date label of each item of the home calendar strip, by position (filled by jisuan).
     */
    public static final List<String> date5 = new ArrayList<>();
    private static final Set<String> map = new HashSet<>();

    public static void clearMap() {
        map.clear();
    }

    /**
     * Labels each item with its day and time ("dd tt"); only the first item of a day and time gets
     * the label, the rest of its group an empty one.
     */
    public static void jisuan(List<SellCalendarBean.VoListDTOItem> list) {
        date5.clear();
        for (SellCalendarBean.VoListDTOItem item : list) {
            String label = XStringUtils.getStrEmpty(item.getDd()) + " " + XStringUtils.getStrEmpty(item.getTt());
            date5.add(map.add(label) ? label : "");
        }
    }

    /**
     * Collection type 1 copyright, 2 derivative, anything else a blind box.
     */
    public static String getArtType(int type) {
        return getArtType(String.valueOf(type));
    }

    public static String getArtType(String type) {
        switch (XStringUtils.getStrEmpty(type)) {
            case "1":
                return "版权";
            case "2":
                return "衍生";
            default:
                return "盲盒";
        }
    }

    /**
     * Resale item type: "2" a blind box, "3" derivative, anything else copyright.
     */
    public static String getArtType2(String type) {
        switch (XStringUtils.getStrEmpty(type)) {
            case "2":
                return "盲盒";
            case "3":
                return "衍生";
            default:
                return "版权";
        }
    }
}

/*
 * Keeps a most-recent-first list of up to MAXSIZE strings in MMKV under the key
 * "releaseHistoryRecord", stored as one string with each entry followed by a comma.
 * saveSearchHistory reads, reorders and rewrites that string; getSearchHistory only reads and
 * splits it.
 */
package com.dev.common.util;

import android.text.TextUtils;

import com.dev.common.library.utils.XMMKVUtils;
import com.dev.common.library.utils.XStringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 使用MMKV
 * 本地键值对存储
 * 历史记录
 */

public class XHistoryRecordUtils {
   /**
    * Each save drops at most one tail entry. That is enough to hold the list at this size, since a
    * save adds only one entry.
    */
   public static int MAXSIZE = 10;

    /**
     * 保存记录
     *
     * @param str
     */
    public static void saveSearchHistory(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String longHistory = XMMKVUtils.getInstance().decodeString("releaseHistoryRecord");
        List<String> searchHistroyList = new ArrayList<>();
        if (!XStringUtils.isEmpty(longHistory)) {
            // Splitting drops the empty piece after the final comma, so "b,a," reads back as [b,
            // a].
            String[] histories = longHistory.split(",");
            searchHistroyList = new ArrayList<>(Arrays.asList(histories));
        }
        if (searchHistroyList.size() > 0) {
            // Removes an existing copy first, so a repeated term moves to the front instead of
            // appearing twice. Example: [b, a] with "a" saved becomes [a, b], stored as "a,b,".
            for (int i = 0; i < searchHistroyList.size(); i++) {
                if (str.equals(searchHistroyList.get(i))) {
                    searchHistroyList.remove(i);
                    break;
                }
            }
            searchHistroyList.add(0, str);
            if (searchHistroyList.size() > MAXSIZE) {
                searchHistroyList.remove(searchHistroyList.size() - 1);
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < searchHistroyList.size(); i++) {
                stringBuilder.append(searchHistroyList.get(i)).append(",");
            }
            XMMKVUtils.getInstance().enCodeString("releaseHistoryRecord", stringBuilder.toString());
        } else {
            // The first entry is stored in the same comma-terminated form that the loop above
            // produces.
            XMMKVUtils.getInstance().enCodeString("releaseHistoryRecord", str + ",");
        }
    }

    /**
     * 获取历史纪录
     */
    public static List<String> getSearchHistory() {
        String longhistory = XMMKVUtils.getInstance().decodeString("releaseHistoryRecord");
        List<String> searchHistroyList = new ArrayList<>();
        if (!XStringUtils.isEmpty(longhistory)) {
            String[] histories = longhistory.split(",");
            searchHistroyList = new ArrayList<>(Arrays.asList(histories));
        }
        // A lone empty entry is dropped so callers get an empty list instead of one blank item.
        if (searchHistroyList.size() == 1) {
            if (searchHistroyList.get(0).equals("")) {
                searchHistroyList.clear();
            }
        }
        return searchHistroyList;
    }
}

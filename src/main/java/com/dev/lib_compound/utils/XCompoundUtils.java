/*
 * Interprets a details diff string, where "0" marks an item whose compound requirements are met.
 */
package com.dev.lib_compound.utils;

import com.dev.common.R;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.AppGlobal;

public class XCompoundUtils {

    /**
     * 是否为可合成藏品
     */
    public static boolean isCompound(String compoundDiff) {
        return XStringUtils.isEquals(compoundDiff, "0");
    }

    /**
     * Returns one color for a diff of "0" and another for any other value.
     */
    public static Integer getCompoundColor(String compoundDiff) {
        if (XStringUtils.isEquals(compoundDiff, "0")) {
            return AppGlobal.getApplication().getColor(R.color.color_FFFFFF);
        } else {
            return AppGlobal.getApplication().getColor(R.color.color_B1BECA);
        }
    }
}

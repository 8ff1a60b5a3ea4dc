/*
 * Multiplies and subtracts doubles as decimals and returns unrounded BigDecimal results.
 */
package com.dev.common.library.utils;

import java.math.BigDecimal;

/**
 * Exact arithmetic on doubles through BigDecimal.
 */
public class XArithmeticUtils {

    public static BigDecimal mul(double v1, double v2) {
        // valueOf uses the double's shortest decimal text, so 0.1 times 3 gives exactly 0.3 rather
        // than 0.30000000000000004.
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2));
    }

    public static BigDecimal sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2));
    }
}

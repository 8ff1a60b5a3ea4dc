/*
 * Formats numeric strings and doubles for display: ¥ amounts, two- or five-decimal values,
 * percentages, whole numbers and prices with trailing zero decimals dropped. It also has
 * greater-than comparisons, a fee deduction and a password format check. Every method is static
 * and keeps no state apart from the shared PATTERN_2 pattern. Most parse through BigDecimal, round
 * half-up, then print with DecimalFormat or String.format. Empty input, and in some methods "-",
 * maps to a fixed placeholder, while non-numeric text throws NumberFormatException.
 */
package com.dev.common.library.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 数字相关的工具类
 */
public class XNumberUtils {
    /**
     * Pattern used by both String-based two-decimal formatters; it is public and not final, so
     * reassigning it changes the output of both.
     */
    public static String PATTERN_2 ="0.00";

    public static SpannableString getSpanStringCNY2Scale(String val)
    {
        String str = getCNY2Scale(val);
        SpannableString msp = new SpannableString(str);
        // The span covers index 0 to 1, which is the leading ¥ added by getCNY2Scale, and sets it
        // to 12 dip (the true flag) while the digits keep the view's own text size.
        msp.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return msp;

    }
    /**
     * Empty input gives "¥0.00" through the placeholder of getStringRoundHalfUp2Scale.
     */
    public static String getCNY2Scale(String si)
    {
        return "¥" + getStringRoundHalfUp2Scale(si);
    }

    /**
     * Same as getCNY2Scale except that empty input gives "¥--".
     */
    public static String getCNY2ScalePrice(String si)
    {
        return "¥" + getStringRoundHalfUp2ScalePrice(si);
    }

    /**
     * 保留小数点后两位有效数字,最后一位四舍五入
     *
     * @param val
     * @return
     */
    public static String getStringRoundHalfUp2ScalePrice(String val) {
        // Unlike getStringRoundHalfUp2Scale, empty input shows "--" rather than "0.00".
        if (XStringUtils.isEmpty(val))
            return "--";
        BigDecimal bigDecimal = new BigDecimal(val);
        // Rounding happens here on the exact decimal, e.g. "2.345" becomes 2.35 and "3" becomes
        // 3.00; the DecimalFormat step then only pads to two places.
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        double aDouble = bigDecimal.doubleValue();
        // DecimalFormat prints with the default locale's decimal separator, so some locales show a
        // comma.
        DecimalFormat decimalFormat = new DecimalFormat(PATTERN_2);
        return decimalFormat.format(aDouble);
    }


    /**
     * 保留小数点后两位有效数字,最后一位四舍五入
     *
     * @param val
     * @return
     */
    public static String getStringRoundHalfUp2Scale(String val) {
        if (XStringUtils.isEmpty(val))
            return "0.00";
        BigDecimal bigDecimal = new BigDecimal(val);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        double aDouble = bigDecimal.doubleValue();
        DecimalFormat decimalFormat = new DecimalFormat(PATTERN_2);
        return decimalFormat.format(aDouble);
    }

    /**
     * 保留小数点后两位有效数字,最后一位四舍五入
     * @param val
     * @return
     */
    public static String getStringRoundHalfUp2Scale(double val) {
        if (XStringUtils.isEmpty(String.valueOf(val)))
            return "0.00";
        // BigDecimal.valueOf goes through the double's shortest string form, so 2.675 is treated
        // as exactly 2.675 and rounds to 2.68.
        BigDecimal bigDecimal = BigDecimal.valueOf(val);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        double aDouble = bigDecimal.doubleValue();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(aDouble);
    }
    /**
     * 取整
     *
     * @param val
     * @return
     */
    public static String getInter(String val) {
        if (XStringUtils.isEmpty(val))
            return "0";
        BigDecimal bigDecimal = new BigDecimal(val);
        // HALF_UP sends ties away from zero: "2.5" gives 3 and "-2.5" gives -3; intValue keeps
        // only the low 32 bits of values outside int range.
        return String.valueOf(bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
    }

    /**
     * 取整
     *
     * @param val
     * @return
     */
    public static String getDefaultZeroInter(String val) {
        if (XStringUtils.isEmpty(val))
            return "0";
        BigDecimal bigDecimal = new BigDecimal(val);
        return String.valueOf(bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
    }

    /**
     * 取整
     *
     * @param val
     * @return
     */
    public static String getDefaultOneInter(String val) {
        // Same rounding as getInter, but empty input defaults to "1".
        if (XStringUtils.isEmpty(val))
            return "1";
        BigDecimal bigDecimal = new BigDecimal(val);
        return String.valueOf(bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
    }

    /**
     * 比较两个数的大小
     * @param val1
     * @param val2
     * @return
     */
    public static boolean isCompareSize(String val1, String val2){
        // Empty or "-" on either side returns false without parsing; compareTo ignores scale, so
        // ("1.0", "1.00") counts as equal and returns false here but true in isCompareSize2.
        if(!XStringUtils.isEmpty(val1) && !XStringUtils.isEquals(val1,"-") && !XStringUtils.isEmpty(val2) && !XStringUtils.isEquals(val2,"-")){
            BigDecimal bigDecimal1 = new BigDecimal(val1);
            BigDecimal bigDecimal2 = new BigDecimal(val2);
            return bigDecimal1.compareTo(bigDecimal2) > 0;
        }else{
            return false;
        }
    }

    /**
     * 比较两个数的大小
     * @param val1
     * @param val2
     * @return
     */
    public static boolean isCompareSize2(String val1, String val2){
        if(!XStringUtils.isEmpty(val1) && !XStringUtils.isEquals(val1,"-") && !XStringUtils.isEmpty(val2) && !XStringUtils.isEquals(val2,"-")){
            BigDecimal bigDecimal1 = new BigDecimal(val1);
            BigDecimal bigDecimal2 = new BigDecimal(val2);
            // Differs from isCompareSize only in also accepting equal values.
            return bigDecimal1.compareTo(bigDecimal2) >= 0;
        }else{
            return false;
        }
    }

   /**
    * 获取小数点后五位.第六位四舍五入
    * @param val
    * @return
    */
    public static String getStringRoundHalfUp5Scale(double val){
        if (XStringUtils.isEmpty(String.valueOf(val)))
            return "0.00";
        BigDecimal bigDecimal = BigDecimal.valueOf(val);
        // Rounds to five places before formatting, e.g. 1.234567 becomes "1.23457" and 2 is padded
        // to "2.00000".
        bigDecimal = bigDecimal.setScale(5, BigDecimal.ROUND_HALF_UP);
        double aDouble = bigDecimal.doubleValue();
        DecimalFormat decimalFormat = new DecimalFormat("0.00000");
        return decimalFormat.format(aDouble);
    }

    /**
     * 获取百分比
     * @param val
     * @return
     */
    public static String getStringPercentage(String val) {
        if (XStringUtils.isEmpty(val))
            return "0.00%";
        BigDecimal bigDecimal = new BigDecimal(val);
        bigDecimal = bigDecimal.setScale(5, BigDecimal.ROUND_HALF_UP);
        double aDouble = bigDecimal.doubleValue();
        // The % pattern multiplies by 100 and prints two decimals, so "0.123456" is first rounded
        // to 0.12346 and then shown as "12.35%".
        DecimalFormat decimalFormat = new DecimalFormat("0.00%");
        return decimalFormat.format(aDouble);
    }

    /**
     * 计算实际到账金额
     * @param circulation
     * @param rate
     * @return
     */
    public static String getArrivalAmount(String circulation,String rate){
        // Both strings must be non-empty; non-numeric text throws NumberFormatException from
        // Double.parseDouble.
        if(!XStringUtils.isEmpty(circulation) && !XStringUtils.isEmpty(rate)){
            double number = Double.parseDouble(circulation);

            // The fee is amount times rate, rounded half-up to cents before it is subtracted, e.g.
            // 100 at rate 0.006 gives a fee of 0.60 and a result of "99.40".
            double serviceCharge = BigDecimal.valueOf(XArithmeticUtils.mul(number, Double.parseDouble(rate)).doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            double arrivalAmount = XArithmeticUtils.sub(number, serviceCharge).doubleValue();

            return XNumberUtils.getStringRoundHalfUp2Scale(arrivalAmount);
        }else{
            return "0.00";
        }
    }

    public static boolean isVerifyPassword(String pas){
        if(XStringUtils.isEmpty(pas)){
            return false;
        }else{
            //包含数字
            boolean b1 = false;
            //包含字母
            boolean b2 = false;

            // The loop only records whether any digit and any letter appear; isDigit and isLetter
            // also accept non-ASCII characters, which the regex below then rejects.
            for (int i=0;i<pas.length();i++){
                if(Character.isDigit(pas.charAt(i))){
                    b1 = true;
                    continue;
                }
                if(Character.isLetter(pas.charAt(i))){
                    b2 = true;
                    continue;
                }
            }

            // "abc123" passes, "abcdef" lacks a digit, and "ab12" is too short.
            String regex = "^[a-zA-Z0-9]{6,12}$"; //正则表达式
            //同时包含数字字母并且限制6-12长度
            return b1 && b2 && pas.matches(regex);
        }
    }


    public static  String getCnyPrice(String price) {
        if (XStringUtils.isEmpty(price)) {
            return ("¥" + "0");
        }

        if (XStringUtils.isEquals(price,"-"))
            return ("¥-");

        Double priceValue = Double.valueOf(price);
        int priceInt = priceValue.intValue();
        // lastPrice is the fractional part in cents and picks how many decimals to keep: 12.00
        // gives "¥12", 12.50 gives "¥12.5", 12.34 gives "¥12.34", and 12.999 rounds to 100 cents,
        // so it prints "¥13".
        int lastPrice = (int) Math.round((priceValue - priceInt) * 100);
        if (lastPrice % 100 == 0) {
            // String.format uses the default locale, which decides the decimal separator.
            return "¥" + String.format("%.0f", priceValue);
        } else if (lastPrice % 10 == 0) {
            return "¥" + String.format("%.1f", priceValue);
        } else {
            return "¥" + String.format("%.2f", priceValue);
        }
    }


    /**
     * Same decimal trimming as getCnyPrice without the ¥ prefix; empty input gives "0" and "-"
     * passes through.
     */
    public static  String getCnyPrice2(String price) {
        if (XStringUtils.isEmpty(price)) {
            return 0 + "";
        }

        if (XStringUtils.isEquals(price,"-"))
            return "-";

        Double priceValue = Double.valueOf(price);
        int priceInt = priceValue.intValue();
        int lastPrice = (int) Math.round((priceValue - priceInt) * 100);
        if (lastPrice % 100 == 0) {
            return  String.format("%.0f", priceValue);
        } else if (lastPrice % 10 == 0) {
            return String.format("%.1f", priceValue);
        } else {
            return String.format("%.2f", priceValue);
        }
    }

     /**
      * Returns the same result as getCnyPrice2 for every input.
      */
     public static  String getCnyPriceForVal(String price) {
        if (XStringUtils.isEmpty(price)) {
            return (0 + "");
        }

        if (XStringUtils.isEquals(price,"-"))
            return ("-");

        Double priceValue = Double.valueOf(price);
        int priceInt = priceValue.intValue();
        int lastPrice = (int) Math.round((priceValue - priceInt) * 100);
        if (lastPrice % 100 == 0) {
            return String.format("%.0f", priceValue);
        } else if (lastPrice % 10 == 0) {
            return String.format("%.1f", priceValue);
        } else {
            return String.format("%.2f", priceValue);
        }
    }

    /**
     * Returns the same result as getCnyPrice2 and getCnyPriceForVal for every input.
     */
    public static String getPrice(String price){
        if (XStringUtils.isEmpty(price))
            return "0";

        if (XStringUtils.isEquals(price,"-"))
            return "-";

        Double priceValue = Double.valueOf(price);
        int priceInt = priceValue.intValue();
        int lastPrice = (int) Math.round((priceValue - priceInt) * 100);
        if (lastPrice % 100 == 0) {
            return String.format("%.0f", priceValue);
        } else if (lastPrice % 10 == 0) {
            return String.format("%.1f", priceValue);
        } else {
            return String.format("%.2f", priceValue);
        }

    }
}

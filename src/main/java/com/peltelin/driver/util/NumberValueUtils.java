/*
 * Parses, formats and computes decimal numbers. parseDouble turns a string into a double, falling
 * back to 0. The decimal-place helpers count digits after the first dot without rounding. The
 * arithmetic helpers route doubles through BigDecimal built from Double.toString, so results
 * follow the short decimal form rather than the binary value. The string helpers throw
 * NullPointerException on a null value.
 */
package com.peltelin.driver.util;

import android.util.Log;

import java.math.BigDecimal;

public final class NumberValueUtils {

    private static final String TAG = "NumberValueUtils";
    private static final int DEFAULT_SCALE = 10;

    private NumberValueUtils() {
    }

    public static double parseDouble(String value) {
        try {
            // Empty input becomes "0", and an unparsable string is logged and yields 0. As a
            // result, callers cannot tell 0 from bad input.
            if (StringUtils.isEmpty(value)) {
                value = "0";
            }
            return Double.parseDouble(value);
        } catch (Exception e) {
            Log.e(TAG, "", e);
            return 0;
        }
    }

    public static boolean hasExactDecimals(String value, int digitNum) {
        // 第一个小数点的位置
        int dotIndex = value.indexOf(".");
        // A missing dot is appended so whole numbers count as having zero decimals. For example,
        // "12" becomes "12.", and digitNum 0 gives 2 + 1 + 0 = 3, equal to the length, so the
        // result is true.
        if (dotIndex == -1) {
            value = value + ".";
            dotIndex = value.indexOf(".");
        }
        // 小数点第digitNum位的位置
        int digitIndex = dotIndex + 1 + digitNum;
        // 刚好只有digitNum位,则无须格式化
        if (digitIndex == value.length()) {
            return true;
        }
        return false;
    }

    public static boolean hasMoreDecimals(String value, int digitNum) {
        // 第一个小数点的位置
        int dotIndex = value.indexOf(".");
        if (dotIndex == -1) {
            value = value + ".";
            dotIndex = value.indexOf(".");
        }
        // 小数点第digitNum位的位置
        int digitIndex = dotIndex + 1 + digitNum;
        // 如果多于digitNum位,则需格式化
        if (digitIndex < value.length()) {
            return true;
        }
        return false;
    }

    public static String formatDecimals(String value, int digitNum) {
        if (hasExactDecimals(value, digitNum)) {
            return value;
        }
        int dotIndex = value.indexOf(".");
        if (dotIndex == -1) {
            value = value + ".";
            dotIndex = value.indexOf(".");
        }
        int digitIndex = dotIndex + 1 + digitNum;
        // 如果小于digitNum位,则补零
        if (digitIndex > value.length()) {
            int zeroNum = digitIndex - value.length();
            StringBuilder stringBuilder = new StringBuilder(value);
            for (int i = 0; i < zeroNum; i++) {
                stringBuilder.append("0");
            }
            return stringBuilder.toString();
        } else {
            return value.substring(0, dotIndex + digitNum + 1);
        }
    }

    public static String trimTrailingZeros(String value) {
        // Only strings with a dot after the first character are trimmed. Thus "1200" stays as is,
        // and ".50" is also left unchanged.
        if (StringUtils.isEmpty(value) || value.indexOf(".") <= 0) {
            return value;
        }
        // Strips every trailing zero, then a dangling dot: "2.500" becomes "2.5" and "3.00"
        // becomes "3".
        return value.replaceAll("0+?$", "").replaceAll("[.]$", "");
    }

    public static double add2(double v1, double v2) {
        // Using Double.toString gives the shortest decimal form, so add2(0.1, 0.2) returns 0.3
        // instead of 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    public static double subtract2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    public static double multiply2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    public static double divide2(double v1, double v2) {
        return divide2(v1, v2, DEFAULT_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double divide2(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("参数scale必须为整数为零!");
        }
        // A divisor of 0 makes BigDecimal throw ArithmeticException, and NaN or infinite inputs
        // make the constructor throw NumberFormatException. divide2(1, 3) returns 0.3333333333 at
        // the default scale of 10.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double scale(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("参数scale必须为整数为零!");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        // Dividing by 1 at the given scale applies half-up rounding to the decimal form. For
        // example, scale(2.345, 2) gives 2.35.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}

package com.alvavio.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Number formatting for display.
 */
public class NumberUtils {

    /**
     * Drops trailing zeros after the decimal point, and the point itself: "12.50" gives "12.5",
     * "3.0" gives "3". null or "" gives "0"; text that is not a decimal number is returned as is.
     */
    public static String delZero(String number) {
        if (number == null || number.trim().length() == 0) {
            return "0";
        }
        String text = number.trim();
        if (!text.matches("-?\\d+\\.\\d*")) {
            return text;
        }
        text = text.replaceAll("0+$", "");
        if (text.endsWith(".")) {
            text = text.substring(0, text.length() - 1);
        }
        return text.equals("-0") ? "0" : text;
    }

    /**
     * The number rounded to two decimals, without trailing zeros and without exponent: 30.0 gives
     * "30", 1.25 gives "1.25", and 1.1 * 10 gives "11" rather than "11.000000000000002".
     */
    public static String delZero(double number) {
        String text = BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
        return text.equals("-0") ? "0" : text;
    }

    /**
     * A byte count as text with two decimals and the largest fitting unit: "512B", "1.50KB",
     * "12.30MB", "1.02GB".
     */
    public static String getDataSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }

    /**
     * The number rounded to two decimals: "4550.430" gives "4550.43".
     */
    public static String formatNum(String number) {
        return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The number with thousands separators and two decimals: "123456789.34000" gives
     * "123,456,789.34".
     */
    public static String formatString(String number) {
        DecimalFormat format = new DecimalFormat("#,##0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(new BigDecimal(number.trim()));
    }

    /**
     * The whole part of the number: "203.530" gives 203.
     */
    public static int doubleToInt(String number) {
        return (int) Double.parseDouble(number.trim());
    }
}

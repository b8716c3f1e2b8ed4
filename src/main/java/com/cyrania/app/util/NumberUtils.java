/*
 * Formats counts for display and turns numeric text into the same form.
 */
package com.cyrania.app.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 阅读、收藏、评论等计数的显示：一万以下原样显示，一万及以上显示为“1.2万”
 */
public class NumberUtils {

    private NumberUtils() {
    }

    public static String format(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        // Divides by 10000, keeps one decimal and rounds toward zero: 12999 gives 1.2, and 10000
        // gives 1.0, which stripTrailingZeros turns into 1.
        BigDecimal value = new BigDecimal(number).divide(new BigDecimal(10000), 1, RoundingMode.DOWN);
        return value.stripTrailingZeros().toPlainString() + "万";
    }

    /**
     * 文本形式的计数；空值显示 0，不是整数时原样显示
     */
    public static String format(String number) {
        if (TextUtils.isEmpty(number)) {
            return "0";
        }
        try {
            // Surrounding spaces are ignored; text that is not integral or is too large for a long
            // reaches the catch.
            return format(Long.parseLong(number.trim()));
        } catch (NumberFormatException e) {
            return number;
        }
    }
}

package com.cyrania.app.view.calendar;

/**
 * String helpers for building calendar dates.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * Pads the left of str with padStr, repeated and cut as needed, up to size characters:
     * leftPad("5", 2, "0") gives "05". A string already that long, or an empty pad, is returned
     * unchanged; null stays null.
     */
    public static String leftPad(String str, int size, String padStr) {
        if (str == null) {
            return null;
        }
        int pads = size - str.length();
        if (pads <= 0 || padStr == null || padStr.isEmpty()) {
            return str;
        }
        StringBuilder builder = new StringBuilder(size);
        while (builder.length() < pads) {
            builder.append(padStr);
        }
        builder.setLength(pads);
        return builder.append(str).toString();
    }
}

package com.cyrania.app.view.slidebar;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Chinese to pinyin for filing names under letters, using the Han-Latin transliteration that
 * ships with the platform's ICU (no pinyin library needed).
 */
public class PinyinUtils {

    /**
     * Han characters to toneless lower-case pinyin, Latin letters passed through.
     */
    private static Transliterator transliterator;

    private PinyinUtils() {
    }

    private static synchronized Transliterator getTransliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator;
    }

    /**
     * The pinyin of a text without tones or spaces: "北京" gives "beijing", "Paris" gives "paris".
     * Characters without a reading are kept as they are; null gives "".
     */
    public static String getPingYin(String text) {
        if (text == null) {
            return "";
        }
        String latin = getTransliterator().transliterate(text);
        return latin.replace(" ", "").toLowerCase(Locale.ROOT);
    }
}

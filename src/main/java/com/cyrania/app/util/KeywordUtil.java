/*
 * Builds SpannableStrings that mark parts of a text: every occurrence of a literal keyword gets a
 * colour, and every match of a regex is made bold. A null text yields an empty string with no
 * spans.
 */
package com.cyrania.app.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本中关键字的高亮、加粗
 */
public class KeywordUtil {

    private KeywordUtil() {
    }

    /**
     * 把 text 中出现的每一处 keyword 设为 color 颜色
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        // An empty keyword would match at every index, so the text is returned without spans.
        if (text == null || TextUtils.isEmpty(keyword)) {
            return s;
        }
        int start = text.indexOf(keyword);
        while (start >= 0) {
            // Each match needs its own span object, because setting the same span instance again
            // only moves it.
            s.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of the match, so matches never overlap: in "aaa"
            // the keyword "aa" is coloured only at 0 to 2.
            start = text.indexOf(keyword, start + keyword.length());
        }
        return s;
    }

    /**
     * 把 text 中匹配正则 regex 的每一段设为粗体
     */
    public static SpannableString BoldTitle(String text, String regex) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (text == null) {
            return s;
        }
        // regex is compiled on each call; a null regex throws NullPointerException, and an invalid
        // one throws PatternSyntaxException.
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            s.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}

// Stand-in for the Banner library 1.4 (com.youth.banner): own code written from the app's callers.
package com.youth.banner;

/**
 * Indicator styles for {@link Banner#setBannerStyle(int)}.
 */
public class BannerConfig {
    /** No indicator. */
    public static final int NOT_INDICATOR = 0;
    /** A row of dots at the bottom. */
    public static final int CIRCLE_INDICATOR = 1;
    /** "position/count" at the bottom right. */
    public static final int NUM_INDICATOR = 2;

    private BannerConfig() {
    }
}

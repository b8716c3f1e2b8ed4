// Stand-in for the Banner library 1.4 (com.youth.banner): own code written from the app's callers.
package com.youth.banner.listener;

/**
 * Told which page (0-based, in the order of the image list) was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}

// Stand-in for the Umeng share SDK (com.umeng.socialize): own code written from the app's callers.
package com.umeng.socialize.media;

/**
 * A web page to share.
 */
public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}

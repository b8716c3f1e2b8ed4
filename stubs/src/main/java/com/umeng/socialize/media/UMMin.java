// Stand-in for the Umeng share SDK (com.umeng.socialize): own code written from the app's callers.
package com.umeng.socialize.media;

/**
 * A WeChat mini program card to share; the url is the web page older clients open instead.
 */
public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    /** The page of the mini program to open. */
    public void setPath(String path) {
        this.path = path;
    }

    /** The mini program's original id. */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}

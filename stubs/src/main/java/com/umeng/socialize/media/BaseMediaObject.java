// Stand-in for the Umeng share SDK (com.umeng.socialize): own code written from the app's callers.
package com.umeng.socialize.media;

/**
 * What a shared item has: a link or image address, a title, a description and a thumbnail.
 */
public abstract class BaseMediaObject {
    protected String url;
    protected String title;
    protected String description;
    protected UMImage thumb;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}

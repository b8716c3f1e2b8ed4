// Stand-in for the Umeng share SDK (com.umeng.socialize): own code written from the app's callers.
package com.umeng.socialize.bean;

/**
 * The platforms a share can go to.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA,
    QQ,
    QZONE,
    DOUBAN
}

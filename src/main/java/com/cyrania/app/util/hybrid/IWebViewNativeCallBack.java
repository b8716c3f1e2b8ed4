package com.cyrania.app.util.hybrid;

/**
 * @Description: webView 与Native  交互    回调
 */
public interface IWebViewNativeCallBack {
    /**
     * 访问成功
     */
    void visitNativeSuccess(String result);

    /**
     * 访问失败
     */
    void visitNativeError();

}

package com.cyrania.app.util.hybrid;

/**
 * @Description: webVIew  与Js交互   回调
 */
public interface IWebViewCallBack {
    /**
     * 访问成功
     * @param method
     * @param params
     */
    void visitSuccess(String method, String params);

    /**
     * 访问失败
     */
    void visitError();
    /**
     * Takes no arguments, unlike visitSuccess, so implementers receive no data here.
     */
    void pageFinished();

}

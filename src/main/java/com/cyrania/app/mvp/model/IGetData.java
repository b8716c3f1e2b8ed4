/*
 * Declares the network layer the presenters call. It covers GET and POST requests that take either
 * a form map or a ready-made string, forms that also take a progress message and a
 * FragmentManager, and forms that check connectivity first. It also declares file uploads. Every
 * form reports its outcome through an IGetDataListener.
 */
package com.cyrania.app.mvp.model;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface IGetData {

    //=============请求服务器的接口===================
    void getData(Context mContext, String url, Map<String,String> params, IGetDataListener listener, Object tag);

    /**
     * The shorter forms pass a null progress message and a null FragmentManager to the progress
     * variants.
     */
    void postData(Context mContext, String url, Map<String,String> params, IGetDataListener listener, Object tag);

    /**
     * params is a single string rather than a map.
     */
    void postJson(Context mContext, String url, String params, IGetDataListener listener, Object tag);


    void postDataProgress(Context mContext, String mUrl, String progressMsg, Map<String,String> params, IGetDataListener listener, Object tag, FragmentManager fm);

    void postJsonProgress(Context mContext, String mUrl, String progressMsg, String params, IGetDataListener listener, Object tag, FragmentManager fm);


    /**
     * In GetData, a failed connectivity check means nothing is sent and the listener is never
     * called.
     */
    void postJsonProgressCheckInternet(Context mContext, String mUrl, String progressMsg, String params, IGetDataListener listener, Object tag, FragmentManager fm);

    void postJsonCheckInternet(Context mContext, String mUrl, String progressMsg, String params, IGetDataListener listener, Object tag, FragmentManager fm);

    /**
     * GetData folds the map into the URL's query string instead of sending it as a body.
     */
    void getDataProgress(Context mContext, String mUrl, String progressMsg, Map<String,String> params, IGetDataListener listener, Object tag, FragmentManager fm);

    //=============文件上传================

    void updateFile(Context mContext, String mUrl, File file, String fileName, Map<String,String> params, IGetDataListener listener, Object tag, FragmentManager fm);

    void updateFile(Context mContext, String mUrl, List<File> file, List<String> fileName, Map<String,String> params, IGetDataListener listener, Object tag, FragmentManager fm);



}

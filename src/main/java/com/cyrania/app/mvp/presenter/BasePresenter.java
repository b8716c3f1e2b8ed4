/*
 * Base for the presenters below: it holds the shared request model and a set of request entry
 * points with empty defaults. The public getDataList overloads only forward to the protected
 * getData overloads, sometimes swapping the FragmentManager for null. A subclass supplies
 * behaviour by overriding those protected hooks or the public postShowToast, postNoToast and
 * optionCollection methods. The subclasses in this package mostly call getData.postDataProgress
 * directly and report through their own view interface.
 */
package com.cyrania.app.mvp.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.cyrania.app.mvp.model.IGetData;
import com.cyrania.app.mvp.model.impl.GetData;

import java.util.Map;

public abstract class BasePresenter {
    /**
     * Request model shared with subclasses; every presenter here sends its POSTs through it, and
     * two subclasses replace it in their own constructors.
     */
    protected IGetData getData;

    protected BasePresenter() {
        getData = new GetData();
    }

    public void getData(Context context,String api, String params) {
    }

    public void getDataList(Context context,String api,String msg,String params,FragmentManager fm,int page) {
        getData(context,api,msg,params,fm,page);
    }

    public void getDataList(Context context,String api,String msg,String params,FragmentManager fm) {
        getData(context,api,msg,params,fm);
    }

    public void getDataList(Context context,String api,String msg,Map<String, String> input,FragmentManager fm,int page) {
        getData(context,api,msg,input,fm,page);
    }

    // show == 2 requests without a progress dialog
    public void getDataList(Context context,String api,String msg,String params,FragmentManager fm,int page,int show) {
        getData(context,api,msg,params,show==2?null:fm,page);
    }

    public void getDataList(Context context,String api,String msg,Map<String, String> input,FragmentManager fm,int page,int show) {
        getData(context,api,msg,input,show==2?null:fm,page);
    }

    public void getDataListShowDialog(Context context,String api,String msg,String params,FragmentManager fm,int page) {
        // Here page picks the dialog rather than being forwarded: page 2 passes a null
        // FragmentManager, as show does above, and any other value keeps fm. The page number
        // itself is dropped, because the five-argument hook takes none.
        getData(context,api,msg,params,page==2?null:fm);
    }

    public void getData(Context context,String api, Map<String, String> input, FragmentManager fm) {

    }

    /**
     * Empty hook, so unless a subclass overrides it, a getDataList call routed here sends nothing.
     */
    protected void getData(Context context,String api, String msg, Map<String, String> input, FragmentManager fm, int page) {
    }

    protected void getData(Context context,String api, String msg, String params, FragmentManager fm) {
    }

    protected void getData(Context context,String api, String msg, String params, FragmentManager fm, int page) {
    }

    public void postShowToast(Context context,String api, String msg,String input,FragmentManager fm, int type,int flag){
    }

    public void postShowToast(Context context,String api, String msg,String input,FragmentManager fm){
    }

    public void postShowToast(Context context,String api, String msg, String params, FragmentManager fm, int type){
    }

    public void postNoToast(Context context,String api, String msg,String params){

    }

    public void postNoToast(Context context,String api, String msg, String params, FragmentManager fm){

    }

    public void optionCollection(Context context,String api, String msg,Map params, FragmentManager fm){

    }

    public void optionCollection(Context context,String api, String msg,Map params, FragmentManager fm, int type){

    }
}

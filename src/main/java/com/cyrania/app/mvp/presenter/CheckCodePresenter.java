/*
 * Sends a verification-code check as a POST with the fixed loading text and no FragmentManager,
 * then tells the ICheckCode view whether it passed.
 */
package com.cyrania.app.mvp.presenter;

import android.content.Context;

import com.cyrania.app.mvp.model.ICheckCode;
import com.cyrania.app.mvp.model.IGetDataListener;

import java.util.Map;

public class CheckCodePresenter extends BasePresenter {

    private ICheckCode icheckCode;
    public CheckCodePresenter(ICheckCode icheckCode){
        this.icheckCode=icheckCode;
    }

    public void checkNumber(Context context,String api,Map params) {
        getData.postDataProgress(context, api, "加载中...", params, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                // Any body other than the literal "error" counts as passed, and its content is
                // never parsed; "error" and transport failures both reach checkFailed with the raw
                // string.
                if(!"error".equals(result)) {
                       icheckCode.checkPassed();
                }else{
                    if(icheckCode!=null){
                        icheckCode.checkFailed(result);
                    }
                }
            }
            @Override public void failed(String result) {
                if(icheckCode!=null){
                    icheckCode.checkFailed(result);
                }
            }
        }, context,null);
    }
}

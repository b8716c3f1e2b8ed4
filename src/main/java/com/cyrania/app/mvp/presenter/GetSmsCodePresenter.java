/*
 * Requests a verification code by POST with the fixed loading text and no FragmentManager, handing
 * the raw response to an IGetSmsCode view.
 */
package com.cyrania.app.mvp.presenter;

import android.content.Context;

import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.model.IGetSmsCode;

import java.util.Map;

public class GetSmsCodePresenter extends BasePresenter {

    private IGetSmsCode getSmsCode;
    public GetSmsCodePresenter(IGetSmsCode getSmsCode){
        this.getSmsCode=getSmsCode;
    }

    public void getCheckNumber(Context context,String api,Map params) {
        getData.postDataProgress(context, api, "加载中...", params, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                // The whole body is passed on unparsed as the success value unless it is exactly
                // "error", which goes to failedCheckCode instead, as transport failures do.
                if(!"error".equals(result)) {
                      getSmsCode.successCheckCode(result);
                }else{
                    if(getSmsCode!=null){
                        getSmsCode.failedCheckCode(result);
                    }
                }
            }
            @Override public void failed(String result) {
                if(getSmsCode!=null){
                    getSmsCode.failedCheckCode(result);
                }
            }
        }, context,null);
    }

}

/*
 * Updates the user's nickname. It posts the caller's form through postDataProgress and, when the
 * reply is not "error", copies the "nickname" entry of params into SharedUtil and calls
 * ICommon.success with an empty string. A transport failure or an "error" body goes to
 * ICommon.failed.
 */
package com.cyrania.app.main.login.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.util.SharedUtil;

import java.util.Map;

public class UpdateNikeNamePresenter extends BasePresenter {

    private ICommon iCommon;

    public UpdateNikeNamePresenter(ICommon iCommon) {
        this.iCommon = iCommon;
    }

    /**
     * params is read again inside the listener, so the nickname that gets stored is the one that
     * was sent, not a value from the reply.
     */
    public void updateInfo(Context context, String typeUrl, String path, final Map params, FragmentManager fragmentManager) {
        getData.postDataProgress(context, typeUrl,path, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                try {
                    if (!"error".equals(s)) {
                        SharedUtil.setString("nickname",(String)params.get("nickname"));
                        iCommon.success("");
                    }else {
                        if (iCommon != null) {
                            iCommon.failed(s);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String s) {
                if (iCommon != null) {
                    iCommon.failed(s);
                }
            }
        }, context, fragmentManager);
    }
}

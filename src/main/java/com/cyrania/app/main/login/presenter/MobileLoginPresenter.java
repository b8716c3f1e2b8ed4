/*
 * Serves the mobile login screen with two posts through postDataProgress. wxLogin binds the
 * reply's "data" object to a WxDetailsEntity and passes it to wxLoginSuccess. login forwards the
 * same "data" object as a JSON string to loginSuccess. A transport failure, an "error" body or a
 * parse error each end in IMobileLogin.loginFailed with the raw reply. Callers supply the type,
 * path, form parameters and FragmentManager, and the only stored state is the view.
 */
package com.cyrania.app.main.login.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.WxDetailsEntity;
import com.cyrania.app.main.login.model.IMobileLogin;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONObject;

public class MobileLoginPresenter extends BasePresenter {

    private IMobileLogin iMobileLogin;

    public MobileLoginPresenter(IMobileLogin iMobileLogin) {
        this.iMobileLogin = iMobileLogin;
    }

    /**
     * The type, path and params arguments are passed to postDataProgress exactly as given.
     */
    public void wxLogin(Context context, String type, String path, Map params, FragmentManager fragmentManager) {
        getData.postDataProgress(context, type,path, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                // Parse failures, such as a missing "data" object, end in loginFailed.
                try {
                    if (!"error".equals(s)) {
                        JSONObject jsonobject = new JSONObject(s);
                        String data = jsonobject.getJSONObject("data").toString();
                        // fastjson binds by key name, so keys missing from "data" leave the
                        // matching WxDetailsEntity fields at their defaults.
                        WxDetailsEntity wxDetailsEntity = JSON.parseObject(data,WxDetailsEntity.class);
                        iMobileLogin.wxLoginSuccess(wxDetailsEntity);
                    }else {
                        if (iMobileLogin != null) {
                            iMobileLogin.loginFailed(s);
                        }
                    }
                }catch (Exception e){
                    // malformed responses are reported as failures
                    if (iMobileLogin != null) {
                        iMobileLogin.loginFailed(s);
                    }
                }
            }

            @Override
            public void failed(String s) {

                if (iMobileLogin != null) {
                    iMobileLogin.loginFailed(s);
                }
            }


        }, context, fragmentManager);
    }

    /**
     * Unlike wxLogin, this method does not bind "data". The view gets it as a JSON string and does
     * any binding itself.
     */
    public void login(Context context, String typeUrl, String path,Map params, FragmentManager fragmentManager) {
        getData.postDataProgress(context, typeUrl,path, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                try {
                    if (!"error".equals(s)) {
                        JSONObject jsonobject = new JSONObject(s);
                        // For example, a reply {"data":{"id":1}} passes the string {"id":1} to
                        // loginSuccess.
                        String data = jsonobject.getJSONObject("data").toString();
                        iMobileLogin.loginSuccess(data);
                    }else {
                        if (iMobileLogin != null) {
                            iMobileLogin.loginFailed(s);
                        }
                    }
                }catch (Exception e){
                    // malformed responses are reported as failures
                    if (iMobileLogin != null) {
                        iMobileLogin.loginFailed(s);
                    }
                }
            }

            @Override
            public void failed(String s) {
                if (iMobileLogin != null) {
                    iMobileLogin.loginFailed(s);
                }
            }


        }, context, fragmentManager);
    }

}

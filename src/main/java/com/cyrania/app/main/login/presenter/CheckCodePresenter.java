/*
 * Handles the check-code login. getSessionId posts a request, reads "data.sessionid" from the
 * reply, stores it in SharedUtil under "sessionid" and passes it to ICheckCode. login posts the
 * follow-up request and forwards the reply's "data" object as a JSON string. Both calls pass the
 * caller's action, method, parameters and FragmentManager to postDataProgress. A transport
 * failure, a body equal to "error" or a parse error each end in ICheckCode.loginFailed with the
 * raw reply.
 */
package com.cyrania.app.main.login.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.cyrania.app.main.login.model.ICheckCode;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.util.SharedUtil;

import java.util.Map;

import org.json.JSONObject;

public class CheckCodePresenter extends BasePresenter {
    /**
     * Set once in the constructor and shared by the callbacks of both requests.
     */
    private ICheckCode iCheckCode;

    public CheckCodePresenter(ICheckCode iCheckCode) {
        this.iCheckCode = iCheckCode;
    }

    public void getSessionId(Context context, String action, String method,Map<String,String> params, FragmentManager fragmentManager){
        getData.postDataProgress(context, action,method, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                // Any parse failure, such as a missing "data" object or "sessionid" key, lands in
                // the catch and is reported through loginFailed.
                try {
                    // A body equal to "error" is treated as a failure even though it arrives
                    // through success.
                    if (!"error".equals(s)) {
                        JSONObject jsonobject = new JSONObject(s);
                        JSONObject data = jsonobject.getJSONObject("data");
                        String sessionId = data.getString("sessionid");
                        // An empty session id is neither stored nor reported, so the view gets no
                        // callback in that case.
                        if(!TextUtils.isEmpty(sessionId)){
                            // The id is saved before the view is told, so the stored value is
                            // already current when getSessionIdSuccess runs.
                            SharedUtil.setString("sessionid",sessionId);
                            iCheckCode.getSessionIdSuccess(sessionId);
                        }
                    }else {
                        if (iCheckCode != null) {
                            iCheckCode.loginFailed(s);
                        }
                    }
                }catch (Exception e){
                    // malformed responses are reported as failures
                    if (iCheckCode != null) {
                        iCheckCode.loginFailed(s);
                    }
                }
            }

            @Override
            public void failed(String s) {
                if (iCheckCode != null) {
                    iCheckCode.loginFailed(s);
                }
            }


        }, context, fragmentManager);
    }

    /**
     * Only the reply's "data" object is forwarded to loginSuccess, as a JSON string, and any
     * binding is left to the view.
     */
    public void login(Context context, String action, String method, Map params, FragmentManager fragmentManager){
        getData.postDataProgress(context, action,method, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                try {
                    if (!"error".equals(s)) {
                        JSONObject jsonobject = new JSONObject(s);
                        // getJSONObject throws when "data" is absent or is not an object, and the
                        // catch turns that into loginFailed.
                        String data = jsonobject.getJSONObject("data").toString();
                        iCheckCode.loginSuccess(data);
                    }else {
                        if (iCheckCode != null) {
                            iCheckCode.loginFailed(s);
                        }
                    }
                }catch (Exception e){
                    // malformed responses are reported as failures
                    if (iCheckCode != null) {
                        iCheckCode.loginFailed(s);
                    }
                }
            }

            @Override
            public void failed(String s) {
                if (iCheckCode != null) {
                    iCheckCode.loginFailed(s);
                }
            }


        }, context, fragmentManager);
    }
}

/*
 * Handles account registration. getCheckNumber posts the phone number with usage "register" to a
 * verification-code endpoint. The getData override posts the registration as a JSON body and
 * passes the reply's "content" object to IRegisterView as a JSON string. A body equal to "error",
 * a transport failure or a parse error ends in registerFailed or failedCheckCode, depending on the
 * request. The Context from the constructor is used only by getCheckNumber.
 */
package com.cyrania.app.main.login.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.cyrania.app.main.login.model.IRegisterView;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.HashMap;

import org.json.JSONObject;

public class RegisterPresenter extends BasePresenter {
    /**
     * Used by getCheckNumber, which takes no context argument.
     */
    private Context mContext;

    private IRegisterView iRegisterView;

    public RegisterPresenter(IRegisterView iRegisterView, Context mContext) {
        this.iRegisterView = iRegisterView;
        this.mContext = mContext;
    }

    /**
     * Overrides BasePresenter.getData. params is already a JSON string and is posted through
     * postJsonProgress, with type and path passed on unchanged.
     */
    @Override
    protected void getData(Context context, String type, String path,String params, FragmentManager fragmentManager) {
        getData.postJsonProgress(context, type,path, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                try {
                    if (!"error".equals(s)) {
                        JSONObject jsonobject = new JSONObject(s);
                        // The "content" object is handed on as a JSON string. A missing key
                        // throws and is reported to the view as a failure.
                        String content = jsonobject.getJSONObject("content").toString();
                        iRegisterView.registerSuccess(content);
                    }else {//注册失败
                        if (iRegisterView != null) {
                            iRegisterView.registerFailed(s);
                        }
                    }
                } catch (Exception e) {
                    // The stack trace is printed, and the view still gets registerFailed with the
                    // raw body.
                    e.printStackTrace();
                    if (iRegisterView != null) {
                        iRegisterView.registerFailed(s);
                    }
                }
            }

            @Override
            public void failed(String s) {
                if (iRegisterView != null) {
                    iRegisterView.registerFailed(s);
                }
            }
        }, context, fragmentManager);
    }

    public void getCheckNumber(String phoneNumber){
        final HashMap<String, String> params = new HashMap<>();
        params.put("mobile",phoneNumber);
        params.put("usage","register");
        getData.postData(mContext, "http://test.api.example/verify/code", params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                if (!"error".equals(s)) {
                    // The raw reply is passed on without parsing. Only a body equal to "error"
                    // counts as a failure.
                    iRegisterView.successCheckCode(s);
                }else {
                    if (iRegisterView != null) {
                        iRegisterView.failedCheckCode(s);
                    }
                }
            }

            @Override
            public void failed(String s) {
                if (iRegisterView != null) {
                    iRegisterView.failedCheckCode(s);
                }
            }
        },mContext);
    }
}

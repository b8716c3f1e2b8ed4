/*
 * Handles password recovery. getCheckNumber posts the phone number to a verification-code endpoint
 * and reports successCheckCode or failedCheckCode. The getData override posts a JSON body and
 * reports backSuccess or backFailed. Neither reply body is parsed; the outcome depends only on
 * whether the body equals "error".
 */
package com.cyrania.app.main.login.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.cyrania.app.main.login.model.IForgetPasswordView;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.HashMap;

public class ForgetPasswordPresenter extends BasePresenter {

    private IForgetPasswordView iForgetPasswordView;

    public ForgetPasswordPresenter(IForgetPasswordView iForgetPasswordView) {
        this.iForgetPasswordView = iForgetPasswordView;
    }

    /**
     * Overrides BasePresenter.getData. params is already a JSON string and is posted as-is through
     * postJsonProgress.
     */
    @Override
    protected void getData(Context context, String url,String method, String params, FragmentManager fragmentManager,int sequenceId) {
        getData.postJsonProgress(context, url, method,params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                try {
                    if (!"error".equals(s)) {
                        iForgetPasswordView.backSuccess();
                    }else {
                        // backFailed receives the literal "error" body here.
                        iForgetPasswordView.backFailed(s);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String s) {
                if (iForgetPasswordView != null) {
                    iForgetPasswordView.backFailed(s);
                }
            }
        }, context, fragmentManager);
    }

    public void getCheckNumber(String phoneNumber,Context context){
        final HashMap<String, String> params = new HashMap<>();
        // The phone number is sent as the single form field "mobile" through postData, which takes
        // no FragmentManager.
        params.put("mobile",phoneNumber);
        getData.postData(context, "http://test.api.example/verify/code", params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                if (!"error".equals(s)) {
                    iForgetPasswordView.successCheckCode();
                }else {
                    if (iForgetPasswordView != null) {
                        iForgetPasswordView.failedCheckCode(s);
                    }
                }
            }

            @Override
            public void failed(String s) {
                if (iForgetPasswordView != null) {
                    iForgetPasswordView.failedCheckCode(s);
                }
            }
        },context);
    }
}

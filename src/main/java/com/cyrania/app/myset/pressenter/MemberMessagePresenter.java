/*
 * Submits member details as form parameters and tells the IMemberMessage view whether the request
 * went through. Any reply other than the literal "error" counts as success, while that exact reply
 * produces no callback. Transport failures reach failed only when the view reference is set.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.model.IMemberMessage;

import java.util.Map;

public class MemberMessagePresenter extends BasePresenter {
    private IMemberMessage memberMessage;

    public MemberMessagePresenter(IMemberMessage memberMessage) {
        this.memberMessage = memberMessage;
    }

    public void setMemberMessage(Context context, String urlString, String method, Map params, FragmentManager fm) {
        getData.postDataProgress(context, urlString, method, params, new IGetDataListener() {
            @Override
            public void success(String value) {
                // The body is never parsed; only an exact, case-sensitive match on "error" is
                // filtered out.
                if (!"error".equals(value)) {
                    memberMessage.success();
                }
            }

            @Override
            public void failed(String msg) {
                if (memberMessage != null) {
                    memberMessage.failed(msg);
                }
            }
        }, context, fm);
    }
}

/*
 * Submits an invitation confirmation as a JSON body and reports the outcome to an IMyInvitation
 * view. The reply's "content" string decides the result: exactly "success", after trimming, calls
 * confirmSuccess, and anything else calls confirmFaild. A request failure also calls confirmFaild,
 * and its message is dropped.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.model.IMyInvitation;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInvitationPresenter extends BasePresenter {

    private IMyInvitation myInvitation;

    public MyInvitationPresenter(IMyInvitation myInvitation) {
        this.myInvitation = myInvitation;
    }

    @Override
    protected void getData(Context context, String url, String headerName1, String content, FragmentManager manager) {

        getData.postJsonProgress(context, url, headerName1, content, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // This local content is the reply's field and shadows the request-body
                    // parameter of the same name.
                    String content = object.getString("content");
                    // trim lets a value such as " success " still match.
                    if ("success".equals(content.trim())) {
                        myInvitation.confirmSuccess();
                    } else {
                        myInvitation.confirmFaild();
                    }
                } catch (JSONException e) {
                    // An unparseable reply or a missing key is only printed; neither confirm
                    // callback fires.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String mess) {
                if (myInvitation != null) {
                    myInvitation.confirmFaild();
                }
            }
        }, context, manager);
    }
}

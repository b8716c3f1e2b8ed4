/*
 * Posts a JSON request with a progress indicator and turns the reply into invitation records for
 * its view. getData reads the content.data array, parses it with fastjson into
 * InvitationRecordEntity items and passes the list to confirmSuccess. A failed request calls
 * confirmFaild instead.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.entity.InvitationRecordEntity;
import com.cyrania.app.myset.model.IMyInvitationRecord;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInvitationRecordPresenter  extends BasePresenter {
    private IMyInvitationRecord myInvitationRecord;
    public MyInvitationRecordPresenter(IMyInvitationRecord myInvitationRecord) {
        this.myInvitationRecord=myInvitationRecord;
    }
    @Override
    protected void getData(Context mContext, String url, String msgStr, String params, FragmentManager fragmentManager) {
        getData.postJsonProgress(mContext, url, msgStr, params, new IGetDataListener<String>() {
            @Override
            public void success(String msg) {
                List<InvitationRecordEntity> list=null;
                try {
                    // If content or its data array is missing, getJSONObject or getJSONArray
                    // throws JSONException, which is only printed; in that case neither callback
                    // runs.
                    JSONObject jsonObject=new JSONObject(msg).getJSONObject("content");
                    String jsonStr=jsonObject.getJSONArray("data").toString();
                    list=JSON.parseArray(jsonStr,InvitationRecordEntity.class);
                    myInvitationRecord.confirmSuccess(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                // Failure is reported only when a view was given to the constructor.
                if(myInvitationRecord!=null){
                    myInvitationRecord.confirmFaild();
                }
            }
        },mContext,fragmentManager);
    }
}

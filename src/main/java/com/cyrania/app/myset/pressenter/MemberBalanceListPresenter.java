/*
 * Loads pages of member balance records and routes them by the caller's type code to the
 * IMemberBalanceList view. postShowToast posts form parameters with a progress indicator, parses
 * the reply's data array into MemberBalanceListEntity objects, then calls getBalanceListSuccess
 * for FinalInteger.REFRESH or loadBalanceListSuccess for FinalInteger.LOAD. Transport failures go
 * to faild when the view is set.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.entity.MemberBalanceListEntity;
import com.cyrania.app.myset.model.IMemberBalanceList;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @decrption: 余额列表presenter
 */

public class MemberBalanceListPresenter extends BasePresenter {
    private IMemberBalanceList memberBalanceList;

    public MemberBalanceListPresenter(IMemberBalanceList memberBalanceList) {
        this.memberBalanceList = memberBalanceList;
    }

    public void postShowToast(Context c, String urlString, String method, Map params, FragmentManager fm, final int type) {
        getData.postDataProgress(c, urlString, method, params, new IGetDataListener() {
            @Override
            public void success(String value) {
                try {
                    // A body without a data array ends in the catch below, which reports the failure
                    // to the view.
                    JSONObject jsonObject = new JSONObject(value);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    List<MemberBalanceListEntity> countList = JSON.parseArray(jsonArray.toString(), MemberBalanceListEntity.class);
                    // Any other type value parses the list and then drops it with no callback, so
                    // callers must pass REFRESH or LOAD.
                    switch (type) {
                        case FinalInteger.REFRESH://获取列表
                            memberBalanceList.getBalanceListSuccess(countList);
                            break;
                        case FinalInteger.LOAD://加载列表
                            memberBalanceList.loadBalanceListSuccess(countList);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The exception's own message becomes the faild text, such as the org.json
                    // message for a missing data key.
                    memberBalanceList.faild(e.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                if (memberBalanceList != null) {
                    memberBalanceList.faild(msg);
                }
            }
        }, c, fm);
    }
}

/*
 * Fetches the user's profile by POST, merges the request's sessionid into the returned "data"
 * object, and stores the result in SharedUtil before telling the IGetUserInfo view. The stored
 * "userEntity" string and the LoginEntity handed to the view are built from the same merged JSON,
 * so both carry the sessionid.
 */
package com.cyrania.app.mvp.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.model.IGetUserInfo;
import com.cyrania.app.util.SharedUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserInfoPresenter extends BasePresenter {

    private IGetUserInfo getUserInfo;

    public GetUserInfoPresenter(IGetUserInfo getUserInfo){
        this.getUserInfo=getUserInfo;
    }
    /**
     * Takes a Map of params, so it overloads rather than overrides the base postShowToast, which
     * takes a String.
     */
    public void postShowToast(Context context,String api, String msg, Map params, FragmentManager fm) {

        getData.postDataProgress(context, api, msg, params, new IGetDataListener() {
            @Override
            public void success(String result) {
                try {
                    // The sessionid comes from the request params, not the response. A params map
                    // without it throws here, so nothing is stored and the view is told it failed.
                    String sessionid = new JSONObject(params).getString("sessionid");

                    // A missing "data" object throws before any SharedUtil write, so the stored
                    // login state is left unchanged on that path.
                    JSONObject data = new JSONObject(result).getJSONObject("data");
                    data.put("sessionid",sessionid);
                    String s = data.toString();
                    LoginEntity user = JSON.parseObject(s, LoginEntity.class);
                    SharedUtil.setString("nickname",user.getNickname());
                    SharedUtil.setInteger("sex",user.getSex());
                    SharedUtil.setString("userEntity",s);
                    // isLogin is stored as the string "1" and written only after the profile
                    // fields.
                    SharedUtil.setString("isLogin","1");
                    getUserInfo.getUserInfoSuccess(user);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(getUserInfo!=null){
                        getUserInfo.getUserInfoFailed(e.getMessage());
                    }
                }
            }

            @Override
            public void failed(String error) {
                if(getUserInfo!=null){
                    getUserInfo.getUserInfoFailed(error);
                }
            }
        }, context, fm);
    }

}

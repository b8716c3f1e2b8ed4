/*
 * Fetches the current user's profile, records the login state in SharedUtil preferences and then
 * hands the parsed LoginEntity to an IGetUserInfo view. The reply's "data" object is parsed with
 * fastjson. An empty user id marks the user as logged out. Otherwise the nickname, sex and raw
 * JSON are cached and the flag is set to logged in. Preferences are written before the view
 * callback, so a view that reads them in getUserInfoSuccess sees the new values.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.model.IGetUserInfo;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.util.SharedUtil;

import java.util.Map;

import org.json.JSONObject;

public class MinePresenter extends BasePresenter {

    private IGetUserInfo getUserInfo;

    public MinePresenter(IGetUserInfo getUserInfo) {
        this.getUserInfo = getUserInfo;
    }

    public void getUserInfo(Context context, String url, final String headerName1, Map<String, String> map, FragmentManager manager) {
        getData.postDataProgress(context, url, headerName1, map, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONObject object = obj.getJSONObject("data");
                    // The same JSON string is both parsed and stored under userEntity, so the
                    // cached copy matches the entity given to the view.
                    String json = object.toString();
                    LoginEntity entity = JSON.parseObject(json, LoginEntity.class);
                    // A null or empty userid counts as logged out; the entity is still passed to
                    // getUserInfoSuccess in both branches.
                    if (TextUtils.isEmpty(entity.getUserid())) {
                        SharedUtil.setString("userEntity", "");
                        SharedUtil.setString("isLogin", "0");//未登录
                    } else {
                        SharedUtil.setString("nickname", entity.getNickname());
                        SharedUtil.setInteger("sex", entity.getSex());
                        SharedUtil.setString("userEntity", json);
                        SharedUtil.setString("isLogin", "1");//已登录
                    }
                    getUserInfo.getUserInfoSuccess(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                    // String.valueOf turns a null exception message into the text "null" rather
                    // than passing null on.
                    getUserInfo.getUserInfoFailed(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void failed(String mess) {
                if (getUserInfo != null) {
                    getUserInfo.getUserInfoFailed(mess);
                }
            }
        }, context, manager);
    }

}

/*
 * Sends registration, area-code, login and nickname-update requests through the inherited getData
 * helper, parses each reply with org.json, and reports the result to the IWxRegister view. Each
 * call takes a listener whose success branch treats a body of exactly "error" as failure and
 * otherwise reads the "data" member. Registration stores the session id and login flag in
 * SharedUtil; login and nickname update both write a "userEntity" JSON string there. updateInfo
 * edits the cached loginEntity, so setLoginJson must be called with the current user before a
 * nickname update succeeds.
 */
package com.cyrania.app.main.login.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.cyrania.app.entity.AreaCodeEntity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.main.login.model.IWxRegister;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.util.SharedUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WxRegisterPresenter extends BasePresenter {
    private IWxRegister wxRegister;
    /**
     * Cached user record that updateInfo edits and re-serializes. It is set only by setLoginJson;
     * login's parsed result goes into a local variable and does not reach this field.
     */
    private LoginEntity loginEntity;

    public WxRegisterPresenter(IWxRegister wxRegister) {
        this.wxRegister = wxRegister;
    }


    /**
     * 注册
     */
    public void postShowToast(Context context, String url, String showStr, Map params, FragmentManager fragmentManager) {
        // A body of exactly "error" counts as failure and goes to faild. Any other body must be
        // JSON with a data object. Otherwise the exception is printed and faild is called.
        getData.postDataProgress(context, url, showStr, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                JSONObject jsonObject;
                try {
                    if (!"error".equals(s)) {
                        jsonObject = new JSONObject(s);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // getString throws if "sessionid" is absent, which lands in the catch and
                        // reports faild with the raw body.
                        String sessionId = jsonObject1.getString("sessionid");
                        // The session id and the "1" login flag are persisted before the view is
                        // told, so screens opened from registerSuccess can already read them.
                        SharedUtil.setString("sessionid", sessionId);
                        SharedUtil.setString("isLogin", "1");
                        wxRegister.registerSuccess(sessionId);
                    } else {
                        if (wxRegister != null) {
                            wxRegister.faild(s);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (wxRegister != null) {
                        wxRegister.faild(s);
                    }
                }
            }

            @Override
            public void failed(String s) {
                if (wxRegister != null) {
                    wxRegister.faild(s);
                }
            }
        }, context, fragmentManager);
    }

    /**
     * 获取到区号
     */
    public void getAreaCode(Context context) {
        Map<String, String> params = new HashMap<>();
        // The endpoint is chosen by the "a" parameter; this request uses postData, the variant
        // without a progress dialog or FragmentManager.
        params.put("a", "areaCode");
        getData.postData(context, TUrl.COMMON, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                JSONObject jsonObject;
                List<AreaCodeEntity> areaCodeEntities;
                try {
                    // A body of "error" reports nothing here, and a parse exception is only
                    // printed, so the view hears of a failure only through failed().
                    if (!"error".equals(s)) {
                        jsonObject = new JSONObject(s);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // The array is turned back into a string so fastjson can map each element
                        // to an AreaCodeEntity.
                        areaCodeEntities = JSON.parseArray(jsonArray.toString(), AreaCodeEntity.class);
                        wxRegister.successAreaList(areaCodeEntities);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String s) {
                if (wxRegister != null) {
                    wxRegister.faild(s);
                }
            }
        }, context);
    }

    /**
     * 登录
     */
    public void login(Context context, String url, String showStr, Map params, FragmentManager fragmentManager) {
        getData.postDataProgress(context, url, showStr, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                JSONObject jsonObject;
                // Parse errors are reported through loginFailed for a malformed body.
                try {
                    if (!"error".equals(s)) {
                        jsonObject = new JSONObject(s);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // The whole "data" object is stored verbatim as "userEntity" before being
                        // mapped, so later readers see the server's fields even if LoginEntity has
                        // fewer.
                        String userEntityStr = jsonObject1.toString();
                        SharedUtil.setString("userEntity", userEntityStr);
                        // Local variable shadowing the field; the cached loginEntity used by
                        // updateInfo stays unchanged.
                        LoginEntity loginEntity = JSON.parseObject(userEntityStr, LoginEntity.class);
                        wxRegister.loginSuccess(loginEntity);
                    } else {
                        if (wxRegister != null) {
                            wxRegister.loginFailed(s);
                        }
                    }
                } catch (Exception e) {
                    // Unlike postShowToast, the exception is not printed here; the view only gets
                    // the original body.
                    if (wxRegister != null) {
                        wxRegister.loginFailed(s);
                    }
                }
            }

            @Override
            public void failed(String s) {
                if (wxRegister != null) {
                    wxRegister.loginFailed(s);
                }
            }
        }, context, fragmentManager);
    }

    /**
     * 修改个人信息-昵称
     */
    public void updateInfo(Context context, final String url, String showStr, final Map params, FragmentManager fragmentManager) {
        getData.postDataProgress(context, url, showStr, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                try {
                    if (!"error".equals(s)) {
                        Gson gson = new Gson();
                        // The nickname is read back from the request params rather than from the
                        // reply, whose content is used only for the "error" check.
                        JSONObject jsonObject = new JSONObject(params);
                        if (jsonObject.has("nickname")) {
                            SharedUtil.setString("nickname", jsonObject.getString("nickname"));
                            loginEntity.setNickname(jsonObject.getString("nickname"));
                        }
                        // Gson writes the cached entity back under "userEntity", the same key
                        // login fills from fastjson, so both serializers must agree on
                        // LoginEntity's field names.
                        String json = gson.toJson(loginEntity);
                        SharedUtil.setString("userEntity", json);
                        wxRegister.upDateNameSuccess(json);
                    } else {
                        if (wxRegister != null) {
                            wxRegister.faild(s);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions here are only printed; the view gets neither upDateNameSuccess
                    // nor faild.
                    e.getMessage();
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String s) {
                if (wxRegister != null) {
                    wxRegister.faild(s);
                }
            }
        }, context, fragmentManager);
    }

    /**
     * Must be called before updateInfo succeeds, since that method reads and modifies this object.
     */
    public void setLoginJson(LoginEntity loginEntity) {
        this.loginEntity = loginEntity;
    }
}

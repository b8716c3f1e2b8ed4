/*
 * Turns server replies into view updates and locally stored values: each public method posts
 * through one GetData instance and parses the JSON reply in its callback. Results go to the
 * IMainActivity held since construction, or into SharedUtil keys (uuid, userEntity, isLogin,
 * nickname, sex). GetData calls success only for replies whose status is "1", so every success
 * handler here parses a reply that has already passed that check. None of the methods reads what
 * another one stores, and most failures end in initError.
 */
package com.cyrania.app.main.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.CouponWindowEntity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.main.model.IMainActivity;
import com.cyrania.app.mvp.model.IGetData;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.model.impl.GetData;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.util.SharedUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter extends BasePresenter {
    private IGetData getData;
    /**
     * Most failure paths check this for null, but updateVersion, initSuccess, exchangeSuccess and
     * init's non-success branch call it without a check, so those paths need a non-null view.
     */
    private IMainActivity mainActivity;

    public MainPresenter(IMainActivity mainActivity) {
        this.getData = new GetData();
        this.mainActivity = mainActivity;
    }

    /**
     * 检测更新
     */
    public void getData(Context context, String url, Map map) {
        // Posts with an empty progress message and no FragmentManager; failed is empty, so the
        // view hears nothing when the check cannot be made.
        getData.postDataProgress(context, url, "", map, new IGetDataListener<String>() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // If data is missing or is not an array, JSONException ends the handler
                    // without calling the view.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Records that an android entry has already been reported, so each reply
                    // causes at most one updateVersion call.
                    Boolean isFirst = false;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                        // All three fields are read before the platform test, so an entry lacking
                        // any of them, even a non-android one, ends the whole loop through the
                        // catch.
                        String platform = jsonObject1.getString("platform");
                        String version = jsonObject1.getString("version");
                        String versionUrl = jsonObject1.getString("url");
                        if ("android".equals(platform)) {
                            // Example: entries [ios 1.0, android 2.1, android 2.2] give one
                            // updateVersion with version 2.1 and its url; the 2.2 entry reaches
                            // continue.
                            if (!isFirst) {
                                isFirst = true;
                            } else {
                                continue;
                            }
                            // A fresh map is built for each reported entry and passed straight to
                            // the view.
                            Map<String, String> map = new HashMap<>();
                            map.put("version", version);
                            map.put("version_url", versionUrl);
                            mainActivity.updateVersion(map);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
            }
        }, context, null);
    }


    public void init(Context context, String url, final Map map) {
        getData.postDataProgress(context, url, "", map, new IGetDataListener<String>() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getString throws when data is absent, which sends the reply to initError
                    // through the catch.
                    String result = jsonObject.getString("data");
                    // Only the exact text "success" counts, so initSuccess always receives
                    // "success"; any other value sends the full raw reply to initError.
                    if("success".equals(result)){
                        mainActivity.initSuccess(result);
                    }else{
                        mainActivity.initError(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(mainActivity!=null){
                        mainActivity.initError(data);
                    }
                }


            }

            @Override
            public void failed(String msg) {
                if(mainActivity!=null){
                    // GetData passes on the exception message, which can be null, so null is
                    // turned into an empty string here.
                    mainActivity.initError(msg==null?"":msg);
                }
            }
        }, context, null);
    }


    /**
     * 获取UUID
     */
    public void getUUID(Context context, String url, Map<String, String> map) {
        // Uses postData, so there is no progress message; the result only updates SharedUtil,
        // never the view, and a failure leaves any stored uuid as it was.
        getData.postData(context, url, map, new IGetDataListener<String>() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject jsonobject = jsonObject.getJSONObject("data");
                    String uuid = jsonobject.getString("uuid");
                    // An empty uuid is not written, so an earlier stored value survives.
                    if (!TextUtils.isEmpty(uuid))
                        SharedUtil.setString("uuid", uuid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {

            }
        }, context);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(Context context, String url, String id, Map map) {
        // Writes the login state to SharedUtil from the reply's data object; the view is told only
        // about request failures.
        getData.postDataProgress(context, url, id, map, new IGetDataListener() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // fastjson maps the data object onto LoginEntity; a failure here is caught by
                    // the broad catch and leaves the stored values untouched.
                    LoginEntity loginEntity = JSON.parseObject(jsonObject1.toString(),LoginEntity.class);
                    // An empty or null userid means no logged-in user: the stored profile is
                    // cleared and isLogin set to "0", while nickname and sex keep their old
                    // values.
                    if(TextUtils.isEmpty(loginEntity.getUserid())){
                        SharedUtil.setString("userEntity","");
                        SharedUtil.setString("isLogin","0");
                    }else {
                        SharedUtil.setString("nickname",loginEntity.getNickname());
                        SharedUtil.setInteger("sex",loginEntity.getSex());
                        // Stores the data object's own JSON text, not a re-serialised entity.
                        SharedUtil.setString("userEntity", jsonObject1.toString());
                        SharedUtil.setString("isLogin","1");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failed(String msg) {
                if (mainActivity != null)
                    mainActivity.initError(msg);
            }
        }, context, null);
    }

    /**
     * 获取优惠券的活动
     */
    public void getCouponActivity(Context context, String url, Map<String, String> map){
        // Parses the data object into a CouponWindowEntity and hands it to the view when one is
        // attached.
        getData.postData(context, url, map, new IGetDataListener<String>() {

            @Override
            public void success(String data) {
                try{
                    JSONObject jsonObject=new JSONObject(data);
                    // A missing data object throws JSONException here, and the view is not called.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                    CouponWindowEntity couponWindowEntity= JSON.parseObject(jsonObject1.toString(),CouponWindowEntity.class);
                    if(mainActivity!=null){
                        mainActivity.getCouponSuccess(couponWindowEntity);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

            }

            @Override
            public void failed(String msg) {
                if (mainActivity != null)
                    mainActivity.initError(msg);
            }
        },context);
    }

    /**
     * 兑换
     */
    public void exchangeCoupon(Context context, String url, Map map){
        // Passes the whole reply text to the view, which has to parse it itself.
        getData.postData(context, url, map, new IGetDataListener<String>() {
            @Override
            public void success(String data) {
                try{
                    // GetData calls success only for status "1", so data is the full JSON reply;
                    // it is dropped only when it equals "error".
                    if(!"error".equals(data)){
                        mainActivity.exchangeSuccess(data);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void failed(String msg) {
                if (mainActivity != null)
                    mainActivity.initError(msg);
            }
        },context);
    }
}

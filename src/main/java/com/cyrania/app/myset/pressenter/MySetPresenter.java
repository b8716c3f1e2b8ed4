/*
 * Loads data for the settings screen and keeps the stored user profile in step. getData posts JSON
 * and reduces the content object to five order-status counts. postNoToast and getUserInfo fetch
 * the user, write nickname, sex, the user JSON and an isLogin flag to SharedUtil, then pass the
 * JSON to updateUserinfo. getOrder parses data.data into order items. A reply missing an expected
 * key throws JSONException, which is printed, and no callback runs.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.entity.OrderListItemEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.model.IMySetFragment;
import com.cyrania.app.util.SharedUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MySetPresenter extends BasePresenter {
    private IMySetFragment mySetFragment;

    public MySetPresenter(IMySetFragment mySetFragment) {
        this.mySetFragment = mySetFragment;
    }

    @Override
    public void getData(Context mContext, String url,String parms) {
        getData.postJson(mContext, url,parms, new IGetDataListener<String>() {
            @Override
            public void success(String msg) {
                try {
                    // The literal reply "error" is dropped without calling either callback.
                    if (!"error".equals(msg)) {
                        JSONObject jsonObject = new JSONObject(msg);
                        JSONObject jsonData = jsonObject.getJSONObject("content");
                        // getInt throws if any of the five keys is absent or not numeric, so one
                        // bad count loses the whole map. Example: content
                        // {"waiting_pay":2,...,"after_sales":0} yields a map with those five
                        // entries.
                        int waiting_pay= jsonData.getInt("waiting_pay");
                        int waiting_deliver= jsonData.getInt("waiting_deliver");
                        int waiting_goods= jsonData.getInt("waiting_goods");
                        int waiting_comment= jsonData.getInt("waiting_comment");
                        int after_sales= jsonData.getInt("after_sales");
                        Map<String ,Integer> orderMaps=new HashMap<>();
                        orderMaps.put("waiting_pay",waiting_pay);
                        orderMaps.put("waiting_deliver",waiting_deliver);
                        orderMaps.put("waiting_goods",waiting_goods);
                        orderMaps.put("waiting_comment",waiting_comment);
                        orderMaps.put("after_sales", after_sales);
                        mySetFragment.getOrderTabSuccess(orderMaps);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                if (mySetFragment != null) {
                    mySetFragment.getOrderTabFaild(msg);
                }
            }
        }, mContext);
    }

    @Override
    public void postNoToast(Context mContext, String url, String msgStr, final String params) {
        getData.postJsonProgressCheckInternet(mContext, url, msgStr, params, new IGetDataListener<String>() {
            @Override
            public void success(String msg) {
                try {
                    // The api_token comes from the request params, not the reply, and is merged
                    // into content before parsing, so the stored userEntity carries it. params
                    // must be JSON holding api_token, or nothing is stored.
                    String apiToken=new JSONObject(params).getString("api_token");
                    JSONObject jsonload=new JSONObject(msg);
                    JSONObject jsonObject = jsonload.getJSONObject("content");
                    jsonObject.put("api_token",apiToken);
                    String jsonStr = jsonObject.toString();
                    LoginEntity loginEntity= JSON.parseObject(jsonStr,LoginEntity.class);
                    // SharedUtil is written before the view is told, so the view can read the new
                    // values from storage when updateUserinfo runs.
                    SharedUtil.setString("nickname",loginEntity.getNickname());
                    SharedUtil.setInteger("sex",loginEntity.getSex());
                    SharedUtil.setString("userEntity",jsonStr);
                    SharedUtil.setString("isLogin","1");
                    mySetFragment.updateUserinfo(jsonStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                if (mySetFragment != null) {
                    mySetFragment.getOrderTabFaild(msg);
                }
            }
        }, mContext, null);
    }

    public void getUserInfo(Context mContext, String url, String msgStr, Map params) {
        getData.postDataProgress(mContext, url, msgStr, params, new IGetDataListener<String>() {
            @Override
            public void success(String msg) {
                try {
                    JSONObject jsonObject=new JSONObject(msg).getJSONObject("data");
                    String jsonStr=jsonObject.toString();
                    LoginEntity loginEntity= JSON.parseObject(jsonStr, LoginEntity.class);
                    // An empty userid is treated as logged out: the stored user JSON is cleared
                    // and isLogin set to "0". Either way the view receives jsonStr. Unlike
                    // postNoToast, no api_token is merged in.
                    if(TextUtils.isEmpty(loginEntity.getUserid())){
                        SharedUtil.setString("userEntity","");
                        SharedUtil.setString("isLogin","0");
                    }else{
                        SharedUtil.setString("nickname",loginEntity.getNickname());
                        SharedUtil.setInteger("sex",loginEntity.getSex());
                        SharedUtil.setString("userEntity",jsonStr);
                        SharedUtil.setString("isLogin","1");
                    }
                    mySetFragment.updateUserinfo(jsonStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                if (mySetFragment != null) {
                    mySetFragment.getOrderTabFaild(msg);
                }
            }
        }, mContext, null);
    }

    public void getOrder(Context mContext, String url, String msgStr, Map params, FragmentManager fragmentManager) {
        getData.postDataProgress(mContext, url, msgStr, params, new IGetDataListener<String>() {
            @Override
            public void success(String msg) {
                try {
                    if (!"error".equals(msg)) {
                        // Orders are read from the data object's own data array, not from content
                        // as in getData.
                        JSONObject jsonObject = new JSONObject(msg);
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        String roomData= jsonData.getJSONArray("data").toString();
                        List<OrderListItemEntity> list= JSON.parseArray(roomData,OrderListItemEntity.class);
                        mySetFragment.getOrderSuccess(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                // Order failures have their own callback, separate from getOrderTabFaild used by
                // the other requests.
                if (mySetFragment != null) {
                    mySetFragment.getOrderFailed(msg);
                }
            }
        }, mContext, fragmentManager);
    }


}

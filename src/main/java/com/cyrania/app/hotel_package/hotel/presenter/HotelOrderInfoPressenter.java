/*
 * Sends hotel order requests through the inherited getData helper and hands parsed replies either
 * to an IHotelOrderInfoActivity view or to a caller's Handler. Each method builds an
 * IGetDataListener whose success callback skips a reply equal to the literal "error"; otherwise it
 * reads a key from the JSON reply and passes it on. Its failed callback forwards the message.
 * getOptionResult and getOrderInfoEntity read the "data" key and call the view. isFinishPay reads
 * "content.status" and reports through Handler message codes instead. The only state is the view
 * set in the constructor, which is shared by the view callbacks.
 */
package com.cyrania.app.hotel_package.hotel.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.HotelOrderInfoEntity;
import com.cyrania.app.hotel_package.hotel.model.IHotelOrderInfoActivity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONObject;

public class HotelOrderInfoPressenter extends BasePresenter {
    /**
     * View that receives results, set once in the constructor and read inside the asynchronous
     * callbacks; only the failure paths check it for null.
     */
    private IHotelOrderInfoActivity hotelOrderInfoActivity;

    public HotelOrderInfoPressenter(IHotelOrderInfoActivity iHotelOrderInfoActivity) {
        this.hotelOrderInfoActivity = iHotelOrderInfoActivity;
    }

    /**
     * Posts map to url under action and passes the reply's "data" value to optionSuccess as a
     * string. JSONObject.getString turns a non-string value, such as a nested object, into its
     * JSON text. Parse errors are only printed, so in that case the view hears nothing.
     */
    public void getOptionResult(Context context,String action, String url, Map map, FragmentManager manager) {
        getData.postDataProgress(context, action, url, map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    if (!"error".equals(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = jsonObject.getString("data");
                        hotelOrderInfoActivity.optionSuccess(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                if (hotelOrderInfoActivity != null)
                    hotelOrderInfoActivity.optionFaild(msg);
            }
        }, context, manager);
    }

    /**
     * Reports through mHandler instead of the view. A parsed reply sends what 9998 with the status
     * string; a parse error or a request failure sends what 9999 with "fail"; an "error" reply
     * sends no message. For example, {"content":{"status":"1"}} yields a message with what 9998
     * and obj "1".
     */
    public void isFinishPay(Context context, String action, String url, final Handler mHandler){
        getData.postJson(context, action, url, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    if(!"error".equals(result)){
                        JSONObject jsonObject=new JSONObject(result);
                        String data=jsonObject.getJSONObject("content").getString("status");
                        // obtainMessage takes a pooled Message already targeted at mHandler, so
                        // sendMessage delivers it to that handler on its own looper thread.
                        Message msg = mHandler.obtainMessage();
                        msg.what = 9998;
                        msg.obj = data;
                        mHandler.sendMessage(msg);
                    }
                }catch (Exception e){
                    // This is the same 9999 "fail" message sent for a request failure, so the
                    // handler cannot tell a malformed reply apart from a failed request.
                    if(mHandler!=null){
                        Message msg = mHandler.obtainMessage();
                        msg.what = 9999;
                        msg.obj = "fail";
                        mHandler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void failed(String msg) {
                if(mHandler!=null){
                    Message msg1 = mHandler.obtainMessage();
                    msg1.what = 9999;
                    msg1.obj = "fail";
                    mHandler.sendMessage(msg1);
                }
            }
        },context);
    }

    public void error(String msg){

    }
    
    /**
     * Posts map and maps the reply's "data" object to a HotelOrderInfoEntity for updateUI.
     */
    public void getOrderInfoEntity(Context context,String action, String url, Map map, FragmentManager manager){
        getData.postDataProgress(context, action, url, map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    if(!"error".equals(result)){
                        JSONObject object = new JSONObject(result);
                        // The org.json object is turned back into text because fastjson parses
                        // from a string. A missing or non-object "data" throws and goes to the
                        // catch below.
                        HotelOrderInfoEntity entity = JSON.parseObject(object.getJSONObject("data").toString(), HotelOrderInfoEntity.class);
                        hotelOrderInfoActivity.updateUI(entity);
                    }
                }catch (Exception e){
                    // parse errors are ignored
                }
            }

            @Override
            public void failed(String msg) {
                if(hotelOrderInfoActivity!=null)
                    hotelOrderInfoActivity.error(msg);
            }
        },context,manager);
    }
}

/*
 * Loads hotel details and passes a HotelDetails entity to an IHotelActivity view. The two getData
 * overloads differ in transport and reply shape. The three-argument one overrides BasePresenter's,
 * posts through postJson and reads the "content" object. The five-argument one posts a map through
 * postDataProgress with a FragmentManager and reads "data". Both report a literal "error" reply to
 * the view's error. A parse failure passes the raw reply text rather than the exception message.
 */
package com.cyrania.app.hotel_package.hotel.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.HotelDetails;
import com.cyrania.app.hotel_package.hotel.model.IHotelActivity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONObject;

/**
 *********************************************
 *  酒店详情界面
 *********************************************/
public class HotelPresenter extends BasePresenter {
    /**
     * Set once in the constructor and read by both listeners.
     */
    private IHotelActivity hotelActivity;

    public HotelPresenter(IHotelActivity iHotelActivity){
        this.hotelActivity=iHotelActivity;
    }

    /**
     * Overrides the base class's getData, so a caller holding this object as a BasePresenter
     * reaches this version.
     */
    @Override
    public void getData(Context context,String action, String url){
        getData.postJson(context, action, url, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    if(!"error".equals(result)){
                        JSONObject jsonObject=new JSONObject(result);
                        // The key here is "content", while the overload below reads "data"; a
                        // reply in the other shape throws and goes to error.
                        HotelDetails data=JSON.parseObject(jsonObject.getJSONObject("content").toString(), HotelDetails.class);
                        hotelActivity.getSuccess(data);
                    }else{
                        if(hotelActivity!=null)
                            hotelActivity.error(result);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if(hotelActivity!=null)
                        hotelActivity.error(result);
                }
            }

            @Override
            public void failed(String msg) {
                if(hotelActivity!=null)
                    hotelActivity.error(msg);
            }
        },context);
    }

    /**
     * The parameter order is action, map, url, unlike the overload above and unlike the action,
     * url, map order this method passes to postDataProgress, so callers must follow this order.
     */
    public void getData(Context context, String action, Map map, String url, FragmentManager manager){
        getData.postDataProgress(context, action, url, map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    if(!"error".equals(result)){
                        JSONObject jsonObject=new JSONObject(result);
                        HotelDetails data=JSON.parseObject(jsonObject.getJSONObject("data").toString(), HotelDetails.class);
                        hotelActivity.getSuccess(data);
                    }else
                        if(hotelActivity!=null){
                            hotelActivity.error(result);
                        }
                }catch (Exception e){
                    e.printStackTrace();
                    if(hotelActivity!=null){
                        // The view receives result, not the exception, so a malformed reply shows
                        // up as the server's own text.
                        hotelActivity.error(result);
                    }
                }
            }

            @Override
            public void failed(String msg) {
                if(hotelActivity!=null)
                    hotelActivity.error(msg);
            }
        }, context, manager);
    }
}

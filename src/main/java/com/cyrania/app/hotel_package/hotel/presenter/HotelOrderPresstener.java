/*
 * Loads data for the first hotel booking step and hands it to an IHotelOrderActivity view.
 * getHotelType expects "data" to be a JSON array of room types and calls success with the list.
 * getRoomType expects "data" to be one object and calls getItemDataSuccess. In both, a literal
 * "error" reply is skipped with no callback. A parse exception or a request failure reaches the
 * view's error, with the exception text or the failure message.
 */
package com.cyrania.app.hotel_package.hotel.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.HotelRoomTypeEntity;
import com.cyrania.app.entity.RoomTypeEntity;
import com.cyrania.app.hotel_package.hotel.model.IHotelOrderActivity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 *********************************************
 * 酒店第一步预定
 *********************************************/
public class HotelOrderPresstener extends BasePresenter {
    /**
     * Set in the constructor and shared by both request listeners; only the error paths check it
     * for null.
     */
    private IHotelOrderActivity hotelOrderActivity;

    public HotelOrderPresstener(IHotelOrderActivity iHotelOrderActivity) {
        this.hotelOrderActivity = iHotelOrderActivity;
    }

    /**
     * @param context
     * @param action 所属类别
     * @param url
     * @param map
     * @param manager
     */
    public void getHotelType(Context context, String action, String url, Map map, FragmentManager manager){
        getData.postDataProgress(context, url, action, map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    if(!"error".equals(result)){
                        JSONObject jsonObject = new JSONObject(result);
                        // "data" must be a JSON array, and each element becomes a
                        // HotelRoomTypeEntity. If "data" is missing or not an array, the exception
                        // is printed and the view is told through error.
                        List<HotelRoomTypeEntity> data = JSON.parseArray(jsonObject.getJSONArray("data").toString(), HotelRoomTypeEntity.class);
                        // Reached only when both parsing steps succeed, so the view always gets a
                        // complete list; if "data" is [], that list is empty.
                        hotelOrderActivity.success(data);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if(hotelOrderActivity!=null)
                        hotelOrderActivity.error(e.toString());
                }
            }

            @Override
            public void failed(String msg) {
                if(hotelOrderActivity!=null)
                    hotelOrderActivity.error(msg);
            }
        },context,manager);
    }

    /**
     * Fetches one room type. "data" must be an object, which fastjson maps to a RoomTypeEntity for
     * getItemDataSuccess. If the key is missing or holds an array, an exception is thrown and its
     * text goes to error.
     */
    public void getRoomType(Context context,String action,String url, Map map, FragmentManager manager){
        getData.postDataProgress(context, url, action, map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    if(!"error".equals(result)){
                        JSONObject jsonObject=new JSONObject(result);
                        RoomTypeEntity data=JSON.parseObject(jsonObject.getJSONObject("data").toString(),RoomTypeEntity.class);
                        hotelOrderActivity.getItemDataSuccess(data);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if(hotelOrderActivity!=null)
                        hotelOrderActivity.error(e.toString());
                }
            }

            @Override
            public void failed(String msg) {
                if(hotelOrderActivity!=null)
                    hotelOrderActivity.error(msg);
            }
        },context,manager);
    }
}

/*
 * Fetches one room type and passes it to an IHotelOrderActivity view, the same view type
 * HotelOrderPresstener uses. The reply's "data" object is mapped with fastjson to a RoomTypeEntity
 * and handed to success. A literal "error" reply or a parse exception produces no callback; only
 * request failures reach error.
 */
package com.cyrania.app.hotel_package.hotel.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.RoomTypeEntity;
import com.cyrania.app.hotel_package.hotel.model.IHotelOrderActivity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONObject;

/**
 *********************************************
 * 获取房型信息
 *********************************************/
public class RoomTypePresenter extends BasePresenter {
    /**
     * Set once in the constructor and read by the listener.
     */
    private IHotelOrderActivity hotelOrderActivity;

    public RoomTypePresenter(IHotelOrderActivity iHotelOrderActivity) {
        this.hotelOrderActivity = iHotelOrderActivity;
    }

    public void getRoomType(Context context,String action, String url, Map map, FragmentManager manager){
        getData.postDataProgress(context, url, action, map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    if(!"error".equals(result)){
                        JSONObject jsonObject = new JSONObject(result);
                        RoomTypeEntity roomTypeEntity = JSON.parseObject(jsonObject.getJSONObject("data").toString(),RoomTypeEntity.class);
                        // This calls the view's success with a single RoomTypeEntity, while
                        // HotelOrderPresstener.getHotelType calls success with a List, so the view
                        // interface must accept both forms.
                        hotelOrderActivity.success(roomTypeEntity);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                if(hotelOrderActivity!=null){
                    hotelOrderActivity.error(msg);
                }
            }
        },context, manager);
    }
}

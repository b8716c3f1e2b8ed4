/*
 * Serves a room-selection view through IRoomList with three independent requests: the room types
 * of a hotel, the details of one room type, and the hotel's calendar dates. Each method posts
 * through the inherited getData helper and reports its result to a different IRoomList callback,
 * while transport failures from each arrive at failed. The methods share only the view reference
 * and the helper, so they can be called in any order.
 */
package com.cyrania.app.home.home_card.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.HotelRoomTypeEntity;
import com.cyrania.app.entity.RoomTypeEntity;
import com.cyrania.app.entity.TempDateEntity;
import com.cyrania.app.home.home_card.model.IRoomList;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeRoomListPresenter extends BasePresenter {

    /**
     * The view that receives every callback; typed IRoomList rather than ICommon.
     */
    private IRoomList iCommon;

    public ExchangeRoomListPresenter(IRoomList iCommon) {
        this.iCommon = iCommon;
    }

    /* 数据获取 */
    public void loadData(Context context, String url, String type, Map params, FragmentManager fragmentManager) {
        getData.postDataProgress(context, url, type, params, new IGetDataListener<String>() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Here data is a top-level array, as in {"data":[{...}]}, unlike the nested
                    // data.data shape read by ExchangeListPresenter.
                    JSONArray data1 = jsonObject.getJSONArray("data");
                    List<HotelRoomTypeEntity> roomTypeEntities = JSON.parseArray(data1.toString(), HotelRoomTypeEntity.class);
                    iCommon.success(roomTypeEntities);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure is delivered as success(null), so the view must accept a
                    // null list.
                    iCommon.success(null);
                }
            }

            @Override
            public void failed(String msg) {
                if (iCommon != null) {
                    iCommon.failed(msg);
                }
            }
        }, context, fragmentManager);
    }


    /* 该房型信息 */
    public void getRoomType(Context context, String url, String type, Map params, FragmentManager fragmentManager) {
        getData.postDataProgress(context, type, url, params, new IGetDataListener<String>() {
            @Override
            public void success(String data) {
                try {
                    // A body of exactly "error" is ignored and parse failures are only logged, so
                    // for this request the view gets failed only when the transport reports one.
                    if (!"error".equals(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject data1 = jsonObject.getJSONObject("data");
                        RoomTypeEntity roomTypeEntity = JSON.parseObject(data1.toString(), RoomTypeEntity.class);
                        // The result goes to getRoomInfoSuccess, not success, so it cannot be
                        // confused with the room-list callback.
                        iCommon.getRoomInfoSuccess(roomTypeEntity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                if (iCommon != null) {
                    iCommon.failed(msg);
                }
            }
        }, context, fragmentManager);
    }


    /* 获取酒店日历数据 */
    public void getCalendarData(Context context, String url, String type, Map params, FragmentManager fragmentManager) {
        getData.postDataProgress(context, url, type, params, new IGetDataListener<String>() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Calendar entries are expected as a top-level data array, each element mapped
                    // by fastjson onto TempDateEntity.
                    JSONArray data1 = jsonObject.getJSONArray("data");
                    List<TempDateEntity> list = JSON.parseArray(data1.toString(), TempDateEntity.class);
                    iCommon.getDateSuccess(list);
                } catch (Exception e) {
                    // A parse failure is logged and reported through failed.
                    e.printStackTrace();
                    iCommon.failed(e.toString());
                }
            }

            @Override
            public void failed(String msg) {
                if (iCommon != null) {
                    iCommon.failed(msg);
                }
            }
        }, context, fragmentManager);
    }

}

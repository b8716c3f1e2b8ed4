/*
 * Three request methods share one IWineShop view. getData binds the reply's "data" object to a
 * WineShopEntity, getRoomList binds a "data" array to HotelRoomTypeEntity items, and getRoomType
 * binds a "data" object to a RoomTypeEntity. Each method posts through the inherited getData
 * helper and delivers its value through its own view callback. In the first two, the literal reply
 * "error" and any parse failure go to the view's error method. In getRoomType, only transport
 * failures reach error. The calls are independent and share only the view field.
 */
package com.cyrania.app.hotel_package.hotel.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.HotelRoomTypeEntity;
import com.cyrania.app.entity.RoomTypeEntity;
import com.cyrania.app.entity.WineShopEntity;
import com.cyrania.app.hotel_package.hotel.model.IWineShop;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WineShopPresenter extends BasePresenter {
    /**
     * The single view that receives results from all three requests; it is set once in the
     * constructor.
     */
    private IWineShop hotelActivity;

    public WineShopPresenter(IWineShop hotelActivity) {
        this.hotelActivity = hotelActivity;
    }

    /**
     * The parameter order here is url, map, action. getRoomType instead takes action before url,
     * so callers must match each signature.
     */
    public void getData(final Context mcontext, String url, Map map, final String action, FragmentManager fragmentManager) {
        getData.postDataProgress(mcontext, url, action,map, new IGetDataListener<String>() {
            @Override
            public void success(String o) {
                try {
                    if ("error".equals(o)) {
                        if (hotelActivity != null) {
                            hotelActivity.error(o);
                        }
                        // Returning here keeps the "error" sentinel away from the JSON parser
                        // below.
                        return;
                    } else {
                        JSONObject object = new JSONObject(o);
                        JSONObject dataObject = null;
                        // The "data" value must be an object; it is re-serialised so fastjson can
                        // bind it to the entity.
                        dataObject = object.getJSONObject("data");
                        String jsonStr = dataObject.toString();
                        WineShopEntity entity = JSON.parseObject(jsonStr, WineShopEntity.class);
                        hotelActivity.getSuccess(entity);
                    }
                } catch (Exception e) {
                    // Any parse or binding failure, including a missing "data" key, is reported to
                    // the view with the raw reply as its message.
                    e.printStackTrace();
                    if (hotelActivity != null) {
                        hotelActivity.error(o);
                    }
                }

            }

            @Override
            public void failed(String o) {
                if (hotelActivity != null) {
                    hotelActivity.error(o);
                }
            }
        },mcontext,fragmentManager);
    }

    /**
     * This is the only method here that takes a typed Map<String, String>. The map is passed
     * through to postDataProgress as is.
     */
    public void getRoomList(final Context mcontext, String url, final Map<String, String> map, final String action, FragmentManager fragmentManager) {
        getData.postDataProgress(mcontext, url, action,map, new IGetDataListener<String>() {
            @Override
            public void success(String o) {
                try {
                    if ("error".equals(o)) {
                        if (hotelActivity != null) {
                            hotelActivity.error(o);
                        }
                    } else {
                        JSONObject object = new JSONObject(o);
                        // An array is expected under "data". An object there throws, and the catch
                        // below reports that through error.
                        JSONArray dataObject = object.getJSONArray("data");
                        String jsonStr = dataObject.toString();
                        List<HotelRoomTypeEntity> entity = JSON.parseArray(jsonStr, HotelRoomTypeEntity.class);
                        hotelActivity.getListSuccess(entity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (hotelActivity != null) {
                        hotelActivity.error(o);
                    }
                }
            }

            @Override
            public void failed(String o) {
                if (hotelActivity != null) {
                    hotelActivity.error(o);
                }
            }
        },mcontext,fragmentManager);
    }

    public void getRoomType(final Context mcontext, String action, String url, Map params, FragmentManager fragmentManager) {
        getData.postDataProgress(mcontext, url, action,params, new IGetDataListener<String>() {
            @Override
            public void success(String o) {
                try {
                    if ("error".equals(o)) {
                    } else {
                        JSONObject object = new JSONObject(o);
                        // An object is expected under "data". A failure at this point is only
                        // printed and produces no view callback.
                        JSONObject dataObject = object.getJSONObject("data");
                        String jsonStr = dataObject.toString();
                        RoomTypeEntity entity = JSON.parseObject(jsonStr, RoomTypeEntity.class);
                        hotelActivity.getRoomInfoSuccess(entity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String o) {
                if (hotelActivity != null) {
                    hotelActivity.error(o);
                }
            }
        },mcontext,fragmentManager);
    }
}

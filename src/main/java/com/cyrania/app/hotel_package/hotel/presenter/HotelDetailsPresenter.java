/*
 * Runs the requests behind a hotel detail view and reports each to IHotelDetails: the detail
 * object, the room-type list, calendar dates, one room type, and the collection option. Each
 * request goes through the inherited getData.postDataProgress, with a listener that parses the
 * data field of the body and calls the matching view method. getData and getRoomList send an
 * "error" body or any exception to error, with the raw body as the message. getCalendarData and
 * getRoomType only print parse exceptions. Transport failures reach error in every method except
 * optionCollection, which uses collectionFailed.
 */
package com.cyrania.app.hotel_package.hotel.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.HotelRoomTypeEntity;
import com.cyrania.app.entity.RoomTypeEntity;
import com.cyrania.app.entity.TempDateEntity;
import com.cyrania.app.hotel_package.hotel.entity.HolidayEntity;
import com.cyrania.app.hotel_package.hotel.model.IHotelDetails;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.util.NetUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelDetailsPresenter extends BasePresenter {

    /**
     * Set once in the constructor and shared by every listener below; the raw type leaves the
     * argument of getSuccess unchecked.
     */
    private IHotelDetails hotelActivity;

    public HotelDetailsPresenter(IHotelDetails hotelActivity) {
        this.hotelActivity = hotelActivity;
    }

    /**
     * Fetches detail data; the data object is re-serialised and bound by fastjson to
     * HolidayEntity, e.g. {"data":{...}} gives one entity passed to getSuccess.
     */
    public void getData(final Context context, String url, Map map, String tag, FragmentManager fragmentManager) {


        getData.postDataProgress(context, url, tag, map, new IGetDataListener<String>() {
            @Override
            public void success(String json) {


                try {
                    if (!"error".equals(json)) {
                        JSONObject object = new JSONObject(json);
                        String dataJson = object.getJSONObject("data").toString();
                        HolidayEntity entity = JSON.parseObject(dataJson, HolidayEntity.class);
                        hotelActivity.getSuccess(entity);
                    } else {
                        if (hotelActivity != null) {
                            hotelActivity.error(json);
                        }
                    }
                } catch (Exception e) {
                    // Any exception here, whether from a missing data object or from the view's
                    // own getSuccess, reports error with the whole raw body as the message.
                    e.printStackTrace();
                    if (hotelActivity != null) {
                        hotelActivity.error(json);
                    }
                }

            }

            @Override
            public void failed(String error) {
                if (hotelActivity != null) {
                    hotelActivity.error(error);
                }
            }

        }, context, fragmentManager);
    }

    /**
     * Fetches room types, where data must be an array; e.g. [{...},{...}] gives two
     * HotelRoomTypeEntity items for getListSuccess. Errors follow the same rules as in getData.
     */
    public void getRoomList(final Context context, String url, Map<String, String> map, String tag, FragmentManager fragmentManager) {

        getData.postDataProgress(context, url, tag, map, new IGetDataListener<String>() {
            @Override
            public void success(String json) {


                try {
                    if (!"error".equals(json)) {
                        JSONObject object = new JSONObject(json);
                        String dataJson = object.getJSONArray("data").toString();
                        List<HotelRoomTypeEntity> dataList = JSON.parseArray(dataJson, HotelRoomTypeEntity.class);
                        hotelActivity.getListSuccess(dataList);

                    } else {
                        if (hotelActivity != null) {
                            hotelActivity.error(json);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (hotelActivity != null) {
                        hotelActivity.error(json);
                    }
                }

            }

            @Override
            public void failed(String error) {
                if (hotelActivity != null) {
                    hotelActivity.error(error);
                }
            }

        }, context, fragmentManager);
    }

    /**
     * Fetches calendar dates into TempDateEntity items for getDateSuccess; no "error" check comes
     * before parsing, so such a body fails in the JSONObject constructor and is only printed.
     */
    public void getCalendarData(Context context, String url, String tag, Map map, FragmentManager fragmentManager) {

        getData.postDataProgress(context, url, tag, map, new IGetDataListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    String dataJson = jsonArray.toString();
                    List<TempDateEntity> dateList = JSON.parseArray(dataJson, TempDateEntity.class);
                    hotelActivity.getDateSuccess(dateList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String error) {
                if (hotelActivity != null) {
                    hotelActivity.error(error);
                }
            }

        }, context, fragmentManager);
    }

    /**
     * Fetches one room type from the data object for getRoomInfoSuccess; an "error" body or a
     * parse exception gives no callback, while transport failures reach error.
     */
    public void getRoomType(final Context context, String url, String tag, Map map,
                            FragmentManager fragmentManager) {
        getData.postDataProgress(context, tag, url, map, new IGetDataListener<String>() {
            @Override
            public void success(String json) {


                try {
                    if (!"error".equals(json)) {
                        JSONObject object = new JSONObject(json);
                        String dataJson = object.getJSONObject("data").toString();
                        RoomTypeEntity entity = JSON.parseObject(dataJson, RoomTypeEntity.class);
                        hotelActivity.getRoomInfoSuccess(entity);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failed(String error2) {
                if (hotelActivity != null) {
                    hotelActivity.error(error2);
                }
            }

        }, context, fragmentManager);
    }

    /**
     * Overrides the BasePresenter hook; it sends only when NetUtils.isConnectShowToast() returns
     * true, and otherwise makes no request and gives no callback.
     */
    @Override
    public void optionCollection(Context context, String url, String tag, Map params, FragmentManager fragmentManager, final int type) {
        if (NetUtils.isConnectShowToast()) {
            getData.postDataProgress(context, url, tag, params, new IGetDataListener<String>() {
                @Override
                public void success(String json) {
                    try {
                        if (!"error".equals(json)) {

                            JSONObject object = new JSONObject(json);
                            // The server's msg field and the caller's type, passed through
                            // unchanged, go to collectionSuccess; a missing msg throws into the
                            // catch and gives no callback.
                            String msg = object.getString("msg");
                            hotelActivity.collectionSuccess(msg,type);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failed(String error) {
                    // Transport failures go to collectionFailed rather than to error.
                    hotelActivity.collectionFailed(error);
                }

            }, context, fragmentManager);
        }
    }
}

/*
 * Requests calendar dates and gives them to IHotelDate as three lists parsed from the same data
 * array, in the order getDateSuccess, getRefreshDate, getSourceDate. Transport failures go to
 * faild. An org.json JSONException is only printed, and no callback follows.
 */
package com.cyrania.app.hotel_package.hotel.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.TempDateEntity;
import com.cyrania.app.hotel_package.hotel.model.IHotelDate;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelDatePresenter extends BasePresenter {

    private IHotelDate hotelDate;

    public HotelDatePresenter(IHotelDate hotelDate) {
        this.hotelDate = hotelDate;
    }

    public void postShowToast(Context context, String url, String tag, Map map, FragmentManager fragmentManager) {

        getData.postDataProgress(context, url, tag, map, new IGetDataListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // No "error" check comes before parsing; such a body fails in the JSONObject
                    // constructor and lands in the catch.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    String dataJson = jsonArray.toString();
                    // Three separate parses give three sets of distinct list and entity objects,
                    // so the view can change one list, such as the refresh copy, without altering
                    // the others.
                    List<TempDateEntity> dateList = JSON.parseArray(dataJson, TempDateEntity.class);
                    List<TempDateEntity> refreshDateList = JSON.parseArray(dataJson, TempDateEntity.class);
                    List<TempDateEntity> sourceDateList = JSON.parseArray(dataJson, TempDateEntity.class);
                    hotelDate.getDateSuccess(dateList);
                    hotelDate.getRefreshDate(refreshDateList);
                    hotelDate.getSourceDate(sourceDateList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String error) {
                if (hotelDate != null) {
                    hotelDate.faild(error);
                }
            }

        }, context, fragmentManager);
    }
}

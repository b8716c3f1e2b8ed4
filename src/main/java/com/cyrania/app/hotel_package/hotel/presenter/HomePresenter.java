/*
 * Loads a page of hotels and hands it to IHomeFragment, choosing refresh or loadData from the
 * isRefresh flag. Each response is saved raw under the key data in the hotellist properties store
 * before parsing. The raw JSON travels with the parsed list to the view, and the hotel list sits
 * at data.data in the response.
 */
package com.cyrania.app.hotel_package.hotel.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.HotelListEntity;
import com.cyrania.app.hotel_package.hotel.model.IHomeFragment;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.util.PropertiesUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter extends BasePresenter {

    private IHomeFragment iHomeFragment;

    public HomePresenter(IHomeFragment iHomeFragment, Context mContext) {
        this.iHomeFragment = iHomeFragment;
    }

    public void loadData(final Context mContext, String url, String tag, Map map, final boolean isRefresh,FragmentManager fragmentManager) {

        getData.postDataProgress(mContext, url, tag, map, new IGetDataListener<String>() {
            @Override
            public void success(String json) {
                try {
                    // The save happens before any check, so the stored value is whatever body
                    // arrived, including bodies that then fail to parse.
                    PropertiesUtils.getInstance(mContext, "hotellist").setProperty("data", json);
                    JSONObject jsonobject = new JSONObject(json);
                    if (!"error".equals(json)) {
                        // Nested path {"data":{"data":[...]}}; an outer data that is not an
                        // object, or an inner one that is not an array, throws into the catch.
                        String dataJson = jsonobject.getJSONObject("data").getJSONArray("data").toString();
                        List<HotelListEntity> data = JSON.parseArray(dataJson, HotelListEntity.class);
                        if (isRefresh) {

                            iHomeFragment.refresh(data, json);
                        } else {
                            // On a plain load an empty page, serialised as "[]", reaches loadData
                            // as null rather than an empty list, while refresh always gets the
                            // parsed list, even when it is empty.
                            if (!dataJson.equals("[]")) {
                                iHomeFragment.loadData(data, json);
                            } else {
                                iHomeFragment.loadData(null, json);

                            }

                        }
                    } else {
                        if (iHomeFragment != null) {
                            iHomeFragment.error(json);
                        }
                    }
                } catch (JSONException e) {
                    // An org.json parse failure still reports through the path chosen by
                    // isRefresh, with a null list and the raw body.
                    if (!isRefresh) {

                        iHomeFragment.loadData(null, json);
                    } else {

                        iHomeFragment.refresh(null, json);
                    }
                    e.printStackTrace();
                }

            }

            @Override
            public void failed(String error) {
                if (iHomeFragment != null) {
                    iHomeFragment.error(error);
                }
            }

        }, mContext, fragmentManager);
    }
}

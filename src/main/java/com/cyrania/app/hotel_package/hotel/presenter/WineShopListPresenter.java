/*
 * Fetches a list of shop entries from a reply shaped like {"data":{"data":[...]}} and hands the
 * parsed list to the IHomeFragment view. The is_load flag chooses between the view's refresh and
 * loadData callbacks. An org.json parse failure still reaches the view, through the same callback
 * with a null list. Transport failures go to the view's error method.
 */
package com.cyrania.app.hotel_package.hotel.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.WineShopListEntity;
import com.cyrania.app.hotel_package.hotel.model.IHomeFragment;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WineShopListPresenter extends BasePresenter {
    private IHomeFragment iHomeFragment;

    /**
     * The Context argument is accepted but not stored.
     */
    public WineShopListPresenter(IHomeFragment iHomeFragment, Context mContext) {
        this.iHomeFragment = iHomeFragment;
    }

    /**
     * is_load true routes results to refresh and false routes them to loadData; url, action and
     * the map are forwarded unchanged to postDataProgress.
     */
    public void loadData(Context context, String url, final String action, Map map, final boolean is_load, FragmentManager fragmentManager) {
        getData.postDataProgress(context, url, action,map, new IGetDataListener<String>() {
            @Override
            public void success(String o) {
                try {
                    JSONObject object = new JSONObject(o);
                    if ("error".equals(o)) {
                        if (iHomeFragment != null) {
                            iHomeFragment.error(o);
                        }
                    } else {
                        // The list sits two levels deep, under the outer "data" object and then
                        // its own "data" array, which is re-serialised as text for fastjson.
                        JSONObject dataObject = object.getJSONObject("data");
                        String huodonId = dataObject.getJSONArray("data").toString();
                        List<WineShopListEntity> homeList = JSON.parseArray(huodonId, WineShopListEntity.class);
                        if (is_load) {
                            iHomeFragment.refresh(homeList, o);
                        } else {
                            // An empty page is detected from the serialised text. For example,
                            // {"data":{"data":[]}} gives "[]" and ends up as loadData(null, o)
                            // rather than an empty list.
                            if (!huodonId.equals("[]")) {
                                iHomeFragment.loadData(homeList, o);
                            } else {
                                iHomeFragment.loadData(null, o);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A malformed body or a missing key lands here. The view still gets a null
                    // list, together with the raw reply, through whichever callback is_load would
                    // have chosen.
                    if (!is_load) {
                        iHomeFragment.loadData(null, o);
                    } else {
                        iHomeFragment.refresh(null, o);
                    }
                    e.printStackTrace();
                }

            }

            @Override
            public void failed(String o) {
                if (iHomeFragment != null) {
                    iHomeFragment.error(o);
                }
            }
        },context,fragmentManager);
    }
}

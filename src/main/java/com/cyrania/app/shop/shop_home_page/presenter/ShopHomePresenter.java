/*
 * Loads the shop home page over the network and hands the outcome to an IShopHome view. The POST
 * is issued through the inherited getData helper. Its listener parses the response's "content"
 * object into a ShopHomeEntity, caches the raw response text and then calls getDataSuccess. A
 * missing or malformed "content" object and a transport failure both end in getDataFaild.
 */
package com.cyrania.app.shop.shop_home_page.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.shop.shop_home_page.entity.ShopHomeEntity;
import com.cyrania.app.shop.shop_home_page.model.IShopHome;
import com.cyrania.app.util.PropertiesUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：商城首页控制类
 */

public class ShopHomePresenter extends BasePresenter {
    /**
     * The view that receives every callback; it is set once in the constructor.
     */
    private IShopHome shopHome;


    public ShopHomePresenter(IShopHome shopHome) {
        this.shopHome = shopHome;
    }

    @Override
    protected void getData(final Context mContext, String url, String message, String params,FragmentManager fragmentManager) {
        getData.postJsonProgress(mContext, url, message, params, new IGetDataListener<String>() {
            @Override
            public void success(String json) {
                try {
                    // The raw response is cached once it has parsed. The offline path in
                    // ShopHomeFragment.onRefresh reads this same "shophomepage"/"data" entry, so
                    // both must parse it the same way.
                    JSONObject jsonObject = new JSONObject(json).getJSONObject("content");
                    ShopHomeEntity shopHomeEntity = JSON.parseObject(jsonObject.toString(), ShopHomeEntity.class);
                    PropertiesUtils.getInstance(mContext,"shophomepage").setProperty("data",json);
                    shopHome.getDataSuccess(shopHomeEntity);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse errors reach the view through the same callback as network failures,
                    // with the exception message as the text.
                    shopHome.getDataFaild(e.getMessage());
                }

            }

            @Override
            public void failed(String msg) {
                shopHome.getDataFaild(msg);
            }
        }, mContext,fragmentManager);

    }
}

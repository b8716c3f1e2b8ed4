/*
 * Posts a request with a progress display and turns the reply's content.data array into
 * ShopSpecialEntity objects for an IShopSpecial view. The type argument picks the callback: 1
 * calls success and 2 calls loadSuccess. Any other type parses the list and then drops it. A reply
 * of exactly "error" produces no callback at all. Transport failures and parse exceptions both end
 * in error().
 */
package com.cyrania.app.shop.shop_special.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.ShopSpecialEntity;
import com.cyrania.app.mvp.model.IGetData;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.model.impl.GetData;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.shop.shop_special.model.IShopSpecial;

import java.util.List;

import org.json.JSONObject;

public class ShopSpecialPresenter extends BasePresenter {

    /**
     * The view receiving results; it is null-checked only on the error paths.
     */
    private IShopSpecial iShopSpecial;
    private IGetData getData;

    public ShopSpecialPresenter(IShopSpecial iShopSpecial) {
        this.iShopSpecial = iShopSpecial;
        // Each presenter creates and keeps its own GetData for its requests.
        getData = new GetData();
    }

    @Override
    public void getData(final Context mContext, String url, String message, String params, FragmentManager fragmentManager, final int type) {
        getData.postJsonProgress(mContext, url, message, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                try {
                    if (!"error".equals(s)) {
                        // The list must sit at content.data. A parse failure is printed and
                        // reported to the view through error().
                        List<ShopSpecialEntity> list = JSON.parseArray(new JSONObject(s).getJSONObject("content").getJSONArray("data").toString(), ShopSpecialEntity.class);
                        // For example, type 1 hands the list to success, which replaces the list;
                        // type 2 hands it to loadSuccess, which appends a page.
                        if (type == 1) {
                            iShopSpecial.success(list);
                        } else if (type == 2) {
                            iShopSpecial.loadSuccess(list);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (iShopSpecial != null) {
                        iShopSpecial.error(e.toString());
                    }
                }
            }

            @Override
            public void failed(String s) {
                if (iShopSpecial != null) {
                    iShopSpecial.error(s);
                }
            }
        }, mContext, fragmentManager);

    }
}

package com.cyrania.app.shop.shop_type.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.ShopTypeEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.shop.shop_type.model.IShopType;
import com.cyrania.app.util.PropertiesUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Posts a request with a progress display, parses the reply's content.data array into
 * ShopTypeEntity objects and passes them to an IShopType view. After a successful parse, the raw
 * reply string is stored under key "data" in the "storetype" properties. Type 1 calls success and
 * type 2 calls loadSuccess; other values only store the reply. A reply of exactly "error" produces
 * no callback, while failures and exceptions go to error().
 */
public class ShopTypePresenter extends BasePresenter {

    private IShopType iShopType;

    public ShopTypePresenter(IShopType iShopType) {
        this.iShopType = iShopType;
    }

    @Override
    public void getData(final Context mContext, String url, String message, String params, FragmentManager fragmentManager, final int type) {
        // getData is not declared in this class, so it is the field inherited from BasePresenter.
        getData.postJsonProgress(mContext, url, message, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                try {
                    if (!"error".equals(s)) {
                        // The response is saved only after it parses; parse failures are reported to the view.
                        List<ShopTypeEntity> list = JSON.parseArray(new JSONObject(s).getJSONObject("content").getJSONArray("data").toString(), ShopTypeEntity.class);
                        //保存 数据
                        PropertiesUtils.getInstance(mContext,"storetype").setProperty("data",s);
                        // Each good reply overwrites the previously stored one before the view is
                        // called back.
                        if (type == 1) {
                            iShopType.success(list);
                        } else if (type == 2) {
                            iShopType.loadSuccess(list);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (iShopType != null) {
                        iShopType.error(e.toString());
                    }
                }
            }

            @Override
            public void failed(String s) {
                // Transport failures pass their message string straight to the view unchanged.
                if (iShopType != null) {
                    iShopType.error(s);
                }
            }
        }, mContext, fragmentManager);
    }
}

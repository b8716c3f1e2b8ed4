/*
 * Posts a product-list request through the inherited getData helper and passes the JSON reply to
 * an IProductFragment view. On success the raw reply is cached first. Then data.total and the
 * data.data array are read, and fastjson parses the array into ProductEntity objects. The type
 * argument picks the view callback: 1 delivers a fresh list plus the total count, and 2 delivers a
 * further page. Request failures go to the view's error method.
 */
package com.cyrania.app.hotel_package.product_package.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.hotel_package.product_package.callback.IProductFragment;
import com.cyrania.app.hotel_package.product_package.entity.ProductEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.util.PropertiesUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 产品列表
 */

public class ProductListPresenter extends BasePresenter {

    private IProductFragment iProductFragment;

    public ProductListPresenter(IProductFragment iProductFragment) {
        this.iProductFragment = iProductFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getData(final Context mContext, String url, String progressContent, Map map, FragmentManager fragmentManager, final int type) {
        getData.postDataProgress(mContext, url, progressContent, map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    // A reply equal to "error" is dropped without any view callback.
                    if (!"error".equals(result)) {
                        // -------------------------缓存数据----------------------------------------
                        PropertiesUtils.getInstance(mContext, "productlist").setProperty("data", result);
                        //---------------------------------------------------------------------------------
                        JSONObject jsonObject = new JSONObject(result);
                        // The cache is written before this parse, so a reply that later fails to
                        // parse is still stored under key "data" of the "productlist" properties.
                        JSONObject dataJSONObject = jsonObject.getJSONObject("data");
                        String total = dataJSONObject.getString("total");
                        List<ProductEntity> productEntityList = JSON.parseArray(dataJSONObject.getJSONArray("data").toString(), ProductEntity.class);
                        // Any type other than 1 or 2 only updates the cache, and nothing reaches
                        // the view.
                        if (type == 1) {
                            iProductFragment.success(productEntityList);
                            // A blank total such as "  " is sent to the view as "0". By this point
                            // success has already received the list.
                            if (total == null || total.trim().equals("")) {
                                total = "0";
                            }
                            iProductFragment.getTotalNumber(total);
                        } else if (type == 2) {
                            iProductFragment.loadSuccess(productEntityList);
                        }
                    }
                } catch (Exception e) {
                    // Parse errors, such as a missing data object, are only logged, so the view
                    // gets neither success nor error for that reply.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String result) {
                if (iProductFragment != null) {
                    iProductFragment.error(result);
                }
            }
        }, mContext, fragmentManager);
    }
}

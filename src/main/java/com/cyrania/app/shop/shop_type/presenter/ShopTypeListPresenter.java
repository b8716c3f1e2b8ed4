/*
 * Loads a page of shop items and the list of price ranges used for filtering, both as JSON
 * requests through the inherited getData helper, and passes results to the IShopTypeList callback.
 * The item request maps content.data to ShopTypeListEntity objects and picks the callback from the
 * type argument. The price request sorts the ranges by minimum price, puts an "all" entry first
 * and also saves the final list as JSON in SharedUtil.
 */
package com.cyrania.app.shop.shop_type.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.entity.ShopTypeListEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.shop.shop_type.entity.ShopPriceEntity;
import com.cyrania.app.shop.shop_type.model.IShopTypeList;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.SharedUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopTypeListPresenter extends BasePresenter {
    private IShopTypeList iShopTypeList;

    public ShopTypeListPresenter(IShopTypeList iShopTypeList) {
        this.iShopTypeList = iShopTypeList;
    }


    @Override
    public void getData(Context mContext, String reqUrl, String showDialog, String json, FragmentManager fragmentManager, final int type) {
        getData.postJsonProgress(mContext, reqUrl, showDialog, json, new IGetDataListener<String>() {
            @Override
            public void failed(String error) {
                if (iShopTypeList != null)
                    iShopTypeList.error(error);
            }

            @Override
            public void success(String result) {
                try {
                    // An "error" body produces no callback; a parse failure caught below is
                    // reported through error().
                    if (!"error".equals(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject content = jsonObject.getJSONObject("content");
                        JSONArray data = content.getJSONArray("data");
                        List<ShopTypeListEntity> list = JSON.parseArray(data.toString(), ShopTypeListEntity.class);
                        if (type == 1)
                            iShopTypeList.success(list);
                        else if (type == 2)
                            iShopTypeList.loadSuccess(list);
                    }
                } catch (Exception e) {
                    // The catch takes any Exception, so fastjson mapping failures are also
                    // reported through error(), using the exception's toString text.
                    e.printStackTrace();
                    if (iShopTypeList != null)
                        iShopTypeList.error(e.toString());
                }
            }
        }, mContext, fragmentManager);
    }

    @Override
    public void getData(final Context mContext, String reqUrl, String name) {
        getData.postJson(mContext, reqUrl, name, new IGetDataListener<String>() {
            @Override
            public void failed(String error) {

            }

            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray content = jsonObject.getJSONArray("content");
                    List<ShopPriceEntity> list = JSON.parseArray(content.toString(), ShopPriceEntity.class);

                    //做这一步是排序，由小到大
                    for (int i = 0; i < list.size() - 1; i++) {
                        // Each pass moves the largest remaining min_price to the end, so the list
                        // ends in ascending order. Every min_price must be integer text for
                        // Integer.parseInt. Example: minimums 100, 0, 50 become 0, 50, 100.
                        for (int j = 0; j < list.size() - 1 - i; j++) {
                            if (Integer.parseInt(list.get(j).getMin_price()) > Integer.parseInt(list.get(j + 1).getMin_price())) {
                                ShopPriceEntity temp = list.get(j);
                                list.set(j, list.get(j + 1));
                                list.set(j + 1, temp);
                            }
                        }
                    }


                    // The extra entry is marked checked and uses the localized "all" string for
                    // both bounds. It is inserted only after sorting, so its non-numeric prices
                    // never reach Integer.parseInt.
                    ShopPriceEntity entity = new ShopPriceEntity();
                    entity.setCheck(true);
                    //第一个数据是全部,显示“全部”两个字
                    entity.setMax_price(mContext.getString(R.string.home_all_str));
                    entity.setMin_price(mContext.getString(R.string.home_all_str));
                    list.add(0, entity);
                    iShopTypeList.getPriceList(list);
                    // The saved list includes the leading "all" entry and is written after the
                    // view has already received it.
                    SharedUtil.setString("store_price_range_json",GsonUtil.parseJson(list));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, mContext);
    }
}

/*
 * Posts a request with a progress message and turns the reply's nested data.lists array into
 * GoodTypeItemEntity objects for the IGoodType callback. org.json walks down to the array, then
 * fastjson maps each element. The result is a list of the same entity type that GoodOtherAdapter
 * binds.
 */
package com.cyrania.app.shop.goods.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.shop.goods.entity.GoodTypeItemEntity;
import com.cyrania.app.shop.goods.model.IGoodType;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodTypePressenter extends BasePresenter {
    private IGoodType goodType;

    public GoodTypePressenter(IGoodType goodType) {
        this.goodType = goodType;
    }

    @Override
    public void getData(Context context, String url, Map<String, String> params, FragmentManager fragmentManager) {
        getData.postDataProgress(context, url, "加载中...", params, new IGetDataListener() {
            @Override
            public void success(String result) {
                try {
                    // Exact "error" replies produce no callback of either kind.
                    if (!"error".equals(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // Example: {"data":{"lists":[{...},{...}]}} yields a two-item list.
                        // Without "lists", getJSONArray throws and control goes to the catch
                        // below.
                        JSONArray jsonArray = jsonObject1.getJSONArray("lists");
                        List<GoodTypeItemEntity> entities = JSON.parseArray(jsonArray.toString(), GoodTypeItemEntity.class);
                        goodType.success(entities);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (goodType != null) {
                        // On parse failure the raw reply text, not the exception message, is sent
                        // to failed.
                        goodType.failed(result);
                    }
                }
            }

            @Override
            public void failed(String errorMsg) {
                if (goodType != null) {
                    goodType.failed(errorMsg);
                }
            }
        }, context, fragmentManager);
    }
}

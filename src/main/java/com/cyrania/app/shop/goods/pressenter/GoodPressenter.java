/*
 * Posts a request for goods types and hands the view an entity list parsed from the reply's "data"
 * array. getType sends the form params through the inherited getData helper. Its listener reaches
 * the array with org.json, maps each element to a GoodTypeEntity with fastjson, and reports to the
 * IGood callback given at construction.
 */
package com.cyrania.app.shop.goods.pressenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.shop.goods.entity.GoodTypeEntity;
import com.cyrania.app.shop.goods.model.IGood;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodPressenter extends BasePresenter {

    private IGood goodRecommend;

    public GoodPressenter(IGood goodRecommend) {
        this.goodRecommend = goodRecommend;
    }

    public void getType(Context context, String url, Map<String, String> parms) {
        getData.postData(context, url, parms, new IGetDataListener() {
            @Override
            public void success(String result) {
                try {
                    // A reply of exactly "error" is dropped, and neither getTypeSuccess nor
                    // getTypeFailed fires for it.
                    if (!"error".equals(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        List<GoodTypeEntity> entityList = JSON.parseArray(jsonArray.toString(), GoodTypeEntity.class);
                        goodRecommend.getTypeSuccess(entityList);
                    }
                } catch (Exception e) {
                    // Any parse failure, such as a missing "data" key, goes to getTypeFailed with
                    // the exception message.
                    e.printStackTrace();
                    goodRecommend.getTypeFailed(e.getMessage());
                }
            }

            @Override
            public void failed(String errorMsg) {
                if (goodRecommend != null) {
                    goodRecommend.getTypeFailed(errorMsg);
                }
            }
        }, context);
    }
}

/*
 * Posts a request while postDataProgress shows a fixed progress message. It parses the reply's
 * "data" object into a GoodHomeEntity and passes it to the IGoodRecommend callback given at
 * construction. Both transport failures and parse failures end in faild.
 */
package com.cyrania.app.shop.goods.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.shop.goods.entity.GoodHomeEntity;
import com.cyrania.app.shop.goods.model.IGoodRecommend;

import java.util.Map;

import org.json.JSONObject;

public class GoodRecommendPressenter extends BasePresenter {

    private IGoodRecommend goodRecommend;

    public GoodRecommendPressenter(IGoodRecommend goodRecommend) {
        this.goodRecommend = goodRecommend;
    }

    @Override
    public void getData(Context context, String url, Map<String, String> params, FragmentManager fragmentManager) {
        getData.postDataProgress(context, url, "加载中...", params, new IGetDataListener() {
            @Override
            public void success(String result) {
                try {
                    // An exact "error" reply fires neither success nor faild, so the view gets no
                    // result or failure for it.
                    if (!"error".equals(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        GoodHomeEntity goodHomeEntity = JSON.parseObject(jsonObject1.toString(), GoodHomeEntity.class);
                        goodRecommend.success(goodHomeEntity);
                    }
                } catch (Exception e) {
                    // Parse errors report e.toString(), which carries the exception class name as
                    // well as its message, unlike GoodPressenter, which sends only getMessage.
                    e.printStackTrace();
                    goodRecommend.faild(e.toString());
                }
            }

            @Override
            public void failed(String errorMsg) {
                if (goodRecommend != null) {
                    goodRecommend.faild(errorMsg);
                }
            }
        }, context, fragmentManager);
    }
}

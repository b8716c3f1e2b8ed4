/*
 * Fetches share-card data and returns it to the view as a ShareCardEntity, or returns a failure
 * message. getData posts through the inherited getData helper, and the listener reads the data
 * object with org.json before fastjson maps it.
 */
package com.cyrania.app.home.home_card.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.home.home_card.entity.ShareCardEntity;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONObject;

public class UniversalSharePresenter extends BasePresenter {

    private ICommon iCommon;

    public UniversalSharePresenter(ICommon iCommon) {
        this.iCommon = iCommon;
    }

    /* 数据获取 */
    public void getData(Context context, String urlCode, Map params, String type, FragmentManager fragmentManager) {
        getData.postDataProgress(context, urlCode, type, params, new IGetDataListener<String>() {
            @Override
            public void success(String data) {
                try {
                    // No "error" check precedes parsing; a body that is not a JSON object with a
                    // data object throws here or on the next line and is caught below.
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    ShareCardEntity shareCardEntity = JSON.parseObject(jsonObject1.toString(), ShareCardEntity.class);
                    iCommon.success(shareCardEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (iCommon != null) {
                        // Reports the raw body rather than the exception text.
                        iCommon.failed(data);
                    }
                }
            }

            @Override
            public void failed(String msg) {
                if (iCommon != null) {
                    iCommon.failed(msg);
                }
            }
        }, context, fragmentManager);
    }

}

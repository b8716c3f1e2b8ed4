/*
 * Fetches card inventory and hands the view a CardInventoryEntity built from the response's data
 * object, or a failure message. getData sends the request through the inherited getData helper;
 * the listener parses the reply with org.json, then re-parses the inner object with fastjson into
 * the entity.
 */
package com.cyrania.app.home.home_card.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.home.home_card.entity.CardInventoryEntity;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONObject;

public class CardInventoryPresenter extends BasePresenter {

    private ICommon iCommon;

    public CardInventoryPresenter(ICommon iCommon) {
        this.iCommon = iCommon;
    }

    public void getData(Context context, String urlCode, Map params, String type, FragmentManager fragmentManager) {
        getData.postDataProgress(context, urlCode, type, params, new IGetDataListener<String>() {
            @Override
            public void success(String data) {

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // The inner object is turned back into text so fastjson can map its fields
                    // onto CardInventoryEntity; fields absent from the JSON keep their defaults.
                    CardInventoryEntity cardInventoryEntity = JSON.parseObject(jsonObject1.toString(), CardInventoryEntity.class);
                    iCommon.success(cardInventoryEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (iCommon != null) {
                        // On a parse failure the view gets the raw response body, not the
                        // exception text, as the failure message.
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

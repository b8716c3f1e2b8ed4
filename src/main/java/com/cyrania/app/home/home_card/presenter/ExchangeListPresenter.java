/*
 * Loads a hotel and room-type list and hands it to the view as a list of UniversalHotelListEntity.
 * loadData posts through the inherited getData helper; the listener expects the list nested two
 * levels deep, at data.data.
 */
package com.cyrania.app.home.home_card.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.home.home_card.entity.UniversalHotelListEntity;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExchangeListPresenter extends BasePresenter {

    private ICommon iCommon;

    public ExchangeListPresenter(ICommon iCommon) {
        this.iCommon = iCommon;
    }

    /* 获取全部酒店、房型列表 */
    public void loadData(Context context, String url, String type, Map map, FragmentManager fragmentManager) {
        getData.postDataProgress(context, url, type, map, new IGetDataListener<String>() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject data1 = jsonObject.getJSONObject("data");
                    // For {"data":{"data":[{...},{...}]}} the inner array is taken and fastjson
                    // maps each element, giving a two-item list.
                    JSONArray data2 = data1.getJSONArray("data");
                    List<UniversalHotelListEntity> hotelListEntity = JSON.parseArray(data2.toString(), UniversalHotelListEntity.class);
                    iCommon.success(hotelListEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure reaches the view as success(null) rather than failed, so the
                    // view's success handler must accept a null list.
                    iCommon.success(null);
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

/*
 * Fetches holiday data and hands the view a HolidayEntity mapped from the response's data object,
 * or a failure message. getData posts through the inherited getData helper, and the listener
 * unwraps data with org.json before fastjson builds the entity.
 */
package com.cyrania.app.home.home_card.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.hotel_package.hotel.entity.HolidayEntity;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONObject;

public class ExchangeHotelPresenter extends BasePresenter {

    private ICommon iCommon;

    public ExchangeHotelPresenter(ICommon iCommon) {
        this.iCommon = iCommon;
    }

    /* 数据获取 */
    public void getData(Context context, String urlCode, Map params, String type, FragmentManager fragmentManager) {
        getData.postDataProgress(context, urlCode, type, params, new IGetDataListener<String>() {
            @Override
            public void success(String data) {
                try {
                    // There is no check for an "error" body here; any text that is not a JSON
                    // object holding a data object throws and is handled in the catch.
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject data1 = jsonObject.getJSONObject("data");
                    HolidayEntity holidayEntity = JSON.parseObject(data1.toString(), HolidayEntity.class);
                    iCommon.success(holidayEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (iCommon != null) {
                        // The raw response body is passed as the failure message.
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

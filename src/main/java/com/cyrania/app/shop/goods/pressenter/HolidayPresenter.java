/*
 * Loads paged results into a HolidayEntity and sends them to the IHoliday callback along one of
 * two paths chosen by the caller's type argument. getDataList posts with a caller-chosen progress
 * message and parses the reply's "data" object whole. Type 1 then hands over the full entity
 * through getSuccess, and type 2 hands over only its list through loadSuccess.
 */
package com.cyrania.app.shop.goods.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.shop.goods.entity.HolidayEntity;
import com.cyrania.app.shop.goods.model.IHoliday;

import java.util.Map;

import org.json.JSONObject;

public class HolidayPresenter extends BasePresenter {
    private IHoliday holiday;

    public HolidayPresenter(IHoliday holiday) {
        this.holiday = holiday;
    }

    @Override
    public void getDataList(Context context, String url, String progressMsg, Map<String, String> params, FragmentManager fragmentManager, final int type, final int page) {
        getData.postDataProgress(context, url, progressMsg, params, new IGetDataListener() {
            @Override
            public void success(String result) {
                try {
                    // An exact "error" reply skips parsing and fires no callback.
                    if (!"error".equals(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        HolidayEntity holidayModel = JSON.parseObject(jsonObject1.toString(), HolidayEntity.class);
                        // Any type other than 1 or 2 still parses the reply but fires no callback;
                        // type 3, for example, produces nothing.
                        switch (type) {
                            case 1:
                                holiday.getSuccess(holidayModel);
                                break;
                            case 2:
                                holiday.loadSuccess(holidayModel.getList());
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (holiday != null) {
                        // Parse failures pass the raw reply text to getFailed, the same method
                        // used for transport errors, so the view cannot tell the two apart by
                        // method.
                        holiday.getFailed(result);
                    }
                }
            }

            @Override
            public void failed(String errorMsg) {
                if (holiday != null) {
                    holiday.getFailed(errorMsg);
                }
            }
        }, context, fragmentManager);
    }
}

/*
 * Posts a request through the inherited getData helper and turns the reply's "data" array into a
 * list of VisaEntity objects for the IVisaList view. The reply reaches the listener's success
 * callback as a string. Transport failures come through failed and are passed to the view with
 * their message.
 */
package com.cyrania.app.hotel_package.hotel.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.hotel_package.hotel.model.IVisaList;
import com.cyrania.app.hotel_package.product_package.entity.VisaEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VisaPresenter extends BasePresenter {
    /**
     * View that receives parsed lists or failure messages; it is set once in the constructor.
     */
    private IVisaList insiderList;

    public VisaPresenter(IVisaList hotelActivity) {
        this.insiderList = hotelActivity;
    }

    public void GetResident(final Context mcontext, final String action, final String url, final Map map, FragmentManager fragmentManager) {
        getData.postDataProgress(mcontext, url, action,map, new IGetDataListener<String>() {
            @Override
            public void success(String o) {
                try {
                    if ("error".equals(o)) {
                    }
                    else {
                        JSONObject object = new JSONObject(o);
                        // The body must be a JSON object whose "data" key holds an array. The
                        // array is re-serialised so fastjson can bind each element to a
                        // VisaEntity.
                        JSONArray jsonArray = object.getJSONArray("data");
                        String string = jsonArray.toString();
                        List<VisaEntity> visaEntitylist = JSON.parseArray(string, VisaEntity.class);
                        insiderList.getSuccess(visaEntitylist);
                    }
                } catch (Exception e) {
                    // A missing or non-array "data" value throws and is only printed here, so the
                    // view gets no callback in that case.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String o) {
                if (insiderList != null) {
                    insiderList.failed(o);
                }
            }
        },mcontext,fragmentManager);
    }


}

/*
 * Creates a course pre-order by posting data, then reads order_id and total_price from the
 * response's "data" object and passes both to IPreCourse. The constructor installs a fresh GetData
 * before any request can be made.
 */
package com.cyrania.app.hotel_package.clazz.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.cyrania.app.hotel_package.clazz.model.IPreCourse;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.model.impl.GetData;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONObject;

public class PreCourseOrderPresenter extends BasePresenter {
    private IPreCourse preCourse;

    public PreCourseOrderPresenter(IPreCourse preCourse) {
        this.preCourse = preCourse;
        // Assigns the inherited getData field a new GetData, which this presenter's requests use.
        getData = new GetData();
    }

    /**
     * Creates a pre-order. Both order_id and total_price must be present in data. If either is
     * missing, the exception is printed and error is called instead of success.
     */
    public void getOrderInfo(Context ctx, String dataUrl, String url, Map data,FragmentManager manager) {
        getData.postDataProgress(ctx, dataUrl, url, data, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    if (!"error".equals(response)) {
                        JSONObject mainJson = new JSONObject(response);
                        JSONObject dataObj = mainJson.getJSONObject("data");
                        String orderId = dataObj.getString("order_id");
                        // Android's getString converts non-string values, so a numeric total_price
                        // such as 99.5 arrives as "99.5".
                        String totalPrice = dataObj.getString("total_price");
                        preCourse.success(orderId, totalPrice);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (preCourse != null) {
                        preCourse.error(e.getMessage());
                    }
                }
            }

            @Override
            public void failed(String errMsg) {
                // Transport failures arrive here with the helper's message and skip parsing
                // entirely.
                if (preCourse != null) {
                    preCourse.error(errMsg);
                }
            }
        }, ctx,manager);
    }
}

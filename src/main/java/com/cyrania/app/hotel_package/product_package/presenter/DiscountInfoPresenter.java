/*
 * Posts a form request and returns one field of the reply's data object as a string, with the
 * field chosen by the caller's key. For key k and a reply of {"data":{"k":"12"}}, the view gets
 * getInfoSuccess("12"). A missing data object, a missing key or a transport failure ends in
 * getInfoFailed.
 */
package com.cyrania.app.hotel_package.product_package.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.cyrania.app.hotel_package.product_package.callback.IDiscountInfo;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscountInfoPresenter extends BasePresenter {
    private IDiscountInfo mIDiscountInfo;

    public DiscountInfoPresenter(IDiscountInfo IDiscountInfo) {
        mIDiscountInfo = IDiscountInfo;
    }

    /**
     * mapHead is passed unchanged to postDataProgress. key is captured as final so the async
     * listener can read it.
     */
    public void getData(Context context, String ip, String params, Map mapHead, FragmentManager
            fragmentManager, final String key) {
        getData.postDataProgress(context, ip, params, mapHead, new IGetDataListener() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject contentObject = jsonObject.getJSONObject("data");
                    String cost = contentObject.getString(key);
                    mIDiscountInfo.getInfoSuccess(cost);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse failure the view gets the raw reply as the failure text, not the
                    // exception.
                    mIDiscountInfo.getInfoFailed(result);
                }
            }

            @Override
            public void failed(String result) {
                if (mIDiscountInfo != null) {
                    mIDiscountInfo.getInfoFailed(result);
                }
            }
        }, context, fragmentManager);
    }
}

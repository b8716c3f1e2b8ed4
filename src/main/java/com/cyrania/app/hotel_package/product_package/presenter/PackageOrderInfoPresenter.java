/*
 * Serves an order detail screen through two independent form requests. getData maps the reply's
 * data object to a PackageOrderEntity for getDataSuccess. getOptionResult sends another request
 * and forwards the value of data as a string through optionSuccess. getOptionResult reports
 * transport failures through faild.
 */
package com.cyrania.app.hotel_package.product_package.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.hotel_package.product_package.callback.IPackageOrderInfo;
import com.cyrania.app.hotel_package.product_package.entity.PackageOrderEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageOrderInfoPresenter extends BasePresenter {
    /**
     * Package-private and not final; both request paths read this same view reference.
     */
    IPackageOrderInfo packageOrderInfo;

    public PackageOrderInfoPresenter(IPackageOrderInfo iPackageOrderInfo) {
        packageOrderInfo = iPackageOrderInfo;
    }

    public void getData(Context context, String ip, String params, Map map, FragmentManager manager) {
        getData.postDataProgress(context, ip, params, map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject contentObject = jsonObject.getJSONObject("data");
                    // This uses the same org.json to fastjson round trip as the other presenters,
                    // so data must be an object or the JSONException is caught below.
                    PackageOrderEntity orderinfo = JSON.parseObject(contentObject.toString(), PackageOrderEntity.class);
                    packageOrderInfo.getDataSuccess(orderinfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String result) {

            }
        }, context, manager);
    }

    /**
     * Sends a second kind of request whose reply data is forwarded as a string, with no entity
     * mapping.
     */
    public void getOptionResult(Context context, String ip, String params, Map map, FragmentManager manager) {
        getData.postDataProgress(context, ip, params, map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    // Nothing happens when the view is null or the transport returned the literal
                    // error, so no callback fires in those cases.
                    if (packageOrderInfo != null && !"error".equals(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString reads data as text, so the view has to interpret the value
                        // itself.
                        String data = jsonObject.getString("data");
                        packageOrderInfo.optionSuccess(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String result) {
                if (packageOrderInfo != null) {
                    packageOrderInfo.faild(result);
                }
            }
        }, context, manager);
    }
}

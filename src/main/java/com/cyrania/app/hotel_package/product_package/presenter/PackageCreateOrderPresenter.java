/*
 * Handles both order steps for a package through one request method, with the type choosing how
 * the reply's data object is read. Type 401 maps data to a PackagePreOrderEntity for
 * getDataSuccess. FinalInteger.CREATEPACKAGEORDERID reads order_id and is_line_payment for
 * createOrderSuccess. Any other type parses data and then calls nothing. Any exception during
 * decoding reaches faild with the raw reply, as a transport failure does.
 */
package com.cyrania.app.hotel_package.product_package.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.hotel_package.product_package.callback.IPackageCreateOrder;
import com.cyrania.app.hotel_package.product_package.entity.PackagePreOrderEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONObject;

public class PackageCreateOrderPresenter extends BasePresenter {
    IPackageCreateOrder packageCreateOrder;

    public PackageCreateOrderPresenter(IPackageCreateOrder packageCreateOrder) {
        this.packageCreateOrder = packageCreateOrder;
    }

    /**
     * Overrides the base hook; head is passed unchanged to postDataProgress.
     */
    @Override
    public void getData(Context context, String ip, String params, Map head, FragmentManager manager, final int type) {
        getData.postDataProgress(context, ip, params, head, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // data is read before the switch, so a reply without it fails for every type,
                    // including types no case handles.
                    JSONObject contentObject = jsonObject.getJSONObject("data");
                    switch (type) {
                        case 401:
                            PackagePreOrderEntity entity = JSON.parseObject(contentObject.toString(), PackagePreOrderEntity.class);
                            packageCreateOrder.getDataSuccess(entity);
                            break;
                        case FinalInteger.CREATEPACKAGEORDERID:
                            String orderId = contentObject.getString("order_id");
                            // getInt throws if is_line_payment is absent, so the view never gets
                            // an order id without its payment flag.
                            int isLinePayment = contentObject.getInt("is_line_payment");
                            packageCreateOrder.createOrderSuccess(orderId, isLinePayment);
                            break;
                    }
                } catch (Exception e) {
                    // Failures here are logged and reported through faild, as on the transport
                    // path.
                    e.printStackTrace();
                    if (packageCreateOrder != null) {
                        packageCreateOrder.faild(result);
                    }
                }
            }

            @Override
            public void failed(String result) {
                if (packageCreateOrder != null) {
                    packageCreateOrder.faild(result);
                }
            }
        }, context, manager);
    }
}

/*
 * Fetches the cart item count for the shop tab through the inherited getData helper, stores it
 * under the shared "number" key in SharedUtil, then notifies the IShopTab callback. The count
 * itself never travels through the callback, which only receives an empty string.
 */
package com.cyrania.app.shop.shop_type.presenter;

import android.content.Context;

import com.cyrania.app.main.callback.IShopTab;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.util.SharedUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopTabPresenter extends BasePresenter {
    private IShopTab shopTab;

    public ShopTabPresenter(IShopTab shopTab) {
        this.shopTab = shopTab;
    }

    public void getCartNumber(Context mContext, String reqUrl, Map mapParams) {
        getData.postDataProgress(mContext, reqUrl, "", mapParams, new IGetDataListener<String>() {
            @Override
            public void failed(String error) {
                // A network failure is reported with an empty string and the error text is
                // dropped.
                if (shopTab != null)
                    shopTab.getCarNumberError("");
            }

            @Override
            public void success(String result) {
                if (!"error".equals(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = jsonObject.getString("data");
                        String number;
                        // getString gives a JSON null as the text "null", so data "5" stores "5",
                        // while "" or null stores "0".
                        if (data != null && !data.equals("") && !data.equals("null"))
                            number = data;
                        else
                            number = "0";
                        SharedUtil.setString("number",number);
                        shopTab.getCarNumberSuccess("");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, mContext, null);
    }
}

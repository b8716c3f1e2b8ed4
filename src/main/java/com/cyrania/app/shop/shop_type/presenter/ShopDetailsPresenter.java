/*
 * Sends the product page's requests through the inherited getData helper and passes each result to
 * the IShopDetails callback given to the constructor: product details, cart count, checkout,
 * add-to-cart and favorite changes. Product bodies have their data object mapped to
 * ProductContent. Cart counts are written to the shared "number" key in SharedUtil before the view
 * is told, so the stored count is already current when the callback runs. Checkout bodies pass
 * through convertToSettlement, which can remove an empty shipping address before mapping to
 * SettlementEntity.
 */
package com.cyrania.app.shop.shop_type.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.shop.shop_type.entity.ProductContent;
import com.cyrania.app.shop.shop_type.entity.SettlementEntity;
import com.cyrania.app.shop.shop_type.model.IShopDetails;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.SharedUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopDetailsPresenter extends BasePresenter {
    private IShopDetails shopDetails;

    public ShopDetailsPresenter(IShopDetails shopDetails) {
        this.shopDetails = shopDetails;
    }


    @Override
    public void getData(Context mContext, String reqUrl, Map data, FragmentManager fragmentManager) {
        getData.postDataProgress(mContext, reqUrl, "", data, new IGetDataListener<String>() {
            @Override
            public void failed(String error) {
                if (shopDetails != null)
                    shopDetails.error(error);
            }

            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("data");
                    ProductContent content = JSON.parseObject(data.toString(), ProductContent.class);
                    shopDetails.getSuccess(content);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (shopDetails != null)
                        shopDetails.error(e.getMessage());
                }
            }
        }, mContext, fragmentManager);
    }

    /**
     * Performs the same request and mapping as getData but passes null as the FragmentManager;
     * here a parse failure is only logged and the view gets no callback.
     */
    public void getShopData(Context mContext, String reqUrl, Map data) {
        getData.postDataProgress(mContext, reqUrl, "", data, new IGetDataListener<String>() {
            @Override
            public void failed(String error) {
                if (shopDetails != null)
                    shopDetails.error(error);
            }

            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("data");
                    ProductContent content = JSON.parseObject(data.toString(), ProductContent.class);
                    shopDetails.getSuccess(content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, mContext, null);
    }

    /**
     * Reads the cart item count. A network failure is reported as getCarNumberError("") and the
     * error text is dropped.
     */
    public void getCartNumber(Context mContext, String reqUrl, Map mapParams) {
        getData.postDataProgress(mContext, reqUrl, "", mapParams, new IGetDataListener<String>() {
            @Override
            public void failed(String error) {
                if (shopDetails != null)
                    shopDetails.getCarNumberError("");
            }

            @Override
            public void success(String result) {
                if (!"error".equals(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString turns a JSON null into the text "null", which is why that text
                        // is checked next along with the empty string.
                        String data = jsonObject.getString("data");
                        String number;
                        // Example: data "3" stores "3", while data "" or JSON null stores "0". A
                        // missing data key throws and is only logged.
                        if (data != null && !data.equals("") && !data.equals("null"))
                            number = data;
                        else
                            number = "0";
                        SharedUtil.setString("number", number);
                        // The count reaches the view only through the shared "number" key; the
                        // callback itself carries an empty string.
                        shopDetails.getCarNumberSuccess("");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, mContext, null);
    }

    /**
     * Starts checkout for the product. The body goes through convertToSettlement, and the
     * resulting entity is passed to beginSettlementSuccess; that entity is null when parsing
     * failed.
     */
    public void beginSettlement(Context mContext, String reqUrl, final String showDialog, Map mapParams, FragmentManager fragmentManager) {
        getData.postDataProgress(mContext, reqUrl, showDialog, mapParams, new IGetDataListener<String>() {
            @Override
            public void failed(String error) {
                if (shopDetails != null)
                    shopDetails.beginSettlementFaild(error);
            }

            @Override
            public void success(String result) {
                try {
                    shopDetails.beginSettlementSuccess(convertToSettlement(result));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, mContext, fragmentManager);
    }

    /**
     * Adds the product to the cart. The data object is passed to GsonUtil.getCartNumber, and the
     * returned value is stored under "number" before addToCartSuccess receives the raw body.
     */
    public void addToCart(Context mContext, String reqUrl, final String showDialog, Map data, FragmentManager fragmentManager) {
        getData.postDataProgress(mContext, reqUrl, showDialog, data, new IGetDataListener<String>() {
            @Override
            public void failed(String error) {
                if (shopDetails != null)
                    shopDetails.addToCartFaild(error);
            }

            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    String number = GsonUtil.getCartNumber(jsonObject1);
                    SharedUtil.setString("number", number);
                    shopDetails.addToCartSuccess(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (shopDetails != null)
                        shopDetails.addToCartFaild(e.getMessage());
                }
            }
        }, mContext, fragmentManager);
    }

    @Override
    public void optionCollection(Context mContext, String reqUrl, final String showDialog, Map mapParams, FragmentManager fragmentManager, final int type) {
        getData.postJsonProgress(mContext, reqUrl, showDialog, GsonUtil.parseJson(mapParams), new IGetDataListener<String>() {
            @Override
            public void failed(String error) {
                if (shopDetails != null)
                    shopDetails.collectionFaild(error);
            }

            @Override
            public void success(String result) {
                if (!"error".equals(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = jsonObject.getString("content");
                        // type becomes the second argument of collectionSuccess; a type other than
                        // 0 or 1 produces no callback.
                        switch (type) {
                            case 0://取消收藏
                                shopDetails.collectionSuccess(data, 0);
                                break;
                            case 1://添加收藏
                                shopDetails.collectionSuccess(data, 1);
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (shopDetails != null)
                            shopDetails.collectionFaild(e.getMessage());
                    }
                } else {
                    if (shopDetails != null)
                        shopDetails.collectionFaild(result);
                }
            }
        }, mContext, fragmentManager);
    }

    /**
     * Reads the data object of a settlement body and maps it to SettlementEntity. It returns null
     * if the body or the data object cannot be parsed.
     */
    private SettlementEntity convertToSettlement(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject dataObj = jsonObject.getJSONObject("data");
            // optBoolean yields true when province is absent or not a boolean, so only a province
            // of false (or the text "false") marks the address as empty; for example
            // {"shippingAddress":{"province":false}} loses its address. A shippingAddress that is
            // not an object makes getJSONObject throw, and the method then returns null.
            if (dataObj.has("shippingAddress")) {
                JSONObject shippingAddressObj = dataObj.getJSONObject("shippingAddress");
                if (!shippingAddressObj.optBoolean("province", true)) {
                    // In org.json, putting null removes the key, so the entity is built without a
                    // shipping address.
                    dataObj.put("shippingAddress", null);
                }
            }
            return JSON.parseObject(dataObj.toString(), SettlementEntity.class);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Drives the store cart screen. One request method handles loading the cart, deleting items,
 * changing quantities or styles and starting checkout, chosen by a FinalInteger code; a second
 * method toggles favorites for a row. Results go to the IStoreCartActivity callback given to the
 * constructor. On load, the private getData joins each cart row to its product and spec from the
 * same response, sums the quantities into the shared "number" key in SharedUtil and gives the view
 * a map of both lists. Checkout bodies pass through convertToSettlement, which can drop an empty
 * shipping address.
 */
package com.cyrania.app.shop.shop_type.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.shop.shop_type.entity.CartDataEntity;
import com.cyrania.app.shop.shop_type.entity.ProductContent;
import com.cyrania.app.shop.shop_type.entity.SettlementEntity;
import com.cyrania.app.shop.shop_type.entity.StoreCarEntity;
import com.cyrania.app.shop.shop_type.model.IStoreCartActivity;
import com.cyrania.app.util.SharedUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreCarPresenter extends BasePresenter {
    private IStoreCartActivity storeCartActivity;

    public StoreCarPresenter(IStoreCartActivity storeCartActivity) {
        this.storeCartActivity = storeCartActivity;
    }

    @Override
    public void getData(Context mContext, String reqUrl, final String showDialog, Map data, FragmentManager fragmentManager, final int type) {
        getData.postDataProgress(mContext, reqUrl, showDialog, data, new IGetDataListener<String>() {
            @Override
            public void failed(String error) {
                if (storeCartActivity != null) {
                    switch (type) {
                        case FinalInteger.CARTGETDATA:
                            storeCartActivity.getDataFaild(error);
                            break;
                        case FinalInteger.CARTDELETEPRODUCT:
                            storeCartActivity.deleteFaild(error);
                            break;
                        case FinalInteger.CARTUPDATEPRODUCTNUMBER:
                            storeCartActivity.updateProductFaild(error);
                            break;
                        case FinalInteger.CARTUPDATEPRODUCTSTYLE:
                            storeCartActivity.updateStyleFaild(error);
                            break;
                        case FinalInteger.CARTBEGINSETTLEMENT:
                            storeCartActivity.beginSettlementFaild(error);
                            break;
                    }
                }
            }

            @Override
            public void success(String result) {
                if (!"error".equals(result)) {
                    switch (type) {
                        case FinalInteger.CARTGETDATA:
                            //获取数据成功
                            getData(result);
                            break;
                        case FinalInteger.CARTDELETEPRODUCT:
                            //删除商品成功
                            storeCartActivity.deleteSuccess();
                            break;
                        case FinalInteger.CARTUPDATEPRODUCTNUMBER:
                            //更新数量成功
                            storeCartActivity.updateProductSuccess();
                            break;
                        case FinalInteger.CARTUPDATEPRODUCTSTYLE:
                            //更新款式
                            storeCartActivity.updateStyleSuccess();
                            break;
                        case FinalInteger.CARTBEGINSETTLEMENT:
                            //开始结算
                            SettlementEntity settlement = convertToSettlement(result);
                            if (settlement != null) {
                                storeCartActivity.beginSettlementSuccess(settlement);
                            } else {
                                storeCartActivity.beginSettlementFaild("error");
                            }
                            break;
                    }
                } else {
                    // The literal "error" body goes to the same failure callback for the type as a
                    // network failure would.
                    if (storeCartActivity != null) {
                        switch (type) {
                            case FinalInteger.CARTGETDATA:
                                storeCartActivity.getDataFaild(result);
                                break;
                            case FinalInteger.CARTDELETEPRODUCT:
                                storeCartActivity.deleteFaild(result);
                                break;
                            case FinalInteger.CARTUPDATEPRODUCTNUMBER:
                                storeCartActivity.updateProductFaild(result);
                                break;
                            case FinalInteger.CARTUPDATEPRODUCTSTYLE:
                                storeCartActivity.updateStyleFaild(result);
                                break;
                            case FinalInteger.CARTBEGINSETTLEMENT:
                                storeCartActivity.beginSettlementFaild(result);
                                break;
                        }
                    }
                }
            }
        }, mContext, fragmentManager);
    }

    //获取数据成功后的操作
    private void getData(String response) {
        // Joins the goods and cardData arrays of the data object into StoreCarEntity rows, one per
        // cart row, in cart order.
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Both arrays start empty, so a missing data, goods or cardData key leaves empty
            // lists. If goods parses but cardData does not, goods keeps its value while the cart
            // list stays empty.
            JSONArray goodsArr = new JSONArray("[]");
            JSONArray cardDataArr = new JSONArray("[]");
            try {
                goodsArr = jsonObject.getJSONObject("data").getJSONArray("goods");
                cardDataArr = jsonObject.getJSONObject("data").getJSONArray("cardData");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            List<ProductContent> productContentList = JSON.parseArray(goodsArr.toString(), ProductContent.class);
            List<CartDataEntity> cartDataList = JSON.parseArray(cardDataArr.toString(), CartDataEntity.class);

            List<StoreCarEntity> cartEntityList = new ArrayList<>();
            for (int j = 0; j < cartDataList.size(); j++) {
                CartDataEntity cartDataEntity = cartDataList.get(j);
                // A missing goods id becomes "" so the equals test below can run. A row whose ids
                // match no product keeps only its number and ids.
                String goods_id = cartDataEntity.getGoodsId() == null ? "" : cartDataEntity.getGoodsId();
                String spec_price_id = cartDataEntity.getPid();
                String number = cartDataEntity.getNumber();

                StoreCarEntity entity = new StoreCarEntity();
                entity.setNumber(number);
                entity.setProduct_id(goods_id);
                entity.setSub_id(spec_price_id);
                for (int k = 0; k < productContentList.size(); k++) {
                    // If several products share the id, the fields of the last match win.
                    if (goods_id.equals(productContentList.get(k).getProductId())) {
                        // Spec fields are applied first. The product-level favorite and status set
                        // after this loop overwrite the spec's sale status, so each matched row
                        // keeps the product's status.
                        for (int l = 0; l < productContentList.get(k).getSpec().size(); l++) {
                            ProductContent.SpecEntity specEntity = productContentList.get(k).getSpec().get(l);
                            // A spec matches when its spec_id equals the cart row's pid. Price,
                            // title, spec name, stock, sale status and cover then come from that
                            // spec, with an empty cover when it has no thumbnail.
                            if (spec_price_id.equals(specEntity.getSpec_id())) {
                                entity.setPrice(specEntity.getPrice());
                                entity.setTitle(productContentList.get(k).getTitle());
                                entity.setSpecName(specEntity.getName());
                                entity.setStock(specEntity.getTotal());
                                //是否已下架
                                entity.setIs_onsale(specEntity.getStatus());
                                //封面
                                if (!TextUtils.isEmpty(specEntity.getImageThumb())) {
                                    entity.setCover(specEntity.getImageThumb());
                                } else {
                                    entity.setCover("");
                                }
                            }
                        }
                        //是否收藏
                        entity.setIs_favorite(productContentList.get(k).getIsFavorites());
                        //shop整体是否已下架
                        entity.setIs_onsale(productContentList.get(k).getStatus());
                    }
                }
                cartEntityList.add(entity);
            }

            // Totals the quantities of every cart row, including rows with no matching product;
            // for example, quantities "2" and "3" store "5". Each number must be integer text.
            int number = 0;
            for (int i = 0; i < cartDataList.size(); i++) {
                number += Integer.parseInt(cartDataList.get(i).getNumber());
            }
            SharedUtil.setString("number",number+"");

            // The view receives the parsed products under "productContent" and the joined rows
            // under "cartEntityList".
            Map<String, Object> map = new HashMap<>();
            map.put("productContent", productContentList);
            map.put("cartEntityList", cartEntityList);
            storeCartActivity.getDataSuccess(map);
        } catch (JSONException e) {
            // Only org.json failures reach this catch, and they are reported as
            // getDataFaild("error").
            e.printStackTrace();
            storeCartActivity.getDataFaild("error");
        }
    }

    /**
     * Toggles the favorite of the row at position; position is passed back to collectionSuccess
     * together with the type code.
     */
    public void optionCollection(Context mContext, String reqUrl, final String showDialog, Map mapParams, FragmentManager fragmentManager, final int position, final int type) {
        getData.postDataProgress(mContext, reqUrl, showDialog, mapParams, new IGetDataListener<String>() {
            @Override
            public void failed(String error) {
                if (storeCartActivity != null)
                    storeCartActivity.collectionFaild(error);
            }

            @Override
            public void success(String result) {
                if (!"error".equals(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The value is not used. Reading it only checks that data exists; if it is
                        // absent the call throws and the result is reported as
                        // collectionFaild("error").
                        jsonObject.getString("data");
                        // Types 0 and 1 reach collectionSuccess with the same code; other values
                        // produce no callback.
                        switch (type) {
                            case 0://添加收藏
                                storeCartActivity.collectionSuccess(0, position);
                                break;
                            case 1://取消收藏
                                storeCartActivity.collectionSuccess(1, position);
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (storeCartActivity != null)
                            storeCartActivity.collectionFaild("error");
                    }
                } else {
                    if (storeCartActivity != null)
                        storeCartActivity.collectionFaild(result);
                }
            }
        }, mContext, fragmentManager);
    }

    /**
     * Performs the same conversion as in ShopDetailsPresenter. It returns null on a parse failure,
     * and removes a shippingAddress whose province is false (or "false") before mapping to
     * SettlementEntity.
     */
    private SettlementEntity convertToSettlement(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject dataObj = jsonObject.getJSONObject("data");
            if (dataObj.has("shippingAddress")) {
                JSONObject shippingAddressObj = dataObj.getJSONObject("shippingAddress");
                if (!shippingAddressObj.optBoolean("province", true)) {
                    // In org.json, putting null removes the key, so SettlementEntity is built with
                    // no shipping address.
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

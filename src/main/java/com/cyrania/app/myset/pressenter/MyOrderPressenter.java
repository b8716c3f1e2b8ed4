/*
 * Loads order lists, further pages, order actions and order details for an IMyHotelOrderView view.
 * Each method posts form parameters through the inherited getData helper. List replies are parsed
 * into OrderListItemEntity lists, and detail replies into an entity class chosen by order type. A
 * missing list falls back to an empty one, while a reply equal to "error" and other parse errors
 * leave the view uncalled. Request failures go to error or optionFaild. onDestory clears both the
 * helper and the view, so it has to be the last call on an instance.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.HotelOrderInfoEntity;
import com.cyrania.app.entity.OrderListItemEntity;
import com.cyrania.app.hotel_package.clazz.entity.CourseOrderEntity;
import com.cyrania.app.hotel_package.product_package.entity.PackageOrderEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.model.IMyHotelOrderView;
import com.cyrania.app.shop.shop_type.entity.StoreOrderEntity;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderPressenter extends BasePresenter {

    /**
     * Receives all results; onDestory sets it to null, and the failed handlers check for that
     * before calling it.
     */
    private IMyHotelOrderView iMyHotelOrderView;

    public MyOrderPressenter(IMyHotelOrderView iMyHotelOrderView) {
        this.iMyHotelOrderView = iMyHotelOrderView;
    }

    /**
     * Reads the list at data.data; for a reply such as {"data":{}} there is no inner array, so
     * json stays "[]" and success receives an empty list.
     */
    public void getData(Context context, final String url, String headerName1, final Map<String, String> map, FragmentManager manager) {
        getData.postDataProgress(context, url, headerName1, map, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    if (!"error".equals(response)) {
                        JSONObject obj = new JSONObject(response);
                        // Unlike a missing inner array, a missing outer data object throws to the
                        // outer catch and produces no callback.
                        JSONObject object = obj.getJSONObject("data");
                        String json = "[]";

                            try {
                                json = object.getJSONArray("data").toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            List<OrderListItemEntity> list = JSON.parseArray(json, OrderListItemEntity.class);
                            iMyHotelOrderView.success(list);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String mess) {
                if (iMyHotelOrderView != null) {
                    iMyHotelOrderView.error(mess);
                }
            }
        }, context, manager);
    }

    /**
     * Goods orders differ only in where the list sits: directly under the top-level "data" key, as
     * in {"data":[...]}.
     */
    public void getGoodsOrderList(Context context, final String url, String headerName1,
                                  final Map<String, String> map, FragmentManager manager) {
        getData.postDataProgress(context, url, headerName1, map, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    if (!"error".equals(response)) {
                        JSONObject obj = new JSONObject(response);
                        String json = "[]";
                            try {
                                json = obj.getJSONArray("data").toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            List<OrderListItemEntity> listBeen = JSON.parseArray(json, OrderListItemEntity.class);
                        iMyHotelOrderView.success(listBeen);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String mess) {
                if (iMyHotelOrderView != null) {
                    iMyHotelOrderView.error(mess);
                }
            }
        }, context, manager);
    }

    /**
     * Paging load: it sends an empty header name and reports through loadSuccess with a flag
     * instead of success.
     */
    public void loadOrderData(Context context, final String url, final Map<String, String> map, FragmentManager manager) {
        getData.postDataProgress(context, url, "", map, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    if (!"error".equals(response)) {
                        JSONObject obj = new JSONObject(response);
                        // The length of the re-serialised reply separates an empty page from a
                        // real one: {"data":[]} is 11 characters, at most 20, so loadSuccess(null,
                        // true) is called; a longer reply is parsed from data.data and passed on
                        // with false.
                        if(obj.toString().length()>20){
                            String json = "[]";
                            try {
                                // Here the list is nested two levels deep at data.data, unlike in
                                // getGoodsOrderList.
                                json = obj.getJSONObject("data").getJSONArray("data").toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            List<OrderListItemEntity> listBeen = JSON.parseArray(json, OrderListItemEntity.class);
                            iMyHotelOrderView.loadSuccess(listBeen, false);
                        }else{
                            iMyHotelOrderView.loadSuccess(null, true);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String mess) {
                if (iMyHotelOrderView != null) {
                    iMyHotelOrderView.error(mess);
                }
            }
        }, context, manager);
    }

    /**
     * An order action returns its result text under "data", which goes to optionSuccess; request
     * failures use optionFaild rather than error.
     */
    public void getOptionResult(Context context, final String url, String headerName1, final Map<String, String> map, FragmentManager manager) {
        getData.postDataProgress(context, url, headerName1, map, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    if (!"error".equals(response)) {
                        JSONObject obj = new JSONObject(response);
                        String msg = obj.getString("data");
                        iMyHotelOrderView.optionSuccess(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String mess) {
                if (iMyHotelOrderView != null) {
                    iMyHotelOrderView.optionFaild(mess);
                }
            }
        }, context, manager);
    }

    /**
     * type must not be null, because the first comparison calls type.equals; a null type ends in
     * the outer catch with no callback.
     */
    public void getOrderInfoEntity(Context context, final String url, String headerName1,
                                   final Map<String, String> map, FragmentManager manager, final String type) {
        getData.postDataProgress(context, url, headerName1, map, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    if (!"error".equals(response)) {
                        JSONObject obj = new JSONObject(response);
                        JSONObject ob = obj.getJSONObject("data");
                        // Three type values share the hotel entity, while product, package and
                        // course each have their own class; any other type is ignored without a
                        // callback.
                        if (type.equals("hotel") || type.equals("wineshop") || type.equals("universal")) {
                            //酒店订单info实体
                            HotelOrderInfoEntity entity = JSON.parseObject(ob.toString(), HotelOrderInfoEntity.class);
                            iMyHotelOrderView.getEntitySuccess(entity);
                        }else if(type.equals("product")){
                            //商品订单info实体
                            StoreOrderEntity entity = JSON.parseObject(ob.toString(), StoreOrderEntity.class);
                            iMyHotelOrderView.getEntitySuccess(entity);
                        }else if(type.equals("package")){
                            //套餐订单info实体
                            PackageOrderEntity entity = JSON.parseObject(ob.toString(), PackageOrderEntity.class);
                            iMyHotelOrderView.getEntitySuccess(entity);
                        }else if("course".equals(type)){
                           //课程订单info实体
                            CourseOrderEntity entity = JSON.parseObject(ob.toString(), CourseOrderEntity.class);
                            iMyHotelOrderView.getEntitySuccess(entity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String mess) {
                if (iMyHotelOrderView != null) {
                    iMyHotelOrderView.error(mess);
                }
            }
        }, context, manager);
    }

    /**
     * After this, any request method throws NullPointerException on getData. A reply still in
     * flight finds a null view: failed skips it, and the success handlers throw inside their try,
     * where the catch prints the error, so nothing reaches the view.
     */
    public void onDestory() {
        getData = null;
        iMyHotelOrderView = null;
    }
}

/*
 * Fetches the shop find feed, caches the raw response, and turns each element of its data array
 * into a typed list item for the view. getData posts the request; on success it stores the text
 * under the shopfind properties before getDataFromJson parses it, and a failure goes straight to
 * the view's error. conver maps each element's type string to one of the four item constants and
 * the matching FindListsEntity class via Gson. The view then gets the whole list through success
 * or loadSuccess.
 */
package com.cyrania.app.shop.shop_find.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.cyrania.app.home.home_all.entity.HomeRecyclerEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.shop.shop_find.entity.FindListsEntity;
import com.cyrania.app.shop.shop_find.model.IShopFind;
import com.cyrania.app.util.PropertiesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopFindPresenter extends BasePresenter {
    /**
     * Item kinds set on each HomeRecyclerEntity by conver: ad is 1, special 2, recommend 3,
     * product 4.
     */
    public static final int banner = 1;
    public static final int space = 2;
    public static final int recommended = 3;
    public static final int shop = 4;

    private IShopFind shopFind;

    public ShopFindPresenter(IShopFind shopFind) {
        this.shopFind = shopFind;
    }

    @Override
    public void getData(final Context mContext, String url, String message, Map params, FragmentManager fragmentManager, final int type) {
        // The raw text is cached before parsing, so it replaces the stored copy even if parsing
        // later fails; the fragment replays that copy when offline.
        getData.postDataProgress(mContext, url, message, params, new IGetDataListener<String>() {
            @Override
            public void success(String t) {
                PropertiesUtils.getInstance(mContext, "shopfind").
                        setProperty("data", t);
                getDataFromJson(t, type);
            }

            @Override
            public void failed(String msg) {
                shopFind.error(msg);
            }
        }, mContext, fragmentManager);
    }

    /**
     * A type of 1 routes to success, which replaces the list. Any other value routes to
     * loadSuccess, which appends. On a JSONException error runs instead.
     */
    public void getDataFromJson(String result, int type) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing or non-array data key throws JSONException and ends in error; an empty
            // array yields an empty list, which is still delivered.
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            List<HomeRecyclerEntity> dataList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // One entity per element, in order, since conver returns an entity even when it
                // cannot read the element.
                dataList.add(conver(jsonArray.get(i).toString()));
            }
            if (type == 1) {
                shopFind.success(dataList);
            } else {
                shopFind.loadSuccess(dataList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            shopFind.error(e.getMessage());
        }

    }

    /**
     * Parses one element. An ad, special or recommend element whose inner data is null or empty
     * gets a null obj, which lets success drop it; a product element keeps its object even when
     * empty, since loadSuccess inspects it. An unknown type, or a JSONException such as a missing
     * type key, returns the entity without setting its type or obj.
     */
    private HomeRecyclerEntity conver(String data) {
        HomeRecyclerEntity entity = new HomeRecyclerEntity();
        try {
            JSONObject jsonObject = new JSONObject(data);
            String type = jsonObject.getString("type");
            switch (type) {
                case "ad"://banner
                    entity.setType(banner);
                    FindListsEntity.ADEntity adEntity = new Gson().
                            fromJson(data, FindListsEntity.ADEntity.class);

                    if (adEntity.getData() != null && adEntity.getData().size() > 0) {
                        entity.setObj(adEntity);
                    } else {
                        entity.setObj(null);
                    }
                    break;
                case "special"://space
                    entity.setType(space);
                    FindListsEntity.SpecialEntity specialEntity = new Gson().
                            fromJson(data, FindListsEntity.SpecialEntity.class);

                    if (specialEntity.getData() != null && specialEntity.getData().size() > 0) {
                        entity.setObj(specialEntity);
                    } else {
                        entity.setObj(null);
                    }
                    break;
                case "recommend"://recommended
                    entity.setType(recommended);
                    FindListsEntity.RecommendEntity recommendEntity = new Gson().
                            fromJson(data, FindListsEntity.RecommendEntity.class);

                    if (recommendEntity.getData() != null && recommendEntity.getData().size() > 0) {
                        entity.setObj(recommendEntity);
                    } else {
                        entity.setObj(null);
                    }
                    break;
                case "product"://shop
                    entity.setType(shop);
                    FindListsEntity.ProductEntity productEntity = new Gson().
                            fromJson(data, FindListsEntity.ProductEntity.class);
                    entity.setObj(productEntity);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entity;
    }
}

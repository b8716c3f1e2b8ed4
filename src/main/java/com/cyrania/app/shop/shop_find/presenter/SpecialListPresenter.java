/*
 * Overrides BasePresenter.getData to post a request, parse a list of SpecialListEntity from
 * data.data and report to an IHomeHundred view. type picks the callback: 1 delivers the list
 * through success and 2 through loadSuccess. Any other value still parses the list but makes no
 * view callback.
 */
package com.cyrania.app.shop.shop_find.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.home.home_hundred.model.IHomeHundred;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.shop.shop_find.entity.SpecialListEntity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SpecialListPresenter extends BasePresenter {
    private IHomeHundred iHomeHundred;

    public SpecialListPresenter(IHomeHundred iHomeHundred) {
        this.iHomeHundred = iHomeHundred;
    }

    @Override
    public void getData(Context context, String path, String progressMsg, Map map, FragmentManager manager, final int type) {
        this.getData.postDataProgress(context, path, progressMsg, map, new IGetDataListener<String>() {
            public void success(String json) {
                try {
                    // An "error" body skips parsing and produces no callback.
                    if (!"error".equals(json)) {
                        JSONObject object = new JSONObject(json);
                        // The array must sit under data, inside data. A missing key throws and
                        // is reported through error below.
                        String data = object.getJSONObject("data").getJSONArray("data").toString();
                        // fastjson maps each array element to one SpecialListEntity, so an empty
                        // array gives an empty list.
                        List<SpecialListEntity> entities = JSON.parseArray(data, SpecialListEntity.class);
                        if (type == 1) {
                            SpecialListPresenter.this.iHomeHundred.success(entities);
                        } else if (type == 2) {
                            SpecialListPresenter.this.iHomeHundred.loadSuccess(entities);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reports e.getMessage(), which can be null, where the other presenters send
                    // e.toString().
                    SpecialListPresenter.this.iHomeHundred.error(e.getMessage());
                }

            }

            public void failed(String info) {
                // Request failures reach the view's error only when a view was supplied to the
                // constructor.
                if(SpecialListPresenter.this.iHomeHundred != null){
                    SpecialListPresenter.this.iHomeHundred.error(info);
                }

            }
        },context, manager);
    }
}

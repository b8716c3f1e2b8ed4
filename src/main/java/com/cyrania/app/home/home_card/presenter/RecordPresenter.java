/*
 * Loads pages of gift records for a list view and decides whether they replace the list or extend
 * it. getData posts through the inherited getData helper; the caller's isRefresh flag selects
 * refresh or loadData on the IHomeFragment view, and each callback also gets the raw response
 * body.
 */
package com.cyrania.app.home.home_card.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.home.home_card.entity.GiftRecordEntity;
import com.cyrania.app.hotel_package.hotel.model.IHomeFragment;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecordPresenter extends BasePresenter {

    private IHomeFragment iHomeFragment;

    public RecordPresenter(IHomeFragment iHomeFragment) {
        this.iHomeFragment = iHomeFragment;
    }

    public void getData(Context context, String urlCode, Map params, String type, boolean isRefresh, FragmentManager fragmentManager) {
        getData.postDataProgress(context, urlCode, type, params, new IGetDataListener<String>() {
            @Override
            public void success(String data) {
                try {
                    // 刷新 or 加载
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject data1 = jsonObject.getJSONObject("data");
                    // Records sit at data.data, as in {"data":{"data":[...]}}.
                    JSONArray jsonArray = data1.getJSONArray("data");
                    String s = jsonArray.toString();
                    List<GiftRecordEntity> giftRecordEntity = JSON.parseArray(s, GiftRecordEntity.class);
                    if (isRefresh) {
                        iHomeFragment.refresh(giftRecordEntity, data);
                    } else if (!s.equals("[]")) {
                        iHomeFragment.loadData(giftRecordEntity, data);
                    } else {
                        iHomeFragment.loadData(null, data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (iHomeFragment != null) {
                        // The raw response body is reported as the error.
                        iHomeFragment.error(data);
                    }
                }
            }

            @Override
            public void failed(String msg) {
                // Failures follow the same split: a refresh reports error, while a load-more
                // reports loadData(null, msg), the same call an empty page makes.
                if (isRefresh) {
                    iHomeFragment.error(msg);
                } else {
                    iHomeFragment.loadData(null, msg);
                }
            }
        }, context, fragmentManager);
    }
}

/*
 * Posts a JSON request through the inherited getData helper, which shows a progress message. It
 * then turns the "content" array of the response into DestinationEntity objects for the
 * IDestination callback given at construction. Failure messages from the listener go to the same
 * callback's getListFaild.
 */
package com.cyrania.app.hotel_package.product_package.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.hotel_package.product_package.callback.IDestination;
import com.cyrania.app.hotel_package.product_package.entity.DestinationEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DestinationPresenter extends BasePresenter {
    private IDestination destination;

    public DestinationPresenter(IDestination destination) {
        this.destination = destination;
    }

    @Override
    protected void getData(Context mContext,String url, String message, String params,  FragmentManager fragmentManager) {
        getData.postJsonProgress(mContext,url, message, params, new IGetDataListener() {
            @Override
            public void success(String result) {
                try {
                    // A result of exactly "error" stops here without calling either callback
                    // method.
                    if (!"error".equals(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray jsonArray = jsonObject.getJSONArray("content");
                        // The org.json array is turned back into text so that fastjson can map
                        // each element onto DestinationEntity.
                        List<DestinationEntity> list = JSON.parseArray(jsonArray.toString(), DestinationEntity.class);
                        destination.getListSuccess(list);
                    }
                } catch (Exception e) {
                    // A parsing exception, such as a missing "content" key, is only printed, and
                    // the view gets neither callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String message) {
                if (destination != null) {
                    destination.getListFaild(message);
                }
            }
        }, mContext,fragmentManager);
    }
}

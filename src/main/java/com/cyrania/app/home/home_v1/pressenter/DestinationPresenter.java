/*
 * Loads the destination data for a view that implements IDestination. It posts the request through
 * the inherited getData helper, reads the "data" object of the JSON reply and maps it with
 * fastjson onto a DestinationEntity. A parse error is reported as success(null), not as failed, so
 * the view must accept a null entity. A request failure goes to failed with its message.
 */
package com.cyrania.app.home.home_v1.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.home.home_v1.entity.DestinationEntity;
import com.cyrania.app.home.home_v1.model.IDestination;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONObject;

public class DestinationPresenter extends BasePresenter {
    private IDestination destination;

    /**
     * The view passed in receives both the success and the failure callbacks.
     */
    public DestinationPresenter(IDestination destination){
        this.destination = destination;
    }

    @Override
    public void getData(Context context, String url, Map<String, String> map, FragmentManager fm) {
        getData.postDataProgress(context, url, "加载中...", map, new IGetDataListener() {
            @Override
            public void success(String t) {
                try{
                    JSONObject jsonObject = new JSONObject(t);
                    JSONObject object = jsonObject.getJSONObject("data");
                    DestinationEntity entity = JSON.parseObject(object.toString(),DestinationEntity.class);
                    destination.success(entity);
                }catch (Exception e){
                    // Any exception while parsing lands here, such as a missing "data" key or a
                    // fastjson mapping error.
                    e.printStackTrace();
                    if(destination != null){
                        destination.success(null);
                    }
                }

            }

            @Override
            public void failed(String msg) {
                if(destination != null){
                    destination.failed(msg);
                }
            }
        },context,fm);
    }
}

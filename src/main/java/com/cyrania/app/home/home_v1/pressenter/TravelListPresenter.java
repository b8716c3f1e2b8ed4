/*
 * Loads a travel list for an ITravelList view through the inherited getData helper. The "data"
 * object of the JSON reply is mapped with fastjson onto a DestinationModel and passed to success.
 * Any exception while parsing sends the raw response text to failed, while a request failure sends
 * its message, so failed can receive either kind of string.
 */
package com.cyrania.app.home.home_v1.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.home.home_v1.entity.DestinationModel;
import com.cyrania.app.home.home_v1.model.ITravelList;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONObject;

public class TravelListPresenter extends BasePresenter {
    private ITravelList travelList;

    public TravelListPresenter(ITravelList travelList){
        this.travelList = travelList;
    }
    @Override
    public void getData(Context context, String url, Map<String, String> map, FragmentManager fm) {
        getData.postDataProgress(context, url, "加载中...", map, new IGetDataListener() {
            @Override
            public void success(String t) {
                try{
                    JSONObject jsonObject = new JSONObject(t);
                    JSONObject object = jsonObject.getJSONObject("data");
                    // The org.json object is turned back into text so that fastjson can bind its
                    // fields by name onto the model.
                    DestinationModel model = JSON.parseObject(object.toString(),DestinationModel.class);
                    travelList.success((model));
                }catch (Exception e){
                    e.printStackTrace();
                    if(travelList != null){
                        travelList.failed(t);
                    }
                }
            }

            @Override
            public void failed(String msg) {
                if(travelList != null){
                    travelList.failed(msg);
                }
            }
        },context,fm);
    }
}

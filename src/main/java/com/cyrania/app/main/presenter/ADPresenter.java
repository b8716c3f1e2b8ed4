/*
 * Posts a form map through GetData and turns the reply's data object into a SplashADEntity with
 * fastjson. The entity, or a failure, is passed to the DataInterface supplied at construction. The
 * request goes out with an empty progress message and no FragmentManager.
 */
package com.cyrania.app.main.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.SplashADEntity;
import com.cyrania.app.main.model.DataInterface;
import com.cyrania.app.mvp.model.IGetData;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.model.impl.GetData;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONObject;

public class ADPresenter extends BasePresenter {
    private IGetData getData;
    /**
     * Used as a raw type, so success is called with an untyped entity.
     */
    private DataInterface dataInterface;

    public ADPresenter(DataInterface dataInterface) {
        this.getData = new GetData();
        this.dataInterface = dataInterface;
    }

    public void getData(Context context, String url, Map map) {
        getData.postDataProgress(context, url, "", map, new IGetDataListener<String>() {
            @Override
            public void success(String data) {
                try {
                    SplashADEntity splashADEntity;
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject data1=jsonObject.getJSONObject("data");
                    // A missing or non-object data field throws before this line, so only a parsed
                    // entity reaches success.
                    splashADEntity = JSON.parseObject(data1.toString(), SplashADEntity.class);
                    dataInterface.success(splashADEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse problem reports failed with an empty message, while request
                    // failures pass on GetData's text.
                    dataInterface.failed("");
                }
            }

            @Override
            public void failed(String msg) {
                dataInterface.failed(msg);
            }
        }, context, null);
    }

}

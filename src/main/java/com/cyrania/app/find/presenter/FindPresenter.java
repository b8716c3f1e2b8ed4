/*
 * Sends the find-list request through the inherited getData helper with a loading message. It
 * parses the reply's data object into a FindListEntity and hands it to the IFind callback given at
 * construction. Both parse errors and request failures reach the callback's failed method, and a
 * parse error passes along the raw reply text.
 */
package com.cyrania.app.find.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.find.entity.FindListEntity;
import com.cyrania.app.find.model.IFind;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPresenter extends BasePresenter {
    private IFind find;

    public FindPresenter(IFind find) {
        this.find = find;
    }

    @Override
    public void getData(Context mContext, String url, Map<String, String> params, FragmentManager fragmentManager) {
        getData.postDataProgress(mContext, url, "加载中...", params, new IGetDataListener() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Only the nested data object is mapped. A reply without that key makes
                    // getJSONObject throw JSONException, which lands in the catch below.
                    FindListEntity entity = JSON.parseObject(object.getJSONObject("data").toString(),FindListEntity.class);
                    find.success(entity);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (find != null)
                    find.failed(result);
                }

            }

            @Override
            public void failed(String message) {
                if (find != null)
                find.failed(message);
            }
        }, mContext, fragmentManager);
    }
}

/*
 * Posts a request with a progress display and caches the raw response under key data in the
 * courselist properties store. It then parses data.data into a course list for the fragment. The
 * type argument picks the callback: 1 calls success and 2 calls loadSuccess. Other values still
 * cache and parse but notify nobody. Transport failures and any exception thrown during parsing or
 * the callbacks are reported through error.
 */
package com.cyrania.app.hotel_package.clazz.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.hotel_package.clazz.entity.ClazzEntity;
import com.cyrania.app.hotel_package.clazz.model.IClazzFragment;
import com.cyrania.app.mvp.model.IGetData;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.model.impl.GetData;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.util.PropertiesUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ClazzPresnter extends BasePresenter {
    private IClazzFragment clazzFragment;
    private IGetData getData;

    public ClazzPresnter(IClazzFragment clazzFragment) {
        this.clazzFragment = clazzFragment;
        getData = new GetData();
    }

    @Override
    public void getData(final Context mContext, String url, String message, String params, FragmentManager fragmentManager, final int type) {
        getData.postJsonProgress(mContext, url, message, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                try {
                    // A literal "error" body is neither cached nor reported to the fragment.
                    if (!"error".equals(s)) {
                        // 将数据保存到本地
                        PropertiesUtils propertiesUtils = PropertiesUtils.getInstance(mContext, "courselist");
                        propertiesUtils.setProperty("data", s);
                        // Expects the list two levels down, e.g. {"data":{"data":[...]}} yields
                        // the inner array as ClazzEntity items.
                        List<ClazzEntity> list = JSON.parseArray(new JSONObject(s).getJSONObject("data").getJSONArray("data").toString(), ClazzEntity.class);
                        if (type == 1) {
                            clazzFragment.success(list);
                        } else if (type == 2) {
                            clazzFragment.loadSuccess(list);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (clazzFragment != null) {
                        clazzFragment.error(e.toString());
                    }
                }
            }

            @Override
            public void failed(String s) {
                if (clazzFragment != null) {
                    clazzFragment.error(s);
                }
            }
        }, mContext, fragmentManager);
    }


}

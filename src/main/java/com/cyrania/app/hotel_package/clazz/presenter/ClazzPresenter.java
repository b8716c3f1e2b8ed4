/*
 * Loads a course list by posting options, parses the array at data.data into ClazzEntity objects,
 * caches the raw response and reports to IClazzFragment. The isLoadData argument picks the
 * callback: 1 goes to success and 2 goes to loadSuccess. Any failure, from the transport or from
 * parsing, goes to error.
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

public class ClazzPresenter extends BasePresenter {
    private IClazzFragment clazzFragment;
    /**
     * Declared here, this field hides the inherited one of the same name, so requests use the
     * GetData built in the constructor.
     */
    private IGetData getData;

    public ClazzPresenter(IClazzFragment clazzFragment) {
        this.clazzFragment = clazzFragment;
        getData = new GetData();
    }

    @Override
    public void getData(Context ctx, String url, String dataUrl, Map<String, String> options, FragmentManager manager, int isLoadData) {
        getData.postDataProgress(ctx, url, dataUrl, options, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    if (!"error".equals(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        // getJSONObject requires "data" to be an object holding a "data" array;
                        // any other shape throws to the catch.
                        List<ClazzEntity> clazzEntities = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("data").toString(), ClazzEntity.class);
                        // The raw response is stored under key "data" in "courselist" after
                        // parsing. A body whose list fails to parse is not cached.
                        PropertiesUtils propertiesUtils = PropertiesUtils.getInstance(ctx, "courselist");
                        propertiesUtils.setProperty("data", response); //将课程列表放到一个文件中
                        // Any other isLoadData value, such as 0, still parses and caches the list
                        // but calls no callback.
                        if (isLoadData == 1) {
                            clazzFragment.success(clazzEntities);
                        } else if (isLoadData == 2) {
                            clazzFragment.loadSuccess(clazzEntities);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (clazzFragment != null) {
                        // String.valueOf turns a null exception message into the text "null"
                        // instead of passing null.
                        clazzFragment.error(String.valueOf(e.getMessage()));
                    }
                }
            }

            @Override
            public void failed(String errMgs) {
                if (clazzFragment != null) {
                    clazzFragment.error(errMgs);
                }
            }
        }, ctx,manager);
    }
}

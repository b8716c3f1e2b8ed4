/*
 * Runs a course search request, parses the content object into a SearchCourseEntity and reports it
 * to the ISearchCourse view. A literal "error" body is reported through getFaild with that text.
 * Transport failures and JSON errors are reported the same way.
 */
package com.cyrania.app.hotel_package.clazz.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.hotel_package.clazz.entity.SearchCourseEntity;
import com.cyrania.app.hotel_package.clazz.model.ISearchCourse;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 描述：搜索课程
 */

public class SearchCourcePresenter extends BasePresenter {


    private ISearchCourse searchCourse;

    public SearchCourcePresenter(ISearchCourse searchCourse) {
        this.searchCourse = searchCourse;
    }

    @Override
    protected void getData(Context mContext, String url, String message, String params, FragmentManager fragmentManager) {
        getData.postJsonProgress(mContext, url, message, params, new IGetDataListener() {
            @Override
            public void success(String s) {
                if (!"error".equals(s)) {
                    try {
                        // The whole content object is re-serialised and mapped by fastjson, so
                        // {"content":{...}} yields one entity.
                        JSONObject jsonObject = new JSONObject(s).getJSONObject("content");
                        SearchCourseEntity courseEntity = JSON.parseObject(jsonObject.toString(), SearchCourseEntity.class);
                        searchCourse.getSuccess(courseEntity);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (searchCourse != null) {
                            searchCourse.getFaild(e.getMessage());
                        }
                    }
                } else {
                    if (searchCourse != null) {
                        searchCourse.getFaild(s);

                    }
                }

            }

            @Override
            public void failed(String s) {
                if (searchCourse != null) {
                    searchCourse.getFaild(s);

                }
            }
        }, mContext, fragmentManager);
    }
}

/*
 * Loads a themed recommendation list for an IThemeRecommend view through the inherited getData
 * helper. The reply is expected to nest a title and a second array under data, as
 * {"data":{"title":...,"data":[...]}}. The inner array is mapped with fastjson to ThemeEntity
 * objects and passed to the view together with the title. A parse error hands the raw response
 * text to failed, and a request failure passes its message.
 */
package com.cyrania.app.home.home_v1.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.home.home_v1.entity.ThemeEntity;
import com.cyrania.app.home.home_v1.model.IThemeRecommend;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeRecommendPresenter extends BasePresenter {
    private IThemeRecommend themeRecommend;

    public ThemeRecommendPresenter(IThemeRecommend themeRecommend){
        this.themeRecommend = themeRecommend;
    }
    @Override
    public void getData(Context context, String url, Map<String, String> map, FragmentManager fm) {
        getData.postDataProgress(context, url, "加载中...", map, new IGetDataListener() {
            @Override
            public void success(String t) {
                try{
                    JSONObject object = new JSONObject(t);
                    JSONObject jsonObject = object.getJSONObject("data");
                    String title = jsonObject.getString("title");
                    // The inner "data" array is turned back into text so that fastjson can parse
                    // it into typed entities.
                    List<ThemeEntity> list = JSON.parseArray(jsonObject.getJSONArray("data").toString(),ThemeEntity.class);
                    themeRecommend.success(list,title);
                }catch (JSONException e){
                    e.printStackTrace();
                    if(themeRecommend != null){
                        // The whole unparsed response is passed as the failure text, not the
                        // exception message.
                        themeRecommend.failed(t);
                    }
                }
            }

            @Override
            public void failed(String msg) {
                if(themeRecommend != null){
                    themeRecommend.failed(msg);
                }
            }
        },context,fm);
    }
}

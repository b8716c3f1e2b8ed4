/*
 * Posts list requests through the inherited getData helper and turns the JSON reply into a list of
 * HundredEntity for the IHomeHundred view. The state argument picks the callback: 1 means refresh
 * and calls success, and 2 means load more and calls loadSuccess. Both methods follow the same
 * path. A literal "error" reply is dropped. Otherwise org.json parses the reply to reach the
 * nested array, and fastjson maps that array to entities. Parse failures and transport failures
 * both end in the view's error callback.
 */
package com.cyrania.app.home.home_hundred.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.home.home_hundred.entity.HundredEntity;
import com.cyrania.app.home.home_hundred.model.IHomeHundred;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.util.PropertiesUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 首页百科presenter
 */

public class HomeHundredPresenter extends BasePresenter{
    /**
     * View callback target, set once in the constructor; every reply of both methods is routed to
     * it.
     */
    private IHomeHundred iHomeHundred;
    public HomeHundredPresenter(IHomeHundred iHomeHundred){
        this.iHomeHundred = iHomeHundred;
    }

    @Override
    public void getData(final Context mContext,
                        String url,
                        String action,
                        String data,
                        final FragmentManager supportFragmentManager,
                        final int state) {
        getData.postJsonProgress(mContext, url, action,
                data, new IGetDataListener<String>() {
                    @Override
                    public void success(String result) {

                        try {
                            if("error".equals(result)){
                                return;
                            }
                            // Stores the raw reply under key data in the hunderdlist properties
                            // before parsing, so the stored copy is written even when parsing
                            // later fails.
                            PropertiesUtils pro = PropertiesUtils.getInstance(mContext, "hunderdlist");
                            pro.setProperty("data",result);

                            JSONObject json = new JSONObject(result);

                            // A missing content or data key throws. The exception is printed and
                            // passed to the view's error callback.
                            List<HundredEntity> list = JSON.parseArray(json.getJSONObject("content").
                                    getJSONArray("data").toString(), HundredEntity.class);
                            // Any state other than 1 or 2 parses the list but notifies nobody.
                            if(state == 1){ //刷新
                                iHomeHundred.success(list);
                            }else if(state == 2){       //加载更多
                                iHomeHundred.loadSuccess(list);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            if(iHomeHundred != null){
                                iHomeHundred.error(e.toString());
                            }
                        }
                    }

                    @Override
                    public void failed(String error_result) {
                        if(iHomeHundred != null){
                            iHomeHundred.error(error_result);
                        }
                    }
                },mContext,supportFragmentManager);

    }

    /**
     * Same flow as getData, but posts a form map and reads the entity array from data.data instead
     * of content.data; for example a reply {"data":{"data":[...]}} yields the inner array.
     */
    public void getTeacherList(final Context context,
                        String url,
                        String action,
                        Map map,
                        final FragmentManager supportFragmentManager,
                        final int state){
        getData.postDataProgress(context, url, action,
                map, new IGetDataListener<String>() {
                    @Override
                    public void success(String result) {
                        try {
                            // An "error" reply returns without calling the view, so neither
                            // success nor error fires.
                            if("error".equals(result)){
                                return;
                            }
                            JSONObject json = new JSONObject(result);

                            List<HundredEntity> list = JSON.parseArray(json.getJSONObject("data").
                                    getJSONArray("data").toString(), HundredEntity.class);
                            if(state == 1){ //刷新
                                iHomeHundred.success(list);
                            }else if(state == 2){       //加载更多
                                iHomeHundred.loadSuccess(list);
                            }
                        }catch (Exception e){
                            // The view receives the exception's toString text, not the raw reply.
                            e.printStackTrace();
                            if(iHomeHundred != null){
                                iHomeHundred.error(e.toString());
                            }
                        }

                    }

                    @Override
                    public void failed(String error_result) {
                        // Transport failures pass the failure text through unchanged.
                        if(iHomeHundred != null){
                            iHomeHundred.error(error_result);
                        }
                    }
                },context,supportFragmentManager);
    }
}

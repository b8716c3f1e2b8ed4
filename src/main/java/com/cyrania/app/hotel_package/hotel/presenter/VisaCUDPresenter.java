/*
 * Adds, deletes and updates visa records and loads the country list for them, reporting to an
 * IVisaCUD view. AddVisa serves all three writes: once a non-"error" reply arrives, the type
 * argument chooses the view callback, as in ResidentCUDPresenter. getCountryList builds its own
 * request with a fixed "a" value and reads the first inner array of "data" as country names.
 */
package com.cyrania.app.hotel_package.hotel.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.model.IVisaCUD;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 *********************************************
 *  签证增删改
 *********************************************/
public class VisaCUDPresenter extends BasePresenter {
    /**
     * Set once in the constructor and read by both listeners.
     */
    private IVisaCUD iVisaCUD;

    public VisaCUDPresenter(IVisaCUD iVisaCUD){
        this.iVisaCUD=iVisaCUD;
    }

    /**
     * Types 1, 2 and 3 select AddSuccess, DeleteSuccess and UpdateSuccess; any other value
     * finishes with no callback. The reply body is never read.
     */
    public void AddVisa(Context context, String action, String url, Map map, FragmentManager manager, final int type){
        getData.postDataProgress(context, url, action, map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try{
                    if(!"error".equals(result)){
                        switch (type){
                            case 1:
                                iVisaCUD.AddSuccess();
                                break;
                            case 2:
                                iVisaCUD.DeleteSuccess();
                                break;
                            case 3:
                                iVisaCUD.UpdateSuccess();
                                break;
                            default:
                                break;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                if(iVisaCUD!=null)
                    iVisaCUD.failed(msg);
            }
        }, context, manager);
    }

    public void getCountryList(Context context){
        HashMap<String,String> map=new HashMap<>();
        map.put("a","countryList");
        getData.postDataProgress(context, TUrl.VISA, "", map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    // No "error" check comes before parsing, so an "error" reply throws in the
                    // JSONObject constructor and is printed without a callback.
                    JSONObject jsonObject=new JSONObject(result);
                    // Only the first element of "data" is read, and it must itself be an array of
                    // strings: for {"data":[["A","B"]]} the view gets [A, B]. An empty "data"
                    // array throws, and the exception is only printed.
                    List<String> countries=JSON.parseArray(jsonObject.getJSONArray("data").getJSONArray(0).toString(), String.class);
                    iVisaCUD.getCountry(countries);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                if(iVisaCUD!=null)
                    iVisaCUD.failed(msg);
            }
        },context,null);
    }
}

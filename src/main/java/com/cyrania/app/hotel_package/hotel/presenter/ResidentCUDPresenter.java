/*
 * Adds, deletes and updates a user's saved residents and loads two pick lists for that form,
 * reporting to an IInsiderCUD view. AddResident serves all three writes: the anonymous listener
 * captures the final type argument, which chooses AddSuccess, DeleteSuccess or UpdateSuccess once
 * a non-"error" reply arrives; the reply itself is not read. getResidentCardType and getAreaCode
 * build their own request maps with fixed "a" values. They parse "data" as an array of
 * CardTypeEntity or AreaCodeEntity. Each method sends request failures to the view's failed.
 */
package com.cyrania.app.hotel_package.hotel.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.AreaCodeEntity;
import com.cyrania.app.entity.CardTypeEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.model.IInsiderCUD;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResidentCUDPresenter extends BasePresenter {
    /**
     * Set once in the constructor and shared by every listener in this class.
     */
    private IInsiderCUD insiderCUD;
    public ResidentCUDPresenter(IInsiderCUD insiderCUD){
        this.insiderCUD=insiderCUD;
    }

    /**
     *
     * @param context
     * @param action 所属类别
     * @param url
     * @param map
     * @param manager
     * @param type 类别；1：添加常用入住人信息，2：删除常用入住人信息，3：更新常用入住人信息
     */
    public void AddResident(Context context,String action, String url, Map map, FragmentManager manager, final int type){
        getData.postDataProgress(context, url, action, map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try{
                    if(!"error".equals(result)){
                        // type must be 1, 2 or 3; any other value falls to default and the call
                        // ends with no callback. For example, type 2 with a reply of {} calls only
                        // DeleteSuccess.
                        switch (type){
                            case 1:
                                insiderCUD.AddSuccess();
                                break;
                            case 2:
                                insiderCUD.DeleteSuccess();
                                break;
                            case 3:
                                insiderCUD.UpdateSuccess();
                                break;
                            default:
                                break;
                        }
                    }
                }catch (Exception e){
                    // An exception thrown by the view's own success callback also ends up here and
                    // is only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                if(insiderCUD!=null)
                    insiderCUD.failed(msg);
            }
        }, context, manager);
    }

    public void getResidentCardType(Context context){
        // The request map is built here, so callers pass only a context; "a" is the only parameter
        // sent.
        HashMap<String,String> map=new HashMap<>();
        map.put("a","getResidentCardType");
        // Uses postDataProgress with a null FragmentManager, while getAreaCode below uses
        // postData, which takes none.
        getData.postDataProgress(context, TUrl.USER, "", map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                // There is no "error" check here. An "error" reply fails to parse as JSON, the
                // exception is printed, and the view is told of the failure.
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    List<CardTypeEntity> cardTypeEntities=JSON.parseArray(jsonObject.getJSONArray("data").toString(), CardTypeEntity.class);
                    insiderCUD.getCardType(cardTypeEntities);
                }catch (Exception e){
                    e.printStackTrace();
                    // Parse errors reach the view through failed, the same method used for request
                    // failures, so the view cannot tell the two apart.
                    if(insiderCUD!=null)
                        insiderCUD.failed(e.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                if(insiderCUD!=null)
                    insiderCUD.failed(msg);
            }
        },context,null);
    }

    public void getAreaCode(Context context){
        HashMap<String,String> map=new HashMap<>();
        map.put("a","areaCode");
        // postData takes no action or FragmentManager argument, so only the map and the
        // TUrl.COMMON target make up the request.
        getData.postData(context, TUrl.COMMON, map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try{
                    if(!"error".equals(result)){
                        JSONObject jsonObject=new JSONObject(result);
                        List<AreaCodeEntity> data= JSON.parseArray(jsonObject.getJSONArray("data").toString(), AreaCodeEntity.class);
                        insiderCUD.getAreaCodeSuccess(data);
                    }
                }catch (JSONException e){
                    // Only org.json's JSONException is caught here. Any other exception, such as
                    // one thrown by fastjson or by getAreaCodeSuccess, leaves this callback and
                    // passes to its caller.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                if(insiderCUD!=null)
                    insiderCUD.failed(msg);
            }
        },context);
    }
   

}

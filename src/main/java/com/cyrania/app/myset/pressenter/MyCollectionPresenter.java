/*
 * Lists the user's collected items and runs collection actions for an IMyCollectionActivity view.
 * Both methods pass their type argument back to the view unchanged, so one view can tell which
 * request answered. A reply equal to the text "error" is dropped without any callback.
 * optionCollection checks connectivity through NetUtils first and sends nothing when that check
 * returns false.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.entity.CollectionBean;
import com.cyrania.app.myset.model.IMyCollectionActivity;
import com.cyrania.app.util.NetUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCollectionPresenter extends BasePresenter {

    private IMyCollectionActivity myCollectionActivity;

    public MyCollectionPresenter(IMyCollectionActivity myCollectionActivity) {
        this.myCollectionActivity = myCollectionActivity;
    }

    @Override
    public void getData(Context context, String url, String headerName1, Map<String, String> map, FragmentManager manager, final int type) {
        getData.postDataProgress(context, url, headerName1, map, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                // Only the exact string "error" is skipped; any other non-JSON text goes on to
                // parsing and ends in faild.
                if (!"error".equals(response)) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        JSONObject object = obj.getJSONObject("data");
                        // Items sit at data.data; the reply {"data":{"data":[]}} gives success
                        // with an empty list.
                        List<CollectionBean> list = JSON.parseArray(object.getJSONArray("data").toString(), CollectionBean.class);
                        myCollectionActivity.success(list, type);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        myCollectionActivity.faild(e.getMessage());
                    }
                }
            }

            @Override
            public void failed(String mess) {
                if (myCollectionActivity != null) {
                    myCollectionActivity.faild(mess);
                }
            }
        }, context, manager);
    }

    @Override
    public void optionCollection(Context context, String url, String headerName1, Map map,
                                 FragmentManager manager, final int type) {
        // When this returns false the method returns without a request, so the view gets no
        // callback at all.
        if (NetUtils.isConnectShowToast()) {
            getData.postDataProgress(context, url, headerName1, map, new IGetDataListener<String>() {
                @Override
                public void success(String response) {
                    try {
                        if (!"error".equals(response)) {
                            JSONObject obj = new JSONObject(response);
                            // Only the top-level "msg" text is read and forwarded with type; the
                            // Exception catch below also covers a missing msg key.
                            String msg = obj.getString("msg");
                            myCollectionActivity.collectionSuccess(msg, type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        myCollectionActivity.faild(e.getMessage());
                    }
                }

                @Override
                public void failed(String mess) {
                    myCollectionActivity.faild(mess);
                }
            }, context, manager);
        }
    }
}

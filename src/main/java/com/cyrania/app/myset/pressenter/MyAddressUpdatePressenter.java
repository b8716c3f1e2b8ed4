/*
 * Sends address add or update requests and fetches address information for an IMyUpdateAddress
 * view, caching that information in SharedUtil. updateAddressMethod picks its success callback by
 * type. The two getAddressInfo overloads differ only in sending a JSON body or form parameters.
 * Both overloads hand the whole reply, re-serialised, to the view and store the same text under
 * city_json.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.model.IMyUpdateAddress;
import com.cyrania.app.util.SharedUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAddressUpdatePressenter extends BasePresenter {

    /**
     * Receives every callback; it is set once in the constructor.
     */
    private IMyUpdateAddress myUpdateAddress;

    public MyAddressUpdatePressenter(IMyUpdateAddress myUpdateAddress) {
        this.myUpdateAddress = myUpdateAddress;
    }

    /**
     * 更新地址，添加地址同
     *
     * @param context
     */
    public void updateAddressMethod(Context context, String url, String headerName1, Map<String, String> map, FragmentManager manager, final int type) {
        getData.postDataProgress(context, url, headerName1, map, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    // The reply must parse as a JSON object even for an add, although the add
                    // branch reads nothing from it; unparseable text goes to faild with the
                    // exception message.
                    JSONObject object = new JSONObject(response);
                    switch (type) {
                        case FinalInteger.ADDADDRESS://添加
                            // A successful add carries an empty string; only the update branch
                            // reads "data", and any type other than these two constants gives no
                            // callback.
                            myUpdateAddress.addSuccess("");
                            break;
                        case FinalInteger.UPDATEADDRESS://更新
                            myUpdateAddress.updateSuccess(object.getString("data"));
                            break;
                    }
                    object.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    myUpdateAddress.faild(e.getMessage());
                }
            }

            @Override
            public void failed(String mess) {
                if (myUpdateAddress != null) {
                    myUpdateAddress.faild(mess);
                }
            }
        }, context, manager);
    }


    //获取地址信息并缓存城市数据
    public void getAddressInfo(Context context, String url, String headerName1, String content, FragmentManager manager) {
        getData.postJsonProgress(context, url, headerName1, content, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // The whole reply, not a "data" field, is passed on and cached, so city_json
                    // holds the full response envelope.
                    String json = object.toString();
                    myUpdateAddress.getAddressInfo(json);
                    // The view is told before the cache is written, so code in getAddressInfo that
                    // reads city_json still sees the previous value.
                    SharedUtil.setString("city_json", json);
                } catch (JSONException e) {
                    // A parse error is only printed: the view gets neither getAddressInfo nor
                    // faild.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String mess) {
                if (myUpdateAddress != null) {
                    myUpdateAddress.faild(mess);
                }
            }
        }, context, manager);
    }

    /**
     * Form-parameter overload with the same handling as the JSON-body one above.
     */
    public void getAddressInfo(Context context, String url, String headerName1, Map<String, String> map, FragmentManager manager) {
        getData.postDataProgress(context, url, headerName1, map, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    String json = object.toString();
                    myUpdateAddress.getAddressInfo(json);
                    SharedUtil.setString("city_json", json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String mess) {
                if (myUpdateAddress != null) {
                    myUpdateAddress.faild(mess);
                }
            }
        }, context, manager);
    }


}

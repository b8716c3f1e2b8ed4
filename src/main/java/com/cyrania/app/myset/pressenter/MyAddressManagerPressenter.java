/*
 * Loads, pages and changes the user's address list for an IMyAddressManager view. Four request
 * methods share the one view field. The two list loads deliver a total and a list, loadMoreAddress
 * delivers a further page, and the typed getData reports delete or set-default results. The
 * JSON-body methods read their payload under "content", while the form-parameter methods read it
 * under "data". Handled failures call faild with either the helper's message or the raw response
 * text.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.entity.AddressEntity;
import com.cyrania.app.myset.model.IMyAddressManager;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAddressManagerPressenter extends BasePresenter {

    /**
     * Receives every callback of this presenter; it is set once in the constructor.
     */
    private IMyAddressManager myAddressManager;

    public MyAddressManagerPressenter(IMyAddressManager myAddressManager) {
        this.myAddressManager = myAddressManager;
    }

    /**
     * Overrides the BasePresenter JSON-body hook: content is sent as the request body, and the
     * reply is read as {"content":{"total":..., "data":[...]}}.
     */
    @Override
    protected void getData(Context context, String url, String headerName1, String content, FragmentManager manager) {
        getData.postJsonProgress(context, url, headerName1, content, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Both total and the list are read before any callback, so a missing key or a
                    // bad array fails before the view hears anything.
                    String total = object.getJSONObject("content").getString("total");
                    List<AddressEntity> list =
                            JSON.parseArray(object.getJSONObject("content").getJSONArray("data").toString(), AddressEntity.class);
                    // total arrives as a string: "12" gives getTotalSuccess(12), while a
                    // non-numeric value throws NumberFormatException, which the Exception handler
                    // catches.
                    myAddressManager.getTotalSuccess(Integer.parseInt(total));
                    myAddressManager.getListSuccess(list);
                } catch (Exception e) {
                    // On a parse error the raw response text, not the exception message, goes to
                    // faild.
                    myAddressManager.faild(response);
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String mess) {
                if (myAddressManager != null) {
                    myAddressManager.faild(mess);
                }
            }
        }, context, manager);
    }

    /**
     * Form-parameter variant of the list load with the same callbacks, but the reply nests total
     * and the list under "data", as in {"data":{"total":"3","data":[...]}}.
     */
    public void getAddressList(Context context, String url, String headerName1, Map<String, String> map, FragmentManager manager) {
        getData.postDataProgress(context, url, headerName1, map, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    String total = object.getJSONObject("data").getString("total");
                    List<AddressEntity> list =
                            JSON.parseArray(object.getJSONObject("data").getJSONArray("data").toString(), AddressEntity.class);
                    myAddressManager.getTotalSuccess(Integer.parseInt(total));
                    myAddressManager.getListSuccess(list);
                } catch (Exception e) {
                    myAddressManager.faild(response);
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String mess) {
                if (myAddressManager != null) {
                    myAddressManager.faild(mess);
                }
            }
        }, context, manager);
    }

    /**
     * Fetches a further page; only the list under content.data is read and handed to
     * loadListSuccess, with no total.
     */
    public void loadMoreAddress(Context context, String url, String headerName1, String content, FragmentManager manager) {
        getData.postJsonProgress(context, url, headerName1, content, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    List<AddressEntity> list =
                            JSON.parseArray(object.getJSONObject("content").getJSONArray("data").toString()
                                    , AddressEntity.class);
                    myAddressManager.loadListSuccess(list);
                } catch (JSONException e) {
                    // A missing content or data key reports the raw response through faild.
                    if (myAddressManager != null) {
                        myAddressManager.faild(response);
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String mess) {
                if (myAddressManager != null) {
                    myAddressManager.faild(mess);
                }
            }
        }, context, manager);
    }

    /**
     * type selects the callback: DELETEADDRESS calls deleteSuccess and SELECTADDRESS calls
     * setDefaultAddressSuccess, each with the "data" value as a string; any other type produces no
     * callback.
     */
    @Override
    public void getData(Context context, String url, String headerName1, Map<String, String> map, FragmentManager manager, final int type) {
        getData.postDataProgress(context, url, headerName1, map, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // getString coerces a non-string "data" value, such as an object or a number,
                    // to its JSON text instead of failing.
                    String json = object.getString("data");
                    switch (type) {
                        case FinalInteger.DELETEADDRESS:
                            myAddressManager.deleteSuccess(json);
                            break;
                        case FinalInteger.SELECTADDRESS:
                            myAddressManager.setDefaultAddressSuccess(json);
                            break;
                    }
                } catch (JSONException e) {
                    if (myAddressManager != null) {
                        myAddressManager.faild(response);
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String mess) {
                if (myAddressManager != null) {
                    myAddressManager.faild(mess);
                }
            }
        }, context, manager);
    }

}

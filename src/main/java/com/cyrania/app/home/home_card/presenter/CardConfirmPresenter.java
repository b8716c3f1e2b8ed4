/*
 * Posts an order request and hands the view the order number from the response, or an error
 * message. The view is an ICommon given to the constructor; getOrderInfo sends the request through
 * the inherited getData helper with the caller's context and fragment manager, and the anonymous
 * listener parses the reply when it arrives.
 */
package com.cyrania.app.home.home_card.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONObject;

public class CardConfirmPresenter extends BasePresenter {

    private ICommon iCommon;

    public CardConfirmPresenter(ICommon iCommon) {
        this.iCommon = iCommon;
    }

    public void getOrderInfo(Context context, String url, String type, Map map, FragmentManager fragmentManager) {
        getData.postDataProgress(context, url, type, map, new IGetDataListener<String>() {
            @Override
            public void success(String data) {
                try {
                    // A body of exactly "error" produces no callback, so the view hears nothing
                    // for that reply.
                    if (!"error".equals(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject data2 = jsonObject.getJSONObject("data");
                        // Expects {"data":{"orderno":...}}; for {"data":{"orderno":"A1"}} the view
                        // gets success("A1"). A missing data object or orderno key throws and
                        // lands in the catch below.
                        String orderno = data2.getString("orderno");
                        iCommon.success(orderno);
                    }
                } catch (Exception e) {
                    // A parse failure is logged and reported to the view through failed.
                    e.printStackTrace();
                    if (iCommon != null) {
                        iCommon.failed(e.toString());
                    }
                }
            }

            @Override
            public void failed(String msg) {
                if (iCommon != null) {
                    iCommon.failed(msg);
                }
            }
        }, context, fragmentManager);
    }

}

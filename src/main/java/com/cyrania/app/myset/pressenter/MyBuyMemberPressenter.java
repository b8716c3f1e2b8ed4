/*
 * Posts a member purchase request and returns the charge id and price from the reply to an
 * IMyBuyMember view. The reply is read as {"data":{"chargeId":...,"price":...}}, and a request
 * failure goes to faild. A reply without these keys throws JSONException, which is printed and
 * produces no view callback.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.model.IMyBuyMember;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBuyMemberPressenter extends BasePresenter {

    /**
     * View set once in the constructor; success and faild are the only calls made on it.
     */
    private IMyBuyMember myBuyMember;

    public MyBuyMemberPressenter(IMyBuyMember myBuyMember) {
        this.myBuyMember = myBuyMember;
    }

    public void postShowToast(Context context, String url, final String headerName1, Map<String, String> map, FragmentManager manager) {
        getData.postDataProgress(context, url, headerName1, map, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    JSONObject ob = new JSONObject(response);
                    JSONObject object = ob.getJSONObject("data");
                    // The key read here is chargeId, written in camel case.
                    String chargeId = object.getString("chargeId");
                    String price = object.getString("price");
                    myBuyMember.success(chargeId, price);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String mess) {
                if (myBuyMember != null) {
                    myBuyMember.faild(mess);
                }
            }
        }, context, manager);
    }

}

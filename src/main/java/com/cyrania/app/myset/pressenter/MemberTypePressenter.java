/*
 * Requests member-type data with form parameters and routes the reply's "data" object to an
 * IMemberType view. The one method posts through the getData helper inherited from BasePresenter
 * and passes it an anonymous listener. On success the listener parses the reply and picks a view
 * callback by type. On failure it forwards the helper's message. The view given to the constructor
 * is the only state.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.entity.MemberTypeContentEntity;
import com.cyrania.app.myset.model.IMemberType;

import java.util.Map;

import org.json.JSONObject;

public class MemberTypePressenter extends BasePresenter {

    /**
     * View that receives getSuccess, upChargeSuccess or failed; it is set once in the constructor
     * and read when a response arrives.
     */
    IMemberType memberType;

    public MemberTypePressenter(IMemberType memberType) {
        this.memberType = memberType;
    }

    /**
     * type chooses how "data" is read: 0 parses it as a MemberTypeContentEntity, and 1 reads
     * charge_id and price as strings. Any other type gets no callback, and a parse error is
     * printed and reported through failed.
     */
    public void postShowToast(Context context, String url, final String haderName1, Map<String, String> map, FragmentManager fragmentManager, final int type) {
        getData.postDataProgress(context, url, haderName1, map, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // The reply must be a JSON object whose "data" value is itself an object; a
                    // missing key or a non-object value throws JSONException, which the catch
                    // below reports.
                    JSONObject object = obj.getJSONObject("data");
                    switch (type) {
                        case 0:
                            MemberTypeContentEntity entity = JSON.parseObject(object.toString(), MemberTypeContentEntity.class);
                            memberType.getSuccess(entity);
                            break;
                        case 1:
                            // Both keys must be present; the reply
                            // {"data":{"charge_id":"c1","price":"9.9"}} gives
                            // upChargeSuccess("c1", "9.9").
                            String chargeId = object.getString("charge_id");
                            String price = object.getString("price");
                            memberType.upChargeSuccess(chargeId,price);
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    memberType.failed(e.getMessage());
                }
            }

            @Override
            public void failed(String mess) {
                // Request failures pass the helper's message straight through, and are skipped
                // when no view is set.
                if (memberType != null) {
                    memberType.failed(mess);
                }
            }
        }, context, fragmentManager);
    }
}

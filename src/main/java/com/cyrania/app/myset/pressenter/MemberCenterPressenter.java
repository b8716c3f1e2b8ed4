/*
 * Loads the member-centre profile and the price of the first member card, reporting both to one
 * IMemberCenter view. postShowToast posts form parameters, maps the reply's data object to
 * MemberCenterEntity and hands it to getSuccess. getBenefitPrice posts a JSON string, reads the
 * data array as MemberCardEntity items and reports only the first item's price. Transport failures
 * from either call reach faild when the view is non-null.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.entity.MemberCardEntity;
import com.cyrania.app.myset.entity.MemberCenterEntity;
import com.cyrania.app.myset.model.IMemberCenter;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @decrption: 会员中心
 */

public class MemberCenterPressenter extends BasePresenter {
    private IMemberCenter memberCenter;

    public MemberCenterPressenter(IMemberCenter memberCenter) {
        this.memberCenter = memberCenter;
    }

    public void postShowToast(Context c, String urlString, String method, Map params, FragmentManager fm) {
        getData.postDataProgress(c, urlString, method, params, new IGetDataListener() {
            @Override
            public void success(String value) {
                try {
                    JSONObject jsonObject = new JSONObject(value);
                    JSONObject jObject = jsonObject.getJSONObject("data");
                    // fastjson fills the nested user and benefits fields from the matching keys of
                    // the data object.
                    MemberCenterEntity memberCenterEntity  = JSON.parseObject(jObject.toString(), MemberCenterEntity.class);
                    // Any exception here, such as a missing data object, is printed and
                    // reported to the view as a failure.
                    memberCenter.getSuccess(memberCenterEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    memberCenter.faild(e.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                if (memberCenter != null) {
                    memberCenter.faild(msg);
                }
            }
        }, c, fm);
    }

    /**
     * 获取服务价格
     *
     * @param c
     * @param urlString
     * @param method
     * @param params
     * @param fm
     */
    public void getBenefitPrice(Context c, String urlString, String method, String params, FragmentManager fm) {
        // Unlike postShowToast, the body here is a JSON string, not a Map, sent through
        // postJsonProgressCheckInternet instead of postDataProgress.
        getData.postJsonProgressCheckInternet(c, urlString, method, params, new IGetDataListener() {
            @Override
            public void success(String value) {
                try {
                    JSONObject jsonObject = new JSONObject(value);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    List<MemberCardEntity> mcEntityList = JSON.parseArray(jsonArray.toString(), MemberCardEntity.class);
                    // Only index 0 is used: for a data array of three cards priced "99", "199" and
                    // "299", getPriceSuccess receives "99"; a null or empty list produces no
                    // callback.
                    if (mcEntityList != null && mcEntityList.size() > 0) {
                        String price = mcEntityList.get(0).getPrice();
                        memberCenter.getPriceSuccess(price);
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed; the view gets neither a price nor a failure.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                if (memberCenter != null) {
                    memberCenter.faild(msg);
                }
            }
        }, c, fm);
    }
}

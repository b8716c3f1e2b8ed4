/*
 * Serves three prepaid-balance requests through one call, picking the outcome by the type
 * argument. postShowToast posts form parameters and takes the reply's data object. For type 0 or 1
 * it reads chargeId and price and reports a recharge or an upgrade; for type 2 it maps data to
 * MemberCenterEntity and passes on only its user. org.json parse errors and transport failures
 * both end in faild.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.entity.MemberCenterEntity;
import com.cyrania.app.myset.model.IMemberPrepaidBalance;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @decrption:预存余额Presenter
 */

public class MemberPrepaidBalancePresenter extends BasePresenter {
    private IMemberPrepaidBalance memberPrepaidBalance;

    public MemberPrepaidBalancePresenter(IMemberPrepaidBalance memberPrepaidBalance) {
        this.memberPrepaidBalance = memberPrepaidBalance;
    }

    public void postShowToast(Context c, String urlString, String method, Map params, FragmentManager fm, final int type) {
        getData.postDataProgress(c, urlString, method, params, new IGetDataListener() {
            @Override
            public void success(String value) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(value);
                    JSONObject jObject = jsonObject.getJSONObject("data");
                    // Any type other than 0, 1 or 2 reads data and then reports nothing.
                    switch (type) {
                        case 0://充值
                            String chargeId = jObject.getString("chargeId");
                            String price = jObject.getString("price");
                            memberPrepaidBalance.rechargeSuccess(chargeId, price);
                            break;
                        case 1://升级
                            // An upgrade reply uses the same chargeId and price keys as a
                            // recharge; only the callback differs.
                            String upchargeId = jObject.getString("chargeId");
                            String upPrice = jObject.getString("price");
                            memberPrepaidBalance.upchargeSuccess(upchargeId, upPrice);
                            break;
                        case 2://刷新当前页面数据   余额
                            // Reuses the member-centre shape, so data should hold a user object;
                            // without one getUser returns null and that null is passed on.
                            MemberCenterEntity memberCenterEntity  = JSON.parseObject(jObject.toString(), MemberCenterEntity.class);
                            memberPrepaidBalance.refreshCurrentPage(memberCenterEntity.getUser());
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    memberPrepaidBalance.faild(e.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                if (memberPrepaidBalance != null) {
                    memberPrepaidBalance.faild(msg);
                }
            }
        }, c, fm);
    }
}

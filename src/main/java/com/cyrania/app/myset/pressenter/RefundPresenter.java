/*
 * Fetches a pending refund's details and submits refund actions, reporting each result to the
 * IWaitRefund view held from construction. Both methods post through the inherited getData helper
 * and differ only in how they read a success. getData maps the body's "data" object to a
 * RefundDetailEntity, while getOptionResult only checks that the body is not the literal "error".
 * Failures are forwarded only when the view is non-null.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.entity.RefundDetailEntity;
import com.cyrania.app.myset.model.IWaitRefund;

import java.util.Map;

import org.json.JSONObject;

public class RefundPresenter extends BasePresenter {

    private IWaitRefund mIWaitRefund;

    public RefundPresenter(IWaitRefund iWaitRefund){
        this.mIWaitRefund = iWaitRefund;
    }

    /**
     * 获取待退款详情
     * @param mContext
     * @param url
     * @param titleStr
     * @param params
     * @param manager
     */
    public void getData(Context mContext, String url,
                        String titleStr, Map<String,String> params, FragmentManager manager) {
        getData.postDataProgress(mContext, url, titleStr, params, new IGetDataListener<String>() {
            @Override
            public void success(String data) {
                try {
                    // A body equal to "error" is dropped silently: neither success nor error
                    // reaches the view.
                    if (!"error".equals(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        // org.json picks out the "data" object, and fastjson then maps its text
                        // onto RefundDetailEntity fields.
                        JSONObject object = jsonObject.getJSONObject("data");
                        RefundDetailEntity entity = JSON.parseObject(object.toString(), RefundDetailEntity.class);
                        mIWaitRefund.success(entity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String error) {
                if (mIWaitRefund != null) {
                    mIWaitRefund.error(error);
                }
            }
        }, mContext, manager);
    }

    /**
     * 获取操作结果
     * @param mContext
     * @param url
     * @param titleStr
     * @param params
     * @param manager
     */
    public void getOptionResult(Context mContext, String url, String titleStr, Map<String,String> params, FragmentManager manager) {
        getData.postDataProgress(mContext, url, titleStr, params, new IGetDataListener<String>() {
            @Override
            public void success(String data) {
                try {
                    // The body's content is not read beyond this check.
                    if (!"error".equals(data)) {
                        mIWaitRefund.optionSuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String error) {
                if (mIWaitRefund != null) {
                    mIWaitRefund.optionFailed(error);
                }
            }
        }, mContext, manager);
    }
}

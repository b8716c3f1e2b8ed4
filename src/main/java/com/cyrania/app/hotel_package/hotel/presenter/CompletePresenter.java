/*
 * Sends one request and tells IComplete whether it finished. Any response body other than "error"
 * calls completeSuccess, and a failed request calls completeFailed with its message. An "error"
 * body triggers neither callback, and the body's content is never parsed.
 */
package com.cyrania.app.hotel_package.hotel.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.cyrania.app.hotel_package.hotel.model.IComplete;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

public class CompletePresenter extends BasePresenter {

    private IComplete iComplete;

    public CompletePresenter(IComplete iComplete) {
        this.iComplete = iComplete;
    }

    /**
     * tag and fragmentManager go straight to postDataProgress; no response data reaches the view.
     */
    public void complete(Context context, String url, String tag, Map map, FragmentManager fragmentManager) {


        getData.postDataProgress(context, url, tag, map, new IGetDataListener<String>() {
            @Override
            public void success(String json) {
                try {
                    if (!"error".equals(json)) {
                        iComplete.completeSuccess();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failed(String error) {
                if (iComplete != null) {
                    iComplete.completeFailed(error);
                }
            }

        }, context, fragmentManager);
    }
}

/*
 * Posts a form request for the home destination list and hands the parsed DestEntity items to an
 * IHomeAricle view. The response body is parsed inside the listener, cached, and routed by the
 * type argument. A request failure or a parse exception reaches the view through error instead.
 */
package com.cyrania.app.home.home_article.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.home.home_article.entity.DestEntity;
import com.cyrania.app.home.home_article.model.IHomeAricle;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.util.PropertiesUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页  目的地
 */
public class HomeDestPresenter extends BasePresenter {
    /**
     * The view that receives every result; it is set once in the constructor.
     */
    private IHomeAricle iHomeAricle;
    public HomeDestPresenter(IHomeAricle iHomeAricle) {
        this.iHomeAricle = iHomeAricle;
    }
    @Override
    public void getData(final Context mContext, String url, String message, Map params, FragmentManager fragmentManager, final int type) {
        // This call uses postDataProgress with a Map of parameters, where the article presenter
        // posts a JSON string through postJsonProgress.
        getData.postDataProgress(mContext, url, message, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                try {
                    // A body of exactly "error" is skipped without any callback, so the view is
                    // not notified for it.
                    if (!"error".equals(s)) {
                        JSONObject jsonObject = new JSONObject(s);
                        // Here the list is the top-level "data" array, with no "content" wrapper.
                        // A missing key throws, and error is reported to the view.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        List<DestEntity> list = JSON.parseArray(jsonArray.toString(), DestEntity.class);
                        // The body is cached under "dest" only after parsing succeeds, so an
                        // unparseable body leaves the stored copy.
                        PropertiesUtils.getInstance(mContext, "dest").setProperty("data",s);
                        // Type 1 goes to success and type 2 to loadSuccess; any other value still
                        // caches the body but notifies nothing.
                        if (type == 1) {
                            iHomeAricle.success(list);
                        } else if (type == 2) {
                            iHomeAricle.loadSuccess(list);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is passed to the view as the exception's text, the same way
                    // a request failure passes its message.
                    e.printStackTrace();
                    if (iHomeAricle != null) {
                        iHomeAricle.error(e.toString());
                    }
                }
            }

            @Override
            public void failed(String s) {
                if (iHomeAricle != null)
                    iHomeAricle.error(s);
            }
        }, mContext, fragmentManager);
    }

}

/*
 * Posts a request with a progress message through the inherited getData helper and delivers a
 * SpaceEntity to an ISpace view. The data object of the response is turned back into a string and
 * parsed with fastjson. A parsed entity goes to the view's success, and request failures and parse
 * exceptions go to its error.
 */
package com.cyrania.app.shop.shop_find.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.shop.shop_find.entity.SpaceEntity;
import com.cyrania.app.shop.shop_find.model.ISpace;

import java.util.Map;

import org.json.JSONObject;

public class SpacePresenter extends BasePresenter{
    /**
     * The view is set once in the constructor; failed checks it for null before calling error.
     */
    private ISpace iSpace;


    public SpacePresenter(ISpace iSpace) {
        this.iSpace = iSpace;
    }

    /**
     * progressMsg comes before path here, while postDataProgress takes path first, so the two
     * arguments swap places when forwarded.
     */
    public void getSpace(Context context, String progressMsg, String path, Map map, FragmentManager manager) {
        this.getData.postDataProgress(context, path, progressMsg, map, new IGetDataListener<String>() {
            public void success(String json) {
                try {
                    // A body equal to "error" reaches neither success nor error. JSON or parse
                    // exceptions are reported to the view through error.
                    if (!"error".equals(json)) {
                        JSONObject object = new JSONObject(json);
                        // Only the data object is mapped, and other top-level keys in the body are
                        // ignored.
                        String data = object.getJSONObject("data").toString();
                        SpaceEntity spaceEntity = JSON.parseObject(data, SpaceEntity.class);
                        SpacePresenter.this.iSpace.success(spaceEntity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SpacePresenter.this.iSpace.error(e.toString());
                }

            }

            public void failed(String info) {
                if(SpacePresenter.this.iSpace != null){
                    SpacePresenter.this.iSpace.error(info);
                }

            }
        },context, manager);
    }
}

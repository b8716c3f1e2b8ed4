/*
 * Fetches a special-event record for a view that implements IHotelOrderActivity. getSpecial posts
 * the request with a progress message and parses the response's data object into a SpecialEntity
 * with fastjson. The entity is passed to success, while request failures and parse exceptions go
 * to error.
 */
package com.cyrania.app.shop.shop_find.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.hotel_package.hotel.model.IHotelOrderActivity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.shop.shop_find.entity.SpecialEntity;

import java.util.Map;

import org.json.JSONObject;

public class TimeSpacePresenter extends BasePresenter{
    /**
     * The view given at construction; failed checks it for null before use.
     */
    private IHotelOrderActivity hotelOrderActivity;

    public TimeSpacePresenter(IHotelOrderActivity hotelOrderActivity) {
        this.hotelOrderActivity = hotelOrderActivity;
    }

    /**
     * Takes progressMsg before path, the reverse of postDataProgress's order, so callers must
     * follow this signature.
     */
    public void getSpecial(Context context, String progressMsg, String path, Map map, FragmentManager manager) {
        this.getData.postDataProgress(context, path, progressMsg, map, new IGetDataListener<String>() {
            public void success(String json) {
                try {
                    // An "error" body ends here with no callback to the view; a parse exception
                    // is reported to it through error().
                    if (!"error".equals(json)) {
                        JSONObject object = new JSONObject(json);
                        // Only the data object is kept, turned back into a string so fastjson can
                        // map it onto SpecialEntity.
                        String data = object.getJSONObject("data").toString();
                        SpecialEntity entity = JSON.parseObject(data, SpecialEntity.class);
                        TimeSpacePresenter.this.hotelOrderActivity.success(entity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    TimeSpacePresenter.this.hotelOrderActivity.error(e.toString());
                }

            }

            public void failed(String info) {
                if(TimeSpacePresenter.this.hotelOrderActivity != null){
                    // Request failures are forwarded as the info text from the data layer,
                    // unchanged.
                    TimeSpacePresenter.this.hotelOrderActivity.error(info);
                }

            }
        },context,manager);
    }
}

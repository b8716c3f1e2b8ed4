/*
 * Fetches a package's date and combo information with a form request and maps the reply's data
 * object to a TravelCombosEntity for the view. Parse errors and transport failures both go to
 * failed with the raw reply text.
 */
package com.cyrania.app.hotel_package.product_package.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.hotel_package.product_package.callback.IPackageDate;
import com.cyrania.app.hotel_package.product_package.entity.TravelCombosEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageDatePresenter extends BasePresenter {
    /**
     * The field is stored as a raw type, so the entity reaches getDataSuccess whatever T the view
     * declared.
     */
    private IPackageDate packageDate;

    public PackageDatePresenter(IPackageDate packageDate) {
        this.packageDate = packageDate;
    }

    public void getData(Context context, String ip, String params, Map map, FragmentManager
            fragmentManager) {
        getData.postDataProgress(context, ip, params, map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject contentObject = jsonObject.getJSONObject("data");
                    // data is written back to text with org.json and read again with fastjson, so
                    // the mapping follows fastjson's field rules.
                    TravelCombosEntity entity = JSON.parseObject(contentObject.toString(), TravelCombosEntity.class);
                    packageDate.getDataSuccess(entity);
                } catch (JSONException e) {
                    e.printStackTrace();
                    packageDate.failed(result);
                }
            }

            @Override
            public void failed(String result) {
                if (packageDate != null) {
                    packageDate.failed(result);
                }
            }
        }, context, fragmentManager);
    }
}

/*
 * Fetches a package together with its sets in one form request and delivers both to the view. The
 * reply's data object must hold a package_sets array and a package object. Both are parsed before
 * either callback runs, so if either part is missing the view gets neither. The package entity is
 * delivered first, then the set list.
 */
package com.cyrania.app.hotel_package.product_package.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.hotel_package.product_package.callback.IPackageSets;
import com.cyrania.app.hotel_package.product_package.entity.PackageDetailEntity;
import com.cyrania.app.hotel_package.product_package.entity.PackageSetsEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PackageSetsPresenter extends BasePresenter {
    private IPackageSets packageSets;

    public PackageSetsPresenter(IPackageSets packageSets) {
        this.packageSets = packageSets;
    }

    /**
     * Takes no FragmentManager and passes null to postDataProgress in its place, unlike the other
     * presenters here.
     */
    public void getData(Context context, String ip, String params, Map map) {
        getData.postDataProgress(context, ip, params, map, new IGetDataListener() {
            @Override
            public void success(String result) {
                try {
                    // A literal error reply is skipped without any callback. Decoding exceptions
                    // are printed, and only transport failures reach getSetsError.
                    if (!"error".equals(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        List<PackageSetsEntity> list = JSON.parseArray(jsonObject1.getJSONArray("package_sets").toString(), PackageSetsEntity.class);
                        PackageDetailEntity entity = JSON.parseObject(jsonObject1.getJSONObject("package").toString(), PackageDetailEntity.class);
                        // The package is delivered before the list, so the view already has it
                        // when getSetsSuccess arrives.
                        packageSets.getPackageEntity(entity);
                        packageSets.getSetsSuccess(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String result) {
                if (packageSets != null) {
                    packageSets.getSetsError(result);
                }
            }
        }, context, null);
    }
}

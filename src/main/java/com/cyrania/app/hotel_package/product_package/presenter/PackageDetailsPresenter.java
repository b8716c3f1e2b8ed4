/*
 * Loads a package's details and, before handing them to the view, builds a list of display
 * sections from the text fields of each info entry. parse maps the reply's data object with
 * fastjson. For every InfoEntity it then turns each non-empty summary, traffic, note, stay and
 * meals field into a ContentEntity with a fixed title, a drawable icon, the text and the matching
 * image list. The view receives the entity through getSuccess, and transport failures go to
 * getFailed.
 */
package com.cyrania.app.hotel_package.product_package.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.hotel_package.product_package.callback.IPackageDetails;
import com.cyrania.app.hotel_package.product_package.entity.PackageDetailEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageDetailsPresenter extends BasePresenter {
    private IPackageDetails packageDetails;

    public PackageDetailsPresenter(IPackageDetails packageDetails) {
        this.packageDetails = packageDetails;
    }

    public void getData(Context context, String ip, String params, Map mapHead, FragmentManager
            fragmentManager) {
        getData.postDataProgress(context, ip, params, mapHead, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject contentObject = jsonObject.getJSONObject("data");
                    // parse runs before getSuccess, so the view never sees an info entry without
                    // its rebuilt content list.
                    PackageDetailEntity entity = parse(contentObject);
                    packageDetails.getSuccess(entity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String result) {
                if (packageDetails != null) {
                    packageDetails.getFailed(result);
                }
            }
        }, context, fragmentManager);
    }

    /**
     * Mutates the parsed entity in place and returns it; only the content lists of the info
     * entries change. If info is null, the entity comes back as fastjson built it.
     */
    private PackageDetailEntity parse(JSONObject contentObject) {
        PackageDetailEntity entity = JSON.parseObject(contentObject.toString(), PackageDetailEntity.class);
        if (entity.getInfo() != null) {
            List<PackageDetailEntity.InfoEntity> list = entity.getInfo();
            for (int i = 0; i < list.size(); i++) {
                PackageDetailEntity.InfoEntity infoEntity = list.get(i);
                // Each entry gets a fresh list that replaces any content parsed from the reply.
                // Sections are appended in a fixed order: summary, traffic, note, stay, meals. For
                // an entry with summary A, note B and null traffic, stay and meals, the list holds
                // two sections, summary then note. With all five fields empty, the list is empty,
                // not null.
                List<PackageDetailEntity.InfoEntity.ContentEntity> list1 = new ArrayList<>();
                // TextUtils.isEmpty treats both null and "" as absent, so an empty text field adds
                // no section even when its image list is set.
                if (!TextUtils.isEmpty(infoEntity.getSummary())) {
                    PackageDetailEntity.InfoEntity.ContentEntity contentEntity = new PackageDetailEntity.InfoEntity.ContentEntity();
                    contentEntity.setName("概述");
                    contentEntity.setIcon(R.drawable.icon_summary);
                    contentEntity.setContent(infoEntity.getSummary());
                    // Each section pairs a text field with the images getter of the same name; the
                    // four blocks below follow the same pattern.
                    contentEntity.setImages_url(infoEntity.getSummary_images());
                    list1.add(contentEntity);
                }
                if (!TextUtils.isEmpty(infoEntity.getTraffic())) {
                    PackageDetailEntity.InfoEntity.ContentEntity contentEntity = new PackageDetailEntity.InfoEntity.ContentEntity();
                    contentEntity.setName("交通");
                    contentEntity.setIcon(R.drawable.icon_traffic);
                    contentEntity.setContent(infoEntity.getTraffic());
                    contentEntity.setImages_url(infoEntity.getTraffic_images());
                    list1.add(contentEntity);
                }
                if (!TextUtils.isEmpty(infoEntity.getNote())) {
                    PackageDetailEntity.InfoEntity.ContentEntity contentEntity = new PackageDetailEntity.InfoEntity.ContentEntity();
                    contentEntity.setName("行程");
                    contentEntity.setIcon(R.drawable.icon_note);
                    contentEntity.setContent(infoEntity.getNote());
                    contentEntity.setImages_url(infoEntity.getNote_images());
                    list1.add(contentEntity);
                }
                if (!TextUtils.isEmpty(infoEntity.getStay())) {
                    PackageDetailEntity.InfoEntity.ContentEntity contentEntity = new PackageDetailEntity.InfoEntity.ContentEntity();
                    contentEntity.setName("住宿");
                    contentEntity.setIcon(R.drawable.icon_stay);
                    contentEntity.setContent(infoEntity.getStay());
                    contentEntity.setImages_url(infoEntity.getStay_images());
                    list1.add(contentEntity);
                }
                if (!TextUtils.isEmpty(infoEntity.getMeals())) {
                    PackageDetailEntity.InfoEntity.ContentEntity contentEntity = new PackageDetailEntity.InfoEntity.ContentEntity();
                    contentEntity.setName("餐饮");
                    contentEntity.setIcon(R.drawable.icon_meals);
                    contentEntity.setContent(infoEntity.getMeals());
                    contentEntity.setImages_url(infoEntity.getMeals_images());
                    list1.add(contentEntity);
                }
                // The list is set even when empty, so the view can iterate content without a null
                // check.
                infoEntity.setContent(list1);
            }
        }
        return entity;
    }
}

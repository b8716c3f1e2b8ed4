/*
 * Loads the home page feed and turns it into typed rows for a list. postShowToast posts the
 * request through the inherited getData helper. On success the raw response is cached under the
 * "homedata" properties key "data" and passed to getDataFromJson. getDataFromJson converts each
 * element of the response's "data" array with conver and hands the kept rows to the IHome
 * callback. Request failures and parse failures both reach the callback's error method, and
 * getDataFromJson is public so a cached response can be replayed the same way without a request.
 */
package com.cyrania.app.home.home_all.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.cyrania.app.home.home_all.callback.IHome;
import com.cyrania.app.home.home_all.entity.HomeDataBean;
import com.cyrania.app.home.home_all.entity.HomeRecyclerEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.util.PropertiesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter extends BasePresenter {
    /**
     * Receives the parsed rows through success and failure messages through error.
     */
    private IHome home;
    /**
     * Row type codes that conver stores on each HomeRecyclerEntity; end (99) marks an element
     * whose "type" string matches no case.
     */
    public final static int FOCUS = 1;
    public final static int packageZ = 2;
    public final static int teacher = 3;
    public final static int course = 4;
    public final static int ARTICLES = 5;
    public final static int hotel = 6;
    public final static int product = 7;
    public final static int imgIntroduce = 8;
    public final static int videoIntroduce = 9;
    public final static int ACTIVITY = 10;
    public final static int end = 99;

    public HomePresenter(IHome i) {
        this.home = i;
    }

    /**
     * Sends params to url with msgStr as the progress text; the native home fragment passes null
     * for the FragmentManager.
     */
    public void postShowToast(final Context mContext, String url, final String msgStr, Map params, FragmentManager fragmentManager) {
        getData.postDataProgress(mContext, url, msgStr, params, new IGetDataListener() {
            @Override
            public void success(String result) {
                try {
                    //保存结果数据
                    PropertiesUtils.getInstance(mContext,"homedata").setProperty("data",result);
                    // The response is cached before parsing, so the offline path replays this same
                    // text; a response that fails to parse is still cached but only produces an
                    // error callback here.
                    getDataFromJson(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (home != null) {
                        home.error(e.getMessage());
                    }
                }
            }

            @Override
            public void failed(String result) {
                if (home != null) {
                    home.error(result);
                }
            }
        }, mContext, fragmentManager);
    }

    /**
     * Expects an object whose "data" member is an array; a missing or non-array "data" throws
     * JSONException to the caller. Each element is turned back into text and converted, and rows
     * whose obj stayed null are dropped, so empty or unrecognised sections never reach the list.
     * Example: elements of type focus, teachers with an empty data list, and an unknown type yield
     * a one-row list holding only the focus row.
     */
    public void getDataFromJson(String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        List<HomeRecyclerEntity> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            String json = jsonArray.get(i).toString();
            HomeRecyclerEntity homeEntityType = conver(json);
            if (homeEntityType.getObj() != null) {
                list.add(homeEntityType);
            }
        }
        // The callback is invoked on the calling thread, even when every element was dropped and
        // the list is empty.
        home.success(list);
    }


    /**
     * Reads the element's "type" with org.json, then maps the same text with Gson onto the
     * matching HomeDataBean class. For list sections, a null or empty data list breaks out before
     * setObj and leaves obj null. Image and video sections only need non-null data, while focus
     * and activity are kept without a check. Any exception, such as a missing "type" key, is
     * printed and the still-empty entity is returned, so the caller drops it.
     */
    private HomeRecyclerEntity conver(String json) {
        HomeRecyclerEntity entity = new HomeRecyclerEntity();
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String type = jsonObject.getString("type");
            switch (type) {
                case "focus":
                    HomeDataBean.Focus focus = gson.fromJson(json, HomeDataBean.Focus.class);
                    entity.setType(FOCUS);
                    entity.setObj(focus);
                    break;
                case "packages":
                    HomeDataBean.Packages packages = gson.fromJson(json, HomeDataBean.Packages.class);
                    if (packages.getData() == null || packages.getData().size() <= 0) {
                        break;
                    }
                    entity.setType(packageZ);
                    entity.setObj(packages);
                    break;
                case "teachers":
                    HomeDataBean.Teachers teachers = gson.fromJson(json, HomeDataBean.Teachers.class);
                    if (teachers.getData() == null || teachers.getData().size() <= 0) {
                        break;
                    }
                    entity.setType(HomePresenter.teacher);
                    entity.setObj(teachers);
                    break;
                case "articles":
                    HomeDataBean.Articles articles = gson.fromJson(json, HomeDataBean.Articles.class);
                    if (articles.getData() == null || articles.getData().size() <= 0) {
                        break;
                    }
                    entity.setType(HomePresenter.ARTICLES);
                    entity.setObj(articles);
                    break;
                case "hotels":
                    HomeDataBean.Hotels hotels = gson.fromJson(json, HomeDataBean.Hotels.class);
                    if (hotels.getData() == null || hotels.getData().size() <= 0) {
                        break;
                    }
                    entity.setType(HomePresenter.hotel);
                    entity.setObj(hotels);
                    break;
                case "img_introduce":
                    HomeDataBean.ImgIntroduce img = gson.fromJson(json, HomeDataBean.ImgIntroduce.class);
                    if (img.getData() == null) {
                        break;
                    }
                    entity.setType(HomePresenter.imgIntroduce);
                    entity.setObj(img);
                    break;
                case "video_introduce":
                    HomeDataBean.VideoIntroduce video = gson.fromJson(json, HomeDataBean.VideoIntroduce.class);
                    if (video.getData() == null) {
                        break;
                    }
                    entity.setType(HomePresenter.videoIntroduce);
                    entity.setObj(video);
                    break;
                case "activity":
                    HomeDataBean.Activity activity = gson.fromJson(json, HomeDataBean.Activity.class);
                    entity.setType(HomePresenter.ACTIVITY);
                    entity.setObj(activity);
                    break;
                // Unknown types get code end but no obj, so getDataFromJson drops them as well.
                default:
                    entity.setType(HomePresenter.end);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

}

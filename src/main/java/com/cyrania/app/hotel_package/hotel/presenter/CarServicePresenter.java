/*
 * Posts requests through the inherited getData helper and turns the data array of each response
 * into departure or car-info lists for the ICarService view. Both methods share one flow. The
 * literal body "error" goes to failed, and any other body is parsed. A parse exception goes to
 * error() with no message, and a transport failure goes to failed with its message. Requests pass
 * an empty tag and no FragmentManager.
 */
package com.cyrania.app.hotel_package.hotel.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.CarInfoEntity;
import com.cyrania.app.entity.DepartureEntity;
import com.cyrania.app.hotel_package.hotel.model.ICarService;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CarServicePresenter extends BasePresenter {

    /**
     * Set once in the constructor; the failure paths check it for null before calling it.
     */
    private ICarService carService;

    public CarServicePresenter(ICarService carService) {
        this.carService = carService;
    }


    /**
     * Fetches departures; e.g. {"data":[{...},{...}]} yields a two-element DepartureEntity list
     * passed to getDepartureSuccess.
     */
    public void getData(Context context, String url, Map map) {


        getData.postDataProgress(context, url, "", map, new IGetDataListener<String>() {
            @Override
            public void success(String json) {
                try {
                    // A body equal to "error" is reported through failed, with "error" itself as
                    // the message, before any parsing is tried.
                    if (!"error".equals(json)) {
                        JSONObject object = new JSONObject(json);
                        // getJSONArray throws if data is missing or is not an array, which lands
                        // in the catch and calls error(); the array is re-serialised so that
                        // fastjson can bind it to entity classes.
                        String dataJson = object.getJSONArray("data").toString();
                        List<DepartureEntity> data = JSON.parseArray(dataJson, DepartureEntity.class);
                        carService.getDepartureSuccess(data);
                    } else {
                        if (carService != null) {

                            carService.failed(json);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (carService != null) {

                        carService.error();
                    }
                }

            }

            @Override
            public void failed(String error) {
                if (carService != null) {
                    carService.failed(error);
                }
            }

        }, context, null);
    }

    /**
     * Same flow as getData, but binds data to CarInfoEntity and reports through getCarInfo.
     */
    public void getCarInfo(Context context, String url, Map map) {

        getData.postDataProgress(context, url, "", map, new IGetDataListener<String>() {
            @Override
            public void success(String json) {
                try {
                    if (!"error".equals(json)) {
                        JSONObject object = new JSONObject(json);
                        String dataJson = object.getJSONArray("data").toString();
                        List<CarInfoEntity> mList = JSON.parseArray(dataJson, CarInfoEntity.class);
                        carService.getCarInfo(mList);

                    } else {
                        if (carService != null) {

                            carService.failed(json);
                        }
                    }
                } catch (Exception e) {
                    // As in getData, a parse failure here reports error() without a message.
                    e.printStackTrace();
                    if (carService != null) {

                        carService.error();
                    }
                }

            }

            @Override
            public void failed(String error) {
                if (carService != null) {
                    carService.failed(error);
                }
            }

        }, context, null);
    }
}

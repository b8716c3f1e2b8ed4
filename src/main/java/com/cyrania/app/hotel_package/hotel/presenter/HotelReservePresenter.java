/*
 * Sends a hotel reservation request and reports only whether it went through. The reply body is
 * never parsed. Any reply other than the literal "error" calls the view's success; an "error"
 * reply or a request failure calls failed with that text.
 */
package com.cyrania.app.hotel_package.hotel.presenter;

import android.content.Context;

import com.cyrania.app.hotel_package.hotel.model.IHotelReserve;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

/**
 *********************************************
 * 酒店预订
 *********************************************/
public class HotelReservePresenter extends BasePresenter {
    /**
     * View told of the outcome, set once in the constructor.
     */
    private IHotelReserve hotelReserve;

    public HotelReservePresenter(IHotelReserve iHotelReserve) {
        this.hotelReserve = iHotelReserve;
    }

    public void getData(Context context,String action, Map map){
        // Passes an empty url and a null FragmentManager, while the other presenters here take
        // both from their callers.
        getData.postDataProgress(context, action, "", map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try{
                    if(!"error".equals(result)){
                        hotelReserve.success();
                    }else{
                        if(hotelReserve!=null)
                            hotelReserve.failed(result);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                if(hotelReserve!=null)
                    hotelReserve.failed(msg);
            }
        }, context,null);
    }
}

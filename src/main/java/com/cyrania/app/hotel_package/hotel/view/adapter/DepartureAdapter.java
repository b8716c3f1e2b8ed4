/*
 * Feeds DepartureEntity names to a wheel widget through AbstractWheelTextAdapter. setData keeps
 * the caller's list reference, and getItemsCount reports 0 until a list is set.
 */
package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;

import com.cyrania.app.entity.DepartureEntity;
import com.cyrania.app.view.widget.AbstractWheelTextAdapter;

import java.util.List;

public class DepartureAdapter extends AbstractWheelTextAdapter {


    private List<DepartureEntity> lists;
    private int position;

    public void setData(List<DepartureEntity> lists) {
        this.lists = lists;
    }

    public int getPosition() {
        return position;
    }

    public DepartureAdapter(Context context) {
        super(context);
    }

    @Override
    protected CharSequence getItemText(int index) {

        // getPosition returns whichever index was most recently rendered here.
        position = index;
        return lists.get(index).getName();
    }

    @Override
    public int getItemsCount() {
        return lists == null ? 0 : lists.size();
    }
}

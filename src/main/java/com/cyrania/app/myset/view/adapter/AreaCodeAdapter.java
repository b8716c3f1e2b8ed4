/*
 * Wheel-picker adapter that shows each area code entry as its id and name separated by three
 * spaces, for example "1   X".
 */
package com.cyrania.app.myset.view.adapter;

import android.content.Context;

import com.cyrania.app.entity.AreaCodeEntity;
import com.cyrania.app.view.widget.AbstractWheelTextAdapter;

import java.util.List;

/**
 * 区号选择器适配器
 */

public class AreaCodeAdapter extends AbstractWheelTextAdapter {
    private List<AreaCodeEntity> lists;
    /**
     * Index of the most recent getItemText call, not necessarily the item the wheel has selected.
     */
    private int position;

    public void setData(List<AreaCodeEntity> lists) {
        this.lists = lists;
    }

    public int getPosition() {
        return position;
    }

    public AreaCodeAdapter(Context context) {
        super(context);
    }

    @Override
    protected CharSequence getItemText(int index) {
        position = index;
        // Records the index as a side effect before formatting the label.
        return lists.get(index).getId() + "   " + lists.get(index).getName();
    }

    @Override
    public int getItemsCount() {
        // A null list counts as empty, so the wheel can be built before setData is called.
        return lists == null ? 0 : lists.size();
    }
}

/*
 * Wheel-picker adapter that shows each card type entry by its type name.
 */
package com.cyrania.app.myset.view.adapter;

import android.content.Context;

import com.cyrania.app.entity.CardTypeEntity;
import com.cyrania.app.view.widget.AbstractWheelTextAdapter;

import java.util.List;

/**
 * 证件类别选择器适配器
 */

public class CardTypeAdapter extends AbstractWheelTextAdapter {
    private List<CardTypeEntity> lists;
    /**
     * Holds the index of the last getItemText call, which may differ from the wheel's current
     * selection.
     */
    private int position;

    public void setData(List<CardTypeEntity> lists) {
        this.lists = lists;
    }

    public int getPosition() {
        return position;
    }

    public CardTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Side effect: each rendered item overwrites position.
        position = index;
        return lists.get(index).getType_name();
    }

    @Override
    public int getItemsCount() {
        // Reports 0 until setData supplies a non-null list.
        return lists == null ? 0 : lists.size();
    }
}

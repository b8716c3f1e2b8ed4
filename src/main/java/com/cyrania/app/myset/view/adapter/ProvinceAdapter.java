/*
 * Supplies item text to a wheel picker from a list of province, city or area beans, choosing the
 * text by each item's runtime type.
 */
package com.cyrania.app.myset.view.adapter;

import android.content.Context;

import com.cyrania.app.myset.entity.AreasBean;
import com.cyrania.app.myset.entity.CityBean;
import com.cyrania.app.myset.entity.ProvinceBean;
import com.cyrania.app.view.widget.AbstractWheelTextAdapter;

import java.util.List;

/**
 * 省、市、区列表适配器
 */
public class ProvinceAdapter<T> extends AbstractWheelTextAdapter {

    /**
     * Null until setData is called. getItemsCount and getItemText use it directly, so setData must
     * come first.
     */
    private List<T> lists;
    /**
     * Holds the index of the last item whose text was requested, which is not necessarily the item
     * the wheel has settled on.
     */
    private int position;

    public void setData(List<T> lists){
        this.lists = lists;
    }

    public int getPosition() {
        return position;
    }

    public ProvinceAdapter(Context context){
        super(context);
    }

    @Override
    protected CharSequence getItemText(int index) {
        position = index;
        if (lists.get(index) instanceof ProvinceBean){
            ProvinceBean provinceBean = (ProvinceBean)lists.get(index);
            return provinceBean.getProvince();
        }else if (lists.get(index) instanceof CityBean){
            CityBean cityBean = (CityBean)lists.get(index);
            return cityBean.getCity();
        }else if (lists.get(index) instanceof AreasBean){
            AreasBean areasBean = (AreasBean) lists.get(index);
            return areasBean.getArea();
        }else {
            return "";
        }
    }

    @Override
    public int getItemsCount() {
        return lists.size();
    }
}

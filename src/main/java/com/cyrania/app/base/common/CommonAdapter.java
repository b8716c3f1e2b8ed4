/*
 * Builds ListView or GridView rows that share one layout, reusing the row views the list hands
 * back, and passes each row's holder and item to the subclass's convert. Item ids are just
 * positions. The data list is held by reference, so after the list changes the caller must
 * refresh.
 */
package com.cyrania.app.base.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView、GridView 通用适配器：每个条目用同一个布局，子类在 convert 里绑定数据
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = new ArrayList<>();
    }

    /**
     * 没有指定布局时，每个条目用系统的单行布局
     */
    public CommonAdapter(Context context, List<T> datas) {
        mContext = context;
        mLayoutId = android.R.layout.simple_list_item_1;
        mDatas = datas;
    }

    /**
     * 只替换列表引用，刷新由调用方 notifyDataSetChanged
     */
    public void setData(List<T> datas) {
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row keeps its old holder and views. convert must set every view it touches, or
        // values from the previous row stay visible.
        CommonViewHolder holder = CommonViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(CommonViewHolder holder, T t);
}

/*
 * Wraps one list row's view and caches its child views by id, so findViewById runs once per id for
 * each row. The holder stores itself as the row view's tag. When an existing row view is passed
 * in, get returns that same holder instead of inflating a new one. It also keeps a row position,
 * which callers update on each bind.
 */
package com.cyrania.app.base.base_recyler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通用的 RecyclerView ViewHolder，按 id 缓存条目里的控件
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id. A lookup that finds nothing stores null, so that id is searched again on
     * the next call.
     */
    private SparseArray<View> mViews;
    private int mPosition;
    private View mConvertView;

    public BaseRecyclerViewHolder(View itemView, int position) {
        super(itemView);
        mConvertView = itemView;
        mPosition = position;
        mViews = new SparseArray<>();
        mConvertView.setTag(this);
    }

    /**
     * convertView 为 null 时按 layoutId 新建条目，否则复用 convertView 上的 holder
     */
    public static BaseRecyclerViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            // attachToRoot is false because the list adds the view itself; parent only supplies
            // the layout params.
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new BaseRecyclerViewHolder(itemView, position);
        } else {
            // The tag must be the holder set by this class's constructor; any other tag makes this
            // cast throw.
            BaseRecyclerViewHolder holder = (BaseRecyclerViewHolder) convertView.getTag();
            holder.mPosition = position;
            return holder;
        }
    }

    /**
     * 通过 viewId 获取控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 记录条目当前位置（RecyclerView 自身的 getPosition 为 final，不能覆盖）
     */
    public void updatePosition(int position) {
        mPosition = position;
    }
}

/*
 * Builds RecyclerView rows that all inflate one layout, and hands each row's holder and data item
 * to the subclass's convert. Click and long-click listeners are attached once, when a holder is
 * created. They look up the holder's adapter position when the event fires, so a reused holder
 * still reports the item it currently shows. The data list is held by reference and is not copied.
 */
package com.cyrania.app.base.base_recyler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的 RecyclerView 适配器：每个条目用同一个布局，子类在 convert 里绑定数据
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private OnItemClickListener<T> mOnItemClickListener;

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this(context, layoutId, new ArrayList<T>());
    }

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    /**
     * 只替换列表引用，刷新由调用方 notifyDataSetChanged
     */
    public void setData(List<T> datas) {
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No view is passed in, so get always inflates a fresh row. The position starts at -1
        // because the holder is not yet bound; onBindViewHolder sets the real index.
        BaseRecyclerViewHolder holder = BaseRecyclerViewHolder.get(mContext, null, parent, mLayoutId, -1);
        setListener(parent, holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Stores the row index in the holder before the subclass binds the data.
        holder.updatePosition(position);
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 条目在适配器中的当前位置
     */
    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    private void setListener(final ViewGroup parent, final BaseRecyclerViewHolder viewHolder) {
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getPosition(viewHolder);
                // getAdapterPosition gives -1 (RecyclerView.NO_POSITION) for a holder that is no
                // longer bound. The range check drops such taps, as well as positions past a list
                // that setData replaced without a refresh. Example: setData swaps a 5-item list
                // for a 3-item one and no refresh follows; a tap on the old row 4 gets position 4,
                // fails 4 < 3 and is ignored.
                if (mOnItemClickListener != null && position >= 0 && position < mDatas.size()) {
                    mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
                }
            }
        });
        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = getPosition(viewHolder);
                if (mOnItemClickListener != null && position >= 0 && position < mDatas.size()) {
                    return mOnItemClickListener.onItemLongClick(parent, v, mDatas.get(position), position);
                }
                // Returning false leaves the long press unconsumed, so it is not treated as
                // handled.
                return false;
            }
        });
    }

    /**
     * Called for every data row on each bind; the subclass fills the row's views through
     * holder.getView.
     */
    public abstract void convert(BaseRecyclerViewHolder holder, T t);
}

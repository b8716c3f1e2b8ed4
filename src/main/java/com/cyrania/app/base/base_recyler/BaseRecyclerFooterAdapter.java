/*
 * Extends the single-layout adapter with an optional footer row after the data, used to show
 * load-more progress. Once a footer layout id is set, the count grows by one and the last position
 * reports the footer view type. The footer holder is kept so that showLoading, hideLoading and
 * showFinish can change its progress bar and text directly. Until RecyclerView has created that
 * footer row, all three calls do nothing.
 */
package com.cyrania.app.base.base_recyler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrania.app.R;

import java.util.List;

/**
 * 带“加载更多”脚布局的列表适配器。脚布局需含 id 为 progress 的 ProgressBar 和 id 为
 * load_finish_text 的 TextView。
 */
public abstract class BaseRecyclerFooterAdapter<T> extends BaseRecyclerAdapter<T> {
    /**
     * Normal rows use type 1 and the footer type 0; RecyclerView hands the value back to
     * onCreateViewHolder to choose the layout.
     */
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_NORMAL = 1;
    private int mFooterViewId = 0;
    private BaseRecyclerViewHolder footerViewHolder;

    public BaseRecyclerFooterAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    //添加脚布局，0 表示没有脚布局
    public void setFooterView(int footerViewId) {
        mFooterViewId = footerViewId;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 10 data items with a footer give a count of 11, so position 10 is the footer
        // and positions 0 to 9 are data rows.
        if (mFooterViewId != 0 && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        //如果有脚视图，则加一
        int count = mDatas == null ? 0 : mDatas.size();
        return mFooterViewId == 0 ? count : count + 1;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Only the most recently created footer holder is kept, and the loading methods act on
            // that one.
            footerViewHolder = BaseRecyclerViewHolder.get(mContext, null, parent, mFooterViewId, -1);
            return footerViewHolder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // The footer has no data item, so convert is skipped. The parent's bind would read
            // mDatas at an index equal to its size.
            holder.updatePosition(position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    //显示loading
    public void showLoading() {
        if (footerViewHolder != null) {
            footerViewHolder.getConvertView().setVisibility(View.VISIBLE);
            ProgressBar progressBar = footerViewHolder.getView(R.id.progress);
            TextView bottomLoadTxt = footerViewHolder.getView(R.id.load_finish_text);
            progressBar.setVisibility(View.VISIBLE);
            bottomLoadTxt.setVisibility(View.VISIBLE);
        }
    }

    //隐藏loading
    public void hideLoading() {
        if (footerViewHolder != null) {
            footerViewHolder.getConvertView().setVisibility(View.GONE);
        }
    }

    //显示已加载完毕
    public void showFinish() {
        if (footerViewHolder != null) {
            ProgressBar progressBar = footerViewHolder.getView(R.id.progress);
            TextView bottomLoadTxt = footerViewHolder.getView(R.id.load_finish_text);
            progressBar.setVisibility(View.GONE);
            bottomLoadTxt.setVisibility(View.VISIBLE);
            // The progress bar is hidden and the text now shows the all-loaded string resource.
            bottomLoadTxt.setText(mContext.getString(R.string.all_load));
        }
    }
}

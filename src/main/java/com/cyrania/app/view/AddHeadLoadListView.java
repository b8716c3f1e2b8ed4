/*
 * A ListView with a banner header and a footer that loads the next page when scrolling stops at
 * the end. onScroll records where the last visible row ends and the total item count.
 * onScrollStateChanged compares the two once the list goes idle. If no load is running and
 * isHaveData is false, it marks a load as running, shows the footer progress and calls
 * ILoadListener.onLoad. The caller must call loadComplete or setIsLoading(false) before another
 * load can start. onMeasure expands the list to its full content height.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.cyrania.app.R;

import java.util.List;

/**
 * @Description: 滑到底部自动加载更多的List
 */


public class AddHeadLoadListView extends ListView implements AbsListView.OnScrollListener {


    View headView;

    View footer;

    private Context mContext;

    private boolean isLoading;

    private ILoadListener iLoadListener;

    /* -------------banner部分----------------- */

    BannerLayout banner;

    /**
     * When true, reaching the end no longer triggers a load.
     */
    public boolean isHaveData;

    //添加banner的数据
    public void setBannerData(List<String> value) {
        // The banner is created in initView, so this works any time after construction.
        banner.setViewUrls(value);
    }


    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }


    /**
     * @param context
     */
    public AddHeadLoadListView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * @param context
     * @param attrs
     */
    public AddHeadLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * @param context
     * @param attrs
     * @param defStyle
     */
    public AddHeadLoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {

        this.mContext = context;
        // The banner head sits above the rows; setBannerData fills it.
        headView = LayoutInflater.from(mContext).inflate(R.layout.home_banner_item, null, false);
        banner = (BannerLayout) headView.findViewById(R.id.home_banner);
        addHeaderView(headView);
        footer = LayoutInflater.from(mContext).inflate(R.layout.xlistview_footer, null, false);
        footer.findViewById(R.id.loading_progress).setVisibility(GONE);

        addFooterView(footer);
        // The list is its own scroll listener; any later setOnScrollListener call replaces it and
        // stops paging.
        setOnScrollListener(this);
        footer.setVisibility(GONE);

    }

    int lastVisibleItem;
    int totalItemCount;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Both counts include the header and footer. With first 5 and 6 visible, lastVisibleItem
        // is 11, which equals a total of 11 (header, 9 rows, footer), so the end has been reached.
        if (lastVisibleItem == totalItemCount && scrollState == SCROLL_STATE_IDLE) {
            if (!isLoading && !isHaveData) {
                isLoading = true;
                //加载中...
                footer.setVisibility(VISIBLE);
                footer.findViewById(R.id.loading_progress).setVisibility(view.VISIBLE);
                // setInterface must have been called before the first load is triggered.
                iLoadListener.onLoad();
            }
        }
    }


    private int currentX;
    private int currentY;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 滚动的时候记录最后一个可视item之后的位置
        lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        // 记录scrollX
        currentX = getScrollX();
        // 记录scrollY
        currentY = getScrollY();

    }

    // 加载完毕
    public void loadComplete() {

        isLoading = false;
        // Only the progress view is hidden; the footer itself stays visible after the first load.
        footer.findViewById(R.id.loading_progress).setVisibility(View.GONE);
    }

    public void setInterface(ILoadListener iLoadListener) {
        this.iLoadListener = iLoadListener;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 展开全部高度，便于嵌套在滚动容器中
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public interface ILoadListener {
        void onLoad();
    }


}

/*
 * Fills a list with six plain Object entries and hands it, along with the system_message_item
 * layout, to SystemMessageFooterAdapter. init builds the list and the adapter. setAdapter then
 * gives the recycler a vertical LinearLayoutManager and that adapter, so init has to run first.
 */
package com.cyrania.app.easemob.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.easemob.view.adapter.SystemMessageFooterAdapter;
import com.cyrania.app.view.CommonToolBar;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：系统消息
 */
public class SystemMessageActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    CommonToolBar toolbar;
    @Bind(R.id.swipe)
    PullToRefreshView swipe;
    @Bind(R.id.recycler)
    LoadRecyclerView recycler;
    private List<Object> data;
    private SystemMessageFooterAdapter systemMessageAdapter;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.system_message_layout);
    }

    @Override
    protected void init() {
        data = new ArrayList<>();
        // The entries are bare Object instances with no fields, so the adapter can get nothing
        // from them beyond the list size of six.
        data.add(new Object());
        data.add(new Object());
        data.add(new Object());
        data.add(new Object());
        data.add(new Object());
        data.add(new Object());
        systemMessageAdapter = new SystemMessageFooterAdapter(mContext, R.layout.system_message_item, data);
        recycler.setIsHaveData(true);
    }

    @Override
    protected void setAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(systemMessageAdapter);
    }
}

/*
 * Shows a paged vertical list of theme entries and opens a holiday screen for the tapped entry.
 * init builds the empty list, the adapter and the presenter, and setListener and setAdapter both
 * use them, so init must run first. getDataForInternet asks the presenter for the page in
 * pageNumber. The presenter answers through success or failed, which merge the page into the
 * shared list and clear the isLoad guard that onLoad sets before requesting the next page.
 */
package com.cyrania.app.home.home_v1.view.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_v1.entity.ThemeEntity;
import com.cyrania.app.home.home_v1.model.IThemeRecommend;
import com.cyrania.app.home.home_v1.pressenter.ThemeRecommendPresenter;
import com.cyrania.app.home.home_v1.view.adapter.ThemeRecommendationAdapter;
import com.cyrania.app.shop.shop_find.view.HolidayActivity;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.view.LoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThemeRecommendationActivity extends BaseActivity implements LoadRecyclerView.LoadListener, IThemeRecommend<ThemeEntity>, OnItemClickListener<ThemeEntity> {
    @Bind(R.id.recycler)
    LoadRecyclerView recycler;
    @Bind(R.id.address_txt)
    TextView addressTxt;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;//Toolbar隐藏的名称TV
    /**
     * Starts at 1. onLoad raises it before each extra request, failed sets it back to 1, and
     * success treats page 1 as a fresh list.
     */
    protected int pageNumber = 1;
    private ThemeRecommendPresenter presenter;
    private List<ThemeEntity> data;
    private ThemeRecommendationAdapter adapter;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_theme_recommendation);
    }

    @Override
    protected void init() {
        // The optional name extra fills both title views until a response's title replaces the
        // toolbar one.
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            tvToolbarName.setText(name);
            addressTxt.setText(name);
        }
        data = new ArrayList<>();
        adapter = new ThemeRecommendationAdapter(mContext, R.layout.theme_recommendation_item);
        presenter = new ThemeRecommendPresenter(this);
        adapter.setData(data);
    }

    @Override
    protected void setListener() {
        recycler.setLoadListener(this);
        adapter.setOnItemClickListener(this);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the bar is fully expanded and grows more negative as it
                // collapses, so -81 shows the toolbar name and -80 still hides it.
                if (verticalOffset < -80) {
                    tvToolbarName.setAlpha(1.0f);
                } else {
                    tvToolbarName.setAlpha(0f);
                }
            }
        });
    }

    @Override
    protected void setAdapter() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void getDataForInternet() {
        params = new HashMap<>();
        params.put("a", "getList");
        // After two load-more calls this sends page=3. pageSize and params are inherited from
        // BaseActivity.
        params.put("page", pageNumber + "");
        params.put("limit", pageSize + "");

        presenter.getData(mContext, TUrl.ACTIVITY, params, getSupportFragmentManager());
    }

    @Override
    public void onLoad() {
        // isLoad blocks a second page request until success or failed clears it.
        if (!isLoad) {
            isLoad = true;
            pageNumber++;
            getDataForInternet();
        }
    }

    @Override
    public void loadFinish() {
        recycler.setIsHaveData(true);
    }

    @Override
    public void success(List<ThemeEntity> list, String title) {
        tvToolbarName.setText(title);
        // Page 1 replaces the list and later pages append. An empty page changes nothing, but both
        // flags are still cleared so loading can resume.
        if (pageNumber == 1) {
            data.clear();
        }
        if (list.size() > 0) {
            data.addAll(list);
            adapter.notifyDataSetChanged();
        }
        isRefresh = false;
        isLoad = false;
    }

    @Override
    public void failed(String message) {
        showToast(message);
        checkState(message);
        isRefresh = false;
        isLoad = false;
        pageNumber = 1;
        recycler.setIsHaveData(false);
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, ThemeEntity themeEntity, int i) {
        Bundle bundle = new Bundle();
        // The entry's id travels under the key id, which is also the key string passed to
        // IntentUtils.
        bundle.putString("id", themeEntity.getId());
        IntentUtils.startActivity(mContext, HolidayActivity.class, "id", bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup viewGroup, View view, ThemeEntity themeEntity, int i) {
        return false;
    }


}

/*
 * Shows the shop's goods page: a collapsing app bar with a cart badge, and a tab strip over a
 * pager with one page per goods category. init creates the presenter, getDataForInternet asks it
 * for the category list, and getTypeSuccess builds the tabs and pages from that list, while
 * getTypeFailed reports errors. The app bar offset is turned into "swipe_enable" bus events that
 * the category pages use to switch pull-to-refresh on or off. The cart badge is redrawn from the
 * stored order count when the "hideOrderCarBadge" event arrives.
 */
package com.cyrania.app.shop.goods.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseLazyRecycleFragment;
import com.cyrania.app.base.ViewPagerAdapter;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.shop.goods.entity.GoodTypeEntity;
import com.cyrania.app.shop.goods.model.IGood;
import com.cyrania.app.shop.goods.pressenter.GoodPressenter;
import com.cyrania.app.shop.shop_type.view.activity.StoreCarActivity;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.view.BadgeView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商城商品列表
 */
public class GoodFragment extends BaseLazyRecycleFragment implements IGood<GoodTypeEntity>, View.OnClickListener {
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;
    @Bind(R.id.store_car_img)
    ImageView storeCarImg;
    @Bind(R.id.right_tip_btn)
    BadgeView rightTipBtn;
    @Bind(R.id.store_car_frame)
    FrameLayout storeCarFrame;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Built in init with this fragment as its IGood callback.
     */
    private GoodPressenter pressenter;
    /**
     * Categories from the last successful request. Entry 0 backs the recommend page, and each
     * later entry backs one GoodOtherFragment.
     */
    private List<GoodTypeEntity> list;
    private List<Fragment> fragments;
    private GoodRecommendFragment goodRecommendFragment;
    private ViewPagerAdapter vpAdapter;
    //各个标题的集合
    private List<String> titles;

    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_layout, container, false);
    }

    @Override
    protected void init() {
        pressenter = new GoodPressenter(this);
        titles = new ArrayList<>();
    }

    /**
     * list must hold at least one entry, since list.get(0) throws on an empty list. Page 0 is
     * always the recommend fragment, titled with the first category's name. Each later category i
     * becomes a GoodOtherFragment given that category's id, so titles and fragments stay the same
     * length and in the same order.
     */
    private void initData() {
        updateBadge("");
        fragments = new ArrayList<>();
        goodRecommendFragment = new GoodRecommendFragment();
        titles.add(list.get(0).getName());
        fragments.add(goodRecommendFragment);
        vpAdapter = new ViewPagerAdapter(getFragmentManager(), fragments);
        for (int i = 1; i < list.size(); i++) {
            titles.add(list.get(i).getName());
            GoodOtherFragment fragment = new GoodOtherFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", list.get(i).getId());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        vpAdapter.setTitles(titles);
        vpContent.setAdapter(vpAdapter);
        // A limit equal to the page count keeps every category page alive once created, rather
        // than destroying pages that are scrolled away from.
        vpContent.setOffscreenPageLimit(fragments.size());

        tabLayout.setupWithViewPager(vpContent);
        // Posted so it runs after the tab strip has been laid out and the tabs have real widths.
        // It reaches TabLayout's private tab strip and each tab's text view by reflection, shrinks
        // each tab to its text width, and splits the leftover space into equal side margins. If a
        // field is not found or not accessible, the stack trace is printed and the tabs keep their
        // default layout.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Field mTabsField = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabsField.setAccessible(true);
                    LinearLayout mTabsLinearLayout = (LinearLayout) mTabsField.get(tabLayout);

                    for (int i = 0; i < mTabsLinearLayout.getChildCount(); i++) {
                        View tabView = mTabsLinearLayout.getChildAt(i);
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // A text view that is not yet laid out reports width 0. It is measured
                            // with zero specs, which mean UNSPECIFIED, to get its natural width.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        // For example, a tab 200 px wide with text 80 px wide gets 60 px margins
                        // on each side and a width of 80 px, keeping the total at 200 px.
                        int textPaddingLeft = (tabView.getWidth() - width) / 2;

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;

                        params.leftMargin = params.rightMargin = textPaddingLeft;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * 初始化Tab栏
     */
    private void initTab() {
        // Adds one tab per category, tagged with its id. Runs before initData, which then links
        // the tab layout to the pager.
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(list.get(i).getName());
            tab.setTag(list.get(i).getId());
            tabLayout.addTab(tab);
        }
    }

    @Override
    protected void getDataForInternet() {
        // A fresh map on each call, so no keys from an earlier request are sent.
        params = new HashMap<>();
        params.put("a", "getSorts");
        pressenter.getType(mContext, TUrl.GOODS_V1, params);
    }

    @Override
    protected void setListener() {
        storeCarFrame.setOnClickListener(this);
        storeCarImg.setOnClickListener(this);
        // All three callbacks are empty, so tab changes rely only on the pager link made in
        // initData.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and negative as it collapses.
                // Pull-to-refresh in the category pages is therefore enabled only at the top.
                if (verticalOffset >= 0) {
                    bus.post("swipe_enable", "1");//下拉可用标志
                } else {
                    bus.post("swipe_enable", "0");//下拉禁用标志
                }
                // The title appears only once the bar has scrolled more than 80 px: at -81 its
                // alpha is 1, and at -80 it is still 0.
                if (verticalOffset < -80) {
                    tvToolbarName.setAlpha(1f);
                } else {
                    tvToolbarName.setAlpha(0f);
                }
            }
        });
    }


    @Override
    public void getTypeSuccess(List<GoodTypeEntity> data) {
        // list must be set first, because initTab and initData both read it.
        list = data;
        initTab();
        initData();
    }

    @Override
    public void getTypeFailed(String msg) {
        checkState(msg);
        showToast(msg);
    }

    /**
     * loadFinish, onRefresh and onLoad are left empty here, since refresh and paging happen inside
     * each category page.
     */
    @Override
    public void loadFinish() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.store_car_img:
            case R.id.store_car_frame:
                // The cart opens only when the login check passes. The image and its frame both
                // lead to the same screen.
                if (CheckIsLogin.checkIsLogin(getActivity(), FinalInteger.INAPPLOGIN)) {//判断是否登录
                    IntentUtils.startActivity(mContext, StoreCarActivity.class, "", null);
                }
                break;
        }
    }

    /**
     * Runs on the "hideOrderCarBadge" bus event and also directly from initData with an empty
     * message. The message itself is never read.
     */
    @Subscribe(
            tags = {
                    @Tag("hideOrderCarBadge")
            }
    )
    public void updateBadge(String message) {
        // With no login entity the badge is always hidden. Otherwise the stored "number" decides:
        // empty, blank or "0" hides it, and any other value shows it, so "3" shows a badge reading
        // 3.
        if (loginEntity != null) {
            String orderNumber = "";
            if (SharedUtil.getString("number") != null) {
                orderNumber = SharedUtil.getString("number");
            }
            if (orderNumber.trim().equals("") || orderNumber.trim().equals("0")) {
                rightTipBtn.setVisibility(View.GONE);
                rightTipBtn.setAlpha(0f);
            } else {
                rightTipBtn.setVisibility(View.VISIBLE);
                rightTipBtn.setAlpha(1f);
            }
            // The text is set even when the badge is hidden, so it is current when the badge next
            // appears.
            rightTipBtn.setText(orderNumber);
        } else {
            rightTipBtn.setVisibility(View.GONE);
            rightTipBtn.setAlpha(0f);
        }
    }
}

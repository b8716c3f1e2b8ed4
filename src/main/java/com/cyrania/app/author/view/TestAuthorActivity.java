/*
 * Builds the author screen with the pages Fragment1, Fragment2 and Fragment3 and logs scroll
 * positions, without loading any data. onCreate inflates the layout, binds the views and hands the
 * shared refresh layout to each fragment. It then wires the pager to the tab strip and registers
 * listeners that only log, or that end a refresh after a delay.
 */
package com.cyrania.app.author.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.author.view.fragment.fragment.AuthorBaseFragment;
import com.cyrania.app.author.view.fragment.fragment.Fragment1;
import com.cyrania.app.author.view.fragment.fragment.Fragment2;
import com.cyrania.app.author.view.fragment.fragment.Fragment3;
import com.cyrania.app.author.view.fragment.fragment.ViewPagerAdapter;
import com.cyrania.app.view.AutoSwipeRefreshLayout;
import com.cyrania.app.view.CircleImageView;
import com.cyrania.app.view.CommonToolBar;
import com.cyrania.app.view.LoadRecyclerView;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class TestAuthorActivity extends AutoLayoutActivity {

    @Bind(R.id.toolbar)
    CommonToolBar toolbar;
    @Bind(R.id.author_img)
    CircleImageView authorImg;
    @Bind(R.id.author_name)
    TextView authorName;
    @Bind(R.id.author_introduction)
    TextView authorIntroduction;
    @Bind(R.id.author_info)
    RelativeLayout authorInfo;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.author_tab)
    TabLayout tab;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @Bind(R.id.swipe)
    AutoSwipeRefreshLayout swipe;

    private List<AuthorBaseFragment> fragmentList;
    private ViewPagerAdapter vpAdapter;
    private Fragment1 f1;
    private Fragment2 f2;
    private Fragment3 f3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.author_activity);
        // Binding must happen right after setContentView and before any field is used, because
        // every line below reads a bound view.
        ButterKnife.bind(this);

        TabLayout.Tab tabWorksTitle = tab.newTab();
        tabWorksTitle.setText(getString(R.string.author_works_page));
        TabLayout.Tab tabArticleTitle = tab.newTab();
        tabArticleTitle.setText(getString(R.string.author_article_page));
        TabLayout.Tab tabCourseTitle = tab.newTab();
        tabCourseTitle.setText(getString(R.string.author_course_page));
        tab.addTab(tabWorksTitle);
        tab.addTab(tabArticleTitle);
        tab.addTab(tabCourseTitle);
        // The titles follow the same order as fragmentList, so page i is labelled with title i.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.author_works_page));
        titles.add(getString(R.string.author_article_page));
        titles.add(getString(R.string.author_course_page));


        f1 = new Fragment1();
        f1.setSwipeRefresh(swipe);
        f2 = new Fragment2();
        f2.setSwipeRefresh(swipe);
        f3 = new Fragment3();
        f3.setSwipeRefresh(swipe);

        // Pager position equals the index in fragmentList, which the offset listener relies on to
        // pick the current fragment.
        fragmentList = new ArrayList<>();
        fragmentList.add(f1);
        fragmentList.add(f2);
        fragmentList.add(f3);

        vpAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpAdapter.setTitles(titles);
        viewPager.setAdapter(vpAdapter);
        viewPager.setCurrentItem(0, false);
        // With three pages, a limit of 3 keeps every page's fragment alive while switching.
        viewPager.setOffscreenPageLimit(3);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and keeps tab
        // selection and pager position in step.
        tab.setupWithViewPager(viewPager);

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset:0表示在最顶部
                AuthorBaseFragment baseFragment = fragmentList.get(viewPager.getCurrentItem());
                LoadRecyclerView recyclerView = baseFragment.getRecycler();
                int scrollBarPosition = recyclerView.getVerticalScrollbarPosition();
                float x = recyclerView.getX();
                float y = recyclerView.getY();
                Log.i("nestedScrollView", " scrollX = " + x + "    scrollY = " + y + "   scrollBarPosition = " + scrollBarPosition);
            }
        });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only logs; the scroll offsets are used for nothing else.
                Log.i("nestedScrollView", " scrollX = " + scrollX + "    scrollY = " + scrollY);
            }
        });
        //下拉刷新一秒后自动结束
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the thread running onRefresh, so setRefreshing(false)
                // runs there 1000 ms later. A new refresh in the meantime posts another delayed
                // stop.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipe.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }
}

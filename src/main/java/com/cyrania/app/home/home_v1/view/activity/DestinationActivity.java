/*
 * Shows a destination screen with three tabs (hot, domestic, abroad), each backed by its own
 * DestinationFragment in a ViewPager, plus a side list of initial letters. One presenter request
 * loads the data, and success stores the three lists and fills the hot tab and the letter index.
 * Selecting a tab stores its index in pageTag, rebuilds the letters from that tab's list and hands
 * the list to its fragment. Tapping a letter forwards it to the fragment chosen by pageTag. The
 * title text appears only after the app bar has collapsed past a threshold.
 */
package com.cyrania.app.home.home_v1.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.ViewPagerAdapter;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_v1.entity.DestinationEntity;
import com.cyrania.app.home.home_v1.model.IDestination;
import com.cyrania.app.home.home_v1.pressenter.DestinationPresenter;
import com.cyrania.app.home.home_v1.view.fragment.DestinationFragment;
import com.cyrania.app.view.WrapContentHeightViewPager;
import com.cyrania.app.view.slidebar.PinyinUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 目的地
 */

public class DestinationActivity extends BaseActivity implements IDestination<DestinationEntity> {

    /**
     * These fields are package-private so that the binder in the same package can assign them.
     */
    @Bind(R.id.content_txt)
    TextView contentTxt;
    @Bind(R.id.title_txt)
    TextView titleTxt;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.vp)
    WrapContentHeightViewPager vp;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * fragments and titles are kept in the same order (hot, domestic, abroad), so index i in each
     * list matches tab i and pager page i.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private List<String> letters;
    private ViewPagerAdapter adapter;
    private LetterAdapter stringAdapter;
    private DestinationPresenter presenter;
    /**
     * Ranges from 0 to 2 and decides which fragment receives a letter tap.
     */
    private int pageTag = 0;//当前的

    /**
     * Each list stays null until the first successful response.
     */
    private List<DestinationEntity.DataBean> hotData;
    private List<DestinationEntity.DataBean> domesticData;
    private List<DestinationEntity.DataBean> foreignData;

    private DestinationFragment hot;
    private DestinationFragment domestic;
    private DestinationFragment abroad;
    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_destination_layout);
    }

    @Override
    protected void init() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        letters = new ArrayList<>();
        presenter = new DestinationPresenter(this);
        stringAdapter = new LetterAdapter(mContext,R.layout.letter_item);
        stringAdapter.setData(letters);
        titleTxt.setText("目的地");

        titles.add("热门");
        titles.add("国内");
        titles.add("海外");
        // Posted so it runs after the tab layout has been laid out and tab widths are known. It
        // reaches the private mTabStrip and mTextView fields by reflection to shrink each tab to
        // its text width and centre it. If those fields are not found, the exception is printed
        // and the tabs keep their default size.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Field field = tabLayout.getClass().getDeclaredField("mTabStrip");

                    field.setAccessible(true);

                    LinearLayout mTabsLinearLayout = (LinearLayout) field.get(tabLayout);

                    for (int i = 0; i < mTabsLinearLayout.getChildCount(); i++) {

                        View tabView = mTabsLinearLayout.getChildAt(i);

                        Field textViewField = tabView.getClass().getDeclaredField("mTextView");
                        textViewField.setAccessible(true);

                        TextView mTextView = (TextView) textViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        int width = mTextView.getWidth();

                        // Text that has not been laid out reports a width of 0; measure(0, 0) uses
                        // unspecified specs, so it yields the natural width instead.
                        if (width == 0) {

                            mTextView.measure(0, 0);

                            width = mTextView.getMeasuredWidth();
                        }

                        // Splits the spare space evenly. For example, a tab 200 px wide with 80 px
                        // of text gets width 80 and margins of 60 on each side, so the span stays
                        // 200.
                        int margin = (tabView.getWidth() - width) / 2;
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = margin;
                        params.rightMargin = margin;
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
        // One separate instance per tab, added in tab order.
        hot = new DestinationFragment();
        domestic = new DestinationFragment();
        abroad = new DestinationFragment();
        fragments.add(hot);
        fragments.add(domestic);
        fragments.add(abroad);
        // Each tab gets a black 12sp TextView showing its title; only the first tab also sets its
        // own text.
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(titles.get(0));
        TextView view = new TextView(mContext);
        view.setText(titles.get(0));
        view.setTextColor(Color.BLACK);
        view.setTextSize(12);
        tab.setCustomView(view);

        TabLayout.Tab tab1 = tabLayout.newTab();
        TextView view1 = new TextView(mContext);
        view1.setText(titles.get(1));
        view1.setTextColor(Color.BLACK);
        view1.setTextSize(12);
        tab1.setCustomView(view1);

        TabLayout.Tab tab2 = tabLayout.newTab();
        TextView view2 = new TextView(mContext);
        view2.setText(titles.get(2));
        view2.setTextColor(Color.BLACK);
        view2.setTextSize(12);
        tab2.setCustomView(view2);

        tabLayout.addTab(tab);
        tabLayout.addTab(tab1);
        tabLayout.addTab(tab2);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // These two listeners keep the pager and the tabs in step both ways: swiping selects the
        // tab, and tapping a tab moves the pager.
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vp));
    }

    @Override
    protected void setListener() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the bar is fully expanded and grows more negative as it
                // collapses. For example, -120 is below -90 and shows the title, while -50 hides
                // it.
                if( i < -90){
                    titleTxt.setVisibility(View.VISIBLE);
                }else {
                    titleTxt.setVisibility(View.GONE);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked letter is routed to the fragment of the current tab; a pageTag
                // outside 0 to 2 does nothing.
                String t = adapterView.getItemAtPosition(i).toString();
                switch (pageTag){
                    case 0:
                        hot.selectItem(t);
                        break;
                    case 1:
                        domestic.selectItem(t);
                        break;
                    case 2:
                        abroad.selectItem(t);
                        break;
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()){
                    case 0:
                        pageTag = 0;
                        // If the data has not arrived yet, only pageTag changes; the hot list is
                        // filled on the first success, and the others on a later selection.
                        if(hotData != null){
                            setLetters(hotData);
                            hot.setSourceData(hotData,0);
                        }
                        break;
                    case 1:
                        pageTag = 1;
                        if(domesticData != null){
                            setLetters(domesticData);
                            domestic.setSourceData(domesticData,1);
                        }
                        break;
                    case 2:
                        pageTag = 2;
                        if(foreignData != null){
                            setLetters(foreignData);
                            // The abroad list is passed with the same second argument, 1, as the
                            // domestic list, while the hot list uses 0.
                            abroad.setSourceData(foreignData,1);
                        }
                        break;
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void setAdapter() {
        // Attaches the letter list and the three-page pager, starting on the hot page.
        listView.setAdapter(stringAdapter);
        adapter.setFragments(fragments);
        adapter.setTitles(titles);
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        tabLayout.setupWithViewPager(vp);
    }

    @Override
    protected void getDataForInternet() {
        // A new map is built for each request; its only parameter is a=getListsByPid, sent to the
        // destination endpoint.
        params = new HashMap<>();
        params.put("a","getListsByPid");
        presenter.getData(mContext,TUrl.DESTINATION_V1,params,getSupportFragmentManager());
    }

    @Override
    public void success(DestinationEntity data) {
        // data is null when the presenter could not parse the reply, and in that case the screen
        // keeps whatever it showed before.
        if(data != null){
            hotData = data.getHot();
            domesticData = data.getDomestic();
            foreignData = data.getForeign();
            // Only the hot tab is filled here; the other two lists are shown when their tab is
            // selected.
            setLetters(hotData);
            hot.setSourceData(hotData,0);
        }
    }

    @Override
    public void failed(String msg) {
        checkState(msg);
        showToast(msg);
    }

    //转化成字母
    private void setLetters(List<DestinationEntity.DataBean> data){
        //转化成中英文
        letters.clear();
        // letters is the adapter's own list, so it is refilled in place. Each distinct initial is
        // added once, and the list is then sorted A to Z. A name with empty
        // pinyin makes substring throw.
        for(int i = 0; i < data.size(); i++){
            String letter = PinyinUtils.getPingYin(data.get(i).getName()).substring(0,1).toUpperCase();
            // For example, if the pinyin of three names starts with b, s and b, the letters come
            // out as B, S and B. The second B is already present and is skipped, leaving [B, S].
            if(!letters.contains(letter)){
                letters.add(letter.toUpperCase());
            }
        }
        Collections.sort(letters);
        // Makes the ListView redraw from the refilled list.
        stringAdapter.notifyDataSetChanged();
    }

    /**
     * Writes each letter into the letter_txt view of a letter_item row.
     */
    class LetterAdapter extends CommonAdapter<String>{
        public LetterAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(CommonViewHolder holder, String s) {
            TextView textView = (TextView) holder.getView(R.id.letter_txt);
            textView.setText(s);
        }
    }
}

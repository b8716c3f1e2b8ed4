/*
 * Runs a two-page swipeable screen, with a ProductFragment and a HotelFragment as pages and a tab
 * strip above that stays in step with the pager. init builds the tabs, resizes each tab to its
 * label once the strip has been laid out, fills the pager's adapter through the child fragment
 * manager, and then registers the listeners itself. Picking a tab moves the pager. Swiping the
 * pager selects the matching tab and shows the select_package button only on the first page, and
 * that button's clicks go to the ProductFragment.
 */
package com.cyrania.app.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseTabFragment;
import com.cyrania.app.hotel_package.clazz.view.fragment.ClazzFragment;
import com.cyrania.app.hotel_package.hotel.view.fragment.HotelFragment;
import com.cyrania.app.hotel_package.product_package.view.fragment.ProductFragment;
import com.cyrania.app.main.adapter.MyFragmentPageAdapter;
import com.cyrania.app.util.FragmentUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CenterTab extends BaseTabFragment {
    @Bind(R.id.center_frame)
    ViewPager centerFrame;
    @Bind(R.id.vacation_tab)
    TabLayout vacatioTab;
    @Bind(R.id.select_package)
    ImageView selectPackage;

    ProductFragment productFragment;
    HotelFragment hotelFragment;
    ClazzFragment clazzFragment;
    private MyFragmentPageAdapter pageAdapter;
    private List<Fragment> fragments;
    /**
     * Handed to the page adapter in the same order as the pages and tabs.
     */
    private String[] mTitles = {"知旅", "假日"};
    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.center_fragment_layout, container, false);
    }

    @Override
    protected void init() {
        TabLayout.Tab hotelTab = vacatioTab.newTab();
        hotelTab.setText("假日");
        TabLayout.Tab productTab = vacatioTab.newTab();
        productTab.setText("知旅");
        // productTab is added first so that tab positions 0 and 1 match the page indices used by
        // both listeners.
        vacatioTab.addTab(productTab);
        vacatioTab.addTab(hotelTab);
        // Posted so that it runs later on the UI thread, after the newly added tabs have had a
        // chance to be laid out and report their widths.
        vacatioTab.post(new Runnable() {
            @Override
            public void run() {

                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStripField = vacatioTab.getClass().getDeclaredField("mTabStrip");
                    mTabStripField.setAccessible(true);

                    // The fields are read by name. If either one is absent, a NoSuchFieldException
                    // ends the loop early and the remaining tabs keep their default layout.
                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(vacatioTab);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);
                        //测量mTextView的宽度，tab宽度与文字宽度一致
                        int width=0;
                        width=mTextView.getWidth();
                        // A zero width means the label has not been laid out yet. measure(0, 0)
                        // passes an UNSPECIFIED spec, so the measured width is the text's natural
                        // width.
                        if (width==0){
                            mTextView.measure(0,0);
                            width=mTextView.getMeasuredWidth();
                        }
                        // 左右间距平分tabView剩余的宽度

                        int tabViewWidth = tabView.getWidth();
                        // Example: a 300px tab with a 120px label gets width 120 and margins of 90
                        // on each side, so it still takes up 300px. A label wider than its tab
                        // gives a negative margin.
                        int margin = (tabViewWidth - width) / 2;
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
        fragments = new ArrayList<>();
        // The child manager ties the page fragments to this fragment's lifecycle rather than to
        // the activity's.
        fragmentManager = getChildFragmentManager();
        pageAdapter = new MyFragmentPageAdapter(fragmentManager);
        centerFrame.setAdapter(pageAdapter);
        // With two pages, a limit of 2 keeps both page fragments alive while switching, so they
        // are not recreated.
        centerFrame.setOffscreenPageLimit(2);
        productFragment =new ProductFragment();
        fragments.add(productFragment);
        hotelFragment = new HotelFragment();
        fragments.add(hotelFragment);
        pageAdapter.setFragment(fragments);
        pageAdapter.setTitle(mTitles);
        pageAdapter.notifyDataSetChanged();
        // Called here, after the views, the adapter and productFragment exist, because every
        // listener touches them.
        setListener();

    }

    @Override
    protected void setListener() {
        vacatioTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The sync runs both ways. The echo from the other listener stops because it
                // targets the position that is already current, so neither callback fires again.
                centerFrame.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        centerFrame.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    selectPackage.setVisibility(View.VISIBLE);
                } else {
                    selectPackage.setVisibility(View.GONE);
                }
                // getTabAt returns null for a position that has no tab, so the pager must not hold
                // more pages than the strip has tabs.
                vacatioTab.getTabAt(position).select();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        selectPackage.setOnClickListener(onClickListener);
    }

    /**
     * Set when the instance is created, so it is already non-null when setListener attaches it.
     * Only the select_package id is handled.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.select_package:
                    productFragment.selectPackage();
                    break;
            }
        }
    };

    /**
     * When no fragment is given, typeValue 1, 2 or 3 chooses a product, hotel or clazz fragment to
     * create, record in fragments and add to center_frame. In both branches the list and the
     * chosen fragment then go to FragmentUtil.hideOrterFragment.
     */
    private void showFragment(Fragment fragment, int typeValue) {
        if (fragment == null) {
            switch (typeValue) {
                case 1:
                    productFragment = new ProductFragment();
                    fragment = productFragment;
                    break;
                case 2:
                    hotelFragment = new HotelFragment();
                    fragment = hotelFragment;
                    break;
                case 3:
                    clazzFragment = new ClazzFragment();
                    fragment = clazzFragment;
                    break;
            }
            fragments.add(fragment);
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.center_frame, fragment).commit();
            FragmentUtil.hideOrterFragment(fragments,fragment,fragmentTransaction,fragmentManager);
        } else {
            FragmentUtil.hideOrterFragment(fragments,fragment,fragmentTransaction,fragmentManager);
        }
    }
}

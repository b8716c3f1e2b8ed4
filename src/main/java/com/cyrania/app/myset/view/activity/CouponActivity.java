package com.cyrania.app.myset.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.main.adapter.MyFragmentPageAdapter;
import com.cyrania.app.myset.view.fragment.InvalidCouponFragment;
import com.cyrania.app.myset.view.fragment.UnusedCouponFragment;
import com.cyrania.app.myset.view.fragment.UsedCouponFragment;
import com.cyrania.app.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券: the user's coupons in three tabs (unused, with code exchange; used; expired or void), and the
 * way to the coupon center, whose new coupons reload the unused tab through "refresh_coupon".
 */
public class CouponActivity extends BaseActivity implements View.OnClickListener {
    /**
     * tab标题
     **/
    private String[] mTitles = {"未使用", "已使用", "已失效"};

    private TabLayout couponTab;
    private ViewPager couponPager;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_coupon);
    }

    @Override
    protected void init() {
        ((ImageView) findViewById(R.id.coupon_back)).setImageResource(R.drawable.toolbar_back_black);
        couponTab = (TabLayout) findViewById(R.id.coupon_tab);
        couponPager = (ViewPager) findViewById(R.id.coupon_pager);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new UnusedCouponFragment());
        fragments.add(new UsedCouponFragment());
        fragments.add(new InvalidCouponFragment());
        MyFragmentPageAdapter pageAdapter = new MyFragmentPageAdapter(getSupportFragmentManager());
        couponPager.setAdapter(pageAdapter);
        // Keeps all three lists alive, so switching tabs does not reload them.
        couponPager.setOffscreenPageLimit(fragments.size());
        pageAdapter.setFragment(fragments);
        // Titles must be set before setupWithViewPager, which builds the tabs from the page titles.
        pageAdapter.setTitle(mTitles);
        pageAdapter.notifyDataSetChanged();
        couponTab.setupWithViewPager(couponPager);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.coupon_back).setOnClickListener(this);
        findViewById(R.id.coupon_center_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.coupon_back) {
            finish();
        } else if (id == R.id.coupon_center_btn) {
            IntentUtils.startActivity(mContext, CouponCenterActivity.class);
        }
    }
}

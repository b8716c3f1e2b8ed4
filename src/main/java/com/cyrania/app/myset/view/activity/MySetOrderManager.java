/*
 * Shows a user's orders in one frame, with one fragment per status filter. init builds five tabs
 * and reads the "status" and "order_type" intent extras. It sets the titles, then creates and adds
 * only the fragment for the requested status. onTabSelected creates each other fragment the first
 * time its tab is chosen, stores it in its own field and in fragments, and hands the choice to
 * FragmentUtil.hideOrterFragment. Every fragment gets the same bundle keys (status, is_commented,
 * order_type). The app bar's scroll offset drives a swipe_enable bus event and the toolbar title's
 * visibility, and activity results are forwarded to every created fragment.
 */
package com.cyrania.app.myset.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.myset.view.fragment.MyOrderHotelFragment;
import com.cyrania.app.util.FragmentUtil;

import java.util.ArrayList;
import java.util.List;

public class MySetOrderManager extends BaseActivity {
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.type_tab_layout)
    TabLayout typeTabLayout;
    @Bind(R.id.order_view_frame)
    FrameLayout orderViewFrame;

    /**
     * Begun once in init and passed to every FragmentUtil.hideOrterFragment call; fragments
     * themselves are added with fresh transactions that commit at once.
     */
    FragmentTransaction fragmentTransaction;
    /**
     * Each of the first five fields holds the fragment for one tab and is built on demand; null
     * means that tab's fragment has not been built yet, which is the test onTabSelected uses.
     */
    MyOrderHotelFragment allMyOrderHotelFragment, pendingPaymentOrderFragment, shippedOrderFragment, receiptOrderFragment, evaluatedOrderFragment,alreadyBooked;
    /**
     * Every fragment created so far, in creation order; each appears once because creation is
     * guarded by its field's null check. It is passed to hideOrterFragment and walked by
     * onActivityResult.
     */
    List<Fragment> fragments;
    /**
     * Comes from the "order_type" extra, default 1; it is copied into each fragment's bundle and
     * decides whether the tabs are shown.
     */
    private int orderType;
    @Override
    protected void setmContentView() {
        // The layout must supply every id that MySetOrderManager$$ViewBinder looks up, since
        // findRequiredView fails on a missing one.
        setContentView(R.layout.my_set_order_manager);
    }

    @Override
    protected void init() {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragments = new ArrayList<>();

        // Tabs are added in a fixed order, and onTabSelected maps positions 0 to 4 to that order:
        // all, pending payment, to be shipped, receipt of goods, pending evaluation.
        typeTabLayout.setTabMode(TabLayout.MODE_FIXED);
        TabLayout.Tab all = typeTabLayout.newTab();
        all.setText(getString(R.string.home_all_str));
        typeTabLayout.addTab(all);

        TabLayout.Tab pendingPayment = typeTabLayout.newTab();
        pendingPayment.setText(getString(R.string.pending_payment));
        typeTabLayout.addTab(pendingPayment);

        TabLayout.Tab toBeShipped = typeTabLayout.newTab();
        toBeShipped.setText(getString(R.string.order_to_be_shipped));
        typeTabLayout.addTab(toBeShipped);

        TabLayout.Tab receiptOfGoods = typeTabLayout.newTab();
        receiptOfGoods.setText(getString(R.string.order_receipt_of_goods));
        typeTabLayout.addTab(receiptOfGoods);

        TabLayout.Tab pendingEvaluated = typeTabLayout.newTab();
        pendingEvaluated.setText(getString(R.string.pending_evaluated));
        typeTabLayout.addTab(pendingEvaluated);

        MyOrderHotelFragment f = null;
        String status="",is_commented = "";
        // A missing "status" extra gives 999, which lands in the default branch and opens the
        // all-orders list.
        int orderClassify = getIntent().getIntExtra("status", 999);
        orderType = getIntent().getIntExtra("order_type", 1);
        // Example: with no "order_type" extra the value is 1, so both titles get the first text
        // and the tab row is hidden, leaving only the fragment picked below; any other value shows
        // the tabs.
        if(orderType ==1){
            title.setText("行程订单");
            tvToolbarName.setText("行程订单");
            typeTabLayout.setVisibility(View.GONE);
        }else{
            title.setText("臻品订单");
            tvToolbarName.setText("臻品订单");
            typeTabLayout.setVisibility(View.VISIBLE);
        }
        // Each branch sets the status and is_commented filters, picks the matching fragment field,
        // and selects its tab only after that field is set, so a listener already attached would
        // find the field non-null and not build a second fragment. Example: WAITING_COMMENT gives
        // status "5", is_commented "0" and selects tab 4.
        switch (orderClassify) {
            case FinalInteger.WAITING_PAY:
                pendingPaymentOrderFragment = new MyOrderHotelFragment();
                status="0";
                is_commented = "";
                f = pendingPaymentOrderFragment;
                pendingPayment.select();
                break;
            case FinalInteger.WAITING_DELIVER:
                shippedOrderFragment = new MyOrderHotelFragment();
                status="1";
                is_commented = "";
                f = shippedOrderFragment;
                toBeShipped.select();
                break;
            case FinalInteger.WAITING_GOODS:
                receiptOrderFragment = new MyOrderHotelFragment();
                status="2";
                is_commented = "";
                f = receiptOrderFragment;
                receiptOfGoods.select();
                break;
            case FinalInteger.WAITING_COMMENT:
                evaluatedOrderFragment = new MyOrderHotelFragment();
                status="5";
                is_commented = "0";
                f = evaluatedOrderFragment;
                pendingEvaluated.select();
                break;
            case FinalInteger.WAITINGCLOSE:
                // falls through to the "all" branch
            case FinalInteger.WAITING_INVALID:
                // falls through to the "all" branch
            // 999 and any code not listed show all orders, with an empty status filter.
            case 999:
            default:
                //全部
                allMyOrderHotelFragment = new MyOrderHotelFragment();
                status="";
                is_commented = "";
                f = allMyOrderHotelFragment;
                all.select();
                break;
        }
        Bundle bundle = new Bundle();

        bundle.putString("status", status);//状态 "":全部 0:待付款 1:待发货 2:待收货 5:待评价
        bundle.putString("is_commented", is_commented);//是否已评价 0为待评价
        bundle.putInt("order_type", orderType);
        // f is non-null here because every branch, including default, assigns it.
        f.setArguments(bundle);
        // Listing it here keeps the initial fragment in the set that onActivityResult and
        // hideOrterFragment receive.
        fragments.add(f);
        getSupportFragmentManager().beginTransaction().add(R.id.order_view_frame, f).commit();
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void setListener() {
        typeTabLayout.addOnTabSelectedListener(onTabSelectedListener);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses,
                // so swipe is enabled only while fully expanded; the event is posted on every
                // offset change, not just on transitions.
                if (verticalOffset >= 0) {
                    //展开状态
                    bus.post("swipe_enable", "1");
                } else {
                    //收缩状态
                    bus.post("swipe_enable", "0");
                }
                // The title switches between hidden and fully shown without fading. Example: an
                // offset of -81 shows it, while -80 or above hides it; the unit is pixels.
                if (verticalOffset < -80) {
                    tvToolbarName.setAlpha(1);
                } else {
                    tvToolbarName.setAlpha(0);
                }
            }
        });
    }

    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The bundle values for each position must match init's switch, so a tab reached by
            // tapping loads the same list as one opened from the intent. Positions outside 0 to 4
            // do nothing.
            switch (tab.getPosition()) {
                case 0://全部
                    // The first time, this builds the fragment, records it, adds it to the frame
                    // and then calls hideOrterFragment; afterwards only hideOrterFragment runs,
                    // with the existing instance. Cases 1 to 4 repeat this pattern.
                    if (allMyOrderHotelFragment == null) {
                        allMyOrderHotelFragment = new MyOrderHotelFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "");
                        bundle.putString("is_commented", "");
                        bundle.putInt("order_type", orderType);
                        allMyOrderHotelFragment.setArguments(bundle);
                        fragments.add(allMyOrderHotelFragment);
                        getSupportFragmentManager().beginTransaction().add(R.id.order_view_frame, allMyOrderHotelFragment).commit();
                        FragmentUtil.hideOrterFragment(fragments, allMyOrderHotelFragment, fragmentTransaction, getSupportFragmentManager());
                    } else {
                        FragmentUtil.hideOrterFragment(fragments, allMyOrderHotelFragment, fragmentTransaction, getSupportFragmentManager());
                    }

                    break;
                case 1://待支付
                    if (pendingPaymentOrderFragment == null) {
                        pendingPaymentOrderFragment = new MyOrderHotelFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "0");
                        bundle.putString("is_commented", "");
                        bundle.putInt("order_type", orderType);
                        pendingPaymentOrderFragment.setArguments(bundle);
                        fragments.add(pendingPaymentOrderFragment);
                        getSupportFragmentManager().beginTransaction().add(R.id.order_view_frame, pendingPaymentOrderFragment).commit();
                        FragmentUtil.hideOrterFragment(fragments, pendingPaymentOrderFragment, fragmentTransaction, getSupportFragmentManager());
                    } else {
                        FragmentUtil.hideOrterFragment(fragments, pendingPaymentOrderFragment, fragmentTransaction, getSupportFragmentManager());
                    }
                    break;
                case 2://待发货
                    if (shippedOrderFragment == null) {
                        shippedOrderFragment = new MyOrderHotelFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "1");
                        bundle.putString("is_commented", "");
                        bundle.putInt("order_type", orderType);
                        shippedOrderFragment.setArguments(bundle);
                        fragments.add(shippedOrderFragment);
                        getSupportFragmentManager().beginTransaction().add(R.id.order_view_frame, shippedOrderFragment).commit();
                        FragmentUtil.hideOrterFragment(fragments, shippedOrderFragment, fragmentTransaction, getSupportFragmentManager());
                    } else {
                        FragmentUtil.hideOrterFragment(fragments, shippedOrderFragment, fragmentTransaction, getSupportFragmentManager());
                    }
                    break;
                case 3://待收货
                    if (receiptOrderFragment == null) {
                        receiptOrderFragment = new MyOrderHotelFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "2");
                        bundle.putString("is_commented", "");
                        bundle.putInt("order_type", orderType);
                        receiptOrderFragment.setArguments(bundle);
                        fragments.add(receiptOrderFragment);
                        getSupportFragmentManager().beginTransaction().add(R.id.order_view_frame, receiptOrderFragment).commit();
                        FragmentUtil.hideOrterFragment(fragments, receiptOrderFragment, fragmentTransaction, getSupportFragmentManager());
                    } else {
                        FragmentUtil.hideOrterFragment(fragments, receiptOrderFragment, fragmentTransaction, getSupportFragmentManager());
                    }
                    break;
                case 4://待评价
                    if (evaluatedOrderFragment == null) {
                        evaluatedOrderFragment = new MyOrderHotelFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "5");
                        bundle.putString("is_commented", "0");
                        bundle.putInt("order_type", orderType);
                        evaluatedOrderFragment.setArguments(bundle);
                        fragments.add(evaluatedOrderFragment);
                        getSupportFragmentManager().beginTransaction().add(R.id.order_view_frame, evaluatedOrderFragment).commit();
                        FragmentUtil.hideOrterFragment(fragments, evaluatedOrderFragment, fragmentTransaction, getSupportFragmentManager());
                    } else {
                        FragmentUtil.hideOrterFragment(fragments, evaluatedOrderFragment, fragmentTransaction, getSupportFragmentManager());
                    }
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        // Tapping the current tab again does nothing, so its fragment is neither rebuilt nor
        // reloaded here.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * The order list fragments start UnionPay with this activity, so its answer arrives here and is
     * handed on to them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only fragments created so far are in the list, and each receives every result whatever
        // its requestCode, so fragments must ignore codes that are not theirs.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the references built in init once the base class has finished its own teardown.
        fragmentTransaction = null;
        fragments = null;
        System.gc();
    }
    @Subscribe(tags = {@Tag("finishPage")})
    public void finishPage(String event) {
        finish();
    }
}

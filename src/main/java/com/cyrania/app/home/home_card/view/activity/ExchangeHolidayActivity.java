/*
 * Lists hotels for the cards picked on the previous screen, tracks one selected hotel, and
 * forwards it together with the card details. init reads the card name, count and per-card nights,
 * shows the total stay, and creates the list, presenter and adapter. The other hooks depend on
 * init having run first, because they use those objects. success refills data and selects the
 * first hotel through onItemSelected, which is also the adapter's selection callback, so entity
 * holds the current choice. The commit button passes that choice on, and the customer button opens
 * a call dialog.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_card.entity.UniversalHotelListEntity;
import com.cyrania.app.home.home_card.presenter.ExchangeListPresenter;
import com.cyrania.app.home.home_card.view.adapter.ExchangeListAdapter;
import com.cyrania.app.hotel_package.product_package.view.widget.CustomerPopupWindow;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：可兑换的酒店列表
 */

public class ExchangeHolidayActivity extends BaseActivity implements ICommon<List<UniversalHotelListEntity>>, ExchangeListAdapter.ExchangeAdapterListener, View.OnClickListener {


    @Bind(R.id.content)
    FrameLayout content;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.holiday_recycler)
    RecyclerView holidayRecycler;
    @Bind(R.id.root_layout)
    CoordinatorLayout rootLayout;
    @Bind(R.id.btn_commit)
    TextView btnCommit;
    @Bind(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @Bind(R.id.package_customer)
    LinearLayout packageCustomer;
    @Bind(R.id.tv_card_num)
    TextView tvCardNum;
    @Bind(R.id.tv_card_time)
    TextView tvCardTime;
    private CustomerPopupWindow customerPopupWindow;
    private CustomDialog customDialog;
    /**
     * Number of cards picked on the previous screen.
     */
    private int cardNum;
    /**
     * Total nights, equal to per-card nights times cardNum. This total is what commit sends under
     * the min_night key.
     */
    private int cardNight;
    private String cardName;
    /**
     * Currently selected hotel; it is null until a non-empty success runs.
     */
    private UniversalHotelListEntity entity;

    private ExchangeListAdapter adapter;
    private ExchangeListPresenter presenter;
    /**
     * Shared with the adapter. success clears and refills it, and onItemSelected indexes into it.
     */
    List<UniversalHotelListEntity> data;

    /**
     * Page number sent with the request. Nothing in this class changes it from 1.
     */
    protected int pageNumber = 1;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_exchange_holiday);

    }

    @Override
    protected void init() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.toolbar_back_black);

        // The extras come from CardInventoryActivity's commit click, where min_night is stored as
        // a string. Example: a min_night of "2" with card_num 3 gives cardNight 6, shown as 7 days
        // and 6 nights.
        Bundle bundle = getIntent().getBundleExtra("universal_exchange");
        cardName = bundle.getString("name");
        cardNum = bundle.getInt("card_num");
        int minNight = Integer.parseInt(bundle.getString("min_night"));
        cardNight = minNight * cardNum;
        tvCardNum.setText(String.format("%s%d张", cardName, cardNum));
        tvCardTime.setText(String.format("%d天%d晚", cardNight + 1, cardNight));

        data = new ArrayList<>();
        presenter = new ExchangeListPresenter(this);
        adapter = new ExchangeListAdapter(mContext, R.layout.item_exchange_holiday, data);
    }

    @Override
    protected void getDataForInternet() {
        params = new HashMap<>();
        params.put("a", "universal_hotel_list");
        params.put("page", String.valueOf(pageNumber));
        // pageSize, like params, is inherited from BaseActivity.
        params.put("size", String.valueOf(pageSize));
        presenter.loadData(mContext, TUrl.UNIVERSAL, "加载中...", params, getSupportFragmentManager());
    }

    @Override
    protected void setAdapter() {
        adapter.setData(data);
        holidayRecycler.setNestedScrollingEnabled(false);
        holidayRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        holidayRecycler.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        adapter.setListener(this);
        packageCustomer.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void success(List<UniversalHotelListEntity> result) {
        // data is cleared first so a repeat response replaces the list instead of appending to it.
        // A null or empty result leaves the list empty and triggers no new selection.
        data.clear();
        if (result != null && result.size() > 0) {
            data.addAll(result);
            adapter.setData(result);
            // Selecting index 0 makes the first hotel the default choice for commit.
            onItemSelected(0);
        }
    }

    @Override
    public void failed(String message) {
        checkState(message);
        showToast(message);
    }

    @Override
    public void onItemSelected(int position) {
        // The previous choice loses its select flag before the new one gains it, and the adapter
        // is redrawn to show the change. position must be a valid index into data.
        if (entity != null) {
            entity.setSelect(false);
        }

        entity = data.get(position);
        entity.setSelect(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemDetails(UniversalHotelListEntity entity) {
        if (entity != null) {
            Intent intent = new Intent(mContext, ExchangeHotelActivity.class);
            // The hotel ID is sent as a string extra.
            intent.putExtra("hotelId", entity.getId() + "");
            BaseApplication.addOrderActivity(this);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.package_customer:
                // The dialog is built on the first tap and reused afterwards. Its positive button
                // opens the dialer with the number already filled in rather than placing the call
                // directly.
                if (null == customDialog) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    customDialog = builder
                            .setTitle(getString(R.string.service_phone))
                            .setMessage("400-000-0000")
                            .setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                }
                customDialog.show();
                break;

            case R.id.btn_commit:
                // Commit does nothing until a hotel is selected. It then forwards the hotel ID,
                // card name, card count and total nights.
                if (entity != null) {
                    Intent intent = new Intent(mContext, ExchangeHotelDateActivity.class);
                    intent.putExtra("hotelId", entity.getId() + "");
                    intent.putExtra("name", cardName);
                    intent.putExtra("card_num", cardNum);
                    intent.putExtra("min_night", cardNight);
                    BaseApplication.addOrderActivity(this);
                    startActivity(intent);
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the popup and dialog references and calls BaseApplication.removeOneActivity
        // before the base class finishes the teardown.
        if (customerPopupWindow != null) {
            customerPopupWindow = null;
        }

        if (customDialog != null) {
            customDialog = null;
        }

        BaseApplication.removeOneActivity();

        super.onDestroy();

        System.gc();
    }
}

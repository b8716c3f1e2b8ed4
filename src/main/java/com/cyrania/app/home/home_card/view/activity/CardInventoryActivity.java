/*
 * Shows a card's title, stock, image and a scrolling list of benefactors, and lets the user pick
 * how many cards to use before sharing or exchanging them. init reads an optional prompt and pins
 * the counter at zero, and setAdapter builds the empty horizontal list. getDataForInternet asks
 * CardInventoryPresenter for the card data, passing this activity as its ICommon callback. success
 * stores the entity, raises the counter's maximum to the stock and fills the list. The counter
 * listener keeps selectNum and the summary texts current, and the click handler combines entity
 * and selectNum into the Bundles it passes to the next screens.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_card.entity.CardInventoryEntity;
import com.cyrania.app.home.home_card.presenter.CardInventoryPresenter;
import com.cyrania.app.home.home_card.view.adapter.ReceiveBlessAdapter;
import com.cyrania.app.home.home_card.view.widget.AutoPollRecyclerView;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.view.AddAndSubView;
import com.cyrania.app.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CardInventoryActivity extends BaseActivity implements View.OnClickListener, ICommon<CardInventoryEntity> {
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.btn_gift_record)
    TextView btnGiftRecord;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_sub_title)
    TextView tvSubTitle;
    @Bind(R.id.card_num)
    AddAndSubView cardNum;
    @Bind(R.id.tv_card_time)
    TextView tvCardTime;
    @Bind(R.id.tv_card_num)
    TextView tvCardNum;
    @Bind(R.id.btn_share)
    TextView btnShare;
    @Bind(R.id.btn_commit)
    TextView btnCommit;
    @Bind(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.recycler_bless)
    AutoPollRecyclerView recyclerBless;
    @Bind(R.id.iv_card)
    ImageView ivCard;
    @Bind(R.id.tv_card_stock)
    TextView tvCardStock;
    @Bind(R.id.tv_prompt)
    TextView tvPrompt;
    /**
     * Last entity passed to success. It is null before that, and the share and commit clicks read
     * it.
     */
    private CardInventoryEntity entity;
    private ReceiveBlessAdapter adapter;
    private CardInventoryPresenter presenter;
    /**
     * Backing list handed to ReceiveBlessAdapter in setAdapter. success appends to this same
     * instance and then notifies the adapter, so it must not be replaced by a new list.
     */
    private List<CardInventoryEntity.benefactorListEntity> data;

    /**
     * Count last reported by the counter; it is sent on as card_num.
     */
    private int selectNum;
    /**
     * Nights per card, parsed from the entity's few_night string and multiplied by the picked
     * count to show the stay length.
     */
    private int night;

    /**
     * Rebuilt on every share or commit click, so no extras carry over between launches.
     */
    private Bundle bundle;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_card_inventory);
    }

    @Override
    protected void init() {
        // The prompt Bundle is optional; without it tvPrompt is left as it is.
        Bundle bundle = getIntent().getBundleExtra("universal_kaku");
        if (bundle != null) {
            String prompt = bundle.getString("universal_prompt");
            tvPrompt.setText(prompt);
        }

        // Setting both min and max to zero keeps the counter at zero, so nothing can be picked
        // until success raises the maximum to the stock.
        cardNum.setInitial(0);
        cardNum.setMinValue(0);
        cardNum.setMaxValue(0);
    }

    @Override
    protected void getDataForInternet() {
        presenter = new CardInventoryPresenter(this);
        // params is an inherited field. The request carries the action name and the logged-in
        // session ID to TUrl.UNIVERSAL.
        params = new HashMap<>();
        params.put("a", "universal_kaku");
        params.put("sessionid", loginEntity.getSessionid());
        presenter.getData(mContext, TUrl.UNIVERSAL, params, "加载中...", getSupportFragmentManager());
    }

    @Override
    protected void setListener() {
        btnGiftRecord.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        cardNum.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // Example: with night 2 and num 3 the time line shows 7 days and 6 nights, because
                // the day count is the night total plus one. A count of zero uses a fixed all-zero
                // text instead.
                selectNum = num;
                tvCardNum.setText(num + "张");
                if (num > 0) {
                    tvCardTime.setText(String.format("%d天%d晚度假体验", night * num + 1, night * num));
                } else {
                    tvCardTime.setText("0天0晚度假体验");
                }

                // Share and commit are enabled only while at least one card is picked, which keeps
                // selectNum positive in the Bundles they build.
                if (num > 0) {
                    btnShare.setEnabled(true);
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setEnabled(false);
                    btnShare.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void setAdapter() {
        data = new ArrayList<>();
        adapter = new ReceiveBlessAdapter(mContext);
        adapter.setListData(data);
        // The list scrolls horizontally, and the 30dp gap between items is converted to pixels for
        // the current screen density.
        recyclerBless.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerBless.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 30f)));
        recyclerBless.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_gift_record:
                IntentUtils.startActivity(mContext, GiftRecordActivity.class);
                BaseApplication.addOrderActivity(this);
                break;
            case R.id.btn_share:
                // Share sends the card name, picked count, raw few_night string and image URL
                // under universal_share. Commit sends the same values minus the image under
                // universal_exchange, which ExchangeHolidayActivity reads in its init.
                bundle = new Bundle();
                bundle.putString("name", entity.getName());
                bundle.putInt("card_num", selectNum);
                bundle.putString("min_night", entity.getFew_night());
                bundle.putString("card_img_url", entity.getImages());
                IntentUtils.startActivity(mContext, ShareWxActivity.class, "universal_share", bundle);
                BaseApplication.addOrderActivity(this);

                break;
            case R.id.btn_commit:
                bundle = new Bundle();
                bundle.putString("name", entity.getName());
                bundle.putInt("card_num", selectNum);
                bundle.putString("min_night", entity.getFew_night());
                IntentUtils.startActivity(mContext, ExchangeHolidayActivity.class, "universal_exchange", bundle);
                BaseApplication.addOrderActivity(this);
                break;
        }
    }

    @Override
    public void success(CardInventoryEntity result) {
        entity = result;
        // The title is replaced only when the name is non-empty, while the subtitle and stock
        // always take the server values.
        if (result != null) {
            if (!TextUtils.isEmpty(result.getName())) {
                tvTitle.setText(result.getName());
            }

            tvSubTitle.setText(result.getName_prompt());
            tvCardStock.setText(String.format("库存%s张", result.getNumber()));
            // getNumber and getFew_night are strings parsed to ints. For example, a stock of "5"
            // lets the counter go up to 5, and a few_night of "2" becomes the per-card night count
            // used by the counter listener.
            cardNum.setMaxValue(Integer.parseInt(result.getNumber()));
            night = Integer.parseInt(result.getFew_night());

            GlideUtil.glideLoadImg(result.getImages(), ivCard, R.drawable.universal_card_icon);
            // Benefactors are appended to the shared list, and the auto-scrolling list is started
            // only after its adapter has been notified of the new entries.
            if (result.getBenefactor_list() != null) {
                data.addAll(result.getBenefactor_list());
                adapter.notifyDataSetChanged();
                recyclerBless.start();
            }
        }
    }

    @Override
    public void failed(String message) {
        checkState(message);
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        // Stops the auto-scroll and drops the reference before the base teardown. The null check
        // covers the field having already been cleared.
        if (recyclerBless != null) {
            recyclerBless.stop();
            recyclerBless = null;
        }
        super.onDestroy();
    }
}

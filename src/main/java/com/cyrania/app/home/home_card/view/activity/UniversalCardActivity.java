/*
 * Shows the holiday card for sale and lets the user pick a quantity before ordering.
 * getDataForInternet requests "universal_info". success derives the unit price and a purchase
 * limit, which is the server stock capped by max money divided by price. It then sets the count to
 * 1, or to 0 when nothing can be bought, and it may show the info popup. failed puts the screen
 * into the sold-out state. The add and subtract buttons keep cardNum between 1 and that limit and
 * swap their icons. Confirm passes the count, price, image URL and prompt to the order screen.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_card.entity.UniversalCardEntity;
import com.cyrania.app.home.home_card.presenter.UniversalCardPresenter;
import com.cyrania.app.home.home_card.view.widget.UniversalCardPopupWindow;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.SharedUtil;

import java.util.HashMap;

/**
 * @功能： 万能假点击卡片到详情界面
 */
public class UniversalCardActivity extends BaseActivity implements View.OnClickListener, ICommon<UniversalCardEntity> {
    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.btn_card_inventory)
    TextView btnCardInventory;
    @Bind(R.id.tv_card_num)
    TextView tvCardNum;
    @Bind(R.id.btn_confirm)
    TextView btnConfirm;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.ib_card_sub)
    ImageButton ibCardSub;
    @Bind(R.id.ib_card_add)
    ImageButton ibCardAdd;
    @Bind(R.id.btn_card_notice)
    TextView btnCardNotice;
    @Bind(R.id.btn_img)
    ImageButton btnImg;
    @Bind(R.id.tv_sub_name)
    TextView tvSubName;

    private UniversalCardPresenter presenter;
    private UniversalCardEntity entity;
    /**
     * Unit price from the server. It is reset to 0 on failure, so the total shows 0.
     */
    private double cardPrice;
    /**
     * Purchase limit, not the raw server stock: the smaller of stock and how many cards max money
     * covers.
     */
    private int stock;
    /**
     * Chosen quantity. It is 0 when the limit is 0, otherwise between 1 and stock.
     */
    private int cardNum;
    private String cardImgUrl;

    private UniversalCardPopupWindow popupWindow;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_universal_card);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void getDataForInternet() {
        presenter = new UniversalCardPresenter(this);
        params = new HashMap<>();
        params.put("a", "universal_info");
        // The session is added only when a login exists. Otherwise the request is sent without it.
        if (loginEntity != null) {
            params.put("sessionid", loginEntity.getSessionid());
        }
        presenter.getData(mContext, TUrl.UNIVERSAL, params, "加载中...", getSupportFragmentManager());
    }

    @Override
    public void success(UniversalCardEntity entity) {
        this.entity = entity;
        if (entity != null) {
            // Price, max money and stock must parse as numbers, or an exception escapes. For
            // example, max money 1000 and price 300 give 3.33, cut to 3. With stock 5 the limit is
            // 3.
            cardPrice = Double.parseDouble(entity.getPrice());
            int max_card = (int) (Double.parseDouble(entity.getMax_money()) / cardPrice);
            stock = Integer.parseInt(entity.getStock());
            stock = max_card > stock ? stock : max_card;
            cardImgUrl = entity.getImages();
            if (stock > 0) {
                cardNum = 1;
                btnConfirm.setEnabled(true);
                btnConfirm.setText("立即抢购");
                ibCardSub.setImageResource(R.drawable.card_sub_white_icon);
                // With a limit of 1 the starting count is already the maximum, so the add icon
                // starts white.
                if (stock == 1) {
                    ibCardAdd.setImageResource(R.drawable.card_add_white_icon);
                }
            } else {
                cardNum = 0;
                ibCardAdd.setImageResource(R.drawable.card_add_white_icon);
                ibCardSub.setImageResource(R.drawable.card_sub_white_icon);
                btnConfirm.setEnabled(false);
                btnConfirm.setText("已经被抢空了!");
            }
            btnCardNotice.setText(entity.getName());
            tvSubName.setText(entity.getSub_name());
            setCardNum();
            //弹出说明窗口
            if (!TextUtils.isEmpty(entity.getInfo())) {
                // Shown only while the stored "open_card" flag is not "1". The flag is set before
                // showing, so later loads skip the popup.
                if (!"1".equals(SharedUtil.getString("open_card"))) {
                    SharedUtil.setString("open_card", "1");
                    // The popup is built once and reused by the notice and image clicks.
                    if (popupWindow == null) {
                        popupWindow = new UniversalCardPopupWindow(this);
                        popupWindow.setCardName(entity.getName());
                        popupWindow.setInfoData(entity.getInfo());
                    }
                    popupWindow.showAtLocation(content, Gravity.BOTTOM, 0, 0);
                }
            }

        }

    }

    @Override
    public void failed(String msg) {
        cardPrice = 0d;
        stock = 0;
        cardNum = 0;
        btnCardNotice.setText("万能假日卡");
        setCardNum();
        ibCardAdd.setImageResource(R.drawable.card_add_white_icon);
        ibCardSub.setImageResource(R.drawable.card_sub_white_icon);
        btnConfirm.setEnabled(false);
        btnConfirm.setText("已经被抢空了!");
        checkState(msg);
        showToast(msg);
    }

    /**
     * Refreshes the count and total. The total is formatted with %s, so 3 cards at 299.0 show "总价
     * 897.0 元".
     */
    public void setCardNum() {
        tvCardNum.setText("" + cardNum);
        tvTotalPrice.setText(String.format("总价 %s 元", cardNum * cardPrice));
    }

    @Override
    protected void setListener() {
        btnCardInventory.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnCardNotice.setOnClickListener(this);
        ibCardSub.setOnClickListener(this);
        ibCardAdd.setOnClickListener(this);
        btnImg.setOnClickListener(this);
    }


    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_card_notice:
            case R.id.btn_img:
                // Opens the info popup only after data with info has arrived.
                if (entity != null && !TextUtils.isEmpty(entity.getInfo())) {
                    if (popupWindow == null) {
                        popupWindow = new UniversalCardPopupWindow(this);
                        popupWindow.setCardName(entity.getName());
                        popupWindow.setInfoData(entity.getInfo());
                    }
                    popupWindow.showAtLocation(content, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.btn_confirm:
                if (CheckIsLogin.checkIsLogin(mContext)) {
                    // cardNum is above 0 only after a successful load, so entity is set when its
                    // prompt is read below.
                    if (cardNum > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("card_num", cardNum);
                        bundle.putDouble("price", cardPrice);
                        bundle.putString("card_img_url", cardImgUrl);
                        bundle.putString("universal_prompt",entity.getUniversal_prompt());
                        IntentUtils.startActivity(mContext, CardConfirmOrderActivity.class, "buy_card", bundle);
                    }
                }
                break;
            case R.id.btn_card_inventory://万能假库存
                if (CheckIsLogin.checkIsLogin(mContext)) {
                    Bundle bundle = new Bundle();
                    // entity is null before data arrives or after a failure, and then a null
                    // prompt is passed.
                    bundle.putString("universal_prompt",entity != null ? entity.getUniversal_prompt() : null);
                    IntentUtils.startActivity(mContext, CardInventoryActivity.class, "universal_kaku",bundle);
                }
                break;

            case R.id.ib_card_sub:
                subCardNum();
                break;
            case R.id.ib_card_add:
                addCardNum();
                break;
        }
    }

    /**
     * The subtract icon turns normal as soon as adding is possible from a nonzero count. The add
     * icon turns white on reaching the limit. With stock 3, going from 1 to 2 enables subtract,
     * and going from 2 to 3 greys add.
     */
    private void addCardNum() {
        if (cardNum > 0 && stock > 1)
            ibCardSub.setImageResource(R.drawable.card_sub_icon);

        if (cardNum >= stock)
            return;

        cardNum++;
        setCardNum();
        if (cardNum >= stock) {
            ibCardAdd.setImageResource(R.drawable.card_add_white_icon);
        }
    }

    /**
     * The add icon returns to normal first, since any decrease leaves room to add. The count stops
     * at 1, and the subtract icon turns white there. With stock 3, going from 3 to 2 restores add,
     * and going from 2 to 1 greys subtract.
     */
    private void subCardNum() {
        if (cardNum > 0 && stock > 1 && cardNum <= stock) {
            ibCardAdd.setImageResource(R.drawable.card_add_icon);
        }
        if (cardNum <= 1) {
            return;
        }
        cardNum--;
        setCardNum();
        if (cardNum <= 1) {
            ibCardSub.setImageResource(R.drawable.card_sub_white_icon);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a popup that is still showing before the activity's window goes away, then drops
        // the reference.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
        super.onDestroy();
    }
}

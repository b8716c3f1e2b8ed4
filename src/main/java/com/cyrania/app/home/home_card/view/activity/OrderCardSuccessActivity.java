/*
 * Shows a result screen with two buttons, one to the card inventory page and one to the card share
 * page. The back key, the page's finish action and the inventory button all pass this activity to
 * BaseApplication.addOrderActivity and then call removeHotelOrderActivity. The inventory button
 * then opens CardInventoryActivity. The share button opens ShareCardActivity and only registers
 * this activity afterwards.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.util.IntentUtils;

/**
 * 文件描述：购卡成功页面
 */
public class OrderCardSuccessActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.btn_card_inventory)
    TextView btnCardInventory;
    @Bind(R.id.btn_share)
    TextView btnShare;
    @Bind(R.id.not_use_linear)
    LinearLayout notUseLinear;
    @Bind(R.id.content)
    LinearLayout content;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_order_card_success);
    }

    /**
     * Nothing to prepare here; the two buttons are wired in setListener.
     */
    @Override
    protected void init() {

    }

    @Override
    protected void setListener() {
        btnShare.setOnClickListener(this);
        btnCardInventory.setOnClickListener(this);
    }

    /**
     * Replaces the base finish action with the same two BaseApplication calls the back key makes.
     */
    @Override
    public void finishPage(View view) {
        BaseApplication.addOrderActivity(this);
        BaseApplication.removeHotelOrderActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            // Back is consumed by returning true, so the default back handling does not run.
            case KeyEvent.KEYCODE_BACK:
                BaseApplication.addOrderActivity(this);
                BaseApplication.removeHotelOrderActivity();
                result = true;
                break;
            // Any other key keeps the default handling.
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_card_inventory:
                BaseApplication.addOrderActivity(this);
                BaseApplication.removeHotelOrderActivity();
                IntentUtils.startActivity(mContext,CardInventoryActivity.class);
                break;
            case R.id.btn_share:
                // Unlike the inventory case, removeHotelOrderActivity is not called here, and the
                // new activity is started before this one is registered.
                IntentUtils.startActivity(mContext, ShareCardActivity.class);
                BaseApplication.addOrderActivity(this);
                break;
            default:
                break;
        }
    }
}

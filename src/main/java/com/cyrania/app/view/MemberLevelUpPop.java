/*
 * A bottom popup that lets the user pick one of two membership upgrade levels. It shows a masked
 * card number and the chosen level's price, and records that level's type id and price for the
 * caller to read. The caller passes one click listener for both level tabs and the open button. It
 * must call setEntity and setCardNumberStr before chooseOne or chooseTwo, and afterwards reads
 * getVipType and getAllPriceStr. Showing the popup dims the host activity's window to alpha 0.2,
 * and the dismiss listener sets it back to 1.
 */
package com.cyrania.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.myset.entity.MemberTypeContentEntity;
import com.cyrania.app.util.CheckNumber;

import java.text.MessageFormat;

public class MemberLevelUpPop extends PopupWindow {

    private View mMenuView;
    TextView cardLevelOneTxt;
    TextView cardLevelTwoTxt;
    LinearLayout cardTabLinear;
    TextView cardNumberTxt;
    TextView cardPriceTxt;
    Button openBtn;
    LinearLayout storeContentMain;
    RelativeLayout storeMainPop;
    Space space;
    private MemberTypeContentEntity entity;
    /**
     * Price string of the level last chosen; stays null until chooseOne or chooseTwo runs.
     */
    private String allPriceStr;
    /**
     * Type id of the level last chosen; keeps this starting value of 2 until a choose call parses
     * an entry's id.
     */
    private int vipType = 2;
    private String cardNumberStr;
    private Activity mContext;


    /**
     * The one listener gets clicks from both level tabs and the open button, so it has to tell
     * them apart by view. The context must be an Activity because its window attributes are
     * changed on show and on dismiss.
     */
    public MemberLevelUpPop(final Activity context, View.OnClickListener onClickListener) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.member_level_up_pop, null);
        cardLevelOneTxt = (TextView) mMenuView.findViewById(R.id.card_level_one_txt);
        cardLevelTwoTxt = (TextView) mMenuView.findViewById(R.id.card_level_two_txt);
        cardTabLinear = (LinearLayout) mMenuView.findViewById(R.id.card_tab_linear);
        cardNumberTxt = (TextView) mMenuView.findViewById(R.id.card_number_txt);

        cardPriceTxt = (TextView) mMenuView.findViewById(R.id.card_price_txt);
        openBtn = (Button) mMenuView.findViewById(R.id.open_btn);
        storeContentMain = (LinearLayout) mMenuView.findViewById(R.id.store_content_main);
        storeMainPop = (RelativeLayout) mMenuView.findViewById(R.id.store_main_pop);
        space = (Space) mMenuView.findViewById(R.id.space);
        cardLevelOneTxt.setOnClickListener(onClickListener);
        cardLevelTwoTxt.setOnClickListener(onClickListener);
        openBtn.setOnClickListener(onClickListener);

        // 设置输入法模式及弹出窗体的View
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // The listener sits on mMenuView, so event.getY() and pop_layout's top share
                // mMenuView's coordinates. A finger lifted above that edge, on the transparent
                // area, dismisses the popup.
                int top = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches mMenuView, not only ACTION_UP,
                // so no touch is passed on past it.
                return true;
            }
        });

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.2 alpha set in showAtLocation; this runs on every dismissal, from
                // an outside touch or from a dismiss() call.
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });


    }


    public void setEntity(MemberTypeContentEntity entity) {
        this.entity = entity;
    }

    public void setCardNumberStr(String cardNumberStr) {
        this.cardNumberStr = cardNumberStr;
    }

    /**
     * Highlights the first tab and greys the second, then fills the price and button text from
     * entry 1 of entity.getType(). Without setEntity and setCardNumberStr called first, this
     * throws NullPointerException.
     */
    public void chooseOne() {
        cardLevelOneTxt.setBackgroundResource(R.drawable.black_border_four_radius);
        cardLevelOneTxt.setTextColor(mContext.getResources().getColor(R.color.white));
        cardLevelOneTxt.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.member_update_icon)
                , null, null, null);
        cardLevelTwoTxt.setBackgroundResource(R.drawable.gary_border_four_radius);
        cardLevelTwoTxt.setTextColor(mContext.getResources().getColor(R.color.gray909090));
        cardLevelTwoTxt.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.member_update_black_icon)
                , null, null, null);
        // Keeps the first two characters and replaces the rest: "6212345678" has substring(2)
        // "12345678", which becomes "62XXXXXXXX" before parseCardNumber. A card string shorter
        // than two characters throws StringIndexOutOfBoundsException.
        String cardNumber = MessageFormat.format(mContext.getResources().getString(R.string.meritorious_service_card_test_number)
                , CheckNumber.parseCardNumber(cardNumberStr.replace(cardNumberStr.substring(2), "XXXXXXXX")));
        cardNumberTxt.setText(cardNumber);
        cardPriceTxt.setText(mContext.getResources().getString(R.string.unit_money) + entity.getType().get(1).getPrice());
        // The id must be an integer string or parseInt throws NumberFormatException. Storing id
        // and price here is what makes the getters report the level last chosen.
        vipType = Integer.parseInt(entity.getType().get(1).getId());
        allPriceStr = entity.getType().get(1).getPrice();
        String upMemberBtnTxt = MessageFormat.format(mContext.getString(R.string.up_member_btn_txt), allPriceStr);
        openBtn.setText(upMemberBtnTxt);
    }

    /**
     * Same steps as chooseOne with the tab styles swapped, reading entry 2, so the type list needs
     * at least three entries.
     */
    public void chooseTwo() {
        cardLevelTwoTxt.setBackgroundResource(R.drawable.black_border_four_radius);
        cardLevelTwoTxt.setTextColor(mContext.getResources().getColor(R.color.white));
        cardLevelTwoTxt.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.member_update_icon)
                , null, null, null);
        cardLevelOneTxt.setBackgroundResource(R.drawable.gary_border_four_radius);
        cardLevelOneTxt.setTextColor(mContext.getResources().getColor(R.color.gray909090));
        cardLevelOneTxt.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.member_update_black_icon)
                , null, null, null);
        String cardNumber = MessageFormat.format(mContext.getResources().getString(R.string.meritorious_service_card_test_number)
                , CheckNumber.parseCardNumber(cardNumberStr.replace(cardNumberStr.substring(2), "XXXXXXXX")));
        cardNumberTxt.setText(cardNumber);
        cardPriceTxt.setText(mContext.getResources().getString(R.string.unit_money) + entity.getType().get(2).getPrice());
        vipType = Integer.parseInt(entity.getType().get(2).getId());
        allPriceStr = entity.getType().get(2).getPrice();
        String upMemberBtnTxt = MessageFormat.format(mContext.getString(R.string.up_member_btn_txt), allPriceStr);
        openBtn.setText(upMemberBtnTxt);
    }

    public String getAllPriceStr() {
        return allPriceStr;
    }

    public int getVipType() {
        return vipType;
    }


    /**
     * A null argument shows empty text; the next chooseOne or chooseTwo overwrites this with the
     * masked number.
     */
    public void setCardNumber(String str) {
        cardNumberTxt.setText(str != null ? str : "");
    }

    public void setCardPrice(String str) {
        cardPriceTxt.setText(str);
    }

    /**
     * With isTwo set, only the second level tab stays visible and the spacer is removed; otherwise
     * both tabs and the spacer show.
     */
    public void visibleLevelUp(boolean isTwo) {
        if (isTwo) {
            cardLevelOneTxt.setVisibility(View.GONE);
            cardLevelTwoTxt.setVisibility(View.VISIBLE);
            space.setVisibility(View.GONE);
        } else {
            cardLevelOneTxt.setVisibility(View.VISIBLE);
            cardLevelTwoTxt.setVisibility(View.VISIBLE);
            space.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims the host activity behind the popup; the dismiss listener set in the constructor
        // restores alpha to 1.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.2f;
        mContext.getWindow().setAttributes(lp);
    }

}

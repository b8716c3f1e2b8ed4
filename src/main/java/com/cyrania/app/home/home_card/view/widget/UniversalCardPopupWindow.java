/*
 * Builds a full-screen popup from one inflated layout and fills two text views: the title from
 * setCardName and the notes from setInfoData. One click listener dismisses the window, and both
 * the close view and the outside view use it.
 */
package com.cyrania.app.home.home_card.view.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrania.app.R;

/**
 * 万能假日卡使用须知弹窗. Shows the card's notes (info, may hold HTML) under the card name; closes
 * on the close button or a tap on the dimmed area.
 */
public class UniversalCardPopupWindow extends PopupWindow {

    private final TextView titleTxt;
    private final TextView contentTxt;

    public UniversalCardPopupWindow(Activity context) {
        super(context);
        // Inflated with a null root, so the layout's own root size is not applied; the window's
        // size comes from setWidth and setHeight below.
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.universal_card_popup_window, null);
        titleTxt = (TextView) mMenuView.findViewById(R.id.universal_pop_title);
        contentTxt = (TextView) mMenuView.findViewById(R.id.universal_pop_content);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        mMenuView.findViewById(R.id.universal_pop_close).setOnClickListener(close);
        mMenuView.findViewById(R.id.universal_pop_outside).setOnClickListener(close);

        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the window takes key input and the back key can close it.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        // The colour is ARGB: alpha 0xb0 (176 of 255) over black, a mostly opaque shade behind the
        // notes.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    /**
     * Title above the notes; without it the window reads "使用须知".
     */
    public void setCardName(String name) {
        // A null or empty name leaves the layout's title untouched; "X" gives "X使用须知".
        if (!TextUtils.isEmpty(name)) {
            titleTxt.setText(name + "使用须知");
        }
    }

    public void setInfoData(String info) {
        // Null or empty info clears the text instead of reaching Html.fromHtml; "<b>a</b>" shows a
        // bold "a".
        contentTxt.setText(TextUtils.isEmpty(info) ? "" : Html.fromHtml(info));
    }
}

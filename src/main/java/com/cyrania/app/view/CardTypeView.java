/*
 * Bottom-sheet picker that shows a wheel of card types and hands the chosen one back as a string
 * map. setData fills the wheel and preselects the first entry. Each wheel change replaces the
 * tracked entity with the item at the wheel's current position. Confirm copies that entity's type
 * and type name into a map under "type" and "type_name", passes it to the registered listener and
 * dismisses. Close just dismisses.
 */
package com.cyrania.app.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.entity.CardTypeEntity;
import com.cyrania.app.myset.view.adapter.CardTypeAdapter;
import com.cyrania.app.view.widget.OnWheelChangedListener;
import com.cyrania.app.view.widget.WheelView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardTypeView extends PopupWindow implements OnWheelChangedListener {
    private Activity mContext;
    private View view;
    private WheelView mViewCardType;
    private List<CardTypeEntity> cardTypeList;
    /**
     * Currently selected card type: set to the first list item by setData, updated by onChanged,
     * then read on confirm.
     */
    private CardTypeEntity entity;
    private CardTypeAdapter cardTypeAdapter;
    private TextView mBtnConfirm, mBtnClose;

    public CardTypeView(Activity context) {
        this.mContext = context;
        initView();
        setListener();
    }

    private GetCardTypeListener getCardTypeListener;

    public void setCardTypeListener(GetCardTypeListener getCardTypeListener) {
        this.getCardTypeListener = getCardTypeListener;
    }

    public interface GetCardTypeListener {
        void getCardTypeInfo(Map<String, String> map);
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.choose_area_code_layout, null, false);
        this.mViewCardType = (WheelView) this.view.findViewById(R.id.area_code);
        this.mBtnConfirm = (TextView) this.view.findViewById(R.id.btn_confirm);
        this.mBtnClose = (TextView) this.view.findViewById(R.id.btn_close);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    private void setListener() {
        mViewCardType.addChangingListener(this);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Requires setData and setCardTypeListener to have been called first, since entity
                // and the listener are used here without null checks.
                Map<String, String> map = new HashMap<>();
                map.put("type", entity.getType());
                map.put("type_name", entity.getType_name());
                getCardTypeListener.getCardTypeInfo(map);
                dismiss();
            }
        });
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(List<CardTypeEntity> cardTypeList) {
        this.cardTypeList = cardTypeList;
        // The list must be non-empty; its first item is the default, so confirming without
        // scrolling returns it.
        entity = cardTypeList.get(0);
        cardTypeAdapter = new CardTypeAdapter(mContext);
        cardTypeAdapter.setData(cardTypeList);
        mViewCardType.setViewAdapter(cardTypeAdapter);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Reads the wheel's own current item rather than newValue, then maps it back into
        // cardTypeList by the same index.
        int newPosition = mViewCardType.getCurrentItem();
        entity = cardTypeList.get(newPosition);
    }
}

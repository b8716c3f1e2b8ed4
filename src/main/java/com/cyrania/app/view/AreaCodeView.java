/*
 * A full-width popup that slides up from the bottom with a wheel of area codes. setData fills the
 * wheel through AreaCodeAdapter and preselects the first entry. Each wheel change replaces entity
 * with the item now centred. Confirm passes a map with "area_name" and "area_code" to
 * GetAddressListener and dismisses the popup; close only dismisses. setData and setAddressListener
 * must both be called before confirm is pressed.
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
import com.cyrania.app.entity.AreaCodeEntity;
import com.cyrania.app.myset.view.adapter.AreaCodeAdapter;
import com.cyrania.app.view.widget.OnWheelChangedListener;
import com.cyrania.app.view.widget.WheelView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 区号选择view   回调
 */


public class AreaCodeView extends PopupWindow implements OnWheelChangedListener {
    private Activity mContext;
    private View view;
    private WheelView mViewAreaCode;
    private TextView mBtnConfirm, mBtnClose;

    public AreaCodeView(Activity ctx) {
        super();
        mContext = ctx;
        initView();
        setListener();

    }


    private GetAddressListener getAddressListener;

    public interface GetAddressListener {
        void getAddressInfo(Map<String, String> map);
    }

    public void setAddressListener(GetAddressListener getAddressListener) {
        this.getAddressListener = getAddressListener;
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(
                R.layout.choose_area_code_layout, null, false);
        mViewAreaCode = (WheelView) view.findViewById(R.id.area_code);
        mBtnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
        mBtnClose = (TextView) view.findViewById(R.id.btn_close);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // A translucent black background drawable fills the popup behind the content.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    private void setListener() {
        mViewAreaCode.addChangingListener(this);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                // area_code takes the entity's id, not a separate code field.
                map.put("area_name", entity.getName());
                map.put("area_code", entity.getId());
                getAddressListener.getAddressInfo(map);
                dismiss();
            }
        });
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private List<AreaCodeEntity> areaCodeList;

    private AreaCodeEntity entity;

    public void setData(List<AreaCodeEntity> list) {
        this.areaCodeList = list;
        // The first entry is the selection until the wheel moves; an empty list throws here.
        entity = list.get(0);
        areaCodeAdapter = new AreaCodeAdapter(mContext);
        areaCodeAdapter.setData(list);
        mViewAreaCode.setViewAdapter(areaCodeAdapter);


    }

    private AreaCodeAdapter areaCodeAdapter;

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Reads the wheel's current item rather than newValue to index areaCodeList.
        int newPosition = mViewAreaCode.getCurrentItem();
        entity = areaCodeList.get(newPosition);


    }


}

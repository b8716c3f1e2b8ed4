/*
 * Provides a wheel picker that slides up from the bottom for choosing a departure point from a
 * list of entities. setData fills the wheel and preselects the first entry. Each wheel change
 * keeps the selected entity in step with the wheel position. Confirm hands the entity's name and
 * id to the registered listener as a map, then dismisses. Both setData and setDepartureListener
 * must be called before Confirm is tapped.
 */
package com.cyrania.app.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.entity.DepartureEntity;
import com.cyrania.app.hotel_package.hotel.view.adapter.DepartureAdapter;
import com.cyrania.app.view.widget.OnWheelChangedListener;
import com.cyrania.app.view.widget.WheelView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DepartureView extends PopupWindow implements OnWheelChangedListener {

    private View view;

    private WheelView mViewDeparture;
    private TextView mBtnConfirm, mBtnClose;

    private Activity mContext;

    private DepartureAdapter adapter;

    private List<DepartureEntity> departureList;

    private GetDepartureListener listener;

    /**
     * Holds the entry currently picked; it stays null until setData runs.
     */
    private DepartureEntity entity;

    public DepartureView(Activity context) {
        mContext = context;
        initView();
        setListener();
    }

    public void setDepartureListener(GetDepartureListener listener) {
        this.listener = listener;
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.choose_area_code_layout
                , null, false);

        mViewDeparture = (WheelView) view.findViewById(R.id.area_code);

        mBtnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
        mBtnClose = (TextView) view.findViewById(R.id.btn_close);

        //设置弹出窗体的View
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

    }

    private void setListener() {
        mViewDeparture.addChangingListener(this);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Map<String, String> objectMap = new HashMap<String, String>();
                // The listener receives the keys "address" and "departure_id". A null entity or
                // null listener at this point throws.
                objectMap.put("address", entity.getName());
                objectMap.put("departure_id", entity.getId());

                listener.getDepartureInfo(objectMap);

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

    /**
     * The list must hold at least one entry, because the first one becomes the default before any
     * scroll.
     */
    public void setData(List<DepartureEntity> departureList) {
        this.departureList = departureList;
        entity = departureList.get(0);
        adapter = new DepartureAdapter(mContext);
        adapter.setData(departureList);
        mViewDeparture.setViewAdapter(adapter);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The index comes from the wheel itself rather than from newValue. It must stay within
        // departureList, which is the same list the adapter was given.
        int currentItem = mViewDeparture.getCurrentItem();

        // The wheel index is used against departureList, so that list must stay the one that was
        // given to the adapter.
        entity = departureList.get(currentItem);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        //设置layout在PopupWindow中显示的位置
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Receives a confirmed choice, called once per Confirm tap just before the window closes.
     */
    public interface GetDepartureListener {
        void getDepartureInfo(Map<String, String> objectMap);
    }

}

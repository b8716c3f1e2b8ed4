/*
 * Shows a full-screen, fading popup listing hotel facilities in three two-column grids, one per
 * facility group. Each setter builds a new FacilityAdapter over its list and attaches it to that
 * grid, so calling a setter again replaces the grid's contents. The root consumes all touches. A
 * lift above the pop_layout top, or a tap on the close image, dismisses the window.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.entity.FacilityEntity;

import java.util.List;

public class FacilityPop extends PopupWindow {

    private Context mContext;

    private LinearLayout popLinear;
    private RelativeLayout contentLinear;

    private View mMenuView;

    private ImageView closeImg;

    private TextView commonTxt;

    private MyGridView commonGrid;
    private FacilityAdapter commonAdapter;

    private TextView actionTxt;

    private MyGridView actionGrid;
    private FacilityAdapter actionAdapter;

    private TextView indoorTxt;

    private MyGridView indoorGrid;
    private FacilityAdapter indoorAdapter;

    public FacilityPop(Context context) {
        mContext = context;
        mMenuView = LayoutInflater.from(mContext).inflate(R.layout.facility_pop_layout, null, false);

        popLinear = getView(R.id.pop_linear);
        contentLinear = getView(R.id.content_linear);
        closeImg = getView(R.id.close_img);

        commonTxt = getView(R.id.common_title_txt);
        commonGrid = getView(R.id.common_grid);

        actionTxt = getView(R.id.action_title_txt);
        actionGrid = getView(R.id.action_grid);

        indoorTxt = getView(R.id.indoor_title_txt);
        indoorGrid = getView(R.id.indoor_grid);

        // Setting the column count in code overrides any value from the layout, so every grid
        // shows two items per row.
        commonGrid.setNumColumns(2);
        actionGrid.setNumColumns(2);
        indoorGrid.setNumColumns(2);

        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimFade);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        this.mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                popLinear.getWidth();
                popLinear.getHeight();

                // The panel's top is looked up on every touch, so it follows layout changes.
                int top = mMenuView.findViewById(R.id.pop_layout).getTop();

                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only a lift above the panel closes the window. A lift on or below it leaves
                    // the window open.
                    if (y < top) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root, including presses and moves.
                return true;
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * The list goes straight into a new adapter. setActionGrid and setIndoorGrid do the same for
     * their own grids.
     */
    public void setNormalGrid(List<FacilityEntity> entityList) {
        commonAdapter = new FacilityAdapter(mContext, R.layout.facility_item_layout);

        commonAdapter.setData(entityList);

        commonGrid.setAdapter(commonAdapter);
    }

    public void setActionGrid(List<FacilityEntity> entityList) {
        actionAdapter = new FacilityAdapter(mContext, R.layout.facility_item_layout);

        actionAdapter.setData(entityList);

        actionGrid.setAdapter(actionAdapter);
    }

    public void setIndoorGrid(List<FacilityEntity> entityList) {
        indoorAdapter = new FacilityAdapter(mContext, R.layout.facility_item_layout);

        indoorAdapter.setData(entityList);

        indoorGrid.setAdapter(indoorAdapter);
    }

    /**
     * The return type is inferred from the assignment target. A wrong target type therefore fails
     * with ClassCastException at the caller's assignment, not inside this method.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T getView(int id) {
        return (T) mMenuView.findViewById(id);
    }

    /**
     * As an inner class it keeps a reference to the popup. It renders one facility per cell as a
     * status icon and a name.
     */
    class FacilityAdapter extends CommonAdapter<FacilityEntity> {

        public FacilityAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(CommonViewHolder holder, FacilityEntity entity) {

            ImageView itemImg = (ImageView) holder.getView(R.id.facility_item_img);
            TextView itemTxt = (TextView) holder.getView(R.id.facility_item_txt);

            // Only a validate value of 0 gets the error icon. Any other value, including unknown
            // codes, gets the correct icon.
            int icon;
            //1有0没有
            if (entity.getValidate() == 1) {
                icon = R.drawable.correct_icon;
            } else if (entity.getValidate() == 0) {
                icon = R.drawable.error_icon;
            } else {
                icon = R.drawable.correct_icon;
            }

            itemImg.setImageResource(icon);
            itemTxt.setText(entity.getName());
        }
    }

}

/*
 * Shows a full-screen popup with a dark translucent backdrop and a two-column grid of
 * FacilityEntity items. Each item shows an image, loaded through GlideUtil, and its name. Callers
 * fill the grid with setNormalGrid and show the popup. The close icon, or a tap above the
 * pop_layout panel, dismisses it.
 */
package com.cyrania.app.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.entity.FacilityEntity;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.view.MyGridView;

import java.util.List;

public class PackageFacilityPop extends PopupWindow {
    private View mMenuView;
    private Context mContext;
    private ImageView closeImg;
    private MyGridView commonGrid;
    private FacilityAdapter commonAdapter;

    @SuppressLint("ClickableViewAccessibility")
    public PackageFacilityPop(Context context) {
        // Built without a context; the given context is kept separately and used to inflate the
        // layout and to build the adapter.
        super();
        mContext = context;
        mMenuView = LayoutInflater.from(mContext).inflate(R.layout.package_facility_pop, null, false);

        closeImg = getView(R.id.close_img);
        commonGrid = getView(R.id.common_grid);
        // The column count is fixed here, so the items fill the grid two per row.
        commonGrid.setNumColumns(2);
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimFade);
        // A partly transparent black; because the popup fills the whole screen, it darkens
        // everything behind the panel.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // y is relative to the full-screen root. A release above the top of pop_layout,
                // for example at y 50 when top is 300, dismisses the popup. Returning true
                // consumes all touches on the root.
                int top = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Each call builds a new adapter and replaces the previous one, so the grid shows only the
     * latest list.
     */
    public void setNormalGrid(List<FacilityEntity> list) {
        commonAdapter = new FacilityAdapter(mContext, R.layout.item_facility_layout);
        commonAdapter.setData(list);
        commonGrid.setAdapter(commonAdapter);
    }

    class FacilityAdapter extends CommonAdapter<FacilityEntity> {

        public FacilityAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(CommonViewHolder holder, FacilityEntity entity) {
            ImageView facilityItemImg=(ImageView) holder.getView(R.id.facility_item_img);
            TextView facilityItemTxt=(TextView) holder.getView(R.id.facility_item_txt);
            String url = entity.getImg();
            // Replaces a missing image URL with an empty string, so GlideUtil never receives null.
            if (url == null) {
                url = "";
            }
            // correct_icon is the placeholder resource passed along with the URL.
            GlideUtil.glideLoadImg(url, facilityItemImg,R.drawable.correct_icon);
            facilityItemTxt.setText(entity.getName());
        }
    }


    @SuppressWarnings("unchecked")
    private <T extends View> T getView(int viewId) {
        return (T) mMenuView.findViewById(viewId);
    }
}

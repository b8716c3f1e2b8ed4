/*
 * Full-screen popup showing one room type's details: its name, an image banner, an HTML booking
 * notice, and grids of facilities and features. setRoomData fills the views from a RoomTypeEntity
 * and can be called again to refill them. The cancel icon dismisses the popup. As the app bar
 * collapses past a fixed offset, a second copy of the name appears in the toolbar.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.AppBarLayout;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.entity.RoomTypeEntity;
import com.cyrania.app.hotel_package.hotel.view.adapter.FacilityAdapter;
import com.cyrania.app.hotel_package.hotel.view.adapter.FeatureAdapter;
import com.cyrania.app.util.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

public class RoomTypeInfoPopupWindow extends PopupWindow {
    private AppBarLayout appBarLayout;
    private TextView titleTxt;
    private TextView toolbarTxt;
    private ArrayList<View> mViews;
    private GridView roomSpecial;
    private TextView checkNoteTxt;
    private ImageView cancelBtn;
    private final Context context;
    private GridView facilityGrid;
    private onBtnClickListener listener;
    private String price;

    private Banner banner;

    public RoomTypeInfoPopupWindow(Context context) {
        super();
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_room_type_layout, null);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar);
        titleTxt = (TextView) view.findViewById(R.id.txt_name);
        toolbarTxt = (TextView) view.findViewById(R.id.tv_toolbar_name);
        cancelBtn = (ImageView) view.findViewById(R.id.btn_cancel);
        banner = (Banner) view.findViewById(R.id.view_pager);
        roomSpecial = (GridView) view.findViewById(R.id.room_special);
        checkNoteTxt = (TextView) view.findViewById(R.id.check_in_note);
        facilityGrid = (GridView) view.findViewById(R.id.facility_grid);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimFade);
        // The popup fills the screen, so this ARGB value (alpha 0xb0 over black) dims everything
        // behind the room details.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the app bar is fully expanded and grows negative as it
                // collapses. At -81 pixels or lower, the toolbar name is fully visible; from -80
                // up to 0, it is hidden.
                if (i<-80){
                    toolbarTxt.setAlpha(1f);
                }else{
                    toolbarTxt.setAlpha(0f);
                }
            }
        });
    }

    public void setRoomData(RoomTypeEntity roomTypeEntity) {
        initUI(roomTypeEntity);
    }

    /**
     * Only passes through to PopupWindow; unlike the other popups, this one does not change the
     * host window's alpha.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    private void initUI(RoomTypeEntity roomTypeEntity){
        titleTxt.setText(roomTypeEntity.getName());
        toolbarTxt.setText(roomTypeEntity.getName());

        // The banner is configured only when images exist; otherwise it keeps whatever it showed
        // before. start() has to come after all the setters.
        if (roomTypeEntity.getImages() != null && roomTypeEntity.getImages().size() > 0) {
            banner.setImageLoader(new GlideImageLoader())
                    //设置图片集合
                    .setImages(roomTypeEntity.getImages())
                    //设置指示器
                    .setBannerStyle(BannerConfig.NUM_INDICATOR)
                    .isAutoPlay(false)
                    //banner设置方法全部调用完毕时最后调用
                    .start();
        }

        //预定须知
        if (roomTypeEntity.getNotice() != null) {
            // Html.fromHtml turns the notice markup into styled text. A null notice leaves the
            // previous text in place.
            Spanned content = Html.fromHtml(roomTypeEntity.getNotice());
            checkNoteTxt.setText(content);
        }

        //设置包含的设施
        List<RoomTypeEntity.FaciltyEntity> faciltyList = roomTypeEntity.getFacilty();
        // The facility grid gets a new adapter on every call, whatever the list holds.
        FacilityAdapter facilityAdapter = new FacilityAdapter(context, R.layout.item_room_facility_layout);
        facilityAdapter.setData(faciltyList);
        facilityGrid.setAdapter(facilityAdapter);

        // 房间特色
        if(roomTypeEntity.getFeatures() != null){
            // The feature grid is refilled only when the features object is present; otherwise it
            // keeps its earlier adapter.
            List<RoomTypeEntity.FeaturesEntity.FeaturesDataEntity> featureList = roomTypeEntity
                    .getFeatures().getFeaturesData();
            FeatureAdapter featureAdapter = new FeatureAdapter(context,
                    R.layout.item_room_feature_layout);
            featureAdapter.setData(featureList);
            roomSpecial.setAdapter(featureAdapter);
        }
    }

    public interface onBtnClickListener{
        void onBtnClick();
    }

    public void setListener(onBtnClickListener listener) {
        this.listener = listener;
    }

    public void setPrice(String price){
        this.price = price;
    }

}

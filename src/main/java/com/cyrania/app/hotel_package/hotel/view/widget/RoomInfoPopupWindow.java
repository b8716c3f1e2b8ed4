/*
 * Full-screen popup that shows one room type's details: its name, an image banner, a check-in
 * notice, a facility grid and a features section. The constructor inflates the layout once and
 * keeps each child view in a final field. It also wires the close button to dismiss and listens to
 * the app bar's offset to show or hide the toolbar title as the header collapses. setRoomData
 * passes an entity to initUI, which fills the views, and it can be called again to rebind the same
 * window. Each section is guarded on its own, so a missing part of the entity leaves only that
 * view untouched.
 */
package com.cyrania.app.hotel_package.hotel.view.widget;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrania.app.R;
import com.cyrania.app.entity.RoomTypeEntity;
import com.cyrania.app.hotel_package.hotel.view.adapter.FacilityAdapter;
import com.cyrania.app.hotel_package.hotel.view.adapter.FeatureAdapter;
import com.cyrania.app.util.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.List;

/**
 * <h3>RoomInfoPopupWindow</h3>
 * <p>酒店房间详细信息界面</p>
 **/

public class RoomInfoPopupWindow extends PopupWindow{

    /**
     * Kept so that initUI can build adapters and start image loads after construction.
     */
    private final Context context;
    private final AppBarLayout appBarLayout;
    private final TextView titleTxt;
    private final TextView toolbarTxt;
    private final ImageView cancelBtn;
    private final Banner viewPager;
    private final GridView roomSpecial;
    private final TextView checkNoteTxt;
    private final GridView facilityGrid;
    private final TextView featureTxt;
    private final ImageView featureImg;
    private final TextView subFeature;

    public RoomInfoPopupWindow(Context context) {
        this.context = context;
        // Inflated with a null parent because setContentView places the view in the popup's own
        // container.
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.pop_room_layout, null);
        appBarLayout = (AppBarLayout) mMenuView.findViewById(R.id.app_bar);
        titleTxt = (TextView) mMenuView.findViewById(R.id.txt_name);
        toolbarTxt = (TextView) mMenuView.findViewById(R.id.tv_toolbar_name);
        cancelBtn = (ImageView) mMenuView.findViewById(R.id.btn_cancel);
        viewPager = (Banner) mMenuView.findViewById(R.id.view_pager);
        roomSpecial = (GridView) mMenuView.findViewById(R.id.room_special);
        checkNoteTxt = (TextView) mMenuView.findViewById(R.id.check_in_note);
        facilityGrid = (GridView) mMenuView.findViewById(R.id.facility_grid);
        featureImg = (ImageView) mMenuView.findViewById(R.id.feature_img);
        featureTxt = (TextView) mMenuView.findViewById(R.id.feature_txt);
        subFeature = (TextView) mMenuView.findViewById(R.id.sub_feature);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimFade);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the app bar is fully expanded and grows more negative as it
                // collapses. The toolbar title therefore appears once the header has scrolled up
                // by more than 80 pixels: at -100 the alpha becomes 1, and at -50 it stays 0. The
                // change is an instant switch.
                if (i < -80) {
                    toolbarTxt.setAlpha(1f);
                } else {
                    toolbarTxt.setAlpha(0f);
                }
            }
        });

    }

    /**
     * Public entry point for content, which delegates straight to initUI.
     */
    public void setRoomData(RoomTypeEntity roomTypeEntity){
        initUI(roomTypeEntity);
    }

    /**
     * Delegates unchanged to PopupWindow and adds no behaviour of its own.
     */
    @Override
    public void showAtLocation(View view, int gravity, int x, int y) {
        super.showAtLocation(view, gravity, x, y);
    }

    private  void initUI(RoomTypeEntity roomTypeEntity){
        // The name goes into both the header title and the collapsed-toolbar title, which the
        // offset listener shows or hides.
        titleTxt.setText(roomTypeEntity.getName());
        toolbarTxt.setText(roomTypeEntity.getName());
        // The banner is configured and started only when there is at least one image, with
        // autoplay off and a number indicator; otherwise it keeps whatever state it already had.
        if (roomTypeEntity.getImages() != null && roomTypeEntity.getImages().size() > 0){
            viewPager.setImageLoader(new GlideImageLoader())
                    .setImages(roomTypeEntity.getImages())
                    .setBannerStyle(BannerConfig.NUM_INDICATOR)
                    .isAutoPlay(false).start();
        }
        // The notice string is parsed as HTML and shown as styled text; when it is null, the text
        // view is left as it was.
        if (roomTypeEntity.getNotice() != null){
            Spanned spanned =  Html.fromHtml(roomTypeEntity.getNotice());
            checkNoteTxt.setText(spanned);
        }

        //设施
        List<RoomTypeEntity.FaciltyEntity> facilty = roomTypeEntity.getFacilty();
        // The facility list is passed to the adapter exactly as returned, with no null check, and
        // the grid gets this adapter on every call.
        FacilityAdapter facilityAdapter = new FacilityAdapter(context,R.layout.item_room_facility_layout);
        facilityAdapter.setData(facilty);
        facilityGrid.setAdapter(facilityAdapter);

        //特点
        if (roomTypeEntity.getFeatures() != null){

            if (roomTypeEntity.getFeatures().getFeaturesTitle() != null){
                RoomTypeEntity.FeaturesEntity.FeaturesTitleEntity featuresTitle = roomTypeEntity.getFeatures().getFeaturesTitle();
                // The image is loaded through the application context, so the request follows the
                // app's lifecycle rather than the host screen's. It is cached on disk in all
                // variants but skips the memory cache.
                Glide.with(context.getApplicationContext())
                        .load(featuresTitle.getImgUrl())
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .into(featureImg);
                featureTxt.setText(featuresTitle.getName());
                subFeature.setText(featuresTitle.getFeaturesNote());
            }

            // The feature grid is filled only inside the features check, so without a features
            // object roomSpecial keeps its previous adapter.
            List<RoomTypeEntity.FeaturesEntity.FeaturesDataEntity> featuresData = roomTypeEntity.getFeatures().getFeaturesData();
            FeatureAdapter featureAdapter = new FeatureAdapter(context,R.layout.item_room_feature_layout);
            featureAdapter.setData(featuresData);
            roomSpecial.setAdapter(featureAdapter);

        }

    }
}

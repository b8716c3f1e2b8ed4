/*
 * Shows the details of one hotel room type and lets the user change the stay dates or go on to
 * booking. init reads the hotel id, the room entry and optional start and end times from the
 * intent bundle and fills the date labels. getDataForInternet then asks RoomTypePresenter for the
 * details, and success fills the image pager, check-in notes, single-person price packages,
 * facilities and features. The loaded entity is shared state: clicks are ignored until it arrives,
 * and it feeds both the date picker and the order screen. Dates picked in HotelDateActivity come
 * back through onActivityResult and replace beginDate and endDate.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.CardViewPagerAdapter;
import com.cyrania.app.entity.HotelRoomTypeEntity;
import com.cyrania.app.entity.RoomTypeEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.model.IHotelOrderActivity;
import com.cyrania.app.hotel_package.hotel.presenter.RoomTypePresenter;
import com.cyrania.app.hotel_package.hotel.view.adapter.FacilityAdapter;
import com.cyrania.app.hotel_package.hotel.view.adapter.FeatureAdapter;
import com.cyrania.app.hotel_package.hotel.view.adapter.PackageDataAdapter;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.util.ViewUtils;
import com.cyrania.app.view.MyGridView;
import com.cyrania.app.view.RoomTypeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 房型详情
 */
public class RoomTypeInfoActivity extends BaseActivity implements IHotelOrderActivity<RoomTypeEntity>, ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener {

    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.in_time)
    TextView inTime;
    @Bind(R.id.out_time)
    TextView outTime;
    @Bind(R.id.room_price_list)
    ListView roomPriceList;
    @Bind(R.id.room_special)
    MyGridView roomSpecial;
    @Bind(R.id.check_in_instructions)
    LinearLayout checkInInstructions;
    @Bind(R.id.check_in_note)
    TextView checkInNote;
    @Bind(R.id.facility_grid)
    MyGridView facilityGrid;
    @Bind(R.id.facility_services)
    LinearLayout facilityServices;
    @Bind(R.id.book_btn)
    TextView bookBtn;
    @Bind(R.id.pager_position)
    TextView pagerPosition;
    @Bind(R.id.room_type_name)
    TextView roomTypeName;
    @Bind(R.id.feature_txt)
    TextView featureTxt;
    @Bind(R.id.sub_feature)
    TextView subFeature;
    @Bind(R.id.feature_img)
    ImageView featureImg;
    /**
     * Created in init with this activity as its callback, so results arrive in success.
     */
    private RoomTypePresenter presenter;
    /**
     * Only its id is read, to name the room type whose details are requested.
     */
    private HotelRoomTypeEntity hotelOrderEntity;
    /**
     * Filled in success with one inflated page per image; onPageSelected uses its size for the
     * position label.
     */
    private ArrayList<View> mViews;
    private String hotelId;
    /**
     * Strings handed to DateUtil's timestamp helpers. They come first from the intent, which may
     * lack them, and are replaced by the date picker's result. Booking needs both to be non-empty.
     */
    private String beginDate;
    private String endDate;
    /**
     * Null until success runs; onViewClicked returns early while it is null.
     */
    private RoomTypeEntity entity;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_room_type_info);
    }

    @Override
    protected void init() {

        Bundle bundle = getIntent().getBundleExtra("pre_hotel_order");
        hotelId = bundle.getString("hotel_id");
        hotelOrderEntity = (HotelRoomTypeEntity) bundle.getSerializable("room_entity");
        beginDate = bundle.getString("start_time");
        endDate = bundle.getString("end_time");
        presenter = new RoomTypePresenter(this);
        if (beginDate != null && endDate != null) {
            // Each label shows the formatted date followed by DateUtil.getWeekStr's result for the
            // same value in parentheses.
            inTime.setText(DateUtil.parseTimestampToDate(beginDate, "yyyy-MM-dd") + "(" + DateUtil.getWeekStr(beginDate) + ")");
            outTime.setText(DateUtil.parseTimestampToDate(endDate, "yyyy-MM-dd") + "(" + DateUtil.getWeekStr(endDate) + ")");
        } else {
            // With either date missing, both labels show the same prompt string.
            inTime.setText(R.string.please_select_in_time);
            outTime.setText(R.string.please_select_in_time);
        }
    }

    @Override
    protected void getDataForInternet() {
        // params and loginEntity are inherited; "a" selects the RoomTypeDetails action and "id" is
        // the room type's id.
        params = new HashMap<>();
        params.put("a", "RoomTypeDetails");
        params.put("sessionid", loginEntity.getSessionid());
        params.put("hotel_id", hotelId);
        params.put("id", hotelOrderEntity.getId());
        // The string is the loading text passed with the request.
        presenter.getRoomType(mContext, "加载中...", TUrl.HOTEL_V2, params, getSupportFragmentManager());
    }


    @OnClick({R.id.in_time_str, R.id.out_time_str, R.id.book_btn,R.id.time_linear})
    public void onViewClicked(View view) {
        if (entity == null) {
            return;
        }
        // The three date-related views all open the date picker; only book_btn leads to the order
        // screen.
        switch (view.getId()) {
            case R.id.in_time_str:
            case R.id.out_time_str:
            case R.id.time_linear:
                //修改日期
                Bundle bundle = new Bundle();
                bundle.putString("hotel_id", hotelId);
                bundle.putString("room_type_id", entity.getId());
                bundle.putString("change_date", "change_date");
                // The room's minimum nights and the full entity go along so the picker can apply
                // the same limit the booking check uses.
                bundle.putInt("min_night", entity.getMinDay());
                bundle.putSerializable("room_package",entity);
                // Request code CHOOSE_TIME; the result is matched in onActivityResult, which
                // checks the result code against the same constant.
                IntentUtils.startActivityForResult(mContext, HotelDateActivity.class, "hotel_id", bundle, FinalInteger.CHOOSE_TIME);
                // Registers this activity with the application's list of order activities, after
                // starting the next screen.
                BaseApplication.addOrderActivity(this);
                break;
            case R.id.book_btn:
                //预订
                if (TextUtils.isEmpty(beginDate) || TextUtils.isEmpty(endDate)) {
                    ToastUtil.showToast(getString(R.string.please_select_in_time));
                    return;
                }
                // Example: with minDay 2 and a one-night stay, stayDay is 1, the toast reads
                // "最低入住2晚" and no order screen opens.
                long stayDay = DateUtil.getBetweenDay(beginDate, endDate);
                if (stayDay < entity.getMinDay()) {
                    ToastUtil.showToast("最低入住" + entity.getMinDay() + "晚");
                    return;
                }
                Bundle order_bundle = new Bundle();
                order_bundle.putString("hotel_id", hotelId);
                order_bundle.putSerializable("room_entity", entity);
                order_bundle.putString("start_time", beginDate);
                order_bundle.putString("end_time", endDate);
                // Passes the loaded entity, not the one from the intent, together with the current
                // dates, under request code ISBACKROOMLIST.
                IntentUtils.startActivityForResult(mContext, PreHotelOrderActivity.class, "pre_hotel_order", order_bundle, FinalInteger.ISBACKROOMLIST);
                BaseApplication.addOrderActivity(this);
                break;

        }
    }

    @Override
    public void success(RoomTypeEntity msg) {
        this.entity = msg;
        roomTypeName.setText(msg.getName());
        mViews = new ArrayList<>();
        // A room with no images leaves mViews empty, and the pager gets an adapter with no pages.
        if (msg.getImages() != null && msg.getImages().size() > 0) {
            for (int i = 0; i < msg.getImages().size(); i++) {
                View view = ViewUtils.inflate(mContext, R.layout.item_hotel_image_layout);
                ImageView imageView = (ImageView) view.findViewById(R.id.package_item_img);
                GlideUtil.glideLoadImg(msg.getImages().get(i), imageView, R.drawable.error_img_bg);
                mViews.add(view);
            }
        }
        CardViewPagerAdapter adapter = new CardViewPagerAdapter(mContext);
        adapter.setView(mViews);
        viewPager.setAdapter(adapter);
        if (mViews.size() > 0) {
            pagerPosition.setVisibility(View.VISIBLE);
            // The counter is 1-based; with four images it starts at "1/4".
            pagerPosition.setText("1/" + mViews.size());
        } else {
            pagerPosition.setVisibility(View.GONE);
        }
        // Added only after mViews exists, so onPageSelected never reads a null list.
        viewPager.addOnPageChangeListener(this);
        //入住说明
        if (msg.getNotice() != null) {
            // The notice is HTML and is rendered as styled text.
            Spanned html = Html.fromHtml(msg.getNotice());
            checkInNote.setText(html);
        }

        //价格列表
        List<RoomTypeEntity.PackageEntity> packageList = msg.getPackageX();
        if (packageList != null && packageList.size() > 0) {
            for (Iterator<RoomTypeEntity.PackageEntity> iterator = packageList.iterator();
                 iterator.hasNext(); ) {
                RoomTypeEntity.PackageEntity packageX = iterator.next();
                // Packages for more than one person are dropped in place. Removing through the
                // iterator avoids the ConcurrentModificationException a direct list removal would
                // cause while iterating.
                if (packageX.getPeople()>1){
                    iterator.remove();
                }
            }
        }
        // The adapter gets the filtered list, or null when the room has no packages.
        PackageDataAdapter adapter1 = new PackageDataAdapter(mContext, packageList);
        roomPriceList.setAdapter(adapter1);
        // Row taps open a dialog with that package's details through onItemClick.
        roomPriceList.setOnItemClickListener(this);
        //服务设施
        List<RoomTypeEntity.FaciltyEntity> facilty = msg.getFacilty();
        FacilityAdapter adapter2 = new FacilityAdapter(mContext, R.layout.item_room_facility_layout);
        adapter2.setData(facilty);
        facilityGrid.setAdapter(adapter2);
        //房间特色
        if (msg.getFeatures() != null) {
            // The title image, name and note are set only when a title exists; the feature grid is
            // filled whenever features exist.
            if (msg.getFeatures().getFeaturesTitle() != null) {
                RoomTypeEntity.FeaturesEntity.FeaturesTitleEntity titleEntity = msg.getFeatures().getFeaturesTitle();
                GlideUtil.glideLoadImg(titleEntity.getImgUrl(), featureImg, R.drawable.error_img_bg);
                featureTxt.setText(titleEntity.getName());
                subFeature.setText(titleEntity.getFeaturesNote());
            }
            List<RoomTypeEntity.FeaturesEntity.FeaturesDataEntity> featuresData = msg.getFeatures().getFeaturesData();
            FeatureAdapter adapter3 = new FeatureAdapter(mContext, R.layout.item_room_feature_layout);
            adapter3.setData(featuresData);
            roomSpecial.setAdapter(adapter3);
        }
    }

    @Override
    public void getItemDataSuccess(RoomTypeEntity msg) {

    }

    @Override
    public void error(String msg) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // arg0 is zero-based, so on the third of five pages the label reads "3/5".
        pagerPosition.setText(arg0 + 1 + "/" + mViews.size());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the result code that HotelDateActivity returns, not on the request code.
        if (resultCode == FinalInteger.CHOOSE_TIME) {//来自日期
            Bundle bundle = data.getBundleExtra("choose_time_bundle");
            // Here the hotel id is read under the key "hotelId", unlike the "hotel_id" key used in
            // the other bundles.
            hotelId = bundle.getString("hotelId");
            beginDate = bundle.getString("start_time");
            endDate = bundle.getString("end_time");
            // If either date is missing, the labels keep their previous text while the fields
            // still take the new values.
            if (beginDate != null && endDate != null) {
                String s = DateUtil.parseTimestampToStr(beginDate, "yyyy-MM-dd");
                String e = DateUtil.parseTimestampToStr(endDate, "yyyy-MM-dd");
                inTime.setText(s + "(" + DateUtil.getWeekStr(beginDate) + ")");
                outTime.setText(e + "(" + DateUtil.getWeekStr(endDate) + ")");
            }

        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
        // The tapped position indexes entity.getPackageX(), the same list success filtered and
        // passed to the price adapter.
        RoomTypeEntity.PackageEntity packageEntity = entity.getPackageX().get(i);
        String title = "";
        // Example: a package with night 2 and people 3 gets the title "入住2晚(3人)"; one person gives
        // "入住2晚(单人)".
        if (packageEntity.getPeople() > 1) {
            title = "入住" + packageEntity.getNight() + "晚(" + packageEntity.getPeople() + "人)";
        } else {
            title = "入住" + packageEntity.getNight() + "晚(单人)";
        }
        // The dialog shows the package content, and its negative button only closes it.
        new RoomTypeDialog.Builder(RoomTypeInfoActivity.this).setTitle(title).setMessage(packageEntity.getContent())
                .setNegativeButton(
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
    }
}

/*
 * Fetches one destination's listing from the presenter and flattens it into a single list of
 * DestinaListEntity rows for the adapter. success rebuilds that list on each response in a fixed
 * section order. setAdapter's span lookup reads each row's view type to decide how many of the two
 * grid columns the row fills. The destination bean read in init supplies the request id and the
 * name shown in the titles and passed to the list screens. The adapter calls back into the click
 * methods, and each one starts a screen with the row's id or the destination name.
 */
package com.cyrania.app.home.home_v1.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_v1.entity.DestinaListEntity;
import com.cyrania.app.home.home_v1.entity.DestinationModel;
import com.cyrania.app.home.home_v1.entity.HomeEntity;
import com.cyrania.app.home.home_v1.model.ITravelList;
import com.cyrania.app.home.home_v1.pressenter.TravelListPresenter;
import com.cyrania.app.home.home_v1.view.adapter.TravelListAdapter;
import com.cyrania.app.hotel_package.clazz.view.activity.ClazzDetailsActivity;
import com.cyrania.app.hotel_package.clazz.view.activity.ClazzListActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelListActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.WineShopActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.WineShopListActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.SearchPackageActivity;
import com.cyrania.app.shop.shop_find.view.SpaceActivity;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists one destination's hotels, packages, courses and homestays as sections in a two-column
 * grid. Each section has a header row whose entry opens the section's list (packages: the
 * package search), and item taps open the matching detail screen.
 */
public class TravelListActivity extends BaseActivity implements ITravelList<DestinationModel>, TravelListAdapter.OnClick, TravelListAdapter.rightClick {


    @Bind(R.id.address_txt)
    TextView addressTxt;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.title_txt)
    TextView titleTxt;
    /**
     * Read once in init from the starting intent. Its id drives the request, and its name drives
     * the titles and the list screens.
     */
    private HomeEntity.DestinationBean bean;
    private TravelListPresenter presenter;
    /**
     * Holds the rows the adapter draws; success clears and refills this same list.
     */
    private List<DestinaListEntity> datas;
    private TravelListAdapter adapter;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_travel_layout);
    }

    @Override
    protected void init() {
        // The caller must supply a Bundle extra named bean that holds a serialized DestinationBean
        // under the key bean. Nothing here checks whether it is present.
        bean = (HomeEntity.DestinationBean) this.getIntent().getBundleExtra("bean").getSerializable("bean");
        addressTxt.setText(bean.getName());
        titleTxt.setText(bean.getName());
        presenter = new TravelListPresenter(this);
        datas = new ArrayList<>();
        // init must run before setListener and setAdapter, which use the adapter created here, and
        // before getDataForInternet, which uses the presenter and the bean.
        adapter = new TravelListAdapter(mContext);
    }

    @Override
    protected void setListener() {
        adapter.setOnClick(this);
        adapter.setRightClick(this);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The bar reports 0 when fully expanded and more negative values as it collapses.
                // Past 80 pixels the hidden title switches on, so -81 shows it and -80 hides it.
                if (verticalOffset < -80) {
                    titleTxt.setAlpha(1.0f);
                } else {
                    titleTxt.setAlpha(0f);
                }
            }
        });
    }

    @Override
    protected void setAdapter() {
        adapter.setData(datas);
        // Header and hotel rows take both columns and other rows take one. A section with a header
        // and three packages therefore lays out as one full row, then a pair, then a single card.
        final GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItem(position).getViewType()) {
                    case TravelListAdapter.titleView:
                        return 2;
                    case TravelListAdapter.contentView:
                        return 1;
                    case TravelListAdapter.hotelView:
                        return 2;
                    // An unknown view type falls back to one column.
                    default:
                        return 1;
                }
            }
        });
        manager.setAutoMeasureEnabled(true);
        recycler.setLayoutManager(manager);
        // setHasFixedSize tells RecyclerView that changes to the adapter's content don't alter its
        // own size, so updates don't trigger a relayout of the view itself.
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void getDataForInternet() {
        params = new HashMap<String, String>();
        params.put("a", "lists");
        // The request sends only the destination id and no page number, so one response fills the
        // whole screen.
        params.put("id", bean.getId());
        presenter.getData(mContext, TUrl.DESTINATION_V1, params, getSupportFragmentManager());
    }

    @Override
    public void success(DestinationModel model) {
        // Clearing first makes each response replace the screen rather than add to it.
        datas.clear();
        //1，酒店判断
        DestinationModel.HotelsBean hotels = model.getHotels();
        // A section is added only when it has items, and an empty one adds neither a header nor
        // rows. A response with only packages therefore shows one header followed by those
        // packages.
        if (hotels.getData().size() > 0) {
            // Header rows carry id "0" and an empty name, image list, tags and price. Only their
            // section type and title matter.
            DestinaListEntity entity = setEntityValue(TravelListAdapter.titleView, TravelListAdapter.hotels, "0", hotels.getTitle(), "", "", "", "");
            datas.add(entity);
            for (int i = 0; i < hotels.getData().size(); i++) {
                DestinationModel.DataBean hoatelBean = hotels.getData().get(i);
                // Hotel items use hotelView, which spans both columns, while the next three
                // sections use half-width contentView cards. Every item also keeps its section's
                // title.
                DestinaListEntity entity1 = setEntityValue(TravelListAdapter.hotelView, TravelListAdapter.hotels, hoatelBean.getId(), hotels.getTitle(), hoatelBean.getName(),
                        hoatelBean.getImageList(), hoatelBean.getTags(), hoatelBean.getPrice());
                datas.add(entity1);
            }
        }
        //2，套餐判断
        DestinationModel.PackagesBean packagesBean = model.getPackages();
        // Sections are appended in the fixed order hotels, packages, courses, homestays, which is
        // the order they appear on screen.
        if (packagesBean.getData().size() > 0) {
            DestinaListEntity entity = setEntityValue(TravelListAdapter.titleView, TravelListAdapter.packages, "0", packagesBean.getTitle(), "", "", "", "");
            datas.add(entity);
            for (int i = 0; i < packagesBean.getData().size(); i++) {
                DestinationModel.DataBean packagBean = packagesBean.getData().get(i);
                DestinaListEntity entity3 = setEntityValue(TravelListAdapter.contentView, TravelListAdapter.packages, packagBean.getId(), packagesBean.getTitle(), packagBean.getName(),
                        packagBean.getImageList(), packagBean.getTags(), packagBean.getPrice());
                datas.add(entity3);
            }
        }
        //3，课程判断
        DestinationModel.CoursesBean coursesBean = model.getCourses();
        if (coursesBean.getData().size() > 0) {
            DestinaListEntity entity = setEntityValue(TravelListAdapter.titleView, TravelListAdapter.course, "0", coursesBean.getTitle(), "", "", "", "");
            datas.add(entity);
            for (int i = 0; i < coursesBean.getData().size(); i++) {
                DestinationModel.DataBean courseBean = coursesBean.getData().get(i);
                DestinaListEntity entity3 = setEntityValue(TravelListAdapter.contentView, TravelListAdapter.course, courseBean.getId(), coursesBean.getTitle(), courseBean.getName(),
                        courseBean.getImageList(), courseBean.getTags(), courseBean.getPrice());
                datas.add(entity3);
            }
        }
        //4，明宿判断
        DestinationModel.HotelBean hotelBean = model.getHotel();
        if (hotelBean.getData().size() > 0) {
            DestinaListEntity entity = setEntityValue(TravelListAdapter.titleView, TravelListAdapter.hotel, "0", hotelBean.getTitle(), "", "", "", "");
            datas.add(entity);
            for (int i = 0; i < hotelBean.getData().size(); i++) {
                DestinationModel.DataBean hotelBean1 = hotelBean.getData().get(i);
                DestinaListEntity entity3 = setEntityValue(TravelListAdapter.contentView, TravelListAdapter.hotel, hotelBean1.getId(), hotelBean.getTitle(), hotelBean1.getName(),
                        hotelBean1.getImageList(), hotelBean1.getTags(), hotelBean1.getPrice());
                datas.add(entity3);
            }
        }
        // setData receives the same list the adapter was given in setAdapter, and
        // notifyDataSetChanged then redraws every row.
        adapter.setData(datas);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds one row. viewType picks its layout and column span, and type records which section
     * the row belongs to.
     */
    private DestinaListEntity setEntityValue(int viewType, int type, String id, String title, String name,
                                             String imageList, String tags, String price) {
        DestinaListEntity entity = new DestinaListEntity();
        entity.setViewType(viewType);
        entity.setType(type);
        entity.setTitle(title);
        entity.setId(id);
        entity.setName(name);
        entity.setImageList(imageList);
        entity.setTags(tags);
        entity.setPrice(price);
        return entity;
    }


    @Override
    public void failed(String message) {
        // On failure the previous rows stay on screen. checkState receives the message before the
        // toast shows it.
        checkState(message);
        showToast(message);
    }

    @Override
    public void packageClick(DestinaListEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putString("package_id", entity.getId() + "");
        IntentUtils.startActivity(mContext, PackageActivity.class, "package_id", bundle);
    }

    @Override
    public void courseClick(DestinaListEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putString("clazzDetialsId", entity.getId());
        bundle.putString("clazzDetialsUrl", "");
        IntentUtils.startActivity(mContext, ClazzDetailsActivity.class, "clazzDetialsId", bundle);
    }

    @Override
    public void hotelsClick(DestinaListEntity entity) {
        // hotelsClick and hotelClick both send the row id under hotelId but open different
        // screens: HotelDetailsActivity here and WineShopActivity in hotelClick.
        Intent intent = new Intent(mContext, HotelDetailsActivity.class);
        intent.putExtra("hotelId", entity.getId());
        mContext.startActivity(intent);
    }

    @Override
    public void hotelClick(DestinaListEntity entity) {
        Intent intent = new Intent(mContext, WineShopActivity.class);
        intent.putExtra("hotelId", entity.getId());
        mContext.startActivity(intent);
    }

    @Override
    public void spacesClick(DestinaListEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putString("space_id", entity.getId() + "");
        IntentUtils.startActivity(mContext, SpaceActivity.class, "space", bundle);
    }

    @Override
    public void packagesSearchClick() {
        Bundle bundle = new Bundle();
        bundle.putString("search_tag", "package");
        IntentUtils.startActivity(mContext, SearchPackageActivity.class, "search_tag", bundle);
    }


    @Override
    public void courseAllClick() {
        // The section list screens get only the destination's name under name, not its id.
        Intent intent = new Intent(mContext, ClazzListActivity.class);
        intent.putExtra("name", bean.getName());
        mContext.startActivity(intent);
    }

    @Override
    public void hotelsAllClick() {
        Intent intent = new Intent(mContext, HotelListActivity.class);
        intent.putExtra("name", bean.getName());
        mContext.startActivity(intent);
    }

    @Override
    public void hotelAllClick() {
        Intent intent = new Intent(mContext, WineShopListActivity.class);
        intent.putExtra("name", bean.getName());
        mContext.startActivity(intent);
    }

    @Override
    public void spacesAllClick() {
        ToastUtil.showToast("1");
    }
}

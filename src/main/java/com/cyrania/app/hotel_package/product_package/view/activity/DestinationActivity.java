/*
 * Lets the user pick a province from a three-column grid and one of its cities from a list, shows
 * the choice as "province-city", and passes it on when confirm is pressed. The presenter fetches
 * the region list and calls getListSuccess, which preselects the first province and its first
 * city. The grid and list click listeners then overwrite the shared provinceId, provinceStr,
 * cityId and cityStr fields. The search_tag extra decides the confirm action: "hotel" opens
 * SearchResultActivity, and "package" returns the selection as a result and finishes.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.hotel_package.product_package.callback.IDestination;
import com.cyrania.app.hotel_package.product_package.entity.DestinationEntity;
import com.cyrania.app.hotel_package.product_package.presenter.DestinationPresenter;
import com.cyrania.app.hotel_package.product_package.view.adapter.DestinationGridAdapter;
import com.cyrania.app.hotel_package.product_package.view.adapter.DestinationListAdapter;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.view.CommonToolBar;
import com.cyrania.app.view.MyGridView;
import com.cyrania.app.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 目的地地点
 */
public class DestinationActivity extends BaseActivity implements View.OnClickListener, IDestination {

    @Bind(R.id.toolbar)
    CommonToolBar toolbar;
    @Bind(R.id.bottom_relative)
    RelativeLayout bottomRelative;
    @Bind(R.id.choose_destination_str)
    TextView chooseDestinationStr;
    @Bind(R.id.choose_destination_txt)
    TextView chooseDestinationTxt;
    @Bind(R.id.provincial_name_txt)
    TextView provincialNameTxt;
    @Bind(R.id.province_grid_view)
    MyGridView provinceGridView;
    @Bind(R.id.province_list_view)
    MyListView provinceListView;
    @Bind(R.id.confirm_btn)
    TextView confirmBtn;

    private List<DestinationEntity> datas;  //省市区地址
    private DestinationPresenter destinationPresenter;
    private DestinationGridAdapter destinationGridAdapter;  //省列表适配器
    private DestinationListAdapter destinationListAdapter;  //市列表适配器
    /**
     * Starts empty and is only the list adapter's first data; grid taps give the adapter each
     * province's own city list instead.
     */
    private List<DestinationEntity.CitysBean> citys;   //市集合
    private int currentPosition = 0;  //当前点击的位置
    /**
     * These four selection fields start empty and are what onClick sends; getListSuccess and each
     * grid or list tap change them.
     */
    private String provinceId = "";  //省id
    private String cityId = "";   //市id
    private String searchTag;   //跳转标签
    private String provinceStr = "";  //省
    private String cityStr = "";

    @Override
    protected void setmContentView() {
        setContentView(R.layout.destination_activity);
    }

    @Override
    protected void init() {
        // The intent must carry a bundle named search_tag that holds a search_tag string; if the
        // bundle is missing, this line throws a NullPointerException.
        searchTag = getIntent().getBundleExtra("search_tag").getString("search_tag");
        destinationPresenter = new DestinationPresenter(this);
        datas = new ArrayList<>();
        citys = new ArrayList<>();
        destinationGridAdapter = new DestinationGridAdapter(mContext, R.layout.destination_province_item);
        destinationListAdapter = new DestinationListAdapter(mContext, R.layout.destination_list_province_item);
    }

    @Override
    protected void getDataForInternet() {
        // The request body is the JSON of an empty map, and null is passed as the FragmentManager.
        destinationPresenter.getDataList(mContext, "http://test.api.travel-app.example/hotel/region", "加载中...", GsonUtil.parseJson(new HashMap<String, String>()), null);
    }

    @Override
    protected void setListener() {
        confirmBtn.setOnClickListener(this);
        provinceGridView.setOnItemClickListener(gridViewClick);
        provinceListView.setOnItemClickListener(listViewClick);
    }

    @Override
    protected void setAdapter() {
        // Both adapters start on the empty lists made in init, so rows appear only after
        // getListSuccess or a grid tap supplies data.
        destinationGridAdapter.setData(datas);
        provinceGridView.setNumColumns(3);
        provinceGridView.setAdapter(destinationGridAdapter);
        destinationListAdapter.setData(citys);
        provinceListView.setAdapter(destinationListAdapter);
    }

    /**
     * 省列表点击事件
     */
    private AdapterView.OnItemClickListener gridViewClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            currentPosition = position;
            DestinationEntity entity = (DestinationEntity) parent.getItemAtPosition(position);
            // Highlights the tapped province and moves the city highlight back to row 0, matching
            // the first city picked below.
            destinationGridAdapter.setSeclection(position);
            destinationGridAdapter.notifyDataSetChanged();
            destinationListAdapter.setSeclection(0);
            // The city list switches to this province's cities, and later city taps pair with the
            // provinceStr set here.
            destinationListAdapter.setData(entity.getCitys());
            destinationListAdapter.notifyDataSetChanged();
            provinceId = entity.getProvince_id();
            provinceStr =entity.getProvince();
            // City id and name come from this province's first city, or are cleared when it has none.
            if (entity.getCitys() != null&& entity.getCitys().size()>0){
                cityStr = entity.getCitys().get(0).getCity();
                cityId = entity.getCitys().get(0).getCity_id();
            } else {
                cityStr = "";
                cityId = "";
            }
            provincialNameTxt.setText(provinceStr);
            // For example, province A whose first city is B shows "A-B", and a province with no
            // cities shows "A-".
            chooseDestinationTxt.setText(provinceStr + "-" + cityStr);
        }
    };


    /**
     * 市列表点击事件
     */
    private AdapterView.OnItemClickListener listViewClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only the city fields change; the province fields keep their values from the last
            // grid tap or from getListSuccess.
            DestinationEntity.CitysBean entity = (DestinationEntity.CitysBean) parent.getItemAtPosition(position);
            destinationListAdapter.setSeclection(position);
            destinationListAdapter.notifyDataSetChanged();
            cityStr = entity.getCity();
            cityId = entity.getCity_id();
            chooseDestinationTxt.setText(provinceStr + "-" + cityStr);
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_btn:  // 确认按钮
                Intent intent = new Intent();
                // For "hotel", the ids and the tag go to SearchResultActivity, and this screen
                // stays open.
                if (searchTag.equals("hotel")) {
                    Bundle toResultBundle = new Bundle();
                    toResultBundle.putString("province_id", provinceId);
                    toResultBundle.putString("city_id", cityId);
                    toResultBundle.putString("search_tag", searchTag);
                    IntentUtils.startActivity(mContext, SearchResultActivity.class, "search_tag", toResultBundle);
                } else if (searchTag.equals("package")) {
                    Bundle destinationBundle = new Bundle();
                    destinationBundle.putString("province_id", provinceId);
                    destinationBundle.putString("city_id", cityId);
                    destinationBundle.putString("provinceStr", provinceStr);
                    destinationBundle.putString("cityStr", cityStr);
                    intent.putExtra("destination", destinationBundle);
                    setResult(FinalInteger.CHOOSE_DESTINATION, intent);
                    finish();  //关闭当前页面
                }
                break;
        }
    }

    @Override
    public void getListSuccess(List<DestinationEntity> list) {
        // datas is replaced by the presenter's list, so the grid adapter is given the new
        // reference before it is notified.
        datas = list;
        destinationGridAdapter.setData(datas);
        destinationGridAdapter.notifyDataSetChanged();
        // The first province is preselected only when it has at least one city; otherwise the
        // selection fields keep their earlier values.
        if (datas.size()>0 && datas.get(0).getCitys() != null && datas.get(0).getCitys().size()>0){
            destinationListAdapter.setData(datas.get(0).getCitys());
            // After its data changes, the list adapter is set on the view again instead of being
            // notified.
            provinceListView.setAdapter(destinationListAdapter);
            cityStr = datas.get(0).getCitys().get(0).getCity();
            cityId = datas.get(0).getCitys().get(0).getCity_id();
            provinceId = datas.get(0).getProvince_id();
            provinceStr =datas.get(0).getProvince();
            chooseDestinationTxt.setText(provinceStr + "-" + cityStr);
            provincialNameTxt.setText(provinceStr);
        }
    }

    @Override
    public void getListFaild(String msg) {
        checkState(msg);
        showToast(msg);
    }
}

/*
 * Shows search results by choosing a fragment from the search_tag value and handing it the
 * launching bundle as its arguments. init reads the conditions, sets a title from the province and
 * category names and adjusts some bundle entries for the package case. It then adds the fragment
 * to the result frame. setTitleResultNumber lets other code put a match count in the toolbar.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.hotel_package.clazz.view.fragment.ClazzFragment;
import com.cyrania.app.hotel_package.hotel.view.fragment.HotelFragment;
import com.cyrania.app.hotel_package.product_package.view.fragment.ProductFragment;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.view.CommonToolBar;

/**
 * 搜索结果页面
 * 可搜索到套餐、酒店、课程
 */
public class SearchResultActivity extends BaseActivity {

    private Fragment fragment;
    private String cityId = "";
    private String provinceId = "";
    private String provinceName = "";
    private String beginTime; // 开始时间
    private String endTime; // 结束时间
    private String searchTag;
    private String courseTypeId;
    private String courseTypeName; // 类别名称，课程
    private String familyTypeId;
    private String familyTypeName;

    @Bind(R.id.toolbar)              CommonToolBar toolbar;
    @Bind(R.id.search_result_frame)  FrameLayout searchResultFrame;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.search_result_activity);
    }

    @Override
    protected void init() {


        // The launching intent must carry this bundle; it is read here and then, after edits,
        // passed on as the fragment's arguments.
        Bundle bundle = getIntent().getBundleExtra("search_tag");
        provinceId = bundle.getString("province_id");
        cityId = bundle.getString("city_id");


        courseTypeId = bundle.getString("category_id");
        beginTime = bundle.getString("start_time");
        endTime = bundle.getString("end_time");
        searchTag = bundle.getString("search_tag");
        provinceName = bundle.getString("provinceStr");

        courseTypeName = bundle.getString("category_name");
        familyTypeId = bundle.getString("family_id");
        familyTypeName = bundle.getString("family_name");

        setTitleToCourse();



        if ("package".equals(searchTag)) { // 搜索条件由bundle传给ProductFragment
            fragment = new ProductFragment();

            // 处理商品的
            String targetId = bundle.getString("target_id");
            String targetType = bundle.getString("target_type");
            if (targetId != null) {
                bundle.putString("target_id", targetId);
            }
            if (targetType != null) {
                bundle.putString("target_type", targetType);
            }
            // 时间
            if (beginTime != null) {
                // For package searches the start and end strings are converted with
                // DateUtil.getDateLongForDate and written back over the received values, so
                // ProductFragment gets the converted form.
                beginTime = DateUtil.getDateLongForDate(beginTime);
                bundle.putString("start_time", beginTime);
            }
            if (endTime != null) {
                endTime = DateUtil.getDateLongForDate(endTime);
                bundle.putString("end_time", endTime);
            }

        } else if ("hotel".equals(searchTag)) { // 酒店
            fragment = new HotelFragment();
        } else if ("course".equals(searchTag)) { // 课程
            fragment = new ClazzFragment();
            if (provinceId != null) {
                bundle.putString("province_id", provinceId);
            }
            if (courseTypeId != null) {
                bundle.putString("category_id", courseTypeId);
            }
            if (familyTypeId != null) {
                bundle.putString("family_id", familyTypeId);
            }
        }


        // searchTag must be package, hotel or course; any other value leaves fragment null and
        // this call throws.
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.search_result_frame, fragment).commit();
        BaseApplication.addOrderActivity(this);
    }

    /**
     * 在标题中显示匹配结果的数量
     *
     * @param number
     */
    public void setTitleResultNumber(String number) {
        // The title is total_str, then the number text, then matching_result, joined without
        // separators.
        toolbar.setTitle(getString(R.string.total_str) + number + getString(R.string.matching_result));
    }


    /**
     * 按省份和课程类别设置标题
     */
    private void setTitleToCourse() {
        // Three cases set the title. Both names non-blank gives province-category; a non-blank
        // province with no category gives the province plus culture_experience; no province with a
        // non-blank category gives # and the category. Any other mix, such as both null, leaves
        // the title as it was.
        if (provinceName != null && courseTypeName != null &&
                !provinceName.trim().equals("") && !courseTypeName.trim().equals("")) {
            toolbar.setTitle(provinceName + "-" + courseTypeName);
        } else if (provinceName != null && courseTypeName == null && !provinceName.trim().equals("")) {
            toolbar.setTitle(provinceName + "-" + getString(R.string.culture_experience));
        } else if (provinceName == null && courseTypeName != null && !courseTypeName.trim().equals("")) {
            toolbar.setTitle("#" + courseTypeName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

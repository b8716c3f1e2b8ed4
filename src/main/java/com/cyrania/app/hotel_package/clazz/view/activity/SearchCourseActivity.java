/*
 * Builds a course filter screen with three single-choice grids (region, course category and family
 * type), loads their options from the network and opens SearchResultActivity with whatever was
 * picked. init creates the empty lists and adapters, setAdapter attaches them, and getSuccess
 * swaps in the loaded lists. Each grid's click listener toggles one selection, kept as an id plus
 * its grid position, and shows or hides the matching label. The confirm button forwards the ids
 * and names in a Bundle once at least one id is set, and the toolbar's right text clears all three
 * selections.
 */
package com.cyrania.app.hotel_package.clazz.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.hotel_package.clazz.entity.SearchCourseEntity;
import com.cyrania.app.hotel_package.clazz.model.ISearchCourse;
import com.cyrania.app.hotel_package.clazz.presenter.SearchCourcePresenter;
import com.cyrania.app.hotel_package.clazz.view.adapter.SearchCourseCategoryAdapter;
import com.cyrania.app.hotel_package.clazz.view.adapter.SearchCourseFamilyAdapter;
import com.cyrania.app.hotel_package.clazz.view.adapter.SearchCourseRegionAdapter;
import com.cyrania.app.hotel_package.product_package.view.activity.SearchResultActivity;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CommonToolBar;
import com.cyrania.app.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc:搜索选择课程列表
 */

public class SearchCourseActivity extends BaseActivity implements View.OnClickListener, ISearchCourse {
    @Bind(R.id.toolbar)
    CommonToolBar toolbar;
    @Bind(R.id.choose_destination_str)
    TextView chooseDestinationStr;
    @Bind(R.id.choose_province_txt)
    TextView chooseProvinceTxt;
    @Bind(R.id.choose_course_txt)
    TextView chooseCourseTxt;
    @Bind(R.id.confirm_btn)
    TextView confirmBtn;
    @Bind(R.id.bottom_relative)
    RelativeLayout bottomRelative;
    @Bind(R.id.province_grid_view)
    MyGridView provinceGridView;
    @Bind(R.id.provincial_name_txt)
    TextView provincialNameTxt;
    @Bind(R.id.course_type_grid_view)
    MyGridView courseTypeGridView;
    @Bind(R.id.choose_family_txt)
    TextView chooseFamilyTxt;
    @Bind(R.id.family_name_txt)
    TextView familyNameTxt;
    @Bind(R.id.family_type_grid_view)
    MyGridView familyTypeGridView;
    private SearchCourcePresenter searchCourcePresenter;
    /**
     * These start as empty lists, so the grids render nothing until getSuccess replaces these
     * references with the lists from the response.
     */
    private List<SearchCourseEntity.CategoryBean> categoryList;
    private List<SearchCourseEntity.RegionBean> regionList;
    private List<SearchCourseEntity.FamilyBean> familyList;
    private SearchCourseCategoryAdapter searchCourseCategoryAdapter;
    private SearchCourseRegionAdapter searchCourseRegionAdapter;
    //目的地名称
    private String provinceName;
    private SearchCourseFamilyAdapter searchCourseFamilyAdapter;
    //课程一级分类id
    private String courseTypeId;
    private String familyTypeId;
    private String courseTypeName;
    private String familyTypeName;
    /**
     * Holds the grid position of the current pick in each grid. It is only read while the matching
     * id is non-null, to tell whether a tap hits the item that is already selected.
     */
    private int courseTypePosition;
    private int familyTypePosition;
    private int provincePosition;
    /**
     * A null id means nothing is picked in that grid. onClick and the listeners test these ids,
     * never the positions.
     */
    private String provinceId;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.search_course_layout);
    }

    @Override
    protected void init() {
        // The right-hand toolbar text is the reset control that onClick handles under
        // toolbar_right_txt.
        toolbar.setRightTextVisible(true);
        toolbar.setRightText(R.string.reset);
        toolbar.setTitle(R.string.search_course);
        searchCourcePresenter = new SearchCourcePresenter(this);
        categoryList = new ArrayList<>();
        regionList = new ArrayList<>();
        familyList = new ArrayList<>();
        // All three adapters share the destination_province_item row layout.
        searchCourseCategoryAdapter = new SearchCourseCategoryAdapter(mContext, R.layout.destination_province_item);
        searchCourseFamilyAdapter = new SearchCourseFamilyAdapter(mContext, R.layout.destination_province_item);
        searchCourseRegionAdapter = new SearchCourseRegionAdapter(mContext, R.layout.destination_province_item);
        searchCourseCategoryAdapter.setData(categoryList);
        searchCourseRegionAdapter.setData(regionList);
        searchCourseFamilyAdapter.setData(familyList);
        courseTypeGridView.setNumColumns(3);
        provinceGridView.setNumColumns(3);
        familyTypeGridView.setNumColumns(3);

    }

    @Override
    protected void setListener() {
        // These listeners use views and adapters created in init, so init has to run first.
        courseTypeGridView.setOnItemClickListener(cetegoryOnItemClick);
        provinceGridView.setOnItemClickListener(regionOnItemClick);
        familyTypeGridView.setOnItemClickListener(familyOnItemClick);
        confirmBtn.setOnClickListener(this);
        toolbar.setRightTextOnClickListener(this);
    }

    /**
     * 筛选Item点击事件
     */
    private AdapterView.OnItemClickListener regionOnItemClick = new AdapterView.OnItemClickListener() {
        // Tapping toggles a single selection. With nothing selected, the tapped item is picked;
        // tapping the picked item again clears it; tapping another item moves the pick. For
        // example, tapping 2 selects position 2, tapping 2 again clears it, and tapping 5 after
        // that selects 5.
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            SearchCourseEntity.RegionBean entity = (SearchCourseEntity.RegionBean) adapterView.getItemAtPosition(i);
            // The label text is set before the branch, so on a deselect it still holds the tapped
            // name but is hidden.
            chooseProvinceTxt.setText(entity.getProvince());
            if (provinceId == null) {
                provincePosition = i;
                provinceId = entity.getProvince_id();
                searchCourseRegionAdapter.setSeclection(i);
                chooseProvinceTxt.setVisibility(View.VISIBLE);
            } else {
                if (provincePosition == i) {
                    provinceId = null;
                    // Passing -1 tells the adapter that no cell is selected.
                    searchCourseRegionAdapter.setSeclection(-1);
                    chooseProvinceTxt.setVisibility(View.GONE);
                } else {
                    provincePosition = i;
                    provinceId = entity.getProvince_id();
                    searchCourseRegionAdapter.setSeclection(i);
                    chooseProvinceTxt.setVisibility(View.VISIBLE);
                }
            }
            // This runs after every branch, so the name is that of the last tapped item even when
            // the tap cleared the pick.
            provinceName = entity.getProvince();
            // Redraws the grid so that the adapter's new selection shows.
            searchCourseRegionAdapter.notifyDataSetChanged();
        }
    };
    /**
     * 课程一级分类Item点击事件
     */
    private AdapterView.OnItemClickListener cetegoryOnItemClick = new AdapterView.OnItemClickListener() {
        // Uses the same toggle as the region grid, keyed on category id. Names have every '#'
        // removed, so '#Art#' displays as 'Art'.
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            courseTypeGridView.requestFocus();
            SearchCourseEntity.CategoryBean entity = (SearchCourseEntity.CategoryBean) adapterView.getItemAtPosition(i);
            chooseCourseTxt.setText(entity.getName().replace("#", ""));
            if (courseTypeId == null) {
                courseTypePosition = i;
                courseTypeId = entity.getCategory_id();
                searchCourseCategoryAdapter.setSeclection(i);
                chooseCourseTxt.setVisibility(View.VISIBLE);
            } else {
                if (courseTypePosition == i) {
                    courseTypeId = null;
                    searchCourseCategoryAdapter.setSeclection(-1);
                    chooseCourseTxt.setVisibility(View.GONE);
                } else {
                    courseTypePosition = i;
                    courseTypeId = entity.getCategory_id();
                    searchCourseCategoryAdapter.setSeclection(i);
                    chooseCourseTxt.setVisibility(View.VISIBLE);
                }
            }
            courseTypeName = entity.getName().replace("#", "");
            searchCourseCategoryAdapter.notifyDataSetChanged();
        }
    };
    /**
     * 家庭类型Item点击事件
     */
    private AdapterView.OnItemClickListener familyOnItemClick = new AdapterView.OnItemClickListener() {
        // Uses the same toggle again for family type, keyed on getId, with '#' removed from
        // getTitle.
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            SearchCourseEntity.FamilyBean entity = (SearchCourseEntity.FamilyBean) adapterView.getItemAtPosition(i);
            chooseFamilyTxt.setText(entity.getTitle().replace("#", ""));
            if (familyTypeId == null) {
                familyTypePosition = i;
                familyTypeId = entity.getId();
                searchCourseFamilyAdapter.setSeclection(i);
                chooseFamilyTxt.setVisibility(View.VISIBLE);
            } else {
                if (familyTypePosition == i) {
                    familyTypeId = null;
                    searchCourseFamilyAdapter.setSeclection(-1);
                    chooseFamilyTxt.setVisibility(View.GONE);
                } else {
                    familyTypePosition = i;
                    familyTypeId = entity.getId();
                    searchCourseFamilyAdapter.setSeclection(i);
                    chooseFamilyTxt.setVisibility(View.VISIBLE);
                }
            }
            familyTypeName = entity.getTitle().replace("#", "");
            searchCourseFamilyAdapter.notifyDataSetChanged();

        }
    };

    @Override
    protected void setAdapter() {
        courseTypeGridView.setAdapter(searchCourseCategoryAdapter);
        provinceGridView.setAdapter(searchCourseRegionAdapter);
        familyTypeGridView.setAdapter(searchCourseFamilyAdapter);
    }

    @Override
    protected void getDataForInternet() {
        Map<String, String> params = new HashMap<>();
        searchCourcePresenter.getDataList(mContext, "http://test.api.app.example/course/filter",
                "\u52a0\u8f7d\u4e2d...", GsonUtil.parseJson(params), getSupportFragmentManager());
    }

    @Override
    public void onClick(View view) {
        Bundle toResultBundle;
        switch (view.getId()) {
            case R.id.confirm_btn:
                if (provinceId == null) {
                    if (courseTypeId == null) {
                        if (familyTypeId == null) {
                            ToastUtil.showToast(getString(R.string.choose_toast));
                        } else {
                            // All three launch branches build the same Bundle. Ids of grids with
                            // no pick go in as null, names go in as whatever was last tapped, and
                            // search_tag is always 'course'.
                            toResultBundle = new Bundle();
                            toResultBundle.putString("province_id", provinceId);
                            toResultBundle.putString("provinceStr", provinceName);
                            toResultBundle.putString("category_id", courseTypeId);
                            toResultBundle.putString("category_name", courseTypeName);
                            toResultBundle.putString("family_id", familyTypeId);
                            toResultBundle.putString("family_name", familyTypeName);
                            toResultBundle.putString("search_tag", "course");
                            IntentUtils.startActivity(mContext, SearchResultActivity.class, "search_tag", toResultBundle);
                        }
                    } else {
                        toResultBundle = new Bundle();
                        toResultBundle.putString("province_id", provinceId);
                        toResultBundle.putString("provinceStr", provinceName);
                        toResultBundle.putString("category_id", courseTypeId);
                        toResultBundle.putString("category_name", courseTypeName);
                        toResultBundle.putString("family_id", familyTypeId);
                        toResultBundle.putString("family_name", familyTypeName);
                        toResultBundle.putString("search_tag", "course");
                        IntentUtils.startActivity(mContext, SearchResultActivity.class, "search_tag", toResultBundle);
                    }
                } else {
                    toResultBundle = new Bundle();
                    toResultBundle.putString("province_id", provinceId);
                    toResultBundle.putString("provinceStr", provinceName);
                    toResultBundle.putString("category_id", courseTypeId);
                    toResultBundle.putString("category_name", courseTypeName);
                    toResultBundle.putString("family_id", familyTypeId);
                    toResultBundle.putString("family_name", familyTypeName);
                    toResultBundle.putString("search_tag", "course");
                    IntentUtils.startActivity(mContext, SearchResultActivity.class, "search_tag", toResultBundle);
                }
                break;
            // Clears all three picks and their labels. Positions and names are left as they were;
            // with the ids null, the next tap takes the first branch and overwrites them.
            case R.id.toolbar_right_txt:
                chooseProvinceTxt.setVisibility(View.GONE);
                chooseCourseTxt.setVisibility(View.GONE);
                chooseFamilyTxt.setVisibility(View.GONE);
                provinceId = null;
                courseTypeId = null;
                familyTypeId = null;
                searchCourseRegionAdapter.setSeclection(-1);
                searchCourseCategoryAdapter.setSeclection(-1);
                searchCourseFamilyAdapter.setSeclection(-1);
                searchCourseRegionAdapter.notifyDataSetChanged();
                searchCourseCategoryAdapter.notifyDataSetChanged();
                searchCourseFamilyAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void getSuccess(SearchCourseEntity entity) {
        categoryList = entity.getCategory();
        regionList = entity.getRegion();
        familyList = entity.getFamily();
        searchCourseCategoryAdapter.setData(categoryList);
        searchCourseRegionAdapter.setData(regionList);
        searchCourseFamilyAdapter.setData(familyList);
        searchCourseCategoryAdapter.notifyDataSetChanged();
        searchCourseRegionAdapter.notifyDataSetChanged();
        searchCourseFamilyAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFaild(String info) {
        checkState(info);
        showToast(info);
    }
}

/*
 * Collects package search conditions (a destination and a date range) and opens the result list.
 * Tapping the destination row or the time row starts DestinationActivity or
 * SearchPackageDateActivity for a result. onActivityResult copies what they return into the id and
 * time fields and the labels. The search button sends those fields plus searchTag to
 * SearchResultActivity, and the toolbar's reset text clears them along with the start_time and
 * end_time values the date screen stores in SharedUtil.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CommonToolBar;

import java.util.Date;

public class SearchPackageActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.destination_txt)     TextView destinationTxt;
    @Bind(R.id.begin_time_txt)      TextView beginTimeTxt; // 开始时间
    @Bind(R.id.end_time_txt)        TextView endTimeTxt;
    @Bind(R.id.search_btn)          Button  searchBtn;
    @Bind(R.id.search_destination_img)  ImageView searchDestinationImg;
    @Bind(R.id.search_destination_linear) LinearLayout searchDestinationLinear; // 目的地
    @Bind(R.id.search_time_img)     ImageView searchTimeImg;
    @Bind(R.id.search_time_linear)  LinearLayout searchTimeLinear;
    @Bind(R.id.toolbar)             CommonToolBar toolbar;
    private String cityId; // 城市ID
    private String provinceId; // 省份ID
    private String provinceStr;  // 用户选择的省名称
    private String cityStr;      // 用户选择的城市名称
    private String inTimeStr;
    private String outTimeStr;
    @Bind(R.id.begin_time_str)   TextView beginTimeStr;
    @Bind(R.id.end_time_str)     TextView endTimeStr;
    /**
     * Grid positions of the chosen first and last days in the date screen's list, -1 meaning none;
     * they go to SearchPackageDateActivity so it can show the earlier choice again.
     */
    private int beginPosition = -1;
    private int endPosition = -1;
    private String searchTag;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.search_age_activity);
    }

    @Override
    protected void init() {
        // The launching intent must carry a bundle extra named search_tag; without it
        // getBundleExtra returns null and this line throws.
        searchTag = getIntent().getBundleExtra("search_tag").getString("search_tag");
        toolbar.setRightText(getString(R.string.reset));
        toolbar.setRightTextVisible(true);


        Date d = new Date();


    }


    @Override
    protected void setListener() {
        searchDestinationLinear.setOnClickListener(this); // 目的地
        searchTimeLinear.setOnClickListener(this); // 出发时间、返回时间
        searchBtn.setOnClickListener(this); // 查询方案按钮
        toolbar.setRightTextOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right_txt: // 重置
                provinceId = null;
                cityId = null;
                provinceStr = null;
                cityStr = null;
                inTimeStr = null;
                outTimeStr = null;
                destinationTxt.setText(getString(R.string.destination_str));
                // Blanks the dates that SearchPackageDateActivity stored in getNextTime so they do
                // not survive the reset.
                SharedUtil.setString("start_time", "");
                SharedUtil.setString("end_time", "");
                beginTimeTxt.setText(getString(R.string.begin_time_str));
                endTimeTxt.setText(getString(R.string.end_time_str));
                beginTimeStr.setVisibility(View.GONE);
                endTimeStr.setVisibility(View.GONE);

                break;
            case R.id.search_destination_linear: // 目的地(城市Id、省Id)
                Bundle packageBundle = new Bundle();
                packageBundle.putString("search_tag", "package");
                // DestinationActivity has to reply with result code CHOOSE_DESTINATION and a
                // bundle extra named destination, since that is what onActivityResult reads.
                IntentUtils.startActivityForResult(mContext, DestinationActivity.class, "search_tag", packageBundle, FinalInteger.CHOOSE_DESTINATION);
                break;
            case R.id.search_time_linear: // 出发时间、返回时间
                Bundle timeBundle = new Bundle();
                timeBundle.putString("choose_package_time", "1");
                timeBundle.putInt("begin_position", beginPosition);
                timeBundle.putInt("end_position", endPosition);
                // SearchPackageDateActivity reads this bundle from the extra named
                // choose_package_time and takes both positions from it; -1 for both means nothing
                // is selected yet.
                IntentUtils.startActivityForResult(mContext, SearchPackageDateActivity.class, "choose_package_time", timeBundle, FinalInteger.CHOOSE_TIME);
                break;
            case R.id.search_btn: // 查询
                // A search needs at least one of the four conditions; ids and times stay null
                // until a picker returns them, and reset sets them null again.
                if (provinceId == null && cityId == null && inTimeStr == null && outTimeStr == null) {
                    ToastUtil.showToast(getString(R.string.select_at_least_one_condition));
                } else {
                    // These keys match what SearchResultActivity.init reads; no provinceStr or
                    // category_name is sent, so its title helper finds both null and leaves the
                    // title unchanged.
                    Bundle bundle = new Bundle();
                    bundle.putString("province_id", provinceId);
                    bundle.putString("city_id", cityId);
                    bundle.putString("start_time", inTimeStr);
                    bundle.putString("end_time", outTimeStr);
                    bundle.putString("search_tag", searchTag);
                    IntentUtils.startActivity(mContext, SearchResultActivity.class, "search_tag", bundle);
                    BaseApplication.addOrderActivity(this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch uses the result code the child activity set, not the request code;
        // SearchPackageDateActivity answers with CHOOSE_TIME, and only these two codes change any
        // state.
        switch (resultCode) { // 200：选择时间  250：选择目的地
            case FinalInteger.CHOOSE_TIME:
                Bundle bundle = data.getBundleExtra("choose_time_bundle");
                beginPosition = bundle.getInt("begin_position",-1);
                endPosition = bundle.getInt("end_position",-1);
                inTimeStr = bundle.getString("start_time");
                outTimeStr = bundle.getString("end_time");
                // getDateStr formats each returned value, and the next two lines drop the last 8
                // characters before the text is shown and later sent to the search; a formatted
                // string shorter than 8 characters makes substring throw.
                inTimeStr = DateUtil.getDateStr(inTimeStr);
                outTimeStr = DateUtil.getDateStr(outTimeStr);
                inTimeStr = inTimeStr.substring(0, inTimeStr.length() - 8);
                outTimeStr = outTimeStr.substring(0, outTimeStr.length() - 8);
                beginTimeTxt.setText(inTimeStr);
                endTimeTxt.setText(outTimeStr);
                beginTimeStr.setVisibility(View.VISIBLE);
                endTimeStr.setVisibility(View.VISIBLE);
                break;
            case FinalInteger.CHOOSE_DESTINATION:
                Bundle destinationBundle = data.getBundleExtra("destination");
                provinceId = destinationBundle.getString("province_id");
                cityId = destinationBundle.getString("city_id");
                provinceStr = destinationBundle.getString("provinceStr");
                cityStr = destinationBundle.getString("cityStr");
                // The label joins the two names with a hyphen; a missing name prints as null.
                destinationTxt.setText(provinceStr + "-" + cityStr);
                break;
        }
    }
}

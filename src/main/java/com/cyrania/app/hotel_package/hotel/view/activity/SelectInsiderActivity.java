/*
 * Lets the user pick residents from a list loaded from the server, then either hands the picks
 * back to the caller or submits them against an order. init reads the launch bundle, builds the
 * presenters and the adapter, and calls onRefresh; ResidentListPresenter answers through
 * getSuccess or failed. Tapping a row or the add text opens InsiderInfoActivity for a result, and
 * a returned SELECT_INSIDER result code reloads the list. The confirm button gathers checked rows,
 * and its behaviour depends on orderId. Without orderId the rows are returned through setResult.
 * With orderId their resident ids go to CompletePresenter, which ends in completeSuccess or
 * completeFailed.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.model.IComplete;
import com.cyrania.app.hotel_package.hotel.model.InsiderList;
import com.cyrania.app.hotel_package.hotel.presenter.CompletePresenter;
import com.cyrania.app.hotel_package.hotel.presenter.ResidentListPresenter;
import com.cyrania.app.hotel_package.hotel.view.adapter.SelectInsiderAdapter;
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class SelectInsiderActivity extends BaseActivity implements View.OnClickListener, InsiderList<ApplicantEntity>
        , OnItemClickListener<ApplicantEntity>, SwipeRefreshLayout.OnRefreshListener, IComplete {

    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;

    @Bind(R.id.add_btn)
    TextView addBtn;
    @Bind(R.id.add_txt)
    TextView addTxt;

    @Bind(R.id.room_user_list)
    RecyclerView roomUserList;
    private ResidentListPresenter presenter;
    private SelectInsiderAdapter adapter;
    /**
     * Backing list owned jointly with the adapter, so it is only changed in place with
     * clear/addAll and never reassigned.
     */
    private List<ApplicantEntity> applicantList;
    private List<ApplicantEntity> selectList;
    /**
     * Entries passed in by the caller. They pre-check matching rows after each load, and their
     * count sets the minimum length of the list returned in caller mode.
     */
    private List<ApplicantEntity> preSelectList;
    /**
     * Read from the bundle, so it is 0 when no bundle came. Then any non-empty selection fails the
     * size check in onClick.
     */
    private int maxNum;
    /**
     * A non-empty value switches the confirm button from returning rows to submitting them to the
     * server.
     */
    private String orderId;
    /**
     * True when the last loaded list had an entry tagged "5". It is forwarded to
     * InsiderInfoActivity.
     */
    private boolean hasOwner;
    /**
     * Created only when orderId is non-empty, which is also the only case in which onClick calls
     * it.
     */
    private CompletePresenter completePresenter;
    /**
     * The launching intent, kept so it can be reused as the result intent.
     */
    private Intent intent;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_select_insider);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void init() {
        intent = getIntent();
        // Without this bundle, maxNum stays 0 and orderId and preSelectList stay null.
        Bundle bundle = intent.getBundleExtra("select_insider");
        if (bundle != null) {
            maxNum = bundle.getInt("max_num");
            orderId = bundle.getString("order_id");
            preSelectList = (List<ApplicantEntity>) bundle.getSerializable("applicant_array");
        }
        presenter = new ResidentListPresenter(this);
        if (!TextUtils.isEmpty(orderId)) {
            completePresenter = new CompletePresenter(this);
        }
        applicantList = new ArrayList<>();
        selectList = new ArrayList<>();
        // The adapter keeps this list reference, which is why later updates mutate applicantList
        // rather than replace it.
        adapter = new SelectInsiderAdapter(mContext, R.layout.item_select_insider, applicantList);
        roomUserList.setAdapter(adapter);
        roomUserList.setNestedScrollingEnabled(false);
        roomUserList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // First load of the resident list; getSuccess fills the rows.
        onRefresh();
    }

    @Override
    protected void setListener() {
        addBtn.setOnClickListener(this);
        addTxt.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The verticalOffset value is negative as the bar collapses. The title shows only
                // past 80 px: -81 gives alpha 1, -80 gives alpha 0.
                if (verticalOffset < -80) {
                    tvToolbarName.setAlpha(1);
                } else {
                    tvToolbarName.setAlpha(0);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // params is inherited and is replaced by a fresh map for each request.
        params = new HashMap<>();
        params.put("a", "lists");
        params.put("sessionid", loginEntity.getSessionid());
        presenter.GetResident(mContext, "加载中...", TUrl.RESIDENTS, params, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_txt:
                Bundle bundle = new Bundle();
                //传-1表示跳转新增入住人
                bundle.putInt("content", -1);
                // Passed along so the detail screen knows whether the loaded list already has an
                // owner-tagged entry.
                bundle.putBoolean("has_owner", hasOwner);
                IntentUtils.startActivityForResult(mContext, InsiderInfoActivity.class, "content",
                        bundle, FinalInteger.SELECT_INSIDER);
                break;
            case R.id.add_btn:
                // The selection is rebuilt from each row's isSelect flag on every press, so older
                // picks don't pile up.
                selectList.clear();

                for (int i = 0; i < applicantList.size(); i++) {
                    if (applicantList.get(i).isSelect()) {
                        if (selectList == null) {
                            selectList = new ArrayList<>();
                        }
                        selectList.add(applicantList.get(i));
                    }
                }

                if (selectList != null && selectList.size() > 0) {
                    // For example, maxNum 2 with 3 rows checked shows the toast and stays on the
                    // screen.
                    if (selectList.size() > maxNum) {
                        ToastUtil.showToast(maxNum + "间房只需要填写" + maxNum + "个入住人信息即可");
                        return;
                    }
                    if (TextUtils.isEmpty(orderId)) {
                        // Caller mode pads with blank entries up to the preselected count. With 3
                        // preselected and 1 chosen, the caller gets 1 real entry and 2 empty ones.
                        if (preSelectList != null && selectList.size() < preSelectList.size()) {
                            for (int i = selectList.size();
                                 i < preSelectList.size();
                                 i++) {
                                selectList.add(new ApplicantEntity());
                            }
                        }
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("applicant_array", (Serializable) selectList);
                        intent.putExtra("applicant", bundle1);
                        // Result code 1 carries the list in a bundle under "applicant".
                        setResult(1, intent);
                        BaseApplication.addOrderActivity(this);
                        finish();
                    } else {
                        // Together with the check above, order mode needs exactly maxNum rows:
                        // more and fewer are both rejected.
                        if (selectList.size() < maxNum) {
                            ToastUtil.showToast("请选择" + maxNum + "位出行人");
                            return;
                        }
                        params = new HashMap<>();
                        params.put("a", "orderInfoComplete");
                        params.put("sessionid", loginEntity.getSessionid());
                        params.put("order_id", orderId);
                        // Joins the non-empty resident ids with commas, skipping rows without an
                        // id. Ids "12", "" and "15" give "12,15".
                        StringBuffer stringBuffer = new StringBuffer("");
                        for (int i = 0; i < selectList.size(); i++) {
                            ApplicantEntity applicant = selectList.get(i);
                            if (!TextUtils.isEmpty(applicant.getResidentId())) {
                                if (stringBuffer.length() > 0) {
                                    stringBuffer.append(",");
                                }
                                stringBuffer.append(applicant.getResidentId());
                            }
                        }
                        params.put("applicant_ids", stringBuffer.toString());
                        // The outcome arrives in completeSuccess or completeFailed.
                        completePresenter.complete(mContext, TUrl.TRAVEL_V1, "加载中...",
                                params, null);
                    }
                } else {
                    ToastUtil.showToast("请选择入住人");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch tests resultCode, not requestCode. The list reloads only when the opened
        // screen reports SELECT_INSIDER as its result code.
        switch (resultCode) {
            case FinalInteger.SELECT_INSIDER:
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void getSuccess(List<ApplicantEntity> list) {
        // A null list leaves the current rows and hasOwner unchanged.
        if (list != null) {
            // Any loaded entry equal to a preselected one, by ApplicantEntity.equals, is checked
            // before the rows are shown. This repeats on every reload.
            if (preSelectList != null && preSelectList.size() > 0) {
                for (int i = 0; i < preSelectList.size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).equals(preSelectList.get(i))) {
                            list.get(j).setSelect(true);
                        }
                    }
                }
            }
            //判断是否有房主
            boolean hasOwner = false;
            for (int i = 0; i < list.size(); i++) {
                if ("5".equals(list.get(i).getTag())) {
                    hasOwner = true;
                    break;
                }
            }
            this.hasOwner = hasOwner;
            // The list is replaced in place so the adapter's shared reference sees the new rows.
            applicantList.clear();
            applicantList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failed(String error) {
        // Load failures go through the base class's checkState before the message is shown.
        checkState(error);
        showToast(error);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, ApplicantEntity data, int position) {
        //中继跳转选择用户
        Bundle bundle = new Bundle();
        // The row position goes in under "content"; -1 is the value the add text uses for a new
        // entry.
        bundle.putInt("content", position);
        // The entry is attached only when it has a user name; otherwise the detail screen gets
        // just the position.
        if (applicantList.get(position).getUserName() != null) {
            bundle.putSerializable("applicant", applicantList.get(position));
        }
        bundle.putBoolean("has_owner", hasOwner);
        IntentUtils.startActivityForResult(mContext, InsiderInfoActivity.class, "content",
                bundle, FinalInteger.SELECT_INSIDER);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, ApplicantEntity data, int position) {
        return false;
    }

    @Override
    public void completeSuccess() {
        // This path reports SELECT_INSIDER as its result code, while caller mode reports 1.
        setResult(FinalInteger.SELECT_INSIDER, intent);
        BaseApplication.addOrderActivity(this);
        finish();
    }

    @Override
    public void completeFailed(String error) {
        checkState(error);
        showToast(error);
    }

    /**
     * Required by IComplete; this screen does nothing on it.
     */
    @Override
    public void updateSuccess() {
    }
}

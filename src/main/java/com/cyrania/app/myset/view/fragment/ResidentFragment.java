/*
 * Shows the signed-in user's residents through ResidentListPresenter in two lists, a vertical one
 * for editing entries and a horizontal one for choosing an owner, plus an add button. init builds
 * both adapters over the single applicantList, and onRefresh asks the presenter for the list.
 * getSuccess then refills it, recomputes hasOwner and shows or hides the set-owner section.
 * Tapping an owner candidate sends an edit request and updateSuccess reloads, while tapping an
 * entry or the add button opens InsiderInfoActivity, and a matching result code reloads.
 * setListener and onRefresh depend on the presenter and adapters created in init.
 */
package com.cyrania.app.myset.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseParentFragment;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.model.InsiderList;
import com.cyrania.app.hotel_package.hotel.presenter.ResidentListPresenter;
import com.cyrania.app.hotel_package.hotel.view.activity.InsiderInfoActivity;
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;
import com.cyrania.app.myset.view.adapter.ResidentAdapter;
import com.cyrania.app.myset.view.adapter.ResidentOwnerAdapter;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResidentFragment extends BaseParentFragment implements InsiderList<ApplicantEntity>,View.OnClickListener,OnItemClickListener<ApplicantEntity>{
    @Bind(R.id.set_owner_line)
    View setOwnerLine;
    @Bind(R.id.resident_list)
    RecyclerView residentList;
    @Bind(R.id.add_owner_btn)
    TextView addOwnerBtn;
    @Bind(R.id.room_user_list)
    RecyclerView roomUserList;
    @Bind(R.id.set_owner_layout)
    LinearLayout setOwnerLinear;

    private ResidentListPresenter presenter;
    /**
     * 入住人
     */
    private List<ApplicantEntity> applicantList;
    private ResidentAdapter adapter;

    //是否存在户主
    private boolean hasOwner = false;


    private ResidentOwnerAdapter ownerAdapter;

    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_resident_layout,container,false);
    }

    @Override
    protected void init() {
        presenter = new ResidentListPresenter(this);
        // Both adapters receive this same list instance, so clearing and refilling it in
        // getSuccess changes what each adapter draws once it is notified.
        applicantList = new ArrayList<>();
        //添加入住人
        adapter = new ResidentAdapter(mContext,R.layout.item_resident_manager,applicantList);
        roomUserList.setAdapter(adapter);
        roomUserList.setNestedScrollingEnabled(false);
        roomUserList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        // A 12 dp gap is converted to pixels for the screen density; the horizontal owner row uses
        // 10 dp.
        roomUserList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext,12)));

        //设置户主
        ownerAdapter = new ResidentOwnerAdapter(mContext,R.layout.item_resident_owner_layout,applicantList);
        residentList.setAdapter(ownerAdapter);
        residentList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        residentList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext,10)));

        // Loads only after both adapters are attached, so the first getSuccess can notify them.
        onRefresh();
    }

    /**
     * Loads residents for the current session. Also rerun after an edit succeeds and after the
     * info screen returns result code SELECT_INSIDER.
     */
    public void onRefresh() {
        // A fresh map replaces the inherited params on each request, so keys left by an earlier
        // edit request, such as id or tag, are not sent with the list request.
        params = new HashMap<>();
        params.put("a","lists");
        params.put("sessionid",loginEntity.getSessionid());
        presenter.GetResident(mContext,"加载中...",TUrl.RESIDENTS,params,null);
    }

    @Override
    protected void setListener() {
        addOwnerBtn.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
        ownerAdapter.setOnItemClickListener(new OnItemClickListener<ApplicantEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ApplicantEntity data, int position) {
                // Builds an edit request that resends every field of the tapped resident as text,
                // with tag set to "5", the same value getSuccess looks for to decide that an owner
                // exists. Each value is concatenated with an empty string, so a null field is sent
                // as the text "null".
                params = new HashMap<>();
                params.put("a","edit");
                params.put("sessionid",loginEntity.getSessionid());
                params.put("id",""+data.getResidentId());
                params.put("userName",""+data.getUserName());
                params.put("idCard",""+data.getIdCard());
                params.put("type",""+data.getType());
                params.put("birthday",""+data.getBirthday());
                params.put("gender",""+data.getGender());
                params.put("englishSurname",""+data.getEnglishSurname());
                params.put("englishName",""+data.getEnglishName());
                params.put("areaCode",""+data.getAreaCode());
                params.put("mobile",""+data.getMobile());
                params.put("tag","5");
                // On success updateSuccess reloads the list, so the set-owner section is decided
                // again from the returned data.
                presenter.update(mContext,"加载中...",TUrl.RESIDENTS,params,null);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ApplicantEntity data, int position) {
                return false;
            }
        });
    }

    @Override
    public void getSuccess(List<ApplicantEntity> lists) {
        // The flag is reset before scanning, so a reload that no longer contains an owner clears
        // it.
        hasOwner = false;
        if (lists != null && lists.size()>0){
            for (int i = 0;i<lists.size();i++){
                // Stops at the first entry tagged "5". For tags "1", "5", "2" the loop ends at
                // index 1 with hasOwner true, and the set-owner section is hidden.
                if ("5".equals(lists.get(i).getTag())){
                    hasOwner = true;
                    //如果存在，则退出循环
                    break;
                }
            }

            applicantList.clear();
            applicantList.addAll(lists);
            adapter.notifyDataSetChanged();

            // When an owner exists the section is hidden and ownerAdapter is not notified; it is
            // notified only in the branch that shows the section.
            if (hasOwner){
                setOwnerLinear.setVisibility(View.GONE);
                setOwnerLine.setVisibility(View.GONE);
            }else{
                setOwnerLinear.setVisibility(View.VISIBLE);
                setOwnerLine.setVisibility(View.VISIBLE);
                ownerAdapter.notifyDataSetChanged();
            }

        }else{
            // A null or empty result hides the set-owner section and its divider, and empties
            // applicantList.
            setOwnerLinear.setVisibility(View.GONE);
            setOwnerLine.setVisibility(View.GONE);
            applicantList.clear();
            adapter.notifyDataSetChanged();
            ownerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failed(String msg) {
        checkState(msg);
        showToast(msg);
    }

    @Override
    public void updateSuccess() {
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_owner_btn){
            // A new entry carries -1 under content, where onItemClick puts a list position, and
            // add_owner is set only on this path.
            Bundle bundle = new Bundle();
            bundle.putInt("content", -1);
            bundle.putBoolean("has_owner", hasOwner);
            bundle.putBoolean("add_owner",true);
            //打开入住人信息页
            Intent intent = new Intent(mContext, InsiderInfoActivity.class);
            intent.putExtra("content", bundle);
            // Request code SELECT_INSIDER. onActivityResult reloads when the result code is
            // SELECT_INSIDER.
            startActivityForResult(intent,FinalInteger.SELECT_INSIDER);
        }
    }


    @Override
    public void onItemClick(ViewGroup parent, View view, ApplicantEntity data, int position) {
        //编辑入住人
        Bundle bundle = new Bundle();
        // The position indexes applicantList directly instead of using data. The entry is attached
        // as "applicant" only when its user name is non-null; otherwise only the position and
        // has_owner are sent.
        bundle.putInt("content",position);
        if (applicantList.get(position).getUserName()!=null){
            bundle.putSerializable("applicant",applicantList.get(position));
        }
        bundle.putBoolean("has_owner",hasOwner);
        //打开入住人信息页
        Intent intent = new Intent(mContext, InsiderInfoActivity.class);
        intent.putExtra("content", bundle);
        startActivityForResult(intent,FinalInteger.SELECT_INSIDER);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, ApplicantEntity data, int position) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code SELECT_INSIDER reloads. Any other result, including a cancel, leaves the
        // list as it is.
        if (resultCode == FinalInteger.SELECT_INSIDER){
            onRefresh();
        }
    }

    /**
     * Opens the info screen for a new resident like the add button does, but without the add_owner
     * extra; a SELECT_INSIDER result reloads through onActivityResult.
     */
    public void addUser() {
        Bundle bundle = new Bundle();
        bundle.putInt("content", -1);
        bundle.putBoolean("has_owner", hasOwner);
        //打开入住人信息页
        Intent intent = new Intent(mContext, InsiderInfoActivity.class);
        intent.putExtra("content", bundle);
        startActivityForResult(intent,FinalInteger.SELECT_INSIDER);
    }
}

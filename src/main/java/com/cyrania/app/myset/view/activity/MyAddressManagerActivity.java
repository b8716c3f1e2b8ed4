/*
 * Shows the signed-in user's delivery addresses in a pull-to-refresh list and lets them add, edit,
 * delete or set a default address. When opened with an "orderChooseAddress" bundle, it also lets
 * them pick an address for an order. Every server call builds a fresh params map with the action
 * under "a" plus the session id and passes it to MyAddressManagerPressenter; the activity
 * implements IMyAddressManager to receive replies in getListSuccess, deleteSuccess,
 * setDefaultAddressSuccess and faild. A successful delete or set-default posts "tagUpdateAddress"
 * on the bus, and updateAddressMethod receives it and reloads the list. Choices go back to the
 * caller through setResult codes before finish.
 */
package com.cyrania.app.myset.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.myset.entity.AddressEntity;
import com.cyrania.app.myset.model.IMyAddressManager;
import com.cyrania.app.myset.pressenter.MyAddressManagerPressenter;
import com.cyrania.app.myset.view.adapter.AddressSlideItemFooterAdapter;
import com.cyrania.app.shop.shop_type.view.util.LinearItemDecoration;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyAddressManagerActivity extends BaseActivity implements LoadRecyclerView.LoadListener,
        PullToRefreshView.OnRefreshListener, AddressSlideItemFooterAdapter.OnRecycleViewClickListener,
        OnItemClickListener<AddressEntity>, IMyAddressManager<AddressEntity>, View.OnClickListener {


    /**
     * Extras from the opening intent, read in both init and setListener. It is null when the
     * screen is opened only to manage addresses.
     */
    private Bundle mOrderChooseAddressBundle;

    @Override
    public void onItemClick(ViewGroup parent, View view, AddressEntity item, int position) {
        // setListener registers this listener only when the bundle exists and its
        // "orderChooseAddress" value matches, so the bundle is non-null here when the call comes
        // from the list.
        boolean result = mOrderChooseAddressBundle.getString("orderChooseAddress").trim().equals("orderChooseAddress");
        if (result){
            Intent intent = new Intent();//创建Intent对象
            intent.putExtra("address",item);
            // Result code CHOOSEADDRESS hands the picked address back to the caller under the
            // "address" extra and closes the screen.
            setResult(FinalInteger.CHOOSEADDRESS,intent);
            finish();
        }else {
            // Outside choose mode, the default flag is moved on the local list only: every entry
            // is set to "0", then the tapped one to "1", with no server call.
            for (int i = 0; i < data.size(); i++) data.get(i).setIsDefault("0");

            data.get(position).setIsDefault("1");
            addressSlideItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, AddressEntity item, int position) {
        //点击长按
        return false;
    }

    //事件总线更新收货地址
    @Subscribe(tags = {@Tag("tagUpdateAddress")})
    public void updateAddressMethod(String tag) {
        // Reloads the list with the same "lists" action as onRefresh but passes null in place of
        // the fragment manager. It does not check or set isRefresh.
        params = new HashMap<>();
        params.put("a", "lists");
        params.put("sessionid", loginEntity.getSessionid());
        myAddressManagerPressenter.getAddressList(mContext, TUrl.ADDRESS, "加载中...", params, null );
    }

    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;
    @Bind(R.id.isEntity)
    TextView isEntity;
    @Bind(R.id.address_recycler)
    LoadRecyclerView addressRecycler;
    @Bind(R.id.swipe)
    PullToRefreshView swipe;
    @Bind(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @Bind(R.id.add_btn)
    TextView addBtn;


    private AddressSlideItemFooterAdapter addressSlideItemAdapter;
    private List<AddressEntity> data;
    private MyAddressManagerPressenter myAddressManagerPressenter;

    //我的收货地址--订单点击取shipping_address_id来判断是否是选择地址
    private String mShoppingAddressId;
    /**
     * Saved by onItemDeleteClick so that deleteSuccess, which receives only a result string, can
     * tell whether the removed address was the one chosen for the order.
     */
    private String mDelecteAddressId;
    private String orderChooseAddress;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.my_address_manager_layout);
    }

    @Override
    protected void init() {
        // Starts with an empty list so the adapter built below has a non-null list before the
        // first load replaces it.
        data = new ArrayList<>();
        mOrderChooseAddressBundle = getIntent().getBundleExtra("orderChooseAddress");
        if(mOrderChooseAddressBundle!=null){
            orderChooseAddress = mOrderChooseAddressBundle.getString("orderChooseAddress").trim();
        }
        myAddressManagerPressenter = new MyAddressManagerPressenter(this);
        addressSlideItemAdapter = new AddressSlideItemFooterAdapter(mContext, R.layout.my_address_item, data);
        addressSlideItemAdapter.setFooterView(R.layout.foot_view);
        addressRecycler.setIsHaveData(false);
        // Starts the first load as soon as the adapter exists, because onRefresh calls hideLoading
        // on it.
        onRefresh();
    }

    @Override
    protected void setListener() {

        addressRecycler.setLoadListener(MyAddressManagerActivity.this);
        swipe.setOnRefreshListener(MyAddressManagerActivity.this);
        addressSlideItemAdapter.setOnRecycleViewClickListener(MyAddressManagerActivity.this);
        bottomLinear.setOnClickListener(this);
        addBtn.setOnClickListener(this);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The offset goes negative as the app bar collapses. For example, -81 makes the
                // title fully opaque, while -80 or anything above it hides the title.
                if (offset < -80) tvToolbarName.setAlpha(1);
                else tvToolbarName.setAlpha(0);

                // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0),
                // so a downward drag on a collapsed bar scrolls it instead of refreshing.
                if (offset >= 0) swipe.setEnabled(true);
                else swipe.setEnabled(false);
            }
        });

        // Choose mode needs the bundle's "orderChooseAddress" value to equal "orderChooseAddress".
        // Only then is the order's current shipping_address_id kept and item taps turned into
        // picks.
        mOrderChooseAddressBundle = getIntent().getBundleExtra("orderChooseAddress");
        if (mOrderChooseAddressBundle!=null&&mOrderChooseAddressBundle.getString("orderChooseAddress").trim().equals("orderChooseAddress")){
            mShoppingAddressId = mOrderChooseAddressBundle.getString("shipping_address_id");
            addressSlideItemAdapter.setOnItemClickListener(this);
        }
    }


    @Override
    protected void setAdapter() {
        addressRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Draws dividers between rows in a fixed light grey.
        addressRecycler.addItemDecoration(new LinearItemDecoration(Color.parseColor("#EBEBEB")));
        addressRecycler.setAdapter(addressSlideItemAdapter);
        addressSlideItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemUpdateClick(AddressEntity item, int position, BaseRecyclerViewHolder viewHolder) {
        //编辑地址
        String modifyAddressId = item.getId();
        Bundle bundle = new Bundle();
        bundle.putInt("addAddressType", FinalInteger.UPDATEADDRESS);
        bundle.putSerializable("addAddressEntity", item);
        // When the edited address is the one currently chosen for the order, its id goes into the
        // bundle and this screen closes. The edit screen is still started below in both cases.
        if(mShoppingAddressId!=null){
            if (mShoppingAddressId.equals(modifyAddressId)){
                bundle.putString("shipping_address_id",modifyAddressId);
                finish();
            }
        }
        IntentUtils.startActivity(mContext,MyAddressUpdateActivity.class, "addAddressType", bundle);
    }

    @Override
    public void onItemDeleteClick(AddressEntity item, int position, BaseRecyclerViewHolder viewHolder) {
        mDelecteAddressId = item.getId();
        params = new HashMap<>();
        params.put("a", "delete");      //API
        params.put("sessionid", loginEntity.getSessionid());
        params.put("id",item.getId());
        // Request code DELETEADDRESS tells this call apart from the set-default call, which uses
        // the same presenter method and URL.
        myAddressManagerPressenter.getData(mContext, TUrl.ADDRESS, "加载中...", params, null, FinalInteger.DELETEADDRESS);
    }

    @Override
    public void checkSelect(AddressEntity item, int position, BaseRecyclerViewHolder viewHolder) {
        params = new HashMap<>();
        params.put("a", "setDefault");      //API
        params.put("sessionid", loginEntity.getSessionid());
        params.put("id",item.getId());
        myAddressManagerPressenter.getData(mContext, TUrl.ADDRESS, "加载中...", params, null, FinalInteger.SELECTADDRESS);
    }

    @Override
    public void getListSuccess(List<AddressEntity> data) {
        isRefresh = false;
        // Replaces the list reference instead of copying into it, so later appends in
        // loadListSuccess grow the list the server returned.
        this.data = data;
        addressSlideItemAdapter.setData(this.data);
        addressSlideItemAdapter.notifyDataSetChanged();
        if (this.data.size() > 0) {
            isEntity.setVisibility(View.GONE);
            addressRecycler.setVisibility(View.VISIBLE);
        } else {
            // An empty result only reveals the empty-state text; the recycler's visibility is left
            // as it was.
            isEntity.setVisibility(View.VISIBLE);
        }
        swipe.setRefreshing(false);
    }


    @Override
    public void getTotalSuccess(int total) {

    }

    @Override
    public void loadListSuccess(List<AddressEntity> data) {
        // A page with no items ends paging through loadFinish instead of adding anything.
        isLoad = false;
        if (data.size() > 0) {
            this.data.addAll(data);
            addressSlideItemAdapter.setData(this.data);
            addressSlideItemAdapter.notifyDataSetChanged();
        } else {
            loadFinish();
        }
    }

    @Override
    public void deleteSuccess(String result) {
        if (result.equals("success")){
            // Triggers updateAddressMethod so the list is fetched again without the deleted entry.
            bus.post("tagUpdateAddress", "");
            // If the deleted address was the one chosen for the order, return code CHOOSEADDRESS
            // with no address extra so the caller knows its choice is gone.
            if(mDelecteAddressId!=null&&mShoppingAddressId!=null&&mDelecteAddressId.equals(mShoppingAddressId)){
                setResult(FinalInteger.CHOOSEADDRESS,new Intent());
                finish();
            }
        }
    }

    @Override
    public void setDefaultAddressSuccess(String result) {
        if (result.equals("success")){
            bus.post("tagUpdateAddress", "");
            ToastUtil.showToast(getString(R.string.set_as_default));
        }
    }

    @Override
    public void faild(String message) {
        // Clears the in-flight flag so the next pull can send a new request after a failure.
        isRefresh = false;
        checkState(message);
        showToast(message);
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

    /**
     * 加载地址列表
     */
    @Override
    public void onRefresh() {
        // isRefresh stays true until getListSuccess or faild, so repeated pulls while a request is
        // in flight just stop the spinner.
        if (!isRefresh) {
            addressSlideItemAdapter.hideLoading();
            // Flips false to true. The flag is cleared again by getListSuccess or faild.
            isRefresh = !isRefresh;
            addressRecycler.setIsHaveData(false);
            params = new HashMap<>();
            params.put("a", "lists");
            params.put("sessionid", loginEntity.getSessionid());
            myAddressManagerPressenter.getAddressList(mContext, TUrl.ADDRESS, "加载中...", params, getSupportFragmentManager() );
        } else {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void loadFinish() {
        // Switches the footer to its finished state and passes true to setIsHaveData, the opposite
        // of the false set at the start of each refresh.
        addressSlideItemAdapter.showFinish();
        addressRecycler.setIsHaveData(true);
    }

    @Subscribe(tags = {@Tag("finishPage")})
    public void finishPage(String close) {
        // Any "finishPage" event on the bus closes this screen, whatever mode it is in.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back returns 9999, which differs from CHOOSEADDRESS so the caller can tell no address
        // was picked.
        setResult(9999);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only add_btn has a case. It opens MyAddressUpdateActivity in ADDADDRESS mode without an
        // existing address entity.
        switch (v.getId()) {
            // 添加地址
            case R.id.add_btn:
                Bundle bundle = new Bundle();
                bundle.putInt("addAddressType", FinalInteger.ADDADDRESS);
                IntentUtils.startActivity(mContext,MyAddressUpdateActivity.class,"addAddressType",bundle);
                break;
        }

    }



}

/*
 * Shows the products of one category in a two-column grid, with pull-to-refresh, page-by-page
 * loading, a price-range filter popup and a cart badge. init reads the category from the intent,
 * requests the first page, and fills the popup from cached price ranges or asks
 * ShopTypeListPresenter for them. getData builds each page request. The presenter answers through
 * success, which clears isRefresh and replaces the list, and loadSuccess, which clears isLoad and
 * appends. It also calls getPriceList, and error, which clears both. The inherited pageNumber,
 * isRefresh and isLoad are shared by these steps, and the flags block overlapping requests. A
 * filter pick sets priceMin and priceMax, which every later page request carries.
 */
package com.cyrania.app.shop.shop_type.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.entity.ShopTypeListEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.shop.shop_type.entity.ShopPriceEntity;
import com.cyrania.app.shop.shop_type.model.IShopTypeList;
import com.cyrania.app.shop.shop_type.presenter.ShopTypeListPresenter;
import com.cyrania.app.shop.shop_type.view.adapter.ShopTypeAcFooterAdapter;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.ChoosePricePopView;
import com.cyrania.app.view.CommonToolBar;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopTypeListActivity extends BaseActivity implements PullToRefreshView.OnRefreshListener, LoadRecyclerView.LoadListener,
        OnItemClickListener<ShopTypeListEntity>, View.OnClickListener, AdapterView.OnItemClickListener, IShopTypeList<ShopTypeListEntity>{
    @Bind(R.id.toolbar)
    CommonToolBar toolbar;
    @Bind(R.id.shop_recycler)
    LoadRecyclerView shopRecycler;
    @Bind(R.id.shop_swipe)
    PullToRefreshView shopSwipe;
    @Bind(R.id.select_shop_type_txt)
    TextView selectShopTypeTxt;
    @Bind(R.id.select_shop_type)
    RelativeLayout selectShopType;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;

    /**
     * The rows shown in the grid: success replaces this list with the returned one, and
     * loadSuccess appends each further page to it.
     */
    ShopTypeAcFooterAdapter shopTypeAcAdapter;
    private List<ShopTypeListEntity> mData;
    private String shopTypeId;
    private String shopTypeName;
    ShopTypeListPresenter shopTypeListPresenter;
    private List<ShopPriceEntity> priceEntityList;
    /**
     * The price filter popup. Its rows come from the cache or from getPriceList, and a pick lands
     * in onItemClick(AdapterView...).
     */
    ChoosePricePopView shopTypePop;
    /** The picked price bounds, which getData sends with every page; null sends none. */
    private String priceMin;
    private String priceMax;
    @Override
    protected void setmContentView() {
        setContentView(R.layout.shop_type_list_activity);
    }

    @Override
    protected void init() {
        mData = new ArrayList<>();
        priceEntityList = new ArrayList<>();
        shopTypeListPresenter = new ShopTypeListPresenter(this);
        shopTypePop = new ChoosePricePopView(mContext,this);
        shopTypePop.setBackgroundDrawable(null);
        // Id and name both come from the bundle stored under "category_id"; without that bundle
        // this line throws NullPointerException.
        shopTypeId = getIntent().getBundleExtra("category_id").getString("category_id");
        shopTypeName = getIntent().getBundleExtra("category_id").getString("category_name");
        toolbar.setTitle(shopTypeName);
        /** 购物车角标*/
        toolbar.setmRightImgSrc(R.drawable.shop_car);
        toolbar.setRightImgVisible(true);
        toolbar.setRightBadgeVisible(false);
        toolbar.setRightBadgeTextSize(16);
        // Shows the stored cart count at start; the argument is not read.
        updateBadge("");
        shopTypeAcAdapter = new ShopTypeAcFooterAdapter(mContext, R.layout.shop_type_list_item, mData);
        shopTypeAcAdapter.setFooterView(R.layout.foot_view);
        // Requests page 1 right away, so it must follow the adapter creation above, which
        // onRefresh uses.
        onRefresh();
        try {
            String priceRangeStr = SharedUtil.getString("store_price_range_json");
            HashMap map = new HashMap();
            // Cached ranges are used unless a "store_price_range" object says isUpdate is "true",
            // and a missing cached list always means a request. Cached list with no flag: the
            // cached list is used. Flag {"isUpdate":"false"}: the cached list is used. Flag
            // {"isUpdate":"true"}, or no list at all: a request is made, answered in getPriceList.
            if (priceRangeStr != null){
                String strTime = SharedUtil.getString("store_price_range");
                if (strTime != null){
                    JSONObject timeObject = new JSONObject(strTime);
                    // getString throws when isUpdate is absent, and the catch below then leaves
                    // the popup without data.
                    String isUpdate = timeObject.getString("isUpdate");
                    if (isUpdate.equals("true")){
                        /** 更新*/
                        shopTypeListPresenter.getData(mContext,"http://test.api.shop.example/store/price_range",GsonUtil.parseJson(map));
                    }else {
                        if (priceRangeStr != null){
                            priceEntityList = JSON.parseArray(priceRangeStr,ShopPriceEntity.class);
                            shopTypePop.setData(priceEntityList);
                        }
                    }
                }else {
                    if (priceRangeStr != null){
                        priceEntityList = JSON.parseArray(priceRangeStr,ShopPriceEntity.class);
                        shopTypePop.setData(priceEntityList);
                    }
                }
            }else {
                /** 之前没有价格区间数据*/
                shopTypeListPresenter.getData(mContext,"http://test.api.shop.example/store/price_range",GsonUtil.parseJson(map));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        shopSwipe.setOnRefreshListener(this);
        shopRecycler.setLoadListener(this);
        shopTypeAcAdapter.setOnItemClickListener(this);
        selectShopType.setOnClickListener(this);
        toolbar.setRightImgClickListener(this);
    }

    @Override
    protected void setAdapter() {
        GridLayoutManager manager=new GridLayoutManager(mContext,2);
        shopRecycler.setLayoutManager(manager);
        shopRecycler.setAdapter(shopTypeAcAdapter);
    }

    @Override
    protected void getData(int type, int loadType) {
        // Rebuilds the inherited params for every request. For example, page 3 with a 100 to 200
        // filter sends page, category_id, limit, max_price=200 and min_price=100, and a null bound
        // is left out. type and loadType go to the presenter unchanged: onRefresh passes (1,2) and
        // onLoad passes (2,1).
        params = new HashMap();
        params.put("page",pageNumber + "");
        params.put("category_id",shopTypeId);
        params.put("limit",pageSize + "");
        if (priceMax != null) params.put("max_price",priceMax);
        if (priceMin != null) params.put("min_price",priceMin);
        shopTypeListPresenter.getDataList(mContext, "http://test.api.shop.example/product/lists", "加载中...", GsonUtil.parseJson(params), null, type, loadType);
    }

    @Override
    public void onRefresh() {
        // This runs before the guard, so it runs even when a refresh is already pending.
        ToastUtil.showToastNotInternet();
        // A pull while a refresh is pending is dropped; success or error clears isRefresh.
        if (!isRefresh) {
            shopTypeAcAdapter.hideLoading();
            pageNumber = 1;
            isRefresh = true;
            // loadFinish sets this to true at the end of the list, and refreshes and non-empty
            // pages set it back to false.
            shopRecycler.setIsHaveData(false);
            getData(1,2);
        }
    }

    //加载数据
    @Override
    public void onLoad() {
        if (!isLoad) {
            shopTypeAcAdapter.showLoading();
            isLoad = true;
            // The page number is advanced before the request, and error steps it back while isLoad
            // is set. For example, page 2 becomes 3, and a failure returns it to 2.
            pageNumber++;
            /** 加载就多页数据*/
            getData(2,1);
        }
    }

    //加载数据显示完结信息
    @Override
    public void loadFinish() {
        // Reached from loadSuccess when a page comes back null or empty.
        shopTypeAcAdapter.showFinish();
        shopRecycler.setIsHaveData(true);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, ShopTypeListEntity item, int position) {
        /** 跳转详情*/
        Bundle bundle = new Bundle();
        bundle.putString("shopEntityId",item.getProduct_id());
        bundle.putString("shopEntityUrl", item.getProduct_url());
        bundle.putString("shopPrice", item.getMin_price());
        IntentUtils.startActivity(mContext, ShopDetailsActivity.class,"store_activity", bundle);
        /**将activity添加到activity堆栈中 */
        BaseApplication.addOrderActivity(this);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, ShopTypeListEntity item, int position) {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.select_shop_type :
                if (shopTypePop.isShowing()) {
                    shopTypePop.dismiss();
                } else{
                    // Below API 24 the popup drops down under the filter bar. From API 24 it is
                    // placed at x 0 and y equal to 2.5 times the bar height, so a 40 px bar gives
                    // y 100.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        shopTypePop.showAsDropDown(selectShopType);
                    } else {
                        //7.0以上的处理
                        shopTypePop.showAtLocation(selectShopType, Gravity.NO_GRAVITY, 0, (int) (selectShopType.getHeight()*2.5));
                    }
                }
                break;
            case R.id.toolbar_right_icon :
                /** 跳转购物车*/
                if (CheckIsLogin.checkIsLogin(this, FinalInteger.INAPPLOGIN)){
                    IntentUtils.startActivity(mContext, StoreCarActivity.class,"",null);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // References are released here, and onKeyDown checks shopTypePop for null before using it.
        shopTypePop = null;
        shopTypeAcAdapter = null;
        mData = null;
        System.gc();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Resets to page 1 and clears both bounds before applying the pick. If either bound equals
        // the home_all_str text, no bound is sent. Otherwise a bound of "0" is not sent, and the
        // label ends as min-max. For example, min "0" and max "100" sends only max_price=100 and
        // shows "0-100".
        ShopPriceEntity priceEntity = shopTypePop.updateCheck(view,position);
        pageNumber = 1;
        priceMin = null;
        priceMax = null;
        if (priceEntity.getMin_price().trim().equals(getString(R.string.home_all_str)) || priceEntity.getMax_price().trim().equals(getString(R.string.home_all_str))){
            selectShopTypeTxt.setText(getString(R.string.home_all_str));
        }else {
            if (!priceEntity.getMax_price().trim().equals("0")){
                priceMax = priceEntity.getMax_price();
                selectShopTypeTxt.setText(priceEntity.getMax_price());
            }
            if (!priceEntity.getMin_price().trim().equals("0")){
                priceMin = priceEntity.getMin_price();
                selectShopTypeTxt.setText(priceEntity.getMin_price());
            }
            selectShopTypeTxt.setText(priceEntity.getMin_price() + "-" + priceEntity.getMax_price());
        }
        // Requested directly, without the isRefresh guard that onRefresh applies.
        getData(1, 2);
        shopTypePop.dismiss();
    }
    /** 如果PopuWindow存在的时候，按了返回键*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the popup is open, this press only closes it. super is skipped, so the activity's
        // own back handling does not run.
        if (shopTypePop != null){
            if (shopTypePop.isShowing()){
                shopTypePop.dismiss();
                return false;
            }
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void success(List<ShopTypeListEntity> res) {
        // Clears the refresh guard, swaps in the returned list and shows the no-data view when
        // that list is empty.
        isRefresh = false;
        if (res.size() == 0){
            noDataRelative.setVisibility(View.VISIBLE);
        }else {
            noDataRelative.setVisibility(View.GONE);
        }
        mData = res;
        shopTypeAcAdapter.setData(mData);
        shopTypeAcAdapter.notifyDataSetChanged();
        shopSwipe.setRefreshing(false);
        shopRecycler.setIsHaveData(false);
    }

    @Override
    public void loadSuccess(List<ShopTypeListEntity> res) {
        isLoad = false;
        // A null or empty page ends paging through loadFinish, and a non-empty one is appended to
        // mData.
        if (res != null && res.size() > 0) {
            mData.addAll(res);
            shopTypeAcAdapter.setData(mData);
            shopTypeAcAdapter.notifyDataSetChanged();
            shopRecycler.setIsHaveData(false);
        } else {
            loadFinish();
        }
    }

    @Override
    public void getPriceList(List<ShopPriceEntity> res) {
        shopTypePop.setData(res);
    }

    @Override
    public void error(String err) {
        // Only a failed page load rolls pageNumber back. Both guards are cleared so the next pull
        // or scroll can request again.
        if (isLoad) {
            pageNumber--;
        }
        isLoad = false;
        isRefresh = false;
        shopSwipe.setRefreshing(false);
        checkState(err);
        showToast(err);
    }

    /**
     * Runs at start and whenever an RxBus event tagged hideOrderCarBadge is posted; notifyType is
     * not read. With no loginEntity nothing changes. Otherwise it reads the count that
     * StoreOrderPresenter.getCartNumber stores under "number". "3" shows the badge with 3, while
     * blank or "0" hides it, though the text is still set.
     */
    @Subscribe(tags = {@Tag("hideOrderCarBadge")})
    public void updateBadge(String notifyType) {
        if (loginEntity == null) {

        } else {
            String cartNumber = "";
            if (SharedUtil.getString("number") != null){
                cartNumber = SharedUtil.getString("number");
            }
            if (cartNumber.trim().equals("") || cartNumber.trim().equals("0")){
                toolbar.setRightBadgeVisible(false);
            }else {
                toolbar.setRightBadgeVisible(true);
            }
            toolbar.setRightBadgeText(cartNumber);
        }
    }
}

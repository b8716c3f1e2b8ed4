/*
 * Fragment that shows the goods recommend screen as one RecyclerView list built from a single
 * network response. init creates the row list, presenter and adapter, which setAdapter,
 * setListener and getDataForInternet then use, so init has to run before them. The presenter
 * answers through success or faild. success turns each non-empty section of GoodHomeEntity into a
 * typed HomeRecyclerEntity row and refreshes the adapter. Pull-to-refresh clears the rows and
 * reloads, an RxBus tag switches pulling on or off, and the adapter click callbacks open detail
 * screens with bundles of ids.
 */
package com.cyrania.app.shop.goods.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.LoadListFragment;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_all.entity.HomeRecyclerEntity;
import com.cyrania.app.home.home_all.view.HomeWebView;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.home.home_card.view.activity.UniversalCardActivity;
import com.cyrania.app.home.home_hundred.view.TeacherActivity;
import com.cyrania.app.hotel_package.clazz.view.activity.ClazzDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.WineShopActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageActivity;
import com.cyrania.app.myset.view.activity.MemberCenterActivity;
import com.cyrania.app.myset.view.activity.MemberTypeActivity;
import com.cyrania.app.shop.goods.entity.GoodHomeEntity;
import com.cyrania.app.shop.goods.model.IGoodRecommend;
import com.cyrania.app.shop.goods.pressenter.GoodRecommendPressenter;
import com.cyrania.app.shop.goods.view.adapter.GoodRecommendAdapter;
import com.cyrania.app.shop.shop_find.view.HolidayActivity;
import com.cyrania.app.shop.shop_type.view.activity.ShopDetailsActivity;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodRecommendFragment extends LoadListFragment implements PullToRefreshView.OnRefreshListener, IGoodRecommend<GoodHomeEntity>,
        GoodRecommendAdapter.OnAdClickListener,
        GoodRecommendAdapter.OnActivityClickListener,
        GoodRecommendAdapter.OnFindClickListener,
        GoodRecommendAdapter.OnHotClickListener{


    /**
     * Assigned by the ViewBinder during binding and set back to null on unbind.
     */
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.swipe_refresh)
    PullToRefreshView swipeRefresh;
    /**
     * Rows handed to the adapter through setList. success appends to it, and onRefresh empties it
     * before a new request.
     */
    private List<HomeRecyclerEntity> lists;
    private GoodRecommendPressenter pressenter;
    private GoodRecommendAdapter adapter;

    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the view is inflated with the container's layout params but
        // not added to it here.
        return inflater.inflate(R.layout.fragment_good_recommend,container,false);
    }

    @Override
    protected void init() {
        lists = new ArrayList<>();
        pressenter = new GoodRecommendPressenter(this);
        adapter = new GoodRecommendAdapter(mContext);
    }

    @Override
    protected void getDataForInternet(int page) {
        // params is replaced with a fresh map that holds only the action key, so entries from
        // earlier requests do not carry over.
        params = new HashMap<>();
        params.put("a","getGoodsBySort");
        // getActivity() is used directly, so this must only run while the fragment is attached.
        pressenter.getData(mContext, TUrl.GOODS_V1,params,getActivity().getSupportFragmentManager());
    }

    @Override
    protected void setListener() {
        // Registering this fragment as every adapter listener routes row clicks to the click
        // callbacks below.
        adapter.setAdClickListener(this);
        adapter.setActivityClickListener(this);
        adapter.setOnFindClickListener(this);
        adapter.setOnHotClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void setAdapter() {
        // The adapter gets the row list before it is attached to the RecyclerView.
        adapter.setList(lists);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
    }

    @Override
    public void success(GoodHomeEntity entity) {
        // Clearing isRefresh lets the next pull in onRefresh start another request.
        isRefresh = false;
        swipeRefresh.setRefreshing(false);
        if(entity.getAd()!=null&& entity.getAd().size() != 0){
            HomeRecyclerEntity recyclerEntity = new HomeRecyclerEntity();
            recyclerEntity.setType(1);
            recyclerEntity.setObj(entity.getAd());
            lists.add(recyclerEntity);
        }

        if(entity.getActivity() != null && entity.getActivity().size() !=0){
            HomeRecyclerEntity recyclerEntity = new HomeRecyclerEntity();
            recyclerEntity.setType(2);
            recyclerEntity.setObj(entity.getActivity());
            lists.add(recyclerEntity);
        }
        if(entity.getFind_goods() != null && entity.getFind_goods().size() !=0){
            HomeRecyclerEntity recyclerEntity = new HomeRecyclerEntity();
            recyclerEntity.setType(3);
            recyclerEntity.setObj(entity.getFind_goods());
            lists.add(recyclerEntity);
        }

        if(entity.getHot_goods() != null && entity.getHot_goods().size()!= 0){
            HomeRecyclerEntity recyclerEntity = new HomeRecyclerEntity();
            recyclerEntity.setType(4);
            recyclerEntity.setObj(entity.getHot_goods());
            lists.add(recyclerEntity);
        }
        // The list is handed over again before notifying, so the adapter sees the rows appended
        // above.
        adapter.setList(lists);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void faild(String info) {
        swipeRefresh.setRefreshing(false);
        isLoad = false;
        isRefresh = false;
        checkState(info);
        showToast(info);
    }

    @Subscribe(
            tags = {
                    @Tag("swipe_enable")
            }
    )
    public void setRefreshEnable(String enable){
        if ("1".equals(enable)){
            swipeRefresh.setEnabled(true);
        }else if("0".equals(enable)){
            swipeRefresh.setEnabled(false);
        }
    }

    @Override
    public void onRefresh() {
        // The guard ignores pulls while a request is in flight; success and faild reset the flag.
        if (!isRefresh) {
            pageNumber = 0;
            isRefresh = true;
            // Emptying the rows and notifying before the request clears the screen, so the new
            // response is not appended after the old rows.
            lists.clear();
            adapter.notifyDataSetChanged();
            getDataForInternet(1);
        }
    }

    @Override
    public void onLoad() {

    }


    @Override
    public void adClick(GoodHomeEntity.AdBean adBean) {
        switch (adBean.getJump_type()){
            case "hotel":
                // For the hotel case, an empty action_url opens nothing; otherwise it is sent as
                // the hotelId extra through a plain Intent.
                if(!TextUtils.isEmpty(adBean.getAction_url())){
                    Intent intent = new Intent(mContext, HotelDetailsActivity.class);
                    intent.putExtra("hotelId",adBean.getAction_url());
                    mContext.startActivity(intent);
                }
                break;
            case "package":
                /** 产品包 */
                Bundle bundle2 = new Bundle();
                bundle2.putString("package_id",""+adBean.getAction_url());
                IntentUtils.startActivity(mContext, PackageActivity.class,"package_id",bundle2);
                break;
            case "universal":
                /** 卡片首页 */
                IntentUtils.startActivity(mContext, UniversalCardActivity.class);
                break;
            case "course":
                if(!TextUtils.isEmpty(adBean.getAction_url())){
                    Bundle bundle = new Bundle();
                    bundle.putString("clazzDetialsId",adBean.getAction_url());
                    IntentUtils.startActivity(mContext, ClazzDetailsActivity.class,"clazzDetialsId",bundle);
                }
                break;
            case "member":
                /** 成为会员 */
                if(loginEntity!=null && loginEntity.getVip_type()!=null && !loginEntity.getVip_type().equals("0")){
                    IntentUtils.startActivity(mContext, MemberCenterActivity.class);
                }else {
                    IntentUtils.startActivity(mContext, MemberTypeActivity.class);
                }
                break;
            case "activity":
                Bundle bundle1 = new Bundle();
                // The URL is passed on unchecked, even when it is empty.
                bundle1.putString("url",adBean.getAction_url());
                IntentUtils.startActivity(mContext, HomeWebView.class,"url",bundle1);
                break;
            case "article":
                if(!TextUtils.isEmpty(adBean.getAction_url())){
                    Bundle bundle = new Bundle();
                    bundle.putString("article_id",adBean.getAction_url());
                    IntentUtils.startActivity(mContext, ArticleDetailsActivity.class,"AricleUrl",bundle);
                }
                break;
            case "teacher":
                /** 老师 */
                Bundle bundle11 = new Bundle();
                bundle11.putString("author_id",""+adBean.getAction_url());
                IntentUtils.startActivity(mContext, TeacherActivity.class,"author_id",bundle11);
                break;
            case "healton":
                /** 名酒 */
                if(!TextUtils.isEmpty(adBean.getAction_url())){
                    Intent intent = new Intent(mContext, WineShopActivity.class);
                    // WineShopActivity receives the id under the same hotelId key that the hotel
                    // case uses.
                    intent.putExtra("hotelId",adBean.getAction_url());
                    mContext.startActivity(intent);
                }
                break;
            case "product":{
                /** 商品 */
                String actionURl = "http://test.admin.shop.example/m/product/" + adBean.getAction_url();
                Bundle bundle = new Bundle();
                bundle.putString("shopEntityId",adBean.getAction_url());
                bundle.putString("shopEntityUrl",actionURl);
                IntentUtils.startActivity(mContext, ShopDetailsActivity.class,"store_activity",bundle);
                break;
            }
        }
    }

    @Override
    public void activityClick(GoodHomeEntity.ActivityBean activityBean) {
        /** 限时活动 */
        Bundle bundle11 = new Bundle();
        bundle11.putString("id",activityBean.getId());
        IntentUtils.startActivity(mContext, HolidayActivity.class,"id",bundle11);
    }

    @Override
    public void toAllClick() {
        /** 点击查看全部 */
        ToastUtil.showToast("查看全部");
    }

    @Override
    public void findClick(GoodHomeEntity.FindGoodsBean goodsBean) {
        /** 点击文章 */
        Bundle bundle = new Bundle();
        bundle.putString("article_id",""+goodsBean.getJump_url());
        bundle.putString("AricleUrl","");
        IntentUtils.startActivity(mContext, ArticleDetailsActivity.class,"AricleUrl",bundle);
    }

    @Override
    public void hotClick(GoodHomeEntity.HotGoodsBean hotGoodsBean) {
        // Builds the same product page URL as the product ad case, but from the hot goods bean's
        // id instead of an action_url.
        String actionURl = "http://test.admin.shop.example/m/product/" + hotGoodsBean.getId();
        Bundle bundle11 = new Bundle();
        bundle11.putString("shopEntityId",hotGoodsBean.getId());
        bundle11.putString("shopEntityUrl",actionURl);
        IntentUtils.startActivity(mContext, ShopDetailsActivity.class,"store_activity",bundle11);
    }
}

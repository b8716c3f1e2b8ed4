/*
 * Drives the home screen. It inflates the layout, builds a presenter and an adapter that share one
 * list, then asks the presenter for the home list and the module config. The presenter reports
 * back through success, getConfigSuccess and failed, which refill the list, show or hide the
 * floating card button and reset the refresh state. Pull-to-refresh re-runs the same two requests,
 * guarded by the inherited isRefresh flag. Each click callback from the adapter turns the tapped
 * bean into a Bundle or Intent extras and starts the matching activity.
 */
package com.cyrania.app.home.home_v1.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseParentFragment;
import com.cyrania.app.base.VideoPlayerActivity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.home.home_card.view.activity.UniversalCardActivity;
import com.cyrania.app.home.home_card.view.widget.DragFloatActionButton;
import com.cyrania.app.home.home_hundred.view.TeacherActivity;
import com.cyrania.app.home.home_v1.entity.HomeEntity;
import com.cyrania.app.home.home_v1.model.IHome;
import com.cyrania.app.home.home_v1.pressenter.HomePresenter;
import com.cyrania.app.home.home_v1.view.activity.DestinationActivity;
import com.cyrania.app.home.home_v1.view.activity.ThemeRecommendationActivity;
import com.cyrania.app.home.home_v1.view.activity.TravelListActivity;
import com.cyrania.app.home.home_v1.view.adapter.HomeAdapter;
import com.cyrania.app.hotel_package.clazz.view.activity.ClazzDetailsActivity;
import com.cyrania.app.hotel_package.clazz.view.activity.ClazzListActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelListActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.WebViewActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.WineShopActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.WineShopListActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageListActivity;
import com.cyrania.app.myset.view.activity.MemberCenterActivity;
import com.cyrania.app.myset.view.activity.MemberTypeActivity;
import com.cyrania.app.shop.shop_find.view.HolidayActivity;
import com.cyrania.app.shop.shop_type.view.activity.ShopDetailsActivity;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.view.LoadLateralSlidingRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseParentFragment implements LoadLateralSlidingRecyclerView.LoadListener,
        PullToRefreshView.OnRefreshListener, HomeAdapter.OnClick, HomeAdapter.rightClick, IHome<HomeEntity> {

    @Bind(R.id.content)
    FrameLayout content;
    @Bind(R.id.btn_universal_card)
    DragFloatActionButton btnUniversalCard;
    @Bind(R.id.recycler)
    LoadLateralSlidingRecyclerView recycler;
    @Bind(R.id.swipe_refresh)
    PullToRefreshView swipeRefresh;

    /**
     * Built with this fragment as its view, so its results come back through success,
     * getConfigSuccess and failed.
     */
    private HomePresenter presenter;

    /**
     * The same list instance is handed to the adapter. success clears and refills it in place
     * rather than replacing it.
     */
    private List<HomeEntity> data;

    private HomeAdapter adapter;

    /**
     * Only topClick writes this field. The other click handlers declare a local bundle that hides
     * it.
     */
    private Bundle bundle;

    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // With a null parent, the root view's layout_* attributes are not applied at inflate time.
        return inflater.inflate(R.layout.fragment_home, null, false);
    }

    @Override
    protected void init() {
        // setAdapter and setListener both use the adapter, and setListener also uses the
        // presenter's results, so this method must run before either of them.
        presenter = new HomePresenter(this);
        data = new ArrayList<>();

        adapter = new HomeAdapter(mContext);
        adapter.setData(data);

        // Reading a height before the first layout pass returns 0. Posting to content's message
        // queue defers the read until the view hierarchy has been laid out.
        content.post(new Runnable() {
            @Override
            public void run() {

                int height = view.getHeight();

                // Passes the measured height to the floating button.
                btnUniversalCard.setContentHeight(height);
            }
        });

    }

    @Override
    protected void setAdapter() {

        // A RecyclerView draws nothing without a layout manager, so it is set before the adapter.
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void setListener() {

        recycler.setLoadListener(this);
        swipeRefresh.setOnRefreshListener(this);
        adapter.setOnClick(this);
        adapter.setRightClick(this);

        btnUniversalCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IntentUtils.startActivity(mContext, UniversalCardActivity.class);

            }
        });
    }

    @Override
    protected void getDataForInternet() {

        // params is an inherited field. A fresh map is made for each request so the config call
        // does not carry the "a"="lists" entry of the home-list call.
        params = new HashMap<>();
        params.put("a", "lists");
        // The home-list request gets the activity's fragment manager, while the config request
        // below passes null. The list result arrives in success or failed.
        presenter.getData(mContext, TUrl.HOME_1, params, getActivity().getSupportFragmentManager());

        params = new HashMap<>();
        // The result of this call arrives in getConfigSuccess.
        presenter.getConfig(mContext, TUrl.MODULE_CONFIG, params, null);

    }

    @Override
    public void onRefresh() {

        // A pull that arrives while a request is still pending is ignored. For example, two pulls
        // before the first response start only one request. success and failed clear the flag.
        if (!isRefresh) {
            isRefresh = true;
            getDataForInternet();
        }
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void success(List<HomeEntity> list) {

        // Clears the flag and stops the spinner so that the next pull starts a new request.
        isRefresh = false;
        swipeRefresh.setRefreshing(false);

        // Clearing and refilling keeps the adapter's reference valid. The result replaces the old
        // rows; it is not appended.
        data.clear();
        data.addAll(list);

        adapter.setData(data);
        // Redraws every row, since any section may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getConfigSuccess(String masterCardIsOpen) {

        // Writing "1".equals puts the constant first, so a null value does not throw and simply
        // hides the button. Only the exact string "1" shows it; "0", "" or null give GONE.
        if ("1".equals(masterCardIsOpen)) {
            btnUniversalCard.setVisibility(View.VISIBLE);
        } else {
            btnUniversalCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void failed(String msg) {

        // Clears both isLoad and isRefresh so a later pull can retry. checkState and showToast are
        // inherited helpers that receive the same message.
        swipeRefresh.setRefreshing(false);
        isLoad = false;
        isRefresh = false;
        checkState(msg);
        showToast(msg);
    }

    @Override
    public void onResume() {
        // The field is null whenever the binder has not bound it or has unbound it, so it is
        // checked first.
        if (btnUniversalCard != null) {
            btnUniversalCard.startAnimation();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        if (btnUniversalCard != null) {
            // Stops the animation while the fragment is not visible. onResume restarts it.
            btnUniversalCard.stopAnimation();
        }
        super.onStop();
    }

    //轮播图点击事件
    @Override
    public void topClick(HomeEntity.FocusBean data) {

        // The analytics event is logged for every banner tap, before and regardless of which
        // branch runs.
        MobclickAgent.onEvent(getActivity().getApplicationContext(), "QPHomeFocusClick");

        // Switching on a String throws NullPointerException if the jump type is null. A jump type
        // matching no case does nothing.
        switch (data.getJump_type()) {

            case "activity":

                // An empty or null action_url means the tap does nothing.
                if (!TextUtils.isEmpty(data.getAction_url())) {
                    String url = data.getAction_url();
                    // Any value containing "http" opens the web view. Anything else, such as "42",
                    // is used as the id for HolidayActivity.
                    if (url.contains("http")) {

                        bundle = new Bundle();
                        bundle.putString("url", url);

                        IntentUtils.startActivity(mContext, WebViewActivity.class, "url", bundle);
                        // The return stops a web link from also opening HolidayActivity below.
                        return;
                    }

                    bundle = new Bundle();
                    bundle.putString("id", url);
                    IntentUtils.startActivity(mContext, HolidayActivity.class, "id", bundle);
                }
                break;

            // Both "hotel" and "healton" pass action_url under the "hotelId" extra, but they open
            // different screens: HotelDetailsActivity and WineShopActivity.
            case "hotel":

                if (!TextUtils.isEmpty(data.getAction_url())) {
                    Intent intent = new Intent(mContext, HotelDetailsActivity.class);
                    intent.putExtra("hotelId", data.getAction_url());
                    mContext.startActivity(intent);
                }
                break;

            case "healton":

                if (!TextUtils.isEmpty(data.getAction_url())) {
                    Intent intent = new Intent(mContext, WineShopActivity.class);
                    intent.putExtra("hotelId", data.getAction_url());
                    mContext.startActivity(intent);
                }
                break;

            case "package":

                if (!TextUtils.isEmpty(data.getAction_url())) {
                    bundle = new Bundle();
                    bundle.putString("package_id", data.getAction_url());
                    IntentUtils.startActivity(mContext, PackageActivity.class, "package_id", bundle);

                }
                break;

            case "product":

                if (!TextUtils.isEmpty(data.getAction_url())) {
                    bundle = new Bundle();
                    bundle.putString("shopEntityId", data.getAction_url());
                    IntentUtils.startActivity(mContext, ShopDetailsActivity.class, "store_activity", bundle);
                }
                break;

            case "article":

                if (!TextUtils.isEmpty(data.getAction_url())) {
                    bundle = new Bundle();
                    bundle.putString("article_id", data.getAction_url());
                    IntentUtils.startActivity(mContext, ArticleDetailsActivity.class, "AricleUrl", bundle);
                }
                break;

            case "course":

                if (!TextUtils.isEmpty(data.getAction_url())) {
                    bundle = new Bundle();
                    bundle.putString("clazzDetialsId", data.getAction_url());
                    IntentUtils.startActivity(mContext, ClazzDetailsActivity.class, "clazzDetialsId", bundle);
                }
                break;

            case "teacher":

                if (!TextUtils.isEmpty(data.getAction_url())) {
                    bundle = new Bundle();
                    bundle.putString("author_id", data.getAction_url() + "");
                    IntentUtils.startActivity(mContext, TeacherActivity.class, "author_id", bundle);
                }
                break;

            case "member":

                // A user with a vip_type that is non-null and not "0" goes to the member center. A
                // null loginEntity, a null vip_type or "0" all lead to the membership-type screen.
                if (loginEntity != null) {
                    if (loginEntity.getVip_type() != null && !loginEntity.getVip_type().equals("0")) {
                        IntentUtils.startActivity(mContext, MemberCenterActivity.class);
                    } else {
                        IntentUtils.startActivity(mContext, MemberTypeActivity.class);
                    }
                } else {
                    IntentUtils.startActivity(mContext, MemberTypeActivity.class);
                }

                break;

            // This branch runs only when a video value is present. img_url is added only when the
            // image is non-null, so the player must cope with the key being absent.
            case "0":

                if (!TextUtils.isEmpty(data.getVideo())) {
                    bundle = new Bundle();
                    bundle.putString("video_url", data.getVideo());

                    if (data.getImg() != null) {
                        bundle.putString("img_url", data.getImg());
                    }

                    IntentUtils.startActivity(mContext, VideoPlayerActivity.class, "video", bundle);
                }
                break;

            case "universal":

                // Unlike the other cases, this one ignores action_url and always opens the card
                // screen.
                IntentUtils.startActivity(mContext, UniversalCardActivity.class);

                break;

        }

    }

    // 目的地
    @Override
    public void travelClick(HomeEntity.DestinationBean data) {

        Bundle bundle = new Bundle();
        // The whole destination bean is passed, which requires DestinationBean to be Serializable.
        bundle.putSerializable("bean", data);

        IntentUtils.startActivity(mContext, TravelListActivity.class, "bean", bundle);
    }

    //度假产品
    @Override
    public void onVacationClick(HomeEntity.PackageBean data) {

        Bundle bundle = new Bundle();
        // Appending "" turns the id into a String whatever its declared type, matching the string
        // key that the banner's "package" case also uses.
        bundle.putString("package_id", data.getPackage_id() + "");
        IntentUtils.startActivity(mContext, PackageActivity.class, "package_id", bundle);
    }

    //专业体验
    @Override
    public void experienceClick(HomeEntity.CourseBean data) {

        Bundle bundle = new Bundle();
        bundle.putString("clazzDetialsId", data.getCourse_id());
        // An empty url is passed alongside the id under a separate key.
        bundle.putString("clazzDetialsUrl", "");

        IntentUtils.startActivity(mContext, ClazzDetailsActivity.class, "clazzDetialsId", bundle);
    }

    //主题推荐
    @Override
    public void themeRecommendationClick(HomeEntity.ActivityBean data) {

        Bundle bundle = new Bundle();
        bundle.putString("id", data.getActivity_id());

        IntentUtils.startActivity(mContext, HolidayActivity.class, "id", bundle);
    }

    //旅游路线
    @Override
    public void tourRouteClick(HomeEntity.HotelsBean data) {

        // Opens the same screen with the same extra as the banner's "hotel" case.
        Intent intent = new Intent(mContext, HotelDetailsActivity.class);
        intent.putExtra("hotelId", data.getHotel_id());
        mContext.startActivity(intent);
    }

    //中酒饭店
    @Override
    public void hotelClick(HomeEntity.HotelBean data) {

        // Opens the same screen with the same extra as the banner's "healton" case.
        Intent intent = new Intent(mContext, WineShopActivity.class);
        intent.putExtra("hotelId", data.getHotel_id());
        mContext.startActivity(intent);
    }

    //跳转目的地搜索
    @Override
    public void travelSearchClick() {
        IntentUtils.startActivity(mContext, DestinationActivity.class);
    }

    @Override
    public void onVacationAllClick(String name) {

        // Each "all" handler passes the section name it receives as the "name" extra to that
        // section's list screen.
        Intent intent = new Intent(mContext, PackageListActivity.class);
        intent.putExtra("name", name);
        mContext.startActivity(intent);

    }

    @Override
    public void experienceAllClick(String name) {

        Intent intent = new Intent(mContext, ClazzListActivity.class);
        intent.putExtra("name", name);
        mContext.startActivity(intent);

    }

    @Override
    public void themeRecommendationAllClick(String name) {

        Intent intent = new Intent(mContext, ThemeRecommendationActivity.class);
        intent.putExtra("name", name);
        mContext.startActivity(intent);

    }

    @Override
    public void tourRouteAllClick(String name) {

        Intent intent = new Intent(mContext, HotelListActivity.class);
        intent.putExtra("name", name);
        mContext.startActivity(intent);

    }

    @Override
    public void hotelAllClick(String name) {

        Intent intent = new Intent(mContext, WineShopListActivity.class);
        intent.putExtra("name", name);
        mContext.startActivity(intent);

    }
}

/*
 * Drives a vertical home list in which each row is one module from server data: a top image banner
 * or one of six horizontally scrolling card modules. Each HomeEntity's string type is mapped to an
 * int view type from 1 to 7 by getType. getTypeForInt maps it back, so onCreateViewHolder and
 * onBindViewHolder can switch on the same string constants. Binding parses each raw element of the
 * entity's data list with fastjson into the module's bean class, gives the row's inner
 * RecyclerView a fresh nested adapter, and routes taps to two caller-supplied listener interfaces.
 * The list must be set through setData before the RecyclerView lays out, because getItemCount and
 * getItemViewType read it directly.
 */
package com.cyrania.app.home.home_v1.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.home.home_v1.entity.HomeEntity;
import com.cyrania.app.util.ColorUtils;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.GlideImageLoader;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.view.SelectableRoundedImageView;
import com.cyrania.app.view.SpaceItemDecoration;
import com.cyrania.app.view.SubIndicatorView;
import com.cyrania.app.view.recycler.StartSnapHelper;
import com.youth.banner.BannerConfig;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页列表适配器
 */

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * top 轮播
     */
    public static final String top = "focus";
    /**
     * travel  旅游模块
     */
    public static final String travel = "destination";
    /**
     * onVacation  休闲度假
     */
    public static final String on_vacation = "packages";
    /**
     * experience 精选体验
     */
    public static final String experience = "courses";
    /**
     * ThemeRecommendation 主题推荐
     */
    public static final String theme_recommendation = "activitys";
    /**
     * TourRoute 路线推荐
     */
    public static final String tour_route = "hotels";
    /**
     * Hotel 热门酒店
     */
    public static final String hotel = "hotel";

    //顶部：1   旅游模块：2 休闲度假：3 精选体验：4 主题推荐：5 路线推荐：6 热门酒店：7
    private List<HomeEntity> data;

    /**
     * Used to inflate row layouts and build the nested card adapters. The inner OtherViewHolder
     * also reads it to make its layout manager and to convert the 10dp card spacing to pixels.
     */
    private Context mContext;

    /**
     * Receives taps on individual cards or banner pages. It may stay null; every call site checks
     * it first.
     */
    private OnClick onClick;

    /**
     * Receives taps on a module header's action text or icon. It may stay null; every call site
     * checks it first.
     */
    private rightClick rightClick;

    /**
     * Only the context is taken here. The list arrives later through setData, and getItemCount
     * fails until it does.
     */
    public HomeAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the same list reference the caller passes. No notify call is made here, so a caller
     * replacing data on an attached list must notify the adapter itself.
     */
    public void setData(List<HomeEntity> data) {
        this.data = data;
    }

    /**
     * Replaces any earlier card listener. Taps bound before this call still reach the new one,
     * because each closure reads the field at tap time.
     */
    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Like setOnClick, the header closures read this field when tapped, not when bound.
     */
    public void setRightClick(rightClick rightClick) {
        this.rightClick = rightClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType is the int from getItemViewType, turned back into its string so the cases can
        // use the module constants. Six of the seven module types share the home_item layout and
        // OtherViewHolder; only the banner row gets its own layout.
        switch (getTypeForInt(viewType)) {
            case top:
                View view = LayoutInflater.from(mContext).inflate(R.layout.home_top_item, parent, false);
                holder = new TopViewHolder(view);
                break;
            case travel:
            case on_vacation:
            case experience:
            case tour_route:
            case hotel:
            case theme_recommendation:
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.home_item, parent, false);
                holder = new OtherViewHolder(view1);
                break;
            default:
                // Any type that maps to no module, such as int 0 from an unknown server string,
                // gets a bare empty View. RecyclerView is therefore never handed a null holder.
                // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
                holder = new RecyclerView.ViewHolder(new View(mContext)) {
                };
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeEntity bean = data.get(position);
        // The type is worked out again from the position rather than read from the holder. Each
        // cast holds because onCreateViewHolder built the holder class that matches the same type.
        // Unknown types match no case and are left unbound, which fits their empty placeholder
        // view.
        switch (getTypeForInt(getItemViewType(position))) {
            case top:
                setTop((TopViewHolder) holder, bean);
                break;
            case travel:
                setTravel((OtherViewHolder) holder, bean);
                break;
            case on_vacation:
                setOnVacation((OtherViewHolder) holder, bean);
                break;
            case experience:
                setExperience((OtherViewHolder) holder, bean);
                break;
            case theme_recommendation:
                setThemeRecommendation((OtherViewHolder) holder, bean);
                break;
            case tour_route:
                setTourRoute((OtherViewHolder) holder, bean);
                break;
            case hotel:
                setHotel((OtherViewHolder) holder, bean);
                break;
        }
    }

    /**
     * set top module
     */
    private void setTop(final TopViewHolder vh, final HomeEntity bean) {
        // imgList and top are filled in the same loop, so banner page i always maps to top.get(i).
        // The click listener below depends on that alignment. Each element's toString() output is
        // parsed as JSON into a FocusBean.
        List<String> imgList = new ArrayList<>();
        final List<HomeEntity.FocusBean> top = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            HomeEntity.FocusBean imgBeen = JSON.parseObject(bean.getData().get(i).toString(), HomeEntity.FocusBean.class);
            imgList.add(imgBeen.getImg());
            top.add(imgBeen);
        }
        // NOT_INDICATOR turns off the banner library's own indicator. The separate
        // SubIndicatorView is driven by hand instead. The image loader, images and click listener
        // are set again on every bind, followed by start().
        vh.homeBanner.setImageLoader(new GlideImageLoader())
                .setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setImages(imgList).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (onClick != null) {
                    onClick.topClick(top.get(position));
                }
            }
        }).start();
        // The custom indicator gets one slot per image. For example, three focus entries give a
        // size of 3.
        vh.indicator.setSize(imgList.size());

        // Only onPageSelected does work: it moves the custom indicator to the selected position.
        // The other two callbacks are left empty on purpose.
        vh.homeBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                vh.indicator.setIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 旅游模块
     *
     * @param vh
     * @param bean
     */
    private void setTravel(OtherViewHolder vh, HomeEntity bean) {
        // Each raw element is converted the same way as in the banner: toString() is parsed as
        // JSON, here into a DestinationBean.
        List<HomeEntity.DestinationBean> travelBeen = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            HomeEntity.DestinationBean travelEntity = JSON.parseObject(bean.getData().get(i).toString(), HomeEntity.DestinationBean.class);
            travelBeen.add(travelEntity);
        }
        // Unlike the other five modules, travel does not go through setText. Its header action
        // views are always hidden, and its title text is not set here.
        vh.searchTxt.setVisibility(View.GONE);
        vh.searchIcon.setVisibility(View.GONE);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClick != null) {
                    rightClick.travelSearchClick();
                }
            }
        };
        vh.searchIcon.setOnClickListener(clickListener);
        vh.searchTxt.setOnClickListener(clickListener);

        // A new nested adapter is built on every bind. The inner RecyclerView keeps the layout
        // manager, spacing and snap helper that were attached once in the OtherViewHolder
        // constructor.
        TravelAdapter adapter = new TravelAdapter(mContext, R.layout.home_travel_item);
        adapter.setData(travelBeen);
        adapter.setOnItemClickListener(new OnItemClickListener<HomeEntity.DestinationBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, HomeEntity.DestinationBean bean, int position) {
                if (onClick != null) {
                    onClick.travelClick(bean);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, HomeEntity.DestinationBean bean, int position) {
                return false;
            }
        });
        vh.homeRecycler.setAdapter(adapter);
    }

    /**
     * 休闲度假
     */
    private void setOnVacation(OtherViewHolder vh, final HomeEntity bean) {
        // Elements are parsed into PackageBean, matching the "packages" server type.
        List<HomeEntity.PackageBean> onVacationBean = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            HomeEntity.PackageBean travelEntity = JSON.parseObject(bean.getData().get(i).toString(), HomeEntity.PackageBean.class);
            onVacationBean.add(travelEntity);
        }
        // Sets the module title and shows the "查看全部" label with the arrow icon only when is_list
        // is "1"; otherwise both are hidden.
        setText(vh.searchTxt, vh.searchIcon, vh.titleTxt, bean, "查看全部");

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClick != null) {
                    // The header tap reports the module's own name as the title. The final bean
                    // parameter is the HomeEntity captured by this closure.
                    rightClick.onVacationAllClick(bean.getName());
                }
            }
        };
        vh.searchIcon.setOnClickListener(clickListener);
        vh.searchTxt.setOnClickListener(clickListener);

        OnVacationAdapter adapter = new OnVacationAdapter(mContext, R.layout.home_on_vacation_item);
        adapter.setData(onVacationBean);
        // Inside onItemClick the bean parameter is the tapped PackageBean, while the header
        // listener above captures the module entity under the same name.
        adapter.setOnItemClickListener(new OnItemClickListener<HomeEntity.PackageBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, HomeEntity.PackageBean bean, int position) {
                if (onClick != null) {
                    onClick.onVacationClick(bean);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, HomeEntity.PackageBean bean, int position) {
                return false;
            }
        });

        vh.homeRecycler.setAdapter(adapter);
    }

    /**
     * 精选体验
     */
    private void setExperience(OtherViewHolder vh, final HomeEntity bean) {
        // Parsed into CourseBean, matching the "courses" server type.
        List<HomeEntity.CourseBean> courseBeen = new ArrayList<>();

        for (int i = 0; i < bean.getData().size(); i++) {
            HomeEntity.CourseBean courseEntity = JSON.parseObject(bean.getData().get(i).toString(), HomeEntity.CourseBean.class);
            courseBeen.add(courseEntity);
        }
        setText(vh.searchTxt, vh.searchIcon, vh.titleTxt, bean, "查看全部");
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClick != null) {
                    // Sends the module name, so the caller can open a full list headed with the
                    // same title.
                    rightClick.experienceAllClick(bean.getName());
                }
            }
        };
        vh.searchIcon.setOnClickListener(clickListener);
        vh.searchTxt.setOnClickListener(clickListener);

        // Cards use the home_experience_item layout and are bound by ExperienceAdapter.convert.
        ExperienceAdapter adapter = new ExperienceAdapter(mContext, R.layout.home_experience_item);
        adapter.setData(courseBeen);
        adapter.setOnItemClickListener(new OnItemClickListener<HomeEntity.CourseBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, HomeEntity.CourseBean bean, int position) {
                if (onClick != null) {
                    onClick.experienceClick(bean);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, HomeEntity.CourseBean bean, int position) {
                return false;
            }
        });
        vh.homeRecycler.setAdapter(adapter);
    }

    /**
     * 主题推荐
     */
    private void setThemeRecommendation(OtherViewHolder vh, final HomeEntity bean) {
        // Parsed into ActivityBean, matching the "activitys" server type.
        List<HomeEntity.ActivityBean> activityBeen = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            HomeEntity.ActivityBean activityEntity = JSON.parseObject(bean.getData().get(i).toString(), HomeEntity.ActivityBean.class);
            activityBeen.add(activityEntity);
        }
        setText(vh.searchTxt, vh.searchIcon, vh.titleTxt, bean, "查看全部");

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClick != null) {
                    rightClick.themeRecommendationAllClick(bean.getName());
                }
            }
        };
        vh.searchIcon.setOnClickListener(clickListener);
        vh.searchTxt.setOnClickListener(clickListener);

        // Cards are bound by ThemeRecommendationAdapter, which also paints a per-card color
        // gradient.
        ThemeRecommendationAdapter adapter = new ThemeRecommendationAdapter(mContext, R.layout.home_theme_recommendation_item);
        adapter.setData(activityBeen);
        adapter.setOnItemClickListener(new OnItemClickListener<HomeEntity.ActivityBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, HomeEntity.ActivityBean bean, int position) {
                if (onClick != null) {
                    onClick.themeRecommendationClick(bean);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, HomeEntity.ActivityBean bean, int position) {
                return false;
            }
        });
        vh.homeRecycler.setAdapter(adapter);
    }

    /**
     * 路线推荐
     */
    private void setTourRoute(OtherViewHolder vh, final HomeEntity bean) {
        // This route module has server type "hotels" and HotelsBean elements. The hotel module
        // below uses "hotel" and HotelBean; the two constants and bean classes differ by a single
        // letter.
        List<HomeEntity.HotelsBean> hotelsBeen = new ArrayList<>();

        for (int i = 0; i < bean.getData().size(); i++) {
            HomeEntity.HotelsBean hotelsEntity = JSON.parseObject(bean.getData().get(i).toString(), HomeEntity.HotelsBean.class);
            hotelsBeen.add(hotelsEntity);
        }
        setText(vh.searchTxt, vh.searchIcon, vh.titleTxt, bean, "查看全部");

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClick != null) {
                    // Reports the route module's name through tourRouteAllClick, not through
                    // hotelAllClick.
                    rightClick.tourRouteAllClick(bean.getName());
                }
            }
        };
        vh.searchIcon.setOnClickListener(clickListener);
        vh.searchTxt.setOnClickListener(clickListener);

        TourRouteAdapter adapter = new TourRouteAdapter(mContext, R.layout.home_tour_route_item);
        adapter.setData(hotelsBeen);
        adapter.setOnItemClickListener(new OnItemClickListener<HomeEntity.HotelsBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, HomeEntity.HotelsBean bean, int position) {
                if (onClick != null) {
                    onClick.tourRouteClick(bean);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, HomeEntity.HotelsBean bean, int position) {
                return false;
            }
        });
        vh.homeRecycler.setAdapter(adapter);
    }

    /**
     * 热门酒店
     */
    private void setHotel(OtherViewHolder vh, final HomeEntity bean) {
        // Parsed into HotelBean for the "hotel" server type. The local variable name does not
        // match its content.
        List<HomeEntity.HotelBean> hotelBeen = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            HomeEntity.HotelBean tourRouteEntity = JSON.parseObject(bean.getData().get(i).toString(), HomeEntity.HotelBean.class);
            hotelBeen.add(tourRouteEntity);
        }
        setText(vh.searchTxt, vh.searchIcon, vh.titleTxt, bean, "查看全部");

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClick != null) {
                    rightClick.hotelAllClick(bean.getName());
                }
            }
        };
        vh.searchIcon.setOnClickListener(clickListener);
        vh.searchTxt.setOnClickListener(clickListener);

        // Cards use the home_hotel_item layout and are bound by HotelAdapter.convert.
        HotelAdapter adapter = new HotelAdapter(mContext, R.layout.home_hotel_item);
        adapter.setData(hotelBeen);
        adapter.setOnItemClickListener(new OnItemClickListener<HomeEntity.HotelBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, HomeEntity.HotelBean bean, int position) {
                if (onClick != null) {
                    onClick.hotelClick(bean);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, HomeEntity.HotelBean bean, int position) {
                return false;
            }
        });
        vh.homeRecycler.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // One row per HomeEntity; each module takes a single row no matter how many cards it
        // holds.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on the entity's server type string. All rows of one module
        // type can therefore share recycled holders.
        return getType(data.get(position).getType());
    }

    /**
     * 将服务端类型转换成本地类型
     */
    private int getType(String type){
        // Strings that match no constant leave 0, which later becomes the empty placeholder row.
        // For example, "activitys" gives 5 and "focus" gives 1. A null type throws
        // NullPointerException, since a Java switch on a null String does.
        int classify = 0;
        switch (type) {
            case top:
                classify = 1;
                break;
            case travel:
                classify = 2;
                break;
            case on_vacation:
                classify = 3;
                break;
            case experience:
                classify = 4;
                break;
            case theme_recommendation:
                classify = 5;
                break;
            case tour_route:
                classify = 6;
                break;
            case hotel:
                classify = 7;
                break;
        }
        return classify;
    }

    private void setText(TextView searchTxt, ImageView searchIcon, TextView titleTxt, HomeEntity bean, String searchName) {
        // The title is always set. The is_list value must be non-null, because equals is called on
        // it directly.
        titleTxt.setText(bean.getName());
        // Both branches set visibility explicitly. Holders are recycled across modules, so a row
        // that had the action shown must hide it again when rebound to a module with is_list other
        // than "1".
        if (bean.getIs_list().equals("1")) {
            searchTxt.setText(searchName);
            searchIcon.setImageResource(R.drawable.home_right_icon);
            searchTxt.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.VISIBLE);
        } else {
            searchTxt.setVisibility(View.GONE);
            searchIcon.setVisibility(View.GONE);
        }
    }

    /**
     * This is the inverse of getType. Any int outside 1 to 7 gives the empty string, so it matches
     * no module case in the two switches above and gets an empty placeholder row.
     */
    private String getTypeForInt(int type){
        String classify = "";
        switch (type) {
            case 1:
                classify = top;
                break;
            case 2:
                classify = travel;
                break;
            case 3:
                classify = on_vacation;
                break;
            case 4:
                classify = experience;
                break;
            case 5:
                classify = theme_recommendation;
                break;
            case 6:
                classify = tour_route;
                break;
            case 7:
                classify = hotel;
                break;
        }
        return classify;
    }

    /**
     * 顶布局
     */
    public class TopViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up once, when the holder is created, and reused on every bind.
         */
        Banner homeBanner;
        SubIndicatorView indicator;

        public TopViewHolder(View itemView) {
            super(itemView);
            homeBanner = (Banner) itemView.findViewById(R.id.home_banner);
            indicator = (SubIndicatorView) itemView.findViewById(R.id.indicator);
        }
    }

    /**
     * 除了顶部的布局
     */
    public class OtherViewHolder extends RecyclerView.ViewHolder {
        TextView titleTxt;//标题
        TextView searchTxt;//搜索显示文字
        ImageView searchIcon;//搜索图标
        RecyclerView homeRecycler;//每个模块的recycler

        /**
         * 除了顶部的布局
         */
        public OtherViewHolder(View itemView) {
            super(itemView);
            titleTxt = (TextView) itemView.findViewById(R.id.title_txt);
            searchTxt = (TextView) itemView.findViewById(R.id.search_txt);
            searchIcon = (ImageView) itemView.findViewById(R.id.search_icon);
            homeRecycler = (RecyclerView) itemView.findViewById(R.id.home_recycler);
            // The layout manager, decoration and snap helper are attached once per holder here,
            // not in the bind methods. addItemDecoration adds another decoration on each call, so
            // doing it during binding would stack the spacing every time a row is rebound.
            homeRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // The 10dp gap is converted to pixels for the current screen density before the
            // decoration is created.
            homeRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 10f)));
            StartSnapHelper startSnapHelper = new StartSnapHelper();
            // StartSnapHelper is attached to the row's inner RecyclerView so a horizontal fling
            // settles on a card edge.
            startSnapHelper.attachToRecyclerView(homeRecycler);
        }
    }

    /**
     * Has one method per module. Each receives the parsed bean of the tapped card, or, for
     * topClick, the FocusBean at the tapped banner position.
     */
    public interface OnClick {
        /**
         * top模块item点击
         */
        void topClick(HomeEntity.FocusBean bean);

        /**
         * 旅游模块
         */
        void travelClick(HomeEntity.DestinationBean bean);

        /**
         * 休闲度假模块
         */
        void onVacationClick(HomeEntity.PackageBean bean);

        /**
         * 精选体验模块
         */
        void experienceClick(HomeEntity.CourseBean bean);

        /**
         * 主题推荐模块
         */
        void themeRecommendationClick(HomeEntity.ActivityBean bean);

        /**
         * 路线推荐模块
         */
        void tourRouteClick(HomeEntity.HotelsBean bean);

        /**
         * 热门酒店模块
         */
        void hotelClick(HomeEntity.HotelBean bean);
    }

    /**
     * Handles taps on a module header. travelSearchClick takes no argument. The other five receive
     * the module's name as shown in its title.
     */
    public interface rightClick {

        /**
         * 全部的点击事件
         */
        void travelSearchClick();

        void onVacationAllClick(String title);

        void experienceAllClick(String title);

        void themeRecommendationAllClick(String title);

        void tourRouteAllClick(String title);

        void hotelAllClick(String title);
    }

    /**
     * 旅游模块
     */

    class TravelAdapter extends BaseRecyclerAdapter<HomeEntity.DestinationBean> {

        public TravelAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, HomeEntity.DestinationBean travelBean) {
            SelectableRoundedImageView imgView = (SelectableRoundedImageView) holder.getView(R.id.hot_img);
            TextView price = (TextView) holder.getView(R.id.price_txt);
            TextView address = (TextView) holder.getView(R.id.address_txt);
            // The image loads with error_img_bg as the fallback drawable.
            GlideUtil.glideLoadCustomImgAsBp(travelBean.getImages(), imgView, R.drawable.error_img_bg);
            // Only an empty or null price hides the label. Unlike the other card types, "0.00" is
            // still shown, as "￥0.00起". A price of "199" shows "￥199起".
            if (!TextUtils.isEmpty(travelBean.getPrice())) {
                String priceStr = "￥" + travelBean.getPrice() + "起";
                price.setText(priceStr);
                price.setVisibility(View.VISIBLE);
            } else {
                price.setVisibility(View.GONE);
            }
            address.setText(travelBean.getName());
        }
    }

    /**
     * 休闲度假模块
     */

    class OnVacationAdapter extends BaseRecyclerAdapter<HomeEntity.PackageBean> {

        public OnVacationAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, HomeEntity.PackageBean onVacationBean) {
            SelectableRoundedImageView imgView = (SelectableRoundedImageView) holder.getView(R.id.hot_img);
            TextView tag = (TextView) holder.getView(R.id.tag_txt);
            TextView title = (TextView) holder.getView(R.id.title_txt);
            TextView price = (TextView) holder.getView(R.id.price_txt);
            // Only the first cover entry is used. An empty cover list still calls the loader, with
            // an empty path and the same error drawable.
            if (onVacationBean.getCover().size() > 0) {
                GlideUtil.glideLoadCustomImgAsBp(onVacationBean.getCover().get(0), imgView, R.drawable.error_img_bg);
            } else {
                GlideUtil.glideLoadCustomImgAsBp("", imgView, R.drawable.error_img_bg);
            }
            // trim() makes a tag of only spaces count as empty, so "  " hides the tag view just as
            // null does.
            if (onVacationBean.getPackage_tag() != null && !onVacationBean.getPackage_tag().trim().equals("")) {
                tag.setVisibility(View.VISIBLE);
                tag.setText(onVacationBean.getPackage_tag());
            } else {
                tag.setVisibility(View.GONE);
            }

            title.setText(onVacationBean.getName());
            // The price is hidden when it is empty or exactly "0.00". Other zero spellings such as
            // "0" are still shown, so "0" would display "￥0起".
            if (!TextUtils.isEmpty(onVacationBean.getPrice()) && !"0.00".equals(onVacationBean.getPrice())) {
                String priceStr = "￥" + onVacationBean.getPrice() + "起";
                price.setVisibility(View.VISIBLE);
                price.setText(priceStr);
            } else {
                price.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 精选体验
     */

    class ExperienceAdapter extends BaseRecyclerAdapter<HomeEntity.CourseBean> {

        public ExperienceAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, HomeEntity.CourseBean courseBean) {
            SelectableRoundedImageView imgView = (SelectableRoundedImageView) holder.getView(R.id.hot_img);
            TextView tag = (TextView) holder.getView(R.id.tag_txt);
            TextView courseTitle = (TextView) holder.getView(R.id.title_txt);
            TextView price = (TextView) holder.getView(R.id.price_txt);

            // The image value is passed straight to the loader with no empty check, unlike the
            // cover lists above.
            GlideUtil.glideLoadCustomImgAsBp(courseBean.getImageList(), imgView, R.drawable.error_img_bg);
            courseTitle.setText(courseBean.getName());
            // Same rule as the vacation tags: null or whitespace-only hides the view, and anything
            // else is shown as given.
            if (courseBean.getTags() != null && !courseBean.getTags().trim().equals("")) {
                tag.setVisibility(View.VISIBLE);
                tag.setText(courseBean.getTags());
            } else {
                tag.setVisibility(View.GONE);
            }

            // Same rule as the vacation price: empty or exactly "0.00" hides the label, and "88"
            // shows "￥88起".
            if (!TextUtils.isEmpty(courseBean.getPrice()) && !courseBean.getPrice().equals("0.00")) {
                String priceStr = "￥" + courseBean.getPrice() + "起";
                price.setVisibility(View.VISIBLE);
                price.setText(priceStr);
            } else {
                price.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 主题推荐
     */

    class ThemeRecommendationAdapter extends BaseRecyclerAdapter<HomeEntity.ActivityBean> {

        public ThemeRecommendationAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, HomeEntity.ActivityBean activityBean) {
            // trans_view is given a gradient background built from this card's color value, so
            // each card can have its own tint.
            View view = holder.getView(R.id.trans_view);
            int color;
            // An empty value falls back to black. A value that already starts with "#" is parsed
            // as is. Otherwise "#" is added first, so "FF8800" becomes "#FF8800". Color.parseColor
            // accepts only #RRGGBB or #AARRGGBB; anything else also falls back to black.
            try {
                if (TextUtils.isEmpty(activityBean.getRgb_color_value())) {
                    color = Color.parseColor("#000000");
                } else if (activityBean.getRgb_color_value().startsWith("#")) {
                    color = Color.parseColor(activityBean.getRgb_color_value());
                } else {
                    color = Color.parseColor("#" + activityBean.getRgb_color_value());
                }
            } catch (IllegalArgumentException e) {
                color = Color.parseColor("#000000");
            }

            // These eight values go to ColorUtils as the corner radii. The first four are 0 and
            // the last four are 10f.
            float pxArr[] = {0, 0, 0, 0, 10f, 10f, 10f, 10f};
            //获取圆角渐变颜色
            GradientDrawable gradientDrawable = ColorUtils.setGradientDrawable(5,
                    pxArr, 0, new int[]{color, Color.TRANSPARENT}, GradientDrawable.Orientation.BOTTOM_TOP);

            view.setBackgroundDrawable(gradientDrawable);

            SelectableRoundedImageView imgView = (SelectableRoundedImageView) holder.getView(R.id.hot_img);
            TextView tag = (TextView) holder.getView(R.id.tag_txt);
            TextView title = (TextView) holder.getView(R.id.title_txt);

            GlideUtil.glideLoadCustomImgAsBp(activityBean.getImage(), imgView, R.drawable.error_img_bg);
            // Tag and title are set as given, with no empty check, unlike the tags on the other
            // card types.
            tag.setText(activityBean.getTag());
            title.setText(activityBean.getTitle());
        }
    }

    /**
     * 路线推荐模块
     */
    class TourRouteAdapter extends BaseRecyclerAdapter<HomeEntity.HotelsBean> {

        public TourRouteAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, HomeEntity.HotelsBean hotelBean) {
            SelectableRoundedImageView imgView = (SelectableRoundedImageView) holder.getView(R.id.hot_img);
            TextView tag = (TextView) holder.getView(R.id.tag_txt);
            TextView title = (TextView) holder.getView(R.id.title_txt);
            TextView price = (TextView) holder.getView(R.id.price_txt);
            // Uses the same first-cover rule as the vacation cards, with an empty path when the
            // list is empty.
            if (hotelBean.getCover().size() > 0) {
                GlideUtil.glideLoadCustomImgAsBp(hotelBean.getCover().get(0), imgView, R.drawable.error_img_bg);
            } else {
                GlideUtil.glideLoadCustomImgAsBp("", imgView, R.drawable.error_img_bg);
            }

            // Uses the address tag rather than a general tag field, with the same null and
            // whitespace test.
            if (hotelBean.getAddress_tag() != null && !hotelBean.getAddress_tag().trim().equals("")) {
                tag.setVisibility(View.VISIBLE);
                tag.setText(hotelBean.getAddress_tag());
            } else {
                tag.setVisibility(View.GONE);
            }

            title.setText(hotelBean.getName());
            // priceStr starts as the raw price and is only wrapped as "￥…起" in the branch that
            // shows it. For example, "350" becomes "￥350起".
            String priceStr = hotelBean.getPrice();
            if (!TextUtils.isEmpty(hotelBean.getPrice())&&!hotelBean.getPrice().equals("0.00")) {
                priceStr = "￥" + priceStr + "起";
                price.setVisibility(View.VISIBLE);
                price.setText(priceStr);
            } else {
                price.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 热门酒店
     */
    class HotelAdapter extends BaseRecyclerAdapter<HomeEntity.HotelBean> {

        public HotelAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, HomeEntity.HotelBean hotelBean) {
            SelectableRoundedImageView imgView = (SelectableRoundedImageView) holder.getView(R.id.hot_img);
            TextView tag = (TextView) holder.getView(R.id.tag_txt);
            TextView title = (TextView) holder.getView(R.id.title_txt);
            TextView price = (TextView) holder.getView(R.id.price_txt);

            // As with the experience cards, the image value goes to the loader directly with
            // error_img_bg as fallback.
            GlideUtil.glideLoadCustomImgAsBp(hotelBean.getImageList(), imgView, R.drawable.error_img_bg);
            if (hotelBean.getTags() != null && !hotelBean.getTags().trim().equals("")) {
                tag.setVisibility(View.VISIBLE);
                tag.setText(hotelBean.getTags());
            } else {
                tag.setVisibility(View.GONE);
            }

            title.setText(hotelBean.getName());

            // The constant comes first in "0.00".equals, and isEmpty has already rejected null, so
            // a missing price simply hides the label. For example, "0.00" hides it and "420" shows
            // "￥420起".
            if (!TextUtils.isEmpty(hotelBean.getPrice()) && !"0.00".equals(hotelBean.getPrice())) {
                String priceStr = "￥" + hotelBean.getPrice() + "起";
                price.setVisibility(View.VISIBLE);
                price.setText(priceStr);
            } else {
                price.setVisibility(View.GONE);
            }

        }
    }

}

/*
 * Turns a list of typed home-screen sections into rows of a RecyclerView, where each
 * HomeRecyclerEntity carries an int type and an untyped payload from getObj. getItemViewType reads
 * that type, onCreateViewHolder inflates a row layout for it, and onBindViewHolder sends the row
 * to a set* method that casts the payload to the list type of that section. Most set* methods fill
 * a nested RecyclerView with a new inner BaseRecyclerAdapter subclass and attach one of the shared
 * click-listener fields. Each listener cuts a trailing "/webview" part off the item's action URL
 * and opens a detail activity with the id and trimmed URL. The list must be supplied, through a
 * constructor or setList, before any binding happens.
 */
package com.cyrania.app.home.home_all.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrania.app.R;
import com.cyrania.app.author.view.AuthorActivity;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.home.home_all.entity.HomeData;
import com.cyrania.app.home.home_all.entity.HomeRecyclerEntity;
import com.cyrania.app.home.home_all.view.HomeWebView;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.hotel_package.clazz.view.activity.ClazzDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageActivity;
import com.cyrania.app.shop.shop_type.view.activity.ShopDetailsActivity;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.view.BannerLayout;
import com.cyrania.app.view.SpaceItemDecoration;
import com.cyrania.app.view.SpaceLinearItemDecoration;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the outer home list; it holds no state besides the context and the section list, and
 * builds every nested adapter again on each bind.
 */
public class HomeAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Section type codes. Both onCreateViewHolder and onBindViewHolder switch on them, so every
     * type that HomeRecyclerEntity.getType returns must be one of these eight values.
     */
    public static final int focus = 1;
    public static final int packageZ = 2;
    public static final int classifies = 3;
    public static final int course = 4;
    public static final int articles = 5;
    public static final int hotel = 6;
    public static final int product = 7;
    public static final int end = 99;

    /**
     * Held by reference and never copied; getItemCount treats null as an empty list, but
     * getItemViewType and onBindViewHolder index into it directly.
     */
    private List<HomeRecyclerEntity> list;
    private Context mContext;

    /**
     * Leaves list null, so the adapter reports zero rows until setList is called.
     */
    public HomeAllAdapter(Context context) {
        this.mContext = context;
    }

    public HomeAllAdapter(Context context, List<HomeRecyclerEntity> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Only swaps the reference and raises no change notification, so the caller must notify the
     * RecyclerView for new data to appear.
     */
    public void setList(List<HomeRecyclerEntity> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null unless viewType matches one of the cases below.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case focus:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_banner_item, parent, false);
                holder = new FocusViewHolder(view);
                break;
            // The five section types from packageZ to hotel all share the home_other_item layout
            // and OtherViewHolder, and differ only in what their set* method binds.
            case packageZ:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_other_item, parent, false);
                holder = new OtherViewHolder(view);
                break;
            case classifies:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_other_item, parent, false);
                holder = new OtherViewHolder(view);
                break;
            case course:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_other_item, parent, false);
                holder = new OtherViewHolder(view);
                break;
            case articles:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_other_item, parent, false);
                holder = new OtherViewHolder(view);
                break;
            case hotel:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_other_item, parent, false);
                holder = new OtherViewHolder(view);
                break;
            case product:
                // Products use their own layout but still get an OtherViewHolder, so that layout
                // must contain the same view ids that OtherViewHolder looks up.
                view = LayoutInflater.from(mContext).inflate(R.layout.home_other_product_item, parent, false);
                holder = new OtherViewHolder(view);
                break;
            // The end row has a layout but binds nothing; setEnd is empty.
            case end:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_end_layout, parent, false);
                holder = new EndViewHolder(view);
                break;
        }
        // Passes the inflated row to the autolayout library's AutoUtils so its sizes are scaled
        // before the holder is used.
        AutoUtils.auto(view);
        // Holders are never recycled between positions. Each bind calls addItemDecoration and sets
        // a new nested adapter, and a reused holder would carry the earlier row's decorations and
        // listeners.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type comes from getItemViewType for the same position, so each cast below matches
        // the holder class that onCreateViewHolder made for that type.
        int viewType = getItemViewType(position);
        // The same entity supplies both the type and the payload, so its getObj must hold the list
        // type that the matching set* method casts to.
        HomeRecyclerEntity entity = list.get(position);
        switch (viewType) {
            case focus:
                setBanner((FocusViewHolder) holder, entity);
                break;
            case packageZ:
                setPackage((OtherViewHolder) holder, entity);
                break;
            case classifies:
                setClassifies((OtherViewHolder) holder, entity);
                break;
            case course:
                setCourse((OtherViewHolder) holder, entity);
                break;
            case articles:
                setArticle((OtherViewHolder) holder, entity);
                break;
            case hotel:
                setHotel((OtherViewHolder) holder, entity);
                break;
            case product:
                // The product row is an OtherViewHolder even though its layout differs from the
                // other sections.
                setProduct((OtherViewHolder) holder, entity);
                break;
            case end:
                setEnd((EndViewHolder) holder, entity);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type is taken straight from the entity, with no mapping or default.
        return list.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView never calls the binding methods that index
        // into it.
        return list != null ? list.size() : 0;
    }

    /**
     * banner
     */
    private void setBanner(FocusViewHolder holder, HomeRecyclerEntity entity) {
        BannerLayout banner = holder.homeBanner;
        // Unchecked cast: a focus entity must carry a List of FocusBean, or a ClassCastException
        // appears once an element is read in the loop.
        final List<HomeData.FocusBean> list = (List<HomeData.FocusBean>) entity.getObj();
        final List<HomeData.FocusBean> shown = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        // Keeps only items with at least one image and uses each one's first image as its slide.
        // Items A with no images, B with one and C with two give urls [B0, C0] and shown [B, C],
        // so a tap on slide 1 opens C.
        for (HomeData.FocusBean f : list) {
            if (f.getImg() != null && f.getImg().size() > 0) {
                urls.add(f.getImg().get(0));
                shown.add(f);
            }
        }
        // Slides appear in the order of urls, which is why the click handler indexes shown rather
        // than the full list.
        banner.setViewUrls(urls);
        banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position counts only focus items that had an image, and shown holds exactly
                // those items in slide order.
                HomeData.FocusBean focusBean = shown.get(position);
                Bundle bundle = new Bundle();
                // replace removes every "/webview" in the jump URL and leaves URLs that lack it as
                // they are, so "/p/12/webview" becomes "/p/12". A null jump URL would throw here.
                bundle.putString("url", focusBean.getJump_url().replace("/webview", ""));
                // The trimmed URL travels in the bundle under "url", and the same key goes to
                // IntentUtils as its third argument.
                IntentUtils.startActivity(mContext, HomeWebView.class, "url", bundle);
            }
        });
    }

    /**
     * packages
     */
    private void setPackage(OtherViewHolder holder, HomeRecyclerEntity entity) {
        RecyclerView homePackageRecycler = holder.homeOtherRecycler;
        TextView titleText = holder.titleTxt;
        // Section titles come from string resources, not from the payload.
        titleText.setText(mContext.getString(R.string.destination));

        // Adds 20 units of spacing between cards; every call adds one more decoration to this
        // nested RecyclerView.
        homePackageRecycler.addItemDecoration(new SpaceLinearItemDecoration(20));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Packages scroll sideways inside the vertical outer list.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homePackageRecycler.setLayoutManager(manager);
        // Unchecked cast: a packageZ entity must carry a List of PackagesBean.
        List<HomeData.PackagesBean> data = (List<HomeData.PackagesBean>) entity.getObj();
        PackageAdapter packageAdapter = new PackageAdapter(mContext, R.layout.home_package_list_item, data);
        homePackageRecycler.setAdapter(packageAdapter);
        // The listener is a field, so all package rows share one instance, and it reads mContext
        // when a click happens.
        packageAdapter.setOnItemClickListener(packageClickListener);
    }

    /**
     * Opens PackageActivity with the package id and its action URL cut short at the last
     * "/webview".
     */
    private OnItemClickListener<HomeData.PackagesBean> packageClickListener = new OnItemClickListener<HomeData.PackagesBean>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, HomeData.PackagesBean packagesBean, int position) {
            String package_url = packagesBean.getAction_url();
            // Keeps everything before the last "/webview", so "/pkg/7/webview/x" becomes "/pkg/7".
            // The URL must contain "/webview": lastIndexOf returns -1 otherwise, and substring
            // throws.
            package_url = package_url.substring(0, package_url.lastIndexOf("/webview"));
            Bundle bundle = new Bundle();
            bundle.putString("package_id", packagesBean.getPackage_id());
            // The URL is a String, so putSerializable stores it under "package_url" just as
            // putString would.
            bundle.putSerializable("package_url", package_url);
            IntentUtils.startActivity(mContext, PackageActivity.class, "package_id", bundle);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, HomeData.PackagesBean s, int position) {
            // Returning false leaves long presses unconsumed by this listener.
            return false;
        }
    };

    /**
     * Binds one package card from a PackagesBean; the base class calls convert for each item of
     * the list passed in.
     */
    class PackageAdapter extends BaseRecyclerAdapter<HomeData.PackagesBean> {

        public PackageAdapter(Context context, int layoutId, List<HomeData.PackagesBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, HomeData.PackagesBean entity) {
            ImageView packageItemImg = (ImageView) holder.getView(R.id.package_item_img);
            TextView packageTitleTxt = (TextView) holder.getView(R.id.package_title_txt);
            TextView packageDateTxt = (TextView) holder.getView(R.id.package_date_txt);
            TextView packageTypeTxt = (TextView) holder.getView(R.id.package_type_txt);
            TextView packagePriceTxt = (TextView) holder.getView(R.id.package_price_txt);

            String imgUrl = "";
            // getCover must not be null. With no cover the image loads from an empty URL with
            // error_img_bg as the fallback drawable.
            if (entity.getCover().size() > 0) {
                imgUrl = entity.getCover().get(0);
            }
            GlideUtil.glideLoadImg(imgUrl, packageItemImg, R.drawable.error_img_bg);
            // Both ends of the date range are formatted by DateUtil and joined with "-", so start
            // and end values give "start-end".
            String beginTime = DateUtil.getDateStrToPackage(entity.getStart_time());
            String endTime = DateUtil.getDateStrToPackage(entity.getEnd_time());
            packageTitleTxt.setText(entity.getName());
            packageDateTxt.setText(beginTime + "-" + endTime);
            // Shows the package type as a hashtag, so type "tea" shows as "#tea".
            packageTypeTxt.setText("#" + entity.getType());
            // The currency unit string goes before the minimum price, with no space between them.
            packagePriceTxt.setText(mContext.getResources().getString(R.string.unit_money) + entity.getMin_price());
        }
    }

    /**
     * classifies
     */
    private void setClassifies(OtherViewHolder holder, HomeRecyclerEntity entity) {
        RecyclerView homeClassifiesRecycler = holder.homeOtherRecycler;
        TextView titleText = holder.titleTxt;
        titleText.setText(mContext.getString(R.string.home_hundred));

        // Spacing and orientation match the other horizontal sections; only the item layout and
        // adapter differ.
        homeClassifiesRecycler.addItemDecoration(new SpaceLinearItemDecoration(20));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeClassifiesRecycler.setLayoutManager(manager);
        // Unchecked cast: a classifies entity must carry a List of ClassifiesBean.
        List<HomeData.ClassifiesBean> data = (List<HomeData.ClassifiesBean>) entity.getObj();
        ClassifiesAdapter classifiesAdapter = new ClassifiesAdapter(mContext, R.layout.home_hundred_list_item, data);
        homeClassifiesRecycler.setAdapter(classifiesAdapter);
        classifiesAdapter.setOnItemClickListener(classifiesClickListener);
    }

    /**
     * Each card opens AuthorActivity, which gets the bean's teacher id under "author_id".
     */
    private OnItemClickListener<HomeData.ClassifiesBean> classifiesClickListener = new OnItemClickListener<HomeData.ClassifiesBean>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, HomeData.ClassifiesBean classifiesBean, int position) {
            Bundle bundle = new Bundle();
            bundle.putString("author_id", classifiesBean.getTeacher_id());
            IntentUtils.startActivity(mContext, AuthorActivity.class, "author_id", bundle);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, HomeData.ClassifiesBean s, int position) {
            return false;
        }
    };

    /**
     * Binds one person card: avatar, name and description.
     */
    class ClassifiesAdapter extends BaseRecyclerAdapter<HomeData.ClassifiesBean> {

        public ClassifiesAdapter(Context context, int layoutId, List<HomeData.ClassifiesBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, HomeData.ClassifiesBean entity) {
            // The avatar view id is home_author_img, separate from the cover ids the other inner
            // adapters use.
            ImageView homeAuthorImg = (ImageView) holder.getView(R.id.home_author_img);
            TextView homeAuthorTxt = (TextView) holder.getView(R.id.home_author_txt);
            TextView homeAuthorIntroduction = (TextView) holder.getView(R.id.home_author_introduction);
            String imgUrl = "";
            // A null avatar becomes "" so that the error drawable is shown.
            if (entity.getAvatar() != null) {
                imgUrl = entity.getAvatar();
                // A present avatar is loaded with a cross-fade and the application context.
                Glide.with(mContext.getApplicationContext()).load(entity.getAvatar()).crossFade().into(homeAuthorImg);
            } else {
                GlideUtil.glideLoadImg(imgUrl, homeAuthorImg, R.drawable.error_img_bg);
            }
            // Name and description are set whichever avatar path ran above.
            homeAuthorTxt.setText(entity.getName());
            homeAuthorIntroduction.setText(entity.getDescription());
        }
    }


    /**
     * course
     */
    private void setCourse(OtherViewHolder holder, HomeRecyclerEntity entity) {
        RecyclerView homeCourseRecycler = holder.homeOtherRecycler;
        TextView titleText = holder.titleTxt;
        // The course section reuses the horizontal layout of the package and classifies sections.
        titleText.setText(mContext.getString(R.string.culture_experience));

        homeCourseRecycler.addItemDecoration(new SpaceLinearItemDecoration(20));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeCourseRecycler.setLayoutManager(manager);
        // Unchecked cast: a course entity must carry a List of CoursesBean.
        List<HomeData.CoursesBean> data = (List<HomeData.CoursesBean>) entity.getObj();
        CourseAdapter courseAdapter = new CourseAdapter(mContext, R.layout.home_clazz_recycler_item, data);
        homeCourseRecycler.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(courseClickListener);
    }

    /**
     * Opens ClazzDetailsActivity with the course id and the URL cut at the last "/webview"; the
     * URL must contain that part.
     */
    private OnItemClickListener<HomeData.CoursesBean> courseClickListener = new OnItemClickListener<HomeData.CoursesBean>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, HomeData.CoursesBean coursesBean, int position) {
            String course_url = coursesBean.getAction_url();
            course_url = course_url.substring(0, course_url.lastIndexOf("/webview"));
            Bundle bundle = new Bundle();
            // The key strings are kept exactly as written here, because the receiving activity
            // reads them by these names.
            bundle.putString("clazzDetialsId", coursesBean.getCourse_id());
            bundle.putString("clazzDetialsUrl", course_url);
            // The id key is passed as the third argument of IntentUtils, as in the package
            // listener.
            IntentUtils.startActivity(mContext, ClazzDetailsActivity.class, "clazzDetialsId", bundle);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, HomeData.CoursesBean s, int position) {
            return false;
        }
    };

    /**
     * Binds a course card: first cover image, name and subtitle.
     */
    class CourseAdapter extends BaseRecyclerAdapter<HomeData.CoursesBean> {

        public CourseAdapter(Context context, int layoutId, List<HomeData.CoursesBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, HomeData.CoursesBean entity) {
            ImageView clazzItemImg = (ImageView) holder.getView(R.id.clazz_item_img);
            TextView titleTxt = (TextView) holder.getView(R.id.title_txt);
            TextView subTxt = (TextView) holder.getView(R.id.sub_txt);
            String imgUrl = "";
            // getCover must not be null; an empty cover list leaves imgUrl empty, so the error
            // drawable shows.
            if (entity.getCover().size() > 0) {
                imgUrl = entity.getCover().get(0);
            }
            GlideUtil.glideLoadImg(imgUrl, clazzItemImg, R.drawable.error_img_bg);
            titleTxt.setText(entity.getName());
            subTxt.setText(entity.getSubtitle());
        }
    }

    /**
     * articles
     */
    private void setArticle(OtherViewHolder holder, HomeRecyclerEntity entity) {
        RecyclerView homeArticleRecycler = holder.homeOtherRecycler;
        TextView titleText = holder.titleTxt;
        titleText.setText(mContext.getString(R.string.home_all_article));

        homeArticleRecycler.addItemDecoration(new SpaceLinearItemDecoration(20));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeArticleRecycler.setLayoutManager(manager);
        // Unchecked cast: an articles entity must carry a List of ArticlesBean.
        List<HomeData.ArticlesBean> data = (List<HomeData.ArticlesBean>) entity.getObj();
        ArticleAdapter articleAdapter = new ArticleAdapter(mContext, R.layout.home_page_article_item, data);
        homeArticleRecycler.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(articleClickListener);
    }

    /**
     * Opens ArticleDetailsActivity with the article id and the trimmed URL; the URL must contain
     * "/webview".
     */
    private OnItemClickListener<HomeData.ArticlesBean> articleClickListener = new OnItemClickListener<HomeData.ArticlesBean>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, HomeData.ArticlesBean articlesBean, int position) {
            String article_url = articlesBean.getAction_url();
            article_url = article_url.substring(0, article_url.lastIndexOf("/webview"));
            Bundle bundle = new Bundle();
            bundle.putString("article_id", articlesBean.getArticle_id());
            bundle.putString("AricleUrl", article_url);
            // Unlike the package and course listeners, the third argument here is the URL key
            // "AricleUrl", not the id key.
            IntentUtils.startActivity(mContext, ArticleDetailsActivity.class, "AricleUrl", bundle);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, HomeData.ArticlesBean articlesBean, int position) {
            return false;
        }
    };

    /**
     * Binds an article card with only a cover and a title.
     */
    class ArticleAdapter extends BaseRecyclerAdapter<HomeData.ArticlesBean> {

        public ArticleAdapter(Context context, int layoutId, List<HomeData.ArticlesBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, HomeData.ArticlesBean entity) {
            ImageView articleImg = (ImageView) holder.getView(R.id.home_article_img);
            TextView articleTitle = (TextView) holder.getView(R.id.home_article_title);
            String imgUrl = "";
            if (entity.getCover().size() > 0) {
                imgUrl = entity.getCover().get(0);
            }
            GlideUtil.glideLoadImg(imgUrl, articleImg, R.drawable.error_img_bg);
            articleTitle.setText(entity.getTitle());
        }
    }

    /**
     * hotels
     */
    private void setHotel(OtherViewHolder holder, HomeRecyclerEntity entity) {
        RecyclerView homeHotelRecycler = holder.homeOtherRecycler;
        TextView titleText = holder.titleTxt;
        titleText.setText(mContext.getString(R.string.hotel_str));

        // Hotels use the same horizontal layout with 20 units of spacing as the earlier sections.
        homeHotelRecycler.addItemDecoration(new SpaceLinearItemDecoration(20));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeHotelRecycler.setLayoutManager(manager);
        // Unchecked cast: a hotel entity must carry a List of HotelsBean.
        List<HomeData.HotelsBean> data = (List<HomeData.HotelsBean>) entity.getObj();
        HotelAdapter hotelAdapter = new HotelAdapter(mContext, R.layout.home_hotel_list_item, data);
        homeHotelRecycler.setAdapter(hotelAdapter);
        hotelAdapter.setOnItemClickListener(hotelClickListener);
    }

    /**
     * Opens HotelActivity with the hotel id and the trimmed URL; the URL must contain "/webview".
     */
    private OnItemClickListener<HomeData.HotelsBean> hotelClickListener = new OnItemClickListener<HomeData.HotelsBean>() {

        @Override
        public void onItemClick(ViewGroup parent, View view, HomeData.HotelsBean entity, int position) {
            String hotel_url = entity.getAction_url();
            hotel_url = hotel_url.substring(0, hotel_url.lastIndexOf("/webview"));

            // Builds the Intent by hand, with extras "hotelId" and "hotelUrl", instead of going
            // through IntentUtils and a Bundle.
            Intent intent = new Intent(mContext, HotelActivity.class);
            intent.putExtra("hotelId", entity.getHotel_id());
            intent.putExtra("hotelUrl", hotel_url);
            mContext.startActivity(intent);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, HomeData.HotelsBean entity, int position) {
            return false;
        }
    };

    /**
     * Binds a hotel card: name and subtitle first, then the first cover image.
     */
    class HotelAdapter extends BaseRecyclerAdapter<HomeData.HotelsBean> {

        public HotelAdapter(Context context, int layoutId, List<HomeData.HotelsBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, HomeData.HotelsBean entity) {
            ImageView img = (ImageView) holder.getView(R.id.home_item_img);
            TextView titleTxt = (TextView) holder.getView(R.id.title_txt);
            TextView subTxt = (TextView) holder.getView(R.id.sub_txt);

            titleTxt.setText(entity.getName());
            subTxt.setText(entity.getSubtitle());
            String imgUrl = "";
            // getCover must not be null; an empty cover list leaves imgUrl empty.
            if (entity.getCover().size() > 0) {
                imgUrl = entity.getCover().get(0);
            }
            GlideUtil.glideLoadImg(imgUrl, img, R.drawable.error_img_bg);
        }
    }

    /**
     * product
     */
    private void setProduct(OtherViewHolder holder, HomeRecyclerEntity entity) {
        RecyclerView homeProductRecycler = holder.homeOtherRecycler;
        // Only the product section hides endLine, the divider view under the section.
        holder.endLine.setVisibility(View.GONE);
        TextView titleText = holder.titleTxt;
        titleText.setText(mContext.getString(R.string.shop_str));

        // The spacing decoration gets 2, the same value as the grid's span count below.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(10, 2);
        // Products show as a two-column grid that grows downward instead of a horizontal strip.
        // With five products this gives three rows, the last one half filled.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        homeProductRecycler.addItemDecoration(spaceItemDecoration);
        homeProductRecycler.setLayoutManager(manager);
        // Unchecked cast: a product entity must carry a List of ProductsBean.
        List<HomeData.ProductsBean> data = (List<HomeData.ProductsBean>) entity.getObj();
        ProductAdapter productAdapter = new ProductAdapter(mContext, R.layout.home_product_list_item, data);
        homeProductRecycler.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(productClickListener);
    }

    /**
     * Opens ShopDetailsActivity with the product id and the trimmed URL; the URL must contain
     * "/webview".
     */
    private OnItemClickListener<HomeData.ProductsBean> productClickListener = new OnItemClickListener<HomeData.ProductsBean>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, HomeData.ProductsBean entity, int position) {
            String shop_url = entity.getAction_url();
            shop_url = shop_url.substring(0, shop_url.lastIndexOf("/webview"));
            Bundle bundle = new Bundle();
            bundle.putString("shopEntityId", entity.getProduct_id());
            bundle.putString("shopEntityUrl", shop_url);
            // The third argument is "store_activity", which is not one of the bundle's keys.
            IntentUtils.startActivity(mContext, ShopDetailsActivity.class, "store_activity", bundle);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, HomeData.ProductsBean entity, int position) {
            return false;
        }
    };

    /**
     * Binds a product tile: cover, name, current price and a struck-through old-price view.
     */
    class ProductAdapter extends BaseRecyclerAdapter<HomeData.ProductsBean> {

        public ProductAdapter(Context context, int layoutId, List<HomeData.ProductsBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, HomeData.ProductsBean entity) {
            ImageView productImg = (ImageView) holder.getView(R.id.product_img);
            TextView productName = (TextView) holder.getView(R.id.product_name);
            TextView productNowPrice = (TextView) holder.getView(R.id.product_now_price);
            TextView productOldPrice = (TextView) holder.getView(R.id.product_old_price);

            // setFlags adds strike-through to the paint's existing flags, so the old price
            // is drawn crossed out.
            productOldPrice.getPaint().setFlags(productOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            String imgUrl = "";
            // getCover must not be null; an empty cover list leaves imgUrl empty.
            if (entity.getCover().size() > 0) {
                imgUrl = entity.getCover().get(0);
            }
            GlideUtil.glideLoadImg(imgUrl, productImg, R.drawable.error_img_bg);
            productName.setText(entity.getName());
            // getPrice must return text; setText with an int would be read as a string resource
            // id.
            productNowPrice.setText(entity.getPrice());
        }
    }

    /**
     * end
     */
    private void setEnd(EndViewHolder holder, HomeRecyclerEntity entity) {

    }

    /**
     * Holds the banner view found once, when the holder is created.
     */
    class FocusViewHolder extends RecyclerView.ViewHolder {
        BannerLayout homeBanner;


        public FocusViewHolder(View itemView) {
            super(itemView);
            // The home_banner_item layout must contain a BannerLayout with id home_banner.
            homeBanner = itemView.findViewById(R.id.home_banner);
        }
    }

    /**
     * Shared holder for all six list sections, including the product row with its own layout.
     */
    class OtherViewHolder extends RecyclerView.ViewHolder {
        RecyclerView homeOtherRecycler;
        TextView titleTxt;
        LinearLayout homeOtherLinear;
        /**
         * endLine is changed only by setProduct; the other sections leave it as the layout defines
         * it.
         */
        View endLine;

        public OtherViewHolder(View itemView) {
            super(itemView);
            homeOtherRecycler = itemView.findViewById(R.id.home_other_recycler);
            titleTxt = itemView.findViewById(R.id.title_txt);
            homeOtherLinear = itemView.findViewById(R.id.home_other_linear);
            endLine = itemView.findViewById(R.id.end_line);
        }
    }

    /**
     * Holds the footer row, which has no views to look up.
     */
    class EndViewHolder extends RecyclerView.ViewHolder {

        public EndViewHolder(View itemView) {
            super(itemView);
        }
    }
}

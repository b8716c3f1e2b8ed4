/*
 * Feeds the home screen's RecyclerView with one row per section, where each HomeRecyclerEntity
 * carries a type code and an untyped payload list. getItemViewType reads that code,
 * onCreateViewHolder picks a layout and holder class for it, and onBindViewHolder casts the holder
 * and the payload back and hands them to one set method per section. The package, course, article
 * and hotel sections build all their page views up front and give them to a NoScrollViewPager
 * through MyPagerAdapter, while the author and product sections fill a nested RecyclerView through
 * a BaseRecyclerAdapter subclass. Taps in each section start a detail activity with ids and URLs
 * read from the tapped payload bean.
 */
package com.cyrania.app.home.home_all.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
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
import com.cyrania.app.view.NoScrollViewPager;
import com.cyrania.app.view.SpaceItemDecoration;
import com.cyrania.app.view.SpaceLinearItemDecoration;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home数据适配器
 */

public class HomeAllAdapterWithViewPager extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows and pages, look up strings and start the detail activity from each
     * click listener.
     */
    private Context mContext;
    /**
     * Section rows in display order. The one-argument constructor leaves it null, and getItemCount
     * then reports 0; getItemViewType and onBindViewHolder index it directly by adapter position.
     */
    private List<HomeRecyclerEntity> list;


    /**
     * Section type codes as returned by HomeRecyclerEntity.getType(). Each code selects both a
     * layout and holder in onCreateViewHolder and a set method in onBindViewHolder, so adding a
     * code means adding a case to both switches.
     */
    public static final int focus = 1;
    public static final int packageZ = 2;
    public static final int classifies = 3;
    public static final int course = 4;
    public static final int articles = 5;
    public static final int hotel = 6;
    public static final int product = 7;
    /**
     * Code for the closing footer row, which is inflated from a static layout and bound with no
     * data.
     */
    public static final int end = 99;


    /**
     * Rows appear only after setList gives the adapter a list.
     */
    public HomeAllAdapterWithViewPager(Context context) {
        this.mContext = context;
    }

    public HomeAllAdapterWithViewPager(Context context, List<HomeRecyclerEntity> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Only swaps the reference. RecyclerView learns of the new rows only if the caller follows
     * this with notifyDataSetChanged or another notify call.
     */
    public void setList(List<HomeRecyclerEntity> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // packageZ, course, articles and hotel share the pager layout and
        // OtherViewHolderWithViewPager. classifies and product share OtherViewHolder but inflate
        // different layouts. focus gets the banner holder, and end gets the footer holder.
        switch (viewType) {
            case focus:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_banner_item, parent, false);
                holder = new FocusViewHolder(view);
                break;
            case packageZ:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_other_item_view_pager, parent, false);
                holder = new OtherViewHolderWithViewPager(view);
                break;
            case classifies:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_other_item, parent, false);
                holder = new OtherViewHolder(view);
                break;
            case course:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_other_item_view_pager, parent, false);
                holder = new OtherViewHolderWithViewPager(view);
                break;
            case articles:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_other_item_view_pager, parent, false);
                holder = new OtherViewHolderWithViewPager(view);
                break;
            case hotel:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_other_item_view_pager, parent, false);
                holder = new OtherViewHolderWithViewPager(view);
                break;
            case product:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_other_product_item, parent, false);
                holder = new OtherViewHolder(view);
                break;
            case end:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_end_layout, parent, false);
                holder = new EndViewHolder(view);
                break;
            default:
                break;
        }
        AutoUtils.auto(view);
        // Holders are kept out of the recycled pool. Binding adds a new item decoration and
        // adapter to the nested list or pager, so a reused holder would still carry the
        // decorations and pages from its earlier row.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on onCreateViewHolder having paired this same code with this same
        // holder class; changing a layout or holder in one switch without the other gives a
        // ClassCastException.
        int viewType = getItemViewType(position);
        // The payload from getObj() is cast without a check inside each set method, so it must
        // hold the bean list that matches the entity's type code.
        HomeRecyclerEntity entity = list.get(position);
        switch (viewType) {
            case focus:
                setBanner((FocusViewHolder) holder, entity);
                break;
            case packageZ:
                setPackage((OtherViewHolderWithViewPager) holder, entity);
                break;
            case classifies:
                setClassifies((OtherViewHolder) holder, entity);
                break;
            case course:
                setCourse((OtherViewHolderWithViewPager) holder, entity);
                break;
            case articles:
                setArticle((OtherViewHolderWithViewPager) holder, entity);
                break;
            case hotel:
                setHotel((OtherViewHolderWithViewPager) holder, entity);
                break;
            case product:
                setProduct((OtherViewHolder) holder, entity);
                break;
            case end:
                setEnd((EndViewHolder) holder, entity);
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes straight from the entity, so the data alone decides which layout each
        // position gets.
        return list.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    //焦点图部分的数据处理
    private void setBanner(FocusViewHolder holder, HomeRecyclerEntity entity) {
        // Focus beans whose image list is null or empty are skipped. urls and shown grow together,
        // so a banner position indexes shown directly. For example, three beans where the second
        // has no image give two URLs, and a tap on banner position 1 opens the third bean.
        BannerLayout banner = holder.homeBanner;
        final List<HomeData.FocusBean> list = (List<HomeData.FocusBean>) entity.getObj();
        List<String> urls = new ArrayList<>();
        final List<HomeData.FocusBean> shown = new ArrayList<>();
        for (HomeData.FocusBean f : list) {
            if (f.getImg() != null && f.getImg().size() > 0) {
                // Only the first image of each kept bean is shown in the banner.
                urls.add(f.getImg().get(0));
                shown.add(f);
            }
        }
        banner.setViewUrls(urls);
        banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HomeData.FocusBean focusBean = shown.get(position);
                Bundle bundle = new Bundle();
                // replace removes every "/webview" occurrence and keeps whatever follows it, so
                // "a/webview" becomes "a" and "a/webview/b" becomes "a/b". The other sections cut
                // the URL at the last "/webview" instead.
                bundle.putString("url", focusBean.getJump_url().replace("/webview", ""));
                IntentUtils.startActivity(mContext, HomeWebView.class, "url", bundle);
            }
        });
    }

    //套餐部分的数据处理
    private void setPackage(OtherViewHolderWithViewPager holder, HomeRecyclerEntity entity) {
        // Builds one page per package bean, then installs all pages at once. The section title is
        // always the destination string.
        NoScrollViewPager homePackageViewPager = holder.homeOtherViewPager;
        TextView titleText = holder.titleTxt;
        titleText.setText(mContext.getString(R.string.destination));
        final List<HomeData.PackagesBean> data = (List<HomeData.PackagesBean>) entity.getObj();
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // The page is inflated with a null root, so the layout_ attributes on the item's root
            // element are not applied.
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_package_list_item, null);
            ImageView packageItemImg = (ImageView) view.findViewById(R.id.package_item_img);
            TextView packageTitleTxt = (TextView) view.findViewById(R.id.package_title_txt);
            TextView packageDateTxt = (TextView) view.findViewById(R.id.package_date_txt);
            TextView packageTypeTxt = (TextView) view.findViewById(R.id.package_type_txt);
            TextView packagePriceTxt = (TextView) view.findViewById(R.id.package_price_txt);
            ImageView recruitStatusImg = (ImageView) view.findViewById(R.id.recruit_status_img);
            // When the bean has no cover, an empty URL is passed to GlideUtil together with
            // error_img_bg.
            String imgUrl = "";
            if (data.get(i).getCover().size() > 0) {
                imgUrl = data.get(i).getCover().get(0);
            }
            GlideUtil.glideLoadImg(imgUrl, packageItemImg, R.drawable.error_img_bg);
            // DateUtil.getDateStrToPackage formats the start and end times, and the two are shown
            // joined by a single hyphen.
            final String beginTime = DateUtil.getDateStrToPackage(data.get(i).getStart_time());
            final String endTime = DateUtil.getDateStrToPackage(data.get(i).getEnd_time());
            packageTitleTxt.setText(data.get(i).getName());
            packageDateTxt.setText(beginTime + "-" + endTime);
            // The money unit string is followed directly by the minimum price, with no space
            // between them.
            packagePriceTxt.setText(mContext.getResources().getString(R.string.unit_money) + data.get(i).getMin_price());
            // Each iteration makes its own final copy, so each click listener captures its own
            // bean and not the last one in the loop.
            final HomeData.PackagesBean packagesBean = data.get(i);
            packageItemImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String package_url = packagesBean.getAction_url();
                    // Keeps everything before the last "/webview". For example, "p/12/webview"
                    // becomes "p/12", and "p/webview/x" becomes "p".
                    package_url = package_url.substring(0, package_url.lastIndexOf("/webview"));

                    Bundle bundle = new Bundle();
                    bundle.putString("package_id", packagesBean.getPackage_id());
                    bundle.putSerializable("package_url", package_url);
                    IntentUtils.startActivity(mContext, PackageActivity.class, "package_id", bundle);
                }
            });
            // Status codes "1", "2" and "3" select recruit_0, recruit_1 and recruit_2. Any other
            // value leaves the freshly inflated badge with no background.
            switch (data.get(i).getRecruit_status()) {
                case "1":
                    recruitStatusImg.setBackgroundResource(R.drawable.recruit_0);
                    break;
                case "2":
                    recruitStatusImg.setBackgroundResource(R.drawable.recruit_1);
                    break;
                case "3":
                    recruitStatusImg.setBackgroundResource(R.drawable.recruit_2);
                    break;
            }
            viewList.add(view);
        }
        // setScroll(false) is called only when exactly one page was built. With zero pages or
        // several, the pager's flag is left as it was.
        if (viewList.size() == 1) {
            homePackageViewPager.setScroll(false);
        }

        // A new MyPagerAdapter holding the views built above is set on every bind of this row.
        homePackageViewPager.setAdapter(new MyPagerAdapter(viewList));

    }

    //作者列表
    private void setClassifies(OtherViewHolder holder, HomeRecyclerEntity entity) {
        // Author section: a horizontal list whose items open AuthorActivity.
        final RecyclerView homeClassifiesRecycler = holder.homeOtherRecycler;
        TextView titleText = holder.titleTxt;
        titleText.setText(mContext.getString(R.string.home_hundred));
        // A new decoration is added on every bind of this row, on top of any decoration already
        // attached to the nested list.
        SpaceLinearItemDecoration spaceLinearItemDecoration = new SpaceLinearItemDecoration(20);
        homeClassifiesRecycler.addItemDecoration(spaceLinearItemDecoration);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeClassifiesRecycler.setLayoutManager(manager);
        List<HomeData.ClassifiesBean> data = (List<HomeData.ClassifiesBean>) entity.getObj();
        // BaseRecyclerAdapter calls convert once per bean, with a holder inflated from
        // home_hundred_list_item.
        ClassifiesAdapter classifiesAdapter = new ClassifiesAdapter(mContext, R.layout.home_hundred_list_item, data);
        homeClassifiesRecycler.setAdapter(classifiesAdapter);
        // The shared field classifiesClickListener handles every author item and receives the
        // tapped bean.
        classifiesAdapter.setOnItemClickListener(classifiesClickListener);
    }

    //Clazz部分的数据处理
    private void setCourse(OtherViewHolderWithViewPager holder, HomeRecyclerEntity entity) {
        // Follows the same page-building steps as setPackage, with one page per course but no
        // dates, price or status badge.
        final NoScrollViewPager homeCourseViewPager = holder.homeOtherViewPager;
        TextView titleText = holder.titleTxt;
        titleText.setText(mContext.getString(R.string.culture_experience));
        final List<HomeData.CoursesBean> data = (List<HomeData.CoursesBean>) entity.getObj();
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_clazz_recycler_item, null);
            ImageView clazzItemImg = (ImageView) view.findViewById(R.id.clazz_item_img);
            final TextView titleTxt = (TextView) view.findViewById(R.id.title_txt);
            TextView subTxt = (TextView) view.findViewById(R.id.sub_txt);
            String imgUrl = "";
            final HomeData.CoursesBean coursesBean = data.get(i);
            // The first cover image is used, or an empty URL when the cover list is empty.
            if (coursesBean.getCover().size() > 0) {
                imgUrl = coursesBean.getCover().get(0);
            }
            GlideUtil.glideLoadImg(imgUrl, clazzItemImg, R.drawable.error_img_bg);
            titleTxt.setText(coursesBean.getName());
            subTxt.setText(coursesBean.getSubtitle());
            clazzItemImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String course_url = coursesBean.getAction_url();
                    // Same cut as in setPackage: the part before the last "/webview" becomes the
                    // detail URL.
                    course_url = course_url.substring(0, course_url.lastIndexOf("/webview"));

                    Bundle bundle = new Bundle();
                    bundle.putString("clazzDetialsId", coursesBean.getCourse_id());
                    bundle.putString("clazzDetialsUrl", course_url);
                    // The id and URL travel under "clazzDetialsId" and "clazzDetialsUrl", and
                    // ClazzDetailsActivity has to read these exact key strings.
                    IntentUtils.startActivity(mContext, ClazzDetailsActivity.class, "clazzDetialsId", bundle);
                }
            });
            viewList.add(view);
        }
        if (viewList.size() == 1) {
            homeCourseViewPager.setScroll(false);
        }

        homeCourseViewPager.setAdapter(new MyPagerAdapter(viewList));
    }

    //arcitle部分的数据处理
    private void setArticle(OtherViewHolderWithViewPager holder, HomeRecyclerEntity entity) {
        // Article pages show only a cover image and a title; the section title comes from
        // home_all_article.
        final NoScrollViewPager homeArticleViewPager = holder.homeOtherViewPager;
        TextView titleText = holder.titleTxt;
        titleText.setText(mContext.getString(R.string.home_all_article));
        final List<HomeData.ArticlesBean> data = (List<HomeData.ArticlesBean>) entity.getObj();
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_page_article_item, null);
            ImageView articleImg = (ImageView) view.findViewById(R.id.home_article_img);
            TextView articleTitle = (TextView) view.findViewById(R.id.home_article_title);
            String imgUrl = "";
            final HomeData.ArticlesBean articlesBean = data.get(i);
            if (articlesBean.getCover().size() > 0) {
                imgUrl = articlesBean.getCover().get(0);
            }
            GlideUtil.glideLoadImg(imgUrl, articleImg, R.drawable.error_img_bg);
            articleTitle.setText(articlesBean.getTitle());
            articleImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String article_url = articlesBean.getAction_url();
                    // The URL is cut at the last "/webview", as in the other pager sections.
                    article_url = article_url.substring(0, article_url.lastIndexOf("/webview"));

                    Bundle bundle = new Bundle();
                    bundle.putString("article_id", articlesBean.getArticle_id());
                    // The key strings "article_id" and "AricleUrl" must match exactly what
                    // ArticleDetailsActivity reads.
                    bundle.putString("AricleUrl", article_url);
                    IntentUtils.startActivity(mContext, ArticleDetailsActivity.class, "AricleUrl", bundle);
                }
            });
            viewList.add(view);
        }
        if (viewList.size() == 1) {
            homeArticleViewPager.setScroll(false);
        }

        homeArticleViewPager.setAdapter(new MyPagerAdapter(viewList));
    }

    //hotel部分的数据处理
    private void setHotel(OtherViewHolderWithViewPager holder, HomeRecyclerEntity entity) {
        // Hotel pages open HotelActivity through a plain Intent with extras, not through
        // IntentUtils and a Bundle.
        final NoScrollViewPager homeHotelViewPager = holder.homeOtherViewPager;
        TextView titleText = holder.titleTxt;
        titleText.setText(mContext.getString(R.string.hotel));
        final List<HomeData.HotelsBean> data = (List<HomeData.HotelsBean>) entity.getObj();
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_hotel_list_item, null);
            ImageView img = (ImageView) view.findViewById(R.id.home_item_img);
            TextView titleTxt = (TextView) view.findViewById(R.id.title_txt);
            TextView subTxt = (TextView) view.findViewById(R.id.sub_txt);
            final HomeData.HotelsBean hotelsBean = data.get(i);
            titleTxt.setText(hotelsBean.getName());
            subTxt.setText(hotelsBean.getSubtitle());
            String imgUrl = "";
            if (hotelsBean.getCover().size() > 0) {
                imgUrl = hotelsBean.getCover().get(0);
            }
            GlideUtil.glideLoadImg(imgUrl, img, R.drawable.error_img_bg);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String hotel_url = hotelsBean.getAction_url();
                    // Same trim as the other sections: the text before the last "/webview" is
                    // passed as "hotelUrl".
                    hotel_url = hotel_url.substring(0, hotel_url.lastIndexOf("/webview"));
                    Intent intent = new Intent(mContext, HotelActivity.class);
                    intent.putExtra("hotelId", hotelsBean.getHotel_id());
                    intent.putExtra("hotelUrl", hotel_url);
                    mContext.startActivity(intent);
                }
            });
            viewList.add(view);
        }
        if (viewList.size() == 1) {
            homeHotelViewPager.setScroll(false);
        }
        homeHotelViewPager.setAdapter(new MyPagerAdapter(viewList));
    }

    //product部分的数据处理
    private void setProduct(OtherViewHolder holder, HomeRecyclerEntity entity) {
        // Product section: a two-column vertical grid whose items open ShopDetailsActivity.
        RecyclerView homeProductRecycler = holder.homeOtherRecycler;
        //最后一个View处隐藏底部的线
        holder.endLine.setVisibility(View.GONE);
        TextView titleText = holder.titleTxt;
        titleText.setText(mContext.getString(R.string.shop_str));
        // SpaceItemDecoration gets 20 and 2, and 2 is also the span count given to the
        // GridLayoutManager below.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, 2);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // As in setClassifies, a further decoration is added each time this row is bound.
        homeProductRecycler.addItemDecoration(spaceItemDecoration);
        homeProductRecycler.setLayoutManager(manager);
        List<HomeData.ProductsBean> data = (List<HomeData.ProductsBean>) entity.getObj();
        ProductAdapter productAdapter = new ProductAdapter(mContext, R.layout.home_product_list_item, data);
        homeProductRecycler.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(productClickListener);
    }

    /**
     * The footer layout is static, so there is nothing to bind.
     */
    private void setEnd(EndViewHolder holder, HomeRecyclerEntity entity) {
    }

    /**
     * Holder for sections that nest a RecyclerView. The views are looked up once here, so bind
     * code only reads fields; of these, only setProduct uses endLine.
     */
    class OtherViewHolder extends RecyclerView.ViewHolder {
        RecyclerView homeOtherRecycler;
        TextView titleTxt;
        LinearLayout homeOtherLinear;
        View endLine;

        public OtherViewHolder(View itemView) {
            super(itemView);
            homeOtherRecycler = (RecyclerView) itemView.findViewById(R.id.home_other_recycler);
            titleTxt = (TextView) itemView.findViewById(R.id.title_txt);
            homeOtherLinear = (LinearLayout) itemView.findViewById(R.id.home_other_linear);
            endLine = itemView.findViewById(R.id.end_line);
        }
    }

    /**
     * Does the same lookups as OtherViewHolder, except that the nested view is the
     * NoScrollViewPager with id home_other_view_pager.
     */
    class OtherViewHolderWithViewPager extends RecyclerView.ViewHolder {
        NoScrollViewPager homeOtherViewPager;
        TextView titleTxt;
        LinearLayout homeOtherLinear;
        View endLine;

        public OtherViewHolderWithViewPager(View itemView) {
            super(itemView);
            homeOtherViewPager = (NoScrollViewPager) itemView.findViewById(R.id.home_other_view_pager);
            titleTxt = (TextView) itemView.findViewById(R.id.title_txt);
            homeOtherLinear = (LinearLayout) itemView.findViewById(R.id.home_other_linear);
            endLine = itemView.findViewById(R.id.end_line);
        }
    }

    /**
     * Holds only the banner; setBanner supplies its URLs and click listener.
     */
    class FocusViewHolder extends RecyclerView.ViewHolder {
        BannerLayout homeBanner;

        public FocusViewHolder(View itemView) {
            super(itemView);
            homeBanner = (BannerLayout) itemView.findViewById(R.id.home_banner);
        }
    }

    /**
     * Footer holder; it has no views to look up.
     */
    class EndViewHolder extends RecyclerView.ViewHolder {

        public EndViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds one author bean per list item: avatar, name and description.
     */
    class ClassifiesAdapter extends BaseRecyclerAdapter<HomeData.ClassifiesBean> {

        public ClassifiesAdapter(Context context, int layoutId, List<HomeData.ClassifiesBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, HomeData.ClassifiesBean entity) {
            ImageView homeAuthorImg = holder.getView(R.id.home_author_img);
            TextView homeAuthorTxt = holder.getView(R.id.home_author_txt);
            TextView homeAuthorIntroduction = holder.getView(R.id.home_author_introduction);

            // A null avatar becomes an empty URL for GlideUtil.
            String imgUrl = "";
            if (entity.getAvatar() != null) {
                imgUrl = entity.getAvatar();
            }
            GlideUtil.glideLoadImg(imgUrl, homeAuthorImg, R.drawable.error_img_bg);
            // Glide also loads getAvatar() into the same view with a cross-fade. It uses the
            // application context, so the request follows the application's lifecycle and not the
            // activity's.
            Glide.with(mContext.getApplicationContext())
                    .load(entity.getAvatar())
                    .crossFade()
                    .into(homeAuthorImg);
            homeAuthorTxt.setText(entity.getName());
            homeAuthorIntroduction.setText(entity.getDescription());
        }
    }

    //可以进行点击处理的产品展示
    class ProductAdapter extends BaseRecyclerAdapter<HomeData.ProductsBean> {

        /**
         * Binds one product bean per grid cell.
         */
        public ProductAdapter(Context context, int layoutId, List<HomeData.ProductsBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, HomeData.ProductsBean entity) {
            ImageView productImg = holder.getView(R.id.product_img);
            TextView productName = holder.getView(R.id.product_name);
            TextView productNowPrice = holder.getView(R.id.product_now_price);
            TextView productOldPrice = holder.getView(R.id.product_old_price);
            // The strike-through flag is ORed into the existing paint flags, so any flags already
            // set stay on.
            productOldPrice.getPaint().setFlags(productOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String imgUrl = "";
            // The first cover image is used, or an empty URL when the cover list is empty.
            if (entity.getCover().size() > 0) {
                imgUrl = entity.getCover().get(0);
            }
            GlideUtil.glideLoadImg(imgUrl, productImg, R.drawable.error_img_bg);
            productName.setText(entity.getName());
            // The price is shown after the app's money unit, as in the package section.
            productNowPrice.setText(mContext.getResources().getString(R.string.unit_money) + entity.getPrice());
        }
    }

    /**
     * One shared handler for every author item. The tapped bean's teacher id is passed under
     * "author_id".
     */
    private OnItemClickListener<HomeData.ClassifiesBean> classifiesClickListener = new OnItemClickListener<HomeData.ClassifiesBean>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, HomeData.ClassifiesBean classifiesBean, int position) {
            Bundle bundle = new Bundle();
            bundle.putString("author_id", classifiesBean.getTeacher_id());
            IntentUtils.startActivity(mContext, AuthorActivity.class, "author_id", bundle);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, HomeData.ClassifiesBean classifiesBean, int position) {
            // Returning false leaves long presses unhandled.
            return false;
        }
    };

    /**
     * One shared handler for every product item. It trims the action URL at the last "/webview",
     * as the pager sections do, and passes the id and URL under "shopEntityId" and
     * "shopEntityUrl". IntentUtils gets "store_activity" as its key argument.
     */
    private OnItemClickListener<HomeData.ProductsBean> productClickListener = new OnItemClickListener<HomeData.ProductsBean>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, HomeData.ProductsBean entity, int position) {
            String shop_url = entity.getAction_url();
            shop_url = shop_url.substring(0, shop_url.lastIndexOf("/webview"));
            Bundle bundle = new Bundle();
            bundle.putString("shopEntityId", entity.getProduct_id());
            bundle.putString("shopEntityUrl", shop_url);
            IntentUtils.startActivity(mContext, ShopDetailsActivity.class, "store_activity", bundle);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, HomeData.ProductsBean entity, int position) {
            return false;
        }
    };

    /**
     * Pager adapter over page views that were already built. It never inflates anything; it only
     * attaches and detaches pages, so each page keeps its own listener and loaded image across
     * swipes.
     */
    class MyPagerAdapter extends PagerAdapter {
        private List<View> viewList;

        public MyPagerAdapter(List<View> viewList) {
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Attaches the stored view for this position and returns it as the page key.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. It stays in viewList and is added again when the pager
            // instantiates that position later.
            container.removeView((View) object);
        }

        @Override
        public float getPageWidth(int position) {
            // Each page takes 98% of the pager width, so a thin edge of the next page stays
            // visible.
            return 0.98f;
        }
    }

}

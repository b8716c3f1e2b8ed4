/*
 * Renders the home feed as a RecyclerView adapter over HomeRecyclerEntity rows, where each row's
 * integer type selects a layout and its payload object comes from HomeDataBean or HomeData.
 * getItemViewType reads that type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder sends the row to a set* method that casts the payload and fills the views. The
 * package, teacher, article and hotel rows each host a nested RecyclerView driven by an inner
 * BaseRecyclerAdapter subclass. Package, article and hotel items page through cover images in a
 * ViewPager whose dot strip is kept in step by PageChangeListener. Clicks open detail or list
 * screens, passing ids and urls in Bundles through IntentUtils or in plain Intents, and the stored
 * LoginEntity decides which membership screen opens.
 */
package com.cyrania.app.home.home_all.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrania.app.R;
import com.cyrania.app.author.view.ArticleListActivity;
import com.cyrania.app.base.CardViewPagerAdapter;
import com.cyrania.app.base.VideoPlayerActivity;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.home.home_all.entity.HomeData;
import com.cyrania.app.home.home_all.entity.HomeDataBean;
import com.cyrania.app.home.home_all.entity.HomeRecyclerEntity;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.home.home_hundred.view.TeacherActivity;
import com.cyrania.app.home.home_hundred.view.TeacherListActivity;
import com.cyrania.app.hotel_package.clazz.view.activity.ClazzDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.WebViewActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.WineShopListActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageListActivity;
import com.cyrania.app.myset.view.activity.MemberCenterActivity;
import com.cyrania.app.myset.view.activity.MemberTypeActivity;
import com.cyrania.app.shop.shop_type.view.activity.ShopDetailsActivity;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NumberUtils;
import com.cyrania.app.util.ViewUtils;
import com.cyrania.app.view.BezierView;
import com.cyrania.app.view.CircleImageView;
import com.cyrania.app.view.LoadLateralSlidingRecyclerView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The int constants below are the values HomeRecyclerEntity.getType() must return.
 * onCreateViewHolder and onBindViewHolder both switch on them, and the two switches must pair each
 * type with the same holder class, because onBindViewHolder casts the holder without checking it.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** 头条 **/
    public static final int focus = 1;
    /** 套餐**/
    public static final int packageZ = 2;
    /** 百家**/
    public static final int teacher = 3;
    /** 公开课**/
    public static final int course = 4;
    /** 学派栏目图文列表**/
    public static final int articles = 5;
    /** 酒店**/
    public static final int hotel = 6;
    /** 商城**/
    public static final int product = 7;
    /** 图片介绍项**/
    public static final int imgIntroduce = 8;
    /** 视频介绍项 **/
    public static final int videoIntroduce = 9;
    /** 活动**/
    public static final int activity = 10;

    /**
     * Type of the closing footer row. It is kept apart from the 1 to 10 run, so new section types
     * can be added below it without a clash.
     */
    public static final int end = 99;
    /**
     * Rows in display order. A null list gives zero items, so no binding happens until setList or
     * the two-argument constructor supplies one.
     */
    private List<HomeRecyclerEntity> list;
    /**
     * Outer list, used only by setFocus to attach a scroll listener. It stays null unless
     * setRecycler is called, and in that case the listener step is skipped.
     */
    private LoadLateralSlidingRecyclerView recycler;
    /**
     * Used to inflate every row layout and nested item, to build the nested layout managers and to
     * start every activity this adapter opens.
     */
    private Context mContext;
    /**
     * Read at click time by the two "member" jump branches. A value passed to setLoginEntity after
     * binding is therefore honoured without a rebind.
     */
    private LoginEntity loginEntity;
    private boolean tag;
    /**
     * The scroll listener most recently added by setFocus. It is kept so the next bind can remove
     * it before adding a fresh one.
     */
    private RecyclerView.OnScrollListener focusScrollListener;

    /**
     * Leaves the list and login entity null. The adapter reports zero items until setList is
     * called.
     */
    public HomeAdapter(Context context) {
        mContext = context;
    }
    /**
     * Stores the caller's list by reference, so later changes to that list show up here once the
     * RecyclerView is notified.
     */
    public HomeAdapter(Context context, List<HomeRecyclerEntity> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * Sets the login entity up front and leaves the list null, so setList must follow before any
     * rows appear.
     */
    public HomeAdapter(Context mContext, LoginEntity loginEntity) {
        this.mContext = mContext;
        this.loginEntity = loginEntity;
    }

    /**
     * Only swaps the reference; no notify call is made here. The RecyclerView picks up the new
     * rows on a notify made by the caller or on its next full layout.
     */
    public void setList(List<HomeRecyclerEntity> list) {
        this.list = list;
    }

    /**
     * Must be called before the focus row binds if its scroll listener is wanted. setFocus skips
     * that step while this field is null.
     */
    public void setRecycler(LoadLateralSlidingRecyclerView recycler) {
        this.recycler = recycler;
    }

    /**
     * Returns the entity's own type at this position, which becomes the viewType handed to
     * onCreateViewHolder. It is only reached when getItemCount is above zero, so the list is
     * non-null here.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    /**
     * A null list counts as empty rather than throwing.
     */
    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Inflates with the parent but attachToRoot false, so RecyclerView itself attaches the row and
     * the layout params still follow the parent. A type outside the listed constants falls through
     * with view and holder both still null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // Four types (packageZ, teacher, articles and hotel) share PackageViewHolder, and course
        // and product share OtherViewHolder. A layout used with a shared holder must therefore
        // carry the view ids that holder looks up.
        switch (viewType){
            case focus:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_brand_culture, parent, false);
                holder = new FocusViewHolder(view);
                break;
            case packageZ:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_package, parent, false);
                holder = new PackageViewHolder(view);
                break;
            // Uses its own layout, item_home_hundred, but the package holder. That layout is
            // expected to provide the same item_* ids read in PackageViewHolder.
            case teacher:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_hundred, parent, false);
                holder = new PackageViewHolder(view);
                break;
            case course:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_other_item, parent, false);
                holder = new OtherViewHolder(view);
                break;
            case articles:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_package, parent, false);
                holder = new PackageViewHolder(view);
                break;
            case hotel:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_package, parent, false);
                holder = new PackageViewHolder(view);
                break;
            case product:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_other_product_item, parent, false);
                holder = new OtherViewHolder(view);
                break;
            case imgIntroduce:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_img_introduce, parent, false);
                holder = new ImageIntroduceHolder(view);
                break;
            case videoIntroduce:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_video_introduce, parent, false);
                holder = new VideoIntroduceHolder(view);
                break;
            case activity:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_activity, parent, false);
                holder = new ActivityViewHolder(view);
                break;
            case end:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_end_layout, parent, false);
                holder = new EndViewHolder(view);
                break;
        }
        // Passes the freshly inflated row to AutoUtils.auto, so every holder type goes through the
        // same sizing step after inflation.
        AutoUtils.auto(view);
        return holder;
    }

    /**
     * Fetches the entity again by position and casts both holder and payload to the classes that
     * match its type. A payload class that does not match its type fails with a ClassCastException
     * inside the set* method.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        HomeRecyclerEntity entity = list.get(position);
        switch (viewType){
            case focus:
               setFocus((FocusViewHolder)holder, entity);
               break;
            case packageZ:
               setPackage((PackageViewHolder)holder, entity);
               break;
            case teacher:
               setClassifies((PackageViewHolder)holder, entity);
               break;
            case course:
               setCourse((OtherViewHolder)holder, entity);
               break;
            case articles:
               setArticle((PackageViewHolder)holder, entity);
               break;
            case hotel:
               setHotel((PackageViewHolder)holder, entity);
               break;
            case product:
               setProduct((OtherViewHolder)holder, entity);
               break;
            case imgIntroduce:
               setImgIntroduce((ImageIntroduceHolder)holder, entity);
               break;
            case videoIntroduce:
               setVideoIntroduce((VideoIntroduceHolder)holder, entity);
               break;
            case activity:
               setActivity((ActivityViewHolder)holder, entity);
               break;
            case end:
               setEnd((EndViewHolder)holder, entity);
               break;
        }
    }
    /**
     * Replaces the login state used by the member jump branches. No rebind is needed, because
     * those branches read the field only when clicked.
     */
    public void setLoginEntity(LoginEntity loginEntity) {
        this.loginEntity = loginEntity;
    }
    /**
     * Holds the views of the headline row filled by setFocus. The bezier view is looked up here,
     * but setFocus does not touch it.
     */
    class FocusViewHolder extends RecyclerView.ViewHolder {
        private final ImageView focusImg;
        private final ImageView videoIcon;
        private final TextView focusTitle;
        private final TextView focusSubTitle;
        private final BezierView bezier;

        public FocusViewHolder(View itemView) {
            super(itemView);
            focusImg = (ImageView)itemView.findViewById(R.id.focus_img);
            videoIcon = (ImageView)itemView.findViewById(R.id.focus_video_icon);
            focusTitle = (TextView)itemView.findViewById(R.id.focus_title);
            focusSubTitle = (TextView)itemView.findViewById(R.id.focus_sub_title);
            bezier = (BezierView)itemView.findViewById(R.id.bezier);
        }
    }
    /**
     * Shared by every section row with a header strip (icon, name, title, subtitle and details
     * arrow) above a nested list. The setPackage, setClassifies, setArticle and setHotel methods
     * each fill it with their own icon and adapter.
     */
    private class PackageViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout headContent;
        private RecyclerView packageRecycler;
        private ImageView headerIcon;
        private TextView headerName;
        private ImageView detailsIcon;
        private TextView packageTitle;
        private TextView packageSubTitle;
        public PackageViewHolder(View view) {
            super(view);
            headContent = (LinearLayout)view.findViewById(R.id.item_head_content);
            packageRecycler= (RecyclerView)view.findViewById(R.id.item_recycler);
            headerIcon = (ImageView)view.findViewById(R.id.item_img);
            headerName = (TextView)view.findViewById(R.id.item_name);
            detailsIcon = (ImageView)view.findViewById(R.id.item_details);
            packageTitle = (TextView)view.findViewById(R.id.item_title);
            packageSubTitle = (TextView)view.findViewById(R.id.item_sub_title);

        }
    }

    /**
     * Holder for the course and product rows. It looks up a nested list, a title, a container and
     * a divider from home_other_item or home_other_product_item.
     */
    class OtherViewHolder extends RecyclerView.ViewHolder {

        RecyclerView homeOtherRecycler;
        TextView titleTxt;
        LinearLayout homeOtherLinear;
        View endLine;
        public OtherViewHolder(View itemView) {
            super(itemView);
            homeOtherRecycler = (RecyclerView)itemView.findViewById(R.id.home_other_recycler);
            titleTxt = (TextView) itemView.findViewById(R.id.title_txt);
            homeOtherLinear = (LinearLayout) itemView.findViewById(R.id.home_other_linear);
            endLine = itemView.findViewById(R.id.end_line);
        }
    }
    /**
     * Binds the headline row from a HomeDataBean.Focus payload. A null getData() yields an empty
     * image url, a hidden video icon and no click action.
     */
    private void setFocus(FocusViewHolder holder, HomeRecyclerEntity data){
        final ImageView videoIcon = holder.videoIcon;
        final ImageView focusImg = holder.focusImg;
        final HomeDataBean.Focus entity = (HomeDataBean.Focus) data.getObj();
        // Starts as the empty string, so GlideUtil is always handed a non-null url even when the
        // payload has no data.
        String imgUrl = "";
        if(entity.getData() != null)
            imgUrl = entity.getData().getImg();
        GlideUtil.glideLoadImg(imgUrl, focusImg, R.drawable.error_img_bg);
        // The video icon shows only when data exists and its video url is non-empty. This is the
        // same test that later gives the image the video click.
        if(entity.getData() == null || TextUtils.isEmpty(entity.getData().getVideo()))
            videoIcon.setVisibility(View.GONE);
        else
            videoIcon.setVisibility(View.VISIBLE);
        // Removing the listener saved from the previous bind before adding a new one keeps at most
        // one focus listener on the outer list, however often this row is rebound.
        if(recycler != null){
            if(focusScrollListener != null)
                recycler.removeOnScrollListener(focusScrollListener);
            focusScrollListener = new RecyclerView.OnScrollListener() {
                private boolean result;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                }
            };
            recycler.addOnScrollListener(focusScrollListener);
        }
        // Clears any click handler left from an earlier bind of this recycled holder. Without it,
        // a row whose new data has neither a video nor a jump type would still act on the old
        // row's click.
        focusImg.setOnClickListener(null);
        if(entity.getData() != null){
            // A video url takes priority: in that case the jump type is ignored and a tap always
            // opens the player. The image url is added to the Bundle only when it is non-null.
            if(!TextUtils.isEmpty(entity.getData().getVideo())){
                focusImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("video_url", entity.getData().getVideo());
                        if (entity.getData().getImg() != null)
                            bundle.putString("img_url", entity.getData().getImg());
                        IntentUtils.startActivity(mContext, VideoPlayerActivity.class, "video", bundle);
                    }
                });
            }else if (entity.getData().getJump_type() != null){
                // Chosen only when there is no video and the jump type is non-null. The jump type
                // and action url are read again at tap time, not copied when the row is bound.
                focusImg.setOnClickListener(new View.OnClickListener() {
                    Bundle bundle;
                    @Override
                    public void onClick(View v) {
                        // String switch on the jump type. A value that matches no case does
                        // nothing on tap. Every case except "member" also needs a non-empty action
                        // url, which serves as the web page url for "activity" and as the id for
                        // the other screens.
                        switch (entity.getData().getJump_type()){
                            case "activity":
                                if(!TextUtils.isEmpty(entity.getData().getAction_url())){
                                    bundle = new Bundle();
                                    bundle.putString("url", entity.getData().getAction_url());
                                    IntentUtils.startActivity(mContext, WebViewActivity.class, "url", bundle);
                                }
                                break;
                            case "hotel":
                                if(!TextUtils.isEmpty(entity.getData().getAction_url())){
                                    Intent intent = new Intent(mContext, HotelActivity.class);
                                    intent.putExtra("hotelId", entity.getData().getAction_url());
                                    mContext.startActivity(intent);
                                }
                                break;
                            case "product":
                                if(!TextUtils.isEmpty(entity.getData().getAction_url())){
                                    bundle = new Bundle();
                                    bundle.putString("shopEntityId", entity.getData().getAction_url());
                                    IntentUtils.startActivity(mContext, ShopDetailsActivity.class, "store_activity", bundle);
                                }
                                break;
                            case "teacher":
                                if(!TextUtils.isEmpty(entity.getData().getAction_url())){
                                    bundle = new Bundle();
                                    // Prepending "" turns the action url into a String for the
                                    // Bundle. The url is already known to be non-empty here, so
                                    // the prefix leaves its text unchanged.
                                    bundle.putString("author_id", "" + entity.getData().getAction_url());
                                    IntentUtils.startActivity(mContext, TeacherActivity.class, "author_id", bundle);
                                }
                                break;
                            case "package":
                                if(!TextUtils.isEmpty(entity.getData().getAction_url())){
                                    bundle = new Bundle();
                                    bundle.putString("package_id", entity.getData().getAction_url());
                                    IntentUtils.startActivity(mContext, PackageActivity.class, "package_id", bundle);
                                }
                                break;
                            case "member":
                                // A logged-in user whose vip_type is present and not the string
                                // "0" goes to the member centre, and everyone else goes to the
                                // membership type screen. A null loginEntity therefore always
                                // leads to MemberTypeActivity.
                                if(loginEntity != null && loginEntity.getVip_type() != null && !loginEntity.getVip_type().equals("0"))
                                    IntentUtils.startActivity(mContext, MemberCenterActivity.class);
                                else
                                    IntentUtils.startActivity(mContext, MemberTypeActivity.class);
                                break;
                        }
                    }
                });
            }
        }
    }
    /**
     * Fills a package section: a fixed package icon, header texts from the payload, and a vertical
     * nested list of package items. The nested list shares the packageClickListener field, so
     * every package row opens its item the same way.
     */
    private void setPackage(PackageViewHolder holder, HomeRecyclerEntity list){
        LinearLayout headContent = holder.headContent;
        ImageView headerIcon = holder.headerIcon;
        TextView headerName = holder.headerName;
        ImageView detailsIcon = holder.detailsIcon;
        TextView titleText = holder.packageTitle;
        TextView subTitleText = holder.packageSubTitle;
        RecyclerView homePackageRecycler = holder.packageRecycler;
        final HomeDataBean.Packages entity = (HomeDataBean.Packages) list.getObj();
        headerIcon.setImageResource(R.drawable.package_icon);
        headerName.setText(entity.getName());
        titleText.setText(entity.getTitle());
        subTitleText.setText(entity.getSubtitle());
        // getIs_list() == 1 both shows the details arrow and, in the header click below, enables
        // the jump to the full list. Any other value hides the arrow and makes the header tap do
        // nothing.
        detailsIcon.setVisibility(entity.getIs_list() == 1 ? View.VISIBLE : View.GONE);
        // A new layout manager and adapter are built on each bind. Because setLayoutManager and
        // setAdapter replace the old ones, a recycled holder never shows the previous row's items.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        homePackageRecycler.setLayoutManager(manager);
        final List<HomeDataBean.Packages.DataEntity> data = entity.getData();
        PackageAdapter packageAdapter = new PackageAdapter(mContext, R.layout.item_package_list, data);
        homePackageRecycler.setAdapter(packageAdapter);
        packageAdapter.setOnItemClickListener(packageClickListener);
        // The header stays clickable whatever the flag, but the flag is checked inside onClick, so
        // a tap only opens PackageListActivity when getIs_list() is 1.
        headContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(entity.getIs_list() == 1)
                IntentUtils.startActivity(mContext, PackageListActivity.class);
            }
        });
    }
    /**
     * Same layout steps as setPackage, but with a teacher icon and a horizontal nested list. Its
     * items come from ClassifiesAdapter, taps go to classifiesClickListener, and an enabled header
     * opens TeacherListActivity.
     */
    private void setClassifies(PackageViewHolder holder, HomeRecyclerEntity list) {
        LinearLayout headContent = holder.headContent;
        ImageView headerIcon = holder.headerIcon;
        TextView headerName = holder.headerName;
        ImageView detailsIcon = holder.detailsIcon;
        TextView titleText = holder.packageTitle;
        TextView subTitleText = holder.packageSubTitle;
        RecyclerView homeClassifiesRecycler = holder.packageRecycler;
        headerIcon.setImageResource(R.drawable.hundred_icon);
        final HomeDataBean.Teachers entity = (HomeDataBean.Teachers) list.getObj();
        headerName.setText(entity.getName());
        titleText.setText(entity.getTitle());
        subTitleText.setText(entity.getSubtitle());
        detailsIcon.setVisibility(entity.getIs_list() == 1 ? View.VISIBLE : View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeClassifiesRecycler.setLayoutManager(manager);
        final List<HomeDataBean.Teachers.DataEntity> data = entity.getData();
        ClassifiesAdapter classifiesAdapter = new ClassifiesAdapter(mContext, R.layout.item_hundred_list, data);
        homeClassifiesRecycler.setAdapter(classifiesAdapter);
        classifiesAdapter.setOnItemClickListener(classifiesClickListener);
        headContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(entity.getIs_list() == 1)
                IntentUtils.startActivity(mContext, TeacherListActivity.class);
            }
        });
    }
    private void setCourse(OtherViewHolder holder, HomeRecyclerEntity entity){
    }
    /**
     * Article section built the same way as setPackage, with an article icon and a vertical list
     * of ArticleAdapter items. Taps go to articleClickListener, and an enabled header opens
     * ArticleListActivity.
     */
    private void setArticle(PackageViewHolder holder, HomeRecyclerEntity list){
        LinearLayout headContent = holder.headContent;
        ImageView headerIcon = holder.headerIcon;
        TextView headerName = holder.headerName;
        ImageView detailsIcon = holder.detailsIcon;
        TextView titleText = holder.packageTitle;
        TextView subTitleText = holder.packageSubTitle;
        RecyclerView homeArticleRecycler = holder.packageRecycler;
        final HomeDataBean.Articles entity = (HomeDataBean.Articles) list.getObj();
        headerIcon.setImageResource(R.drawable.article_icon);
        headerName.setText(entity.getName());
        titleText.setText(entity.getTitle());
        subTitleText.setText(entity.getSubtitle());
        detailsIcon.setVisibility(entity.getIs_list() == 1 ? View.VISIBLE : View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        homeArticleRecycler.setLayoutManager(manager);
        List<HomeDataBean.Articles.DataEntity> data = entity.getData();
        ArticleAdapter articleAdapter = new ArticleAdapter(mContext, R.layout.item_article_list, data);
        homeArticleRecycler.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(articleClickListener);
        headContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(entity.getIs_list() == 1)
                IntentUtils.startActivity(mContext, ArticleListActivity.class);
            }
        });
    }
    /**
     * Hotel section built the same way, with a hotel icon and a vertical list of HotelAdapter
     * items. Taps go to hotelClickListener, and an enabled header opens WineShopListActivity.
     */
    private void setHotel(PackageViewHolder holder, HomeRecyclerEntity data){
        LinearLayout headContent = holder.headContent;
        ImageView headerIcon = holder.headerIcon;
        TextView headerName = holder.headerName;
        ImageView detailsIcon = holder.detailsIcon;
        TextView titleText = holder.packageTitle;
        TextView subTitleText = holder.packageSubTitle;
        RecyclerView homeHotelRecycler = holder.packageRecycler;
        headerIcon.setImageResource(R.drawable.hotel_icon);
        final HomeDataBean.Hotels  entity = (HomeDataBean.Hotels) data.getObj();
        headerName.setText(entity.getName());
        titleText.setText(entity.getTitle());
        subTitleText.setText(entity.getSubtitle());
        detailsIcon.setVisibility(entity.getIs_list() == 1 ? View.VISIBLE : View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        homeHotelRecycler.setLayoutManager(manager);
        List<HomeDataBean.Hotels.DataEntity> dataEntity = entity.getData();
        HotelAdapter hotelAdapter = new HotelAdapter(mContext, R.layout.item_hotel_list, dataEntity);
        homeHotelRecycler.setAdapter(hotelAdapter);
        hotelAdapter.setOnItemClickListener(hotelClickListener);
        headContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(entity.getIs_list() == 1)
                IntentUtils.startActivity(mContext, WineShopListActivity.class);
            }
        });
    }
    private void setProduct(OtherViewHolder holder, HomeRecyclerEntity entity){
    }
    /**
     * Binds a video intro row. With data present, the play icon shows only for a non-empty video
     * url. With no data, the icon is hidden and the image url stays empty.
     */
    private void setVideoIntroduce(VideoIntroduceHolder holder, HomeRecyclerEntity list){
        ImageView itemImg = holder.itemImg;
        ImageView itemPlay = holder.itemPlay;
        final HomeDataBean.VideoIntroduce entity = (HomeDataBean.VideoIntroduce) list.getObj();
        String imgUrl = "";
        if(entity.getData() != null){
            imgUrl = entity.getData().getImg();
            if(TextUtils.isEmpty(entity.getData().getVideo()))
                itemPlay.setVisibility(View.GONE);
            else
                itemPlay.setVisibility(View.VISIBLE);
            // Attached whenever data exists. The player receives both the video and the image url,
            // and both are read when the icon is tapped.
            itemPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("video_url", entity.getData().getVideo());
                    bundle.putString("img_url", entity.getData().getImg());
                    IntentUtils.startActivity(mContext, VideoPlayerActivity.class, "video", bundle);
                }
            });
        }else
            itemPlay.setVisibility(View.GONE);
        // Runs on every path, so the image view always gets a load request. An empty url falls
        // back to the error drawable via GlideUtil.
        GlideUtil.glideLoadImg(imgUrl, itemImg, R.drawable.error_img_bg);

    }
    /**
     * Loads the intro image, or an empty url when the payload has no data. This row has no click
     * handling.
     */
    private void setImgIntroduce(ImageIntroduceHolder holder, HomeRecyclerEntity list){
        ImageView itemImg = holder.itemImg;
        HomeDataBean.ImgIntroduce entity = (HomeDataBean.ImgIntroduce) list.getObj();
        String imgUrl = "";
        if(entity.getData() != null)
            imgUrl = entity.getData().getImg();
        GlideUtil.glideLoadImg(imgUrl, itemImg, R.drawable.error_img_bg);
    }
    /**
     * Binds an activity banner. The background image carries the click, and the jump is chosen
     * from the payload at tap time, just like the focus row's jump types.
     */
    private void setActivity(ActivityViewHolder holder, HomeRecyclerEntity list){
        TextView itemClick = holder.itemClick;
        ImageView itemBackground = holder.itemBackground;

        final HomeDataBean.Activity entity = (HomeDataBean.Activity) list.getObj();
        String imgUrl = "";
        if(entity.getData() != null)
            imgUrl = entity.getData().getImg();
        // The listener is attached even when the payload has no data. The null checks are made in
        // onClick, so such a banner stays inert.
        itemBackground.setOnClickListener(new View.OnClickListener() {
            Bundle bundle;
            @Override
            public void onClick(View v) {
                // Returning early on missing data or jump type keeps the string switch from
                // running on a null value.
                if(entity.getData() == null || entity.getData().getJump_type() == null)
                    return;
                // Same mapping as setFocus: "activity" opens a web page, and hotel, product,
                // teacher and package open their detail screens. Each of these needs a non-empty
                // action url, while "member" depends only on the login state.
                switch (entity.getData().getJump_type()){
                    case "activity":
                        if(!TextUtils.isEmpty(entity.getData().getAction_url())){
                            bundle = new Bundle();
                            bundle.putString("url", entity.getData().getAction_url());
                            IntentUtils.startActivity(mContext, WebViewActivity.class, "url", bundle);
                        }
                        break;
                    case "hotel":
                        if(!TextUtils.isEmpty(entity.getData().getAction_url())){
                            Intent intent = new Intent(mContext, HotelActivity.class);
                            intent.putExtra("hotelId", entity.getData().getAction_url());
                            mContext.startActivity(intent);
                        }
                        break;
                    case "product":
                        if(!TextUtils.isEmpty(entity.getData().getAction_url())){
                            bundle = new Bundle();
                            bundle.putString("shopEntityId", entity.getData().getAction_url());
                            IntentUtils.startActivity(mContext, ShopDetailsActivity.class, "store_activity", bundle);
                        }
                        break;
                    case "teacher":
                        if(!TextUtils.isEmpty(entity.getData().getAction_url())){
                            bundle = new Bundle();
                            bundle.putString("author_id", "" + entity.getData().getAction_url());
                            IntentUtils.startActivity(mContext, TeacherActivity.class, "author_id", bundle);
                        }
                        break;
                    case "package":
                        if(!TextUtils.isEmpty(entity.getData().getAction_url())){
                            bundle = new Bundle();
                            bundle.putString("package_id", entity.getData().getAction_url());
                            IntentUtils.startActivity(mContext, PackageActivity.class, "package_id", bundle);
                        }
                        break;
                    case "member":
                        if(loginEntity != null && loginEntity.getVip_type() != null && !loginEntity.getVip_type().equals("0"))
                            IntentUtils.startActivity(mContext, MemberCenterActivity.class);
                        else
                            IntentUtils.startActivity(mContext, MemberTypeActivity.class);
                        break;
                }
            }
        });
        GlideUtil.glideLoadImg(imgUrl, itemBackground, R.drawable.error_img_bg);

    }

    private void setEnd(EndViewHolder holder, HomeRecyclerEntity entity){

    }
    /**
     * Nested adapter for hotel items. convert builds one ViewPager page per cover url and sets the
     * texts and the formatted read count.
     */
    class HotelAdapter extends BaseRecyclerAdapter<HomeDataBean.Hotels.DataEntity> {
        public HotelAdapter(Context context, int layoutId, List<HomeDataBean.Hotels.DataEntity> datas){
                super(context, layoutId, datas);
        }
        @Override
        public void convert(BaseRecyclerViewHolder holder, final HomeDataBean.Hotels.DataEntity entity) {
                List<View> mViews = new ArrayList<>();
                final ViewPager viewPager = (ViewPager) holder.getView(R.id.item_view_pager);
                TextView typeText = (TextView) holder.getView(R.id.item_type_text);
                final LinearLayout dotLinear = (LinearLayout) holder.getView(R.id.item_dot_linear);
                TextView itemName = (TextView) holder.getView(R.id.item_name);
                TextView subTitle = (TextView) holder.getView(R.id.item_sub_title);
                TextView visitNum = (TextView) holder.getView(R.id.item_visit_num);
                // A null or empty cover list leaves mViews empty. The pager then gets no pages and
                // the dot strip is cleared below.
                if(entity.getCover() != null && entity.getCover().size() > 0){
                    for (int i = 0; i < entity.getCover().size(); i++) {
                        View view = ViewUtils.inflate(mContext, R.layout.item_home_image_layout);
                        final ImageView imageView = (ImageView) view.findViewById(R.id.package_item_img);
                        GlideUtil.glideLoadImg(entity.getCover().get(i), imageView, R.drawable.error_img_bg);
                        // Each cover page opens the hotel screen with the item's id and url, the
                        // same extras hotelClickListener sends for a tap on the item itself.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String hotel_url = entity.getHotel_url();
                                Intent intent = new Intent(mContext, HotelActivity.class);
                                intent.putExtra("hotelId", entity.getHotel_id());
                                intent.putExtra("hotelUrl", hotel_url);
                                mContext.startActivity(intent);
                            }
                        });
                        mViews.add(view);
                    }
                }

                // Dots are drawn only for two or more pages. For example, 3 covers give 3 dots,
                // while 1 cover gives none, since one page needs no indicator.
                if(mViews != null && mViews.size() > 1){
                    setLinearDot(mViews, dotLinear);
                }else
                    dotLinear.removeAllViews();
                // A fresh pager adapter holds this bind's page views, replacing whatever the
                // recycled ViewPager showed before.
                CardViewPagerAdapter vpAdapter = new CardViewPagerAdapter(mContext);
                vpAdapter.setView(mViews);
                viewPager.setAdapter(vpAdapter);
                // Clearing first matters because the ViewPager is recycled along with the holder.
                // Without it, each rebind would stack another PageChangeListener and every
                // listener would recolour the dots on page change.
                viewPager.clearOnPageChangeListeners();
                viewPager.addOnPageChangeListener(new PageChangeListener(dotLinear));
                typeText.setText(entity.getAddress_tag());
                itemName.setText(entity.getName());
                subTitle.setText(entity.getSubtitle());
                // NumberUtils.format turns the raw read count into display text. The article and
                // package adapters use the same call for their counters.
                visitNum.setText(NumberUtils.format(entity.getRead_num()));
        }
    }
    /**
     * Nested adapter for HomeData product items: the first cover image, the name and the current
     * price.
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
            // Adds the strike-through flag to the old-price view's paint, keeping its other flags.
            // Repeating this on a recycled view sets the same bit again and changes nothing.
            productOldPrice.getPaint().setFlags(productOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String imgUrl = "";
            // getCover() must be non-null here, since only its size is tested. With an empty list,
            // the url stays "" and the error drawable is shown.
            if(entity.getCover().size() > 0){
                imgUrl = entity.getCover().get(0);
            }
            GlideUtil.glideLoadImg(imgUrl, productImg, R.drawable.error_img_bg);
            productName.setText(entity.getName());
            productNowPrice.setText(entity.getPrice());
        }
    }
    /**
     * Nested adapter for teacher items in the horizontal list: avatar, name and description.
     */
    class ClassifiesAdapter extends BaseRecyclerAdapter<HomeDataBean.Teachers.DataEntity>{

        public ClassifiesAdapter(Context context, int layoutId, List<HomeDataBean.Teachers.DataEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, HomeDataBean.Teachers.DataEntity entity) {
            ImageView homeAuthorImg = (ImageView) holder.getView(R.id.teacher_head_image);
            TextView homeAuthorTxt = (TextView) holder.getView(R.id.teacher_name);
            TextView homeAuthorIntroduction = (TextView) holder.getView(R.id.teacher_dest);
            // A null avatar is replaced with "" before GlideUtil gets it, so that call never
            // receives a null url.
            String imgUrl = "";
            if(entity.getAvatar() != null)
                imgUrl = entity.getAvatar();
            GlideUtil.glideLoadImg(imgUrl, homeAuthorImg, R.drawable.error_img_bg);
            // A second load into the same ImageView, through Glide directly with the application
            // context and a cross-fade. The later request is the one that ends up targeting the
            // view.
            Glide.with(mContext.getApplicationContext()).load(entity.getAvatar()).crossFade().into(homeAuthorImg);
            homeAuthorTxt.setText(entity.getName());
            homeAuthorIntroduction.setText(entity.getDescription());
        }
    }
    /**
     * Nested adapter for HomeData course items: the first cover, the name and the subtitle. As in
     * ProductAdapter, getCover() must be non-null.
     */
    class CourseAdapter extends BaseRecyclerAdapter<HomeData.CoursesBean>{

        public CourseAdapter(Context context, int layoutId, List<HomeData.CoursesBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, HomeData.CoursesBean entity) {
            ImageView clazzItemImg = (ImageView) holder.getView(R.id.clazz_item_img);
            TextView titleTxt = (TextView) holder.getView(R.id.title_txt);
            TextView subTxt = (TextView) holder.getView(R.id.sub_txt);
            String imgUrl = "";
            if(entity.getCover().size() > 0){
                imgUrl = entity.getCover().get(0);
            }
            GlideUtil.glideLoadImg(imgUrl, clazzItemImg, R.drawable.error_img_bg);
            titleTxt.setText(entity.getName());
            subTxt.setText(entity.getSubtitle());
        }
    }
    /**
     * Nested adapter for article items: a cover pager, the counters for reads, favourites and
     * comments, and the author's name and avatar.
     */
    class ArticleAdapter extends BaseRecyclerAdapter<HomeDataBean.Articles.DataEntity>{

        public ArticleAdapter(Context context, int layoutId, List<HomeDataBean.Articles.DataEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, final HomeDataBean.Articles.DataEntity entity) {
            List<View> mViews = new ArrayList<>();
            final ViewPager viewPager = (ViewPager) holder.getView(R.id.item_view_pager);
            final LinearLayout dotLinear = (LinearLayout) holder.getView(R.id.item_dot_linear);
            TextView itemName = (TextView) holder.getView(R.id.item_name);
            TextView subTitle = (TextView) holder.getView(R.id.item_sub_title);
            TextView visitNum = (TextView) holder.getView(R.id.item_visit_num);
            TextView collectionNum = (TextView) holder.getView(R.id.item_collection_num);
            TextView contactNum = (TextView) holder.getView(R.id.item_contact_num);
            CircleImageView authorHeadImg = (CircleImageView) holder.getView(R.id.author_head_img);
            TextView authorName = (TextView) holder.getView(R.id.item_author_name);
             // Unlike the hotel and package adapters, only null is tested. An empty list simply
             // skips the loop and leaves the pager with no pages.
             if(entity.getCover() != null){
                for (int i = 0; i < entity.getCover().size(); i++) {
                    View view = ViewUtils.inflate(mContext, R.layout.item_home_image_layout);
                    final ImageView imageView = (ImageView) view.findViewById(R.id.package_item_img);
                    GlideUtil.glideLoadImg(entity.getCover().get(i), imageView, R.drawable.error_img_bg);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String article_url = entity.getArticle_url();
                            Bundle bundle = new Bundle();
                            // The article id is turned into text with a "" prefix. If it is a null
                            // reference, this gives the string "null". The url key is spelled
                            // "AricleUrl" and must match the key ArticleDetailsActivity reads.
                            bundle.putString("article_id", "" + entity.getArticle_id());
                            bundle.putString("AricleUrl", article_url);
                            IntentUtils.startActivity(mContext, ArticleDetailsActivity.class, "AricleUrl", bundle);
                        }
                    });
                    mViews.add(view);
                }
            }

            // Same rule as in the hotel adapter: dots only appear for two or more cover pages, and
            // otherwise the strip is emptied.
            if(mViews != null && mViews.size() > 1){
                setLinearDot(mViews, dotLinear);
            }else
                dotLinear.removeAllViews();
            CardViewPagerAdapter vpAdapter = new CardViewPagerAdapter(mContext);
            vpAdapter.setView(mViews);
            viewPager.setAdapter(vpAdapter);
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new PageChangeListener(dotLinear));
            itemName.setText(entity.getName());
            subTitle.setText(entity.getSubtitle());
            visitNum.setText(NumberUtils.format(entity.getRead_num()));
            collectionNum.setText(NumberUtils.format(entity.getFavorites_count()));
            contactNum.setText(NumberUtils.format(entity.getComment_num()));
            authorName.setText(entity.getTeacher_name());
            // The round author avatar is shown only when its url is non-empty. Otherwise it is
            // hidden, so recycled rows do not keep a previous author's picture.
            if (!TextUtils.isEmpty(entity.getTeacher_avatar())) {
                authorHeadImg.setVisibility(View.VISIBLE);
                GlideUtil.glideLoadImg(entity.getTeacher_avatar(), authorHeadImg, R.drawable.error_img_bg);
            }else
                authorHeadImg.setVisibility(View.GONE);


        }
    }

    /**
     * Nested adapter for package items: a cover pager, a tag, an optional teacher avatar with its
     * background, and counts for reads and wishes.
     */
    class PackageAdapter extends BaseRecyclerAdapter<HomeDataBean.Packages.DataEntity>{

        public PackageAdapter(Context context, int layoutId, List<HomeDataBean.Packages.DataEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, final HomeDataBean.Packages.DataEntity entity) {
            final ViewPager viewPager = (ViewPager) holder.getView(R.id.item_view_pager);
            TextView typeText = (TextView) holder.getView(R.id.item_type_text);
            CircleImageView headerImg = (CircleImageView) holder.getView(R.id.teacher_head_image);
            final LinearLayout dotLinear = (LinearLayout) holder.getView(R.id.item_dot_linear);
            TextView itemName = (TextView) holder.getView(R.id.item_name);
            TextView subTitle = (TextView) holder.getView(R.id.item_sub_title);
            TextView visitNum = (TextView) holder.getView(R.id.item_visit_num);
            TextView wishNum = (TextView) holder.getView(R.id.item_wish);
            ImageView headImgBg = (ImageView)holder.getView(R.id.teacher_head_image_bg);
            List<View> mViews = new ArrayList<>();
            // Pages are built only when the cover list exists and is non-empty. Each page opens
            // PackageActivity with the same id and url extras as packageClickListener.
            if(entity.getCover() != null && entity.getCover().size() > 0){
                for (int i = 0; i < entity.getCover().size(); i++) {
                    View view = ViewUtils.inflate(mContext, R.layout.item_home_image_layout);
                    final ImageView imageView = (ImageView) view.findViewById(R.id.package_item_img);
                    GlideUtil.glideLoadImg(entity.getCover().get(i), imageView, R.drawable.error_img_bg);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String package_url = entity.getPackage_url();
                            Bundle bundle = new Bundle();
                            bundle.putString("package_id", "" + entity.getPackage_id());
                            bundle.putString("package_url", package_url);
                            IntentUtils.startActivity(mContext, PackageActivity.class, "package_id", bundle);
                        }
                    });
                    mViews.add(view);
                }
            }

            // For example, 2 covers give 2 dots with the first selected, while 0 or 1 cover leaves
            // the strip empty.
            if(mViews != null && mViews.size() > 1){
                setLinearDot(mViews, dotLinear);
            }else
                dotLinear.removeAllViews();
            CardViewPagerAdapter vpAdapter = new CardViewPagerAdapter(mContext);
            vpAdapter.setView(mViews);
            viewPager.setAdapter(vpAdapter);
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new PageChangeListener(dotLinear));
            typeText.setText(entity.getPackage_tag());
            // The avatar and its background image share one visibility, so both appear together or
            // both disappear together with the teacher avatar url.
            if (!TextUtils.isEmpty(entity.getTeacher_avatar())) {
                headerImg.setVisibility(View.VISIBLE);
                headImgBg.setVisibility(View.VISIBLE);
                GlideUtil.glideLoadImg(entity.getTeacher_avatar(), headerImg, R.drawable.error_img_bg);
            }else {
                headerImg.setVisibility(View.GONE);
                headImgBg.setVisibility(View.GONE);
            }
            itemName.setText(entity.getName());
            subTitle.setText(entity.getSubtitle());
            visitNum.setText(NumberUtils.format(entity.getRead_num()));
            // The wish label is the want_to_str resource text followed directly by the formatted
            // count, with no separator added in code.
            wishNum.setText(mContext.getString(R.string.want_to_str) + NumberUtils.format(entity.getFavorites_count()));
        }
    }
    /**
     * Rebuilds the dot strip with one dot per page view and marks the first dot selected to match
     * the pager's starting page. Callers invoke it only with two or more views, so child 0 exists.
     * Each dot is 16 by 16 raw pixels with 10 on each side, so it takes 36 pixels of width; 3
     * pages give 108.
     */
    private void setLinearDot(List<View> types, LinearLayout dotLinear) {
        dotLinear.removeAllViews();
        for (int i = 0; i < types.size(); i++) {

            ImageView dotImg = new ImageView(mContext);
            dotImg.setScaleType(ImageView.ScaleType.FIT_XY);
            dotImg.setImageResource(R.drawable.dot_unselect);
            // These sizes are plain pixel counts passed to LayoutParams and setMargins, with no
            // density scaling in this method.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(16, 16);
            layoutParams.setMargins(10, 0, 10, 0);
            dotImg.setLayoutParams(layoutParams);
            dotLinear.addView(dotImg);
        }
        ((ImageView)dotLinear.getChildAt(0)).setImageResource(R.drawable.dot_select);
    }

    /**
     * Keeps one pager's dot strip in step with its selected page. Each listener holds the strip it
     * was created for.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        private LinearLayout dotLinear;
        public PageChangeListener(LinearLayout dotLinear) {
            this.dotLinear = dotLinear;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Resets every dot to unselected and then marks the one at the new position. The strip
         * therefore always shows exactly one selected dot when its child count equals the page
         * count, as setLinearDot makes it.
         */
        @Override
        public void onPageSelected(int position) {

            for (int i = 0; i < dotLinear.getChildCount(); i++) {
                ((ImageView)dotLinear.getChildAt(i)).setImageResource(R.drawable.dot_unselect);
            }
            ((ImageView) dotLinear.getChildAt(position)).setImageResource(R.drawable.dot_select);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Footer holder with no views to look up. setEnd binds nothing into it.
     */
    class EndViewHolder extends RecyclerView.ViewHolder{

        public EndViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Holds the single image of an image intro row.
     */
    private class ImageIntroduceHolder extends RecyclerView.ViewHolder {

        ImageView itemImg;
        public ImageIntroduceHolder(View view) {
            super(view);
            itemImg = (ImageView) view.findViewById(R.id.item_img);
        }
    }
    /**
     * Holds the cover image and the play icon of a video intro row, both filled by
     * setVideoIntroduce.
     */
    private class VideoIntroduceHolder extends RecyclerView.ViewHolder {
        ImageView itemImg;
        ImageView itemPlay;
        public VideoIntroduceHolder(View view) {
            super(view);
            itemImg = (ImageView) view.findViewById(R.id.item_img);
            itemPlay = (ImageView) view.findViewById(R.id.item_play);
        }
    }
    /**
     * Holds the banner image, which carries the click, and a text view, which setActivity reads
     * but leaves unchanged.
     */
    private class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView itemClick;
        ImageView itemBackground;
        public ActivityViewHolder(View view) {
            super(view);
            itemClick = (TextView) view.findViewById(R.id.item_click);
            itemBackground = (ImageView) view.findViewById(R.id.item_background);
        }
    }

    /**
     * One listener instance shared by every nested PackageAdapter. It opens PackageActivity with
     * the item's id as text and its package url.
     */
    private OnItemClickListener<HomeDataBean.Packages.DataEntity> packageClickListener = new OnItemClickListener<HomeDataBean.Packages.DataEntity>() {

        @Override
        public void onItemClick(ViewGroup parent, View view, HomeDataBean.Packages.DataEntity packagesBean, int position) {
            String package_url = packagesBean.getPackage_url();
            Bundle bundle = new Bundle();
            // The "" prefix converts whatever type getPackage_id returns into a String for
            // putString. A null reference becomes the text "null".
            bundle.putString("package_id", "" + packagesBean.getPackage_id());
            bundle.putString("package_url", package_url);
            IntentUtils.startActivity(mContext, PackageActivity.class, "package_id", bundle);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, HomeDataBean.Packages.DataEntity packages, int position) {
            return false;
        }
    };
    /**
     * Shared by every ClassifiesAdapter. A tap on a teacher opens TeacherActivity with the teacher
     * id as a string under "author_id".
     */
    private OnItemClickListener<HomeDataBean.Teachers.DataEntity> classifiesClickListener = new OnItemClickListener<HomeDataBean.Teachers.DataEntity>() {

        @Override
        public void onItemClick(ViewGroup parent, View view, HomeDataBean.Teachers.DataEntity classifiesBean, int position) {
            Bundle bundle =new Bundle();
            // Appending "" converts the teacher id to a String, the form the author_id extra takes
            // in every jump in this class.
            bundle.putString("author_id", classifiesBean.getTeacher_id()+"");
            IntentUtils.startActivity(mContext, TeacherActivity.class, "author_id", bundle);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, HomeDataBean.Teachers.DataEntity teachers, int position) {
            return false;
        }
    };
    /**
     * Opens the class details screen for a course. The action url is trimmed to the part before
     * its last "/webview" and passed together with the course id.
     */
    private OnItemClickListener<HomeData.CoursesBean> courseClickListener = new OnItemClickListener<HomeData.CoursesBean>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, HomeData.CoursesBean coursesBean, int position) {
            String course_url = coursesBean.getAction_url();
            // Keeps everything before the last "/webview". For example, "a/b/webview/c" becomes
            // "a/b". The action url must be non-null and contain "/webview", because lastIndexOf
            // otherwise returns -1 and substring throws.
            course_url = course_url.substring(0, course_url.lastIndexOf("/webview"));
            Bundle bundle = new Bundle();
            bundle.putString("clazzDetialsId", coursesBean.getCourse_id());
            bundle.putString("clazzDetialsUrl", course_url);
            IntentUtils.startActivity(mContext, ClazzDetailsActivity.class, "clazzDetialsId", bundle);

        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, HomeData.CoursesBean coursesBean, int position) {
            return false;
        }
    };
    /**
     * Shared by every ArticleAdapter. It sends the same id and "AricleUrl" extras as a tap on an
     * article's cover page.
     */
    private OnItemClickListener<HomeDataBean.Articles.DataEntity> articleClickListener = new OnItemClickListener<HomeDataBean.Articles.DataEntity>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, HomeDataBean.Articles.DataEntity articlesBean, int position) {
            String article_url = articlesBean.getArticle_url();
            Bundle bundle = new Bundle();
            bundle.putString("article_id", "" + articlesBean.getArticle_id());
            bundle.putString("AricleUrl", article_url);
            IntentUtils.startActivity(mContext, ArticleDetailsActivity.class, "AricleUrl", bundle);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, HomeDataBean.Articles.DataEntity articles, int position) {
            return false;
        }
    };
    /**
     * Shared by every HotelAdapter. It starts HotelActivity through a plain Intent with the hotel
     * id and url extras, just as the cover pages do.
     */
    private OnItemClickListener<HomeDataBean.Hotels.DataEntity> hotelClickListener = new OnItemClickListener<HomeDataBean.Hotels.DataEntity>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, HomeDataBean.Hotels.DataEntity entity, int position) {
            String hotel_url = entity.getHotel_url();
            Intent intent = new Intent(mContext, HotelActivity.class);
            intent.putExtra("hotelId", entity.getHotel_id());
            intent.putExtra("hotelUrl", hotel_url);
            mContext.startActivity(intent);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, HomeDataBean.Hotels.DataEntity hotels, int position) {
            return false;
        }
    };
    /**
     * Opens the shop details screen for a product. It passes the product id and the action url cut
     * before its last "/webview", under the "store_activity" tag also used by the focus and banner
     * product jumps.
     */
    private OnItemClickListener<HomeData.ProductsBean> productClickListener = new OnItemClickListener<HomeData.ProductsBean>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, HomeData.ProductsBean entity, int position) {
            String shop_url = entity.getAction_url();
            // Same trimming rule as for courses: "a/b/webview" becomes "a/b". The url must contain
            // "/webview", or substring receives -1 and throws.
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

}

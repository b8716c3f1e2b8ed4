/*
 * Renders the shop discovery screen as one RecyclerView with four kinds of row: an image banner, a
 * "space" section, a recommended-article section and a product grid. Each HomeRecyclerEntity
 * carries a type. That type picks the holder class in onCreateViewHolder and the matching set
 * method in onBindViewHolder, which casts getObj() to the FindListsEntity part for that kind. The
 * section rows build a new nested adapter (SpaceAdapter, RecommendAdapter or ShopAdapter) on every
 * bind. Taps on banner pages or nested items open other activities through IntentUtils or a plain
 * Intent. The Context used for inflating, image loading and navigation is captured from the parent
 * in onCreateViewHolder and shared by all bind code and listeners.
 */
package com.cyrania.app.shop.shop_find.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.CardViewPagerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.home.home_all.entity.HomeRecyclerEntity;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.home.home_hundred.view.TeacherActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.WebViewActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageActivity;
import com.cyrania.app.myset.view.activity.MemberCenterActivity;
import com.cyrania.app.myset.view.activity.MemberTypeActivity;
import com.cyrania.app.shop.shop_find.entity.FindListsEntity;
import com.cyrania.app.shop.shop_find.view.TimeSpaceActivity;
import com.cyrania.app.shop.shop_find.view.TimeSpaceListActivity;
import com.cyrania.app.shop.shop_type.view.activity.ShopDetailsActivity;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NumberUtils;
import com.cyrania.app.util.ViewUtils;
import com.cyrania.app.view.SimpleDividerItemDecoration;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShopFindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  
    /**
     * Taken from the parent view in onCreateViewHolder, which RecyclerView calls before a holder
     * is bound, so every set method and click listener below relies on it being assigned by then.
     */
    private Context mContext;
  
    /**
     * Held by reference, not copied. Positions index it directly in getItemViewType and
     * onBindViewHolder, and a null list means zero rows.
     */
    private List<HomeRecyclerEntity> data;
  
    /**
     * Read only when a banner page with jump type member is tapped, to choose between the member
     * center and the membership type screen.
     */
    private LoginEntity loginEntity;

    /**
     * The four row kinds. Each entity's getType() must return one of these values, since
     * onCreateViewHolder and onBindViewHolder both switch on it and cast the holder to match.
     */
    public static final int banner = 1;
  
    public static final int space = 2;
  
    public static final int recommended = 3;
  
    public static final int shop = 4;

    public ShopFindAdapter(LoginEntity loginEntity) {

        this.loginEntity = loginEntity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The Context is captured here because the constructor takes none, and everything bound
        // later uses this field.
        mContext = parent.getContext();
        View view = null;
        switch (viewType) {
            case banner:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_banner, parent, false);
                holder = new BannerViewHolder(view);
                break;
            case space:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_space, parent, false);
                holder = new SpaceViewHolder(view);
                break;
            // Recommended rows reuse the space layout, so RecommendedViewHolder looks up the same
            // view ids as SpaceViewHolder.
            case recommended:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_space, parent, false);
                holder = new RecommendedViewHolder(view);
                break;
            case shop:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_layout, parent, false);
                holder = new ShopViewHolder(view);
                break;
        }
        // Applied once per inflated view, so rebinding a recycled holder does not repeat it.
        AutoUtils.auto(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This is the same type that chose the holder class when it was created, so each cast
        // below matches the holder made for this kind of row.
        int viewType = getItemViewType(position);
        HomeRecyclerEntity entity = data.get(position);
        switch (viewType) {
            case banner:
                setBanner((BannerViewHolder) holder, entity);
                break;
            case space:
                setSpace((SpaceViewHolder) holder, entity);
                break;
            case recommended:
                setRecommend((RecommendedViewHolder) holder, entity);
                break;
            case shop:
                setShop((ShopViewHolder) holder, entity);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // A null list before setData gives an empty adapter, so getItemViewType and
        // onBindViewHolder are not reached.
        return data == null ? 0 : data.size();
    }

	/**
	 * Only swaps the list reference and calls no notify method, so rows already on screen change
	 * only when the caller triggers a refresh.
	 */
	public void setData(List<HomeRecyclerEntity> data) {
		this.data = data;
	}

    private class BannerViewHolder extends RecyclerView.ViewHolder {
        ViewPager shopBanner;
        LinearLayout dotLinear;

        public BannerViewHolder(View itemView) {
            super(itemView);
            shopBanner = (ViewPager) itemView.findViewById(R.id.item_shop_banner);
            dotLinear = (LinearLayout) itemView.findViewById(R.id.item_dot_linear);
        }
    }
  
    /**
     * Builds one page view per ad entry, each with its own click listener, then gives the
     * ViewPager a new CardViewPagerAdapter holding those views. Indicator dots are added only for
     * two or more pages. With one page or none, the dot row is emptied, so a recycled holder does
     * not keep dots from an earlier banner.
     */
    private void setBanner(BannerViewHolder holder, final HomeRecyclerEntity data) {
        final ViewPager shopBanner = holder.shopBanner;
        final LinearLayout dotLinear = holder.dotLinear;
        final FindListsEntity.ADEntity entity = (FindListsEntity.ADEntity) data.getObj();

        List<View> mViews = new ArrayList<>();
        if (entity.getData() != null && entity.getData().size() > 0) {
            for (int i = 0; i < entity.getData().size(); i++) {

                final FindListsEntity.ADEntity.DataEntity dataEntity = entity.getData().get(i);
                View view = ViewUtils.inflate(mContext, R.layout.item_shop_image_layout);
                ImageView imageView = (ImageView) view.findViewById(R.id.package_item_img);
             

                // A null entry still gets a page, but no image is loaded and its click listener
                // returns at once.
                if (dataEntity != null) {
    				GlideUtil.glideLoadImg(dataEntity.getImg_url(), imageView, R.drawable.error_img_bg);
    			}
                
                view.setOnClickListener(new View.OnClickListener() {
                    // Shared across taps on this page but reassigned before every put, so no extra
                    // from an earlier tap carries over.
                    private Bundle bundle;
					@Override
                    public void onClick(View v) {
                        if (dataEntity == null) {
                            return;
                        }
                        // Every jump type except member needs a non-empty action_url, which is
                        // passed as the id or address for the target screen. A jump type that
                        // matches no case does nothing.
                        switch (dataEntity.getJump_type()) {
                            case "activity":
                                if (!TextUtils.isEmpty(dataEntity.getAction_url())) {
                                    bundle = new Bundle();
                                    bundle.putString("url", dataEntity.getAction_url());
                                    IntentUtils.startActivity(mContext, WebViewActivity.class, "url", bundle);
                                }
                                break;
                            case "hotel":
                                if (!TextUtils.isEmpty(dataEntity.getAction_url())) {
                                    // Hotel details are opened with a plain Intent and a hotelId
                                    // extra rather than through IntentUtils.
                                    Intent intent = new Intent(mContext, HotelDetailsActivity.class);
                                    intent.putExtra("hotelId", dataEntity.getAction_url());
                                    mContext.startActivity(intent);
                                }
                                break;
                            case "package":
                                if (!TextUtils.isEmpty(dataEntity.getAction_url())) {
                                    bundle = new Bundle();
                                    bundle.putString("package_id", dataEntity.getAction_url());
                                    IntentUtils.startActivity(mContext, PackageActivity.class, "package_id", bundle);
                                }
                                break;
                            case "product":
                                if (!TextUtils.isEmpty(dataEntity.getAction_url())) {
                                    bundle = new Bundle();
                                    // Uses the same shopEntityId key and store_activity tag as
                                    // shopClickListener, but sends no shopEntityUrl.
                                    bundle.putString("shopEntityId", dataEntity.getAction_url());
                                    IntentUtils.startActivity(mContext, ShopDetailsActivity.class, "store_activity", bundle);
                                }
                                break;
                            case "teacher":
                                if (!TextUtils.isEmpty(dataEntity.getAction_url())) {
                                    bundle = new Bundle();
                                    bundle.putString("author_id", "" + dataEntity.getAction_url());
                                    IntentUtils.startActivity(mContext, TeacherActivity.class, "author_id", bundle);
                                }
                                break;
                            case "member":
                                // A null login, a null vip_type or a vip_type of "0" each lead to
                                // MemberTypeActivity. Any other value, such as "1", opens
                                // MemberCenterActivity.
                                if (loginEntity != null && loginEntity.getVip_type() != null && !loginEntity.getVip_type().equals("0")) {
                                    IntentUtils.startActivity(mContext, MemberCenterActivity.class);
                                } else {
                                    IntentUtils.startActivity(mContext, MemberTypeActivity.class);
                                }
                                break;
                        }
                    }
                });
                mViews.add(view);
            }
        }
        // For example, three pages give three dots with the first one selected, while a single
        // page gets no dots.
        if (mViews != null && mViews.size() > 1) {
            setLinearDot(mViews, dotLinear);
        } else {
            dotLinear.removeAllViews();
        }
        CardViewPagerAdapter vpAdapter = new CardViewPagerAdapter(mContext);
        vpAdapter.setView(mViews);
        shopBanner.setAdapter(vpAdapter);
        // The ViewPager belongs to a recycled holder, so earlier listeners are cleared to leave
        // only the one for this bind.
        shopBanner.clearOnPageChangeListeners();
        shopBanner.addOnPageChangeListener(new PageChangeListener(dotLinear));
    }


    /**
     * Keeps the dot row in step with the visible page. It holds the row it was given and assumes
     * one dot per page, as setLinearDot builds them.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        private LinearLayout dotLinear;

        public PageChangeListener(LinearLayout dotLinear) {
            this.dotLinear = dotLinear;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Resets every dot, then marks the selected one. For example, moving to page 2 of 3
            // leaves dots 0 and 1 unselected and dot 2 selected.
            for (int i = 0; i < dotLinear.getChildCount(); i++) {
                ((ImageView) dotLinear.getChildAt(i)).setImageResource(R.drawable.dot_unselect);
            }
            ((ImageView) dotLinear.getChildAt(position)).setImageResource(R.drawable.dot_select);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }


    /**
     * Rebuilds the dots from scratch, one per page view, so the count matches the list given.
     * Sizes and margins are raw pixel values: each dot is 16 by 16 with 10 on each side.
     */
    private void setLinearDot(List<View> types, LinearLayout dotLinear) {
        dotLinear.removeAllViews();
        for (int i = 0; i < types.size(); i++) {
            ImageView dotImg = new ImageView(mContext);
            dotImg.setImageResource(R.drawable.dot_unselect);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(16, 16);
            layoutParams.setMargins(10, 0, 10, 0);
            dotImg.setLayoutParams(layoutParams);
            dotLinear.addView(dotImg);
        }
        ((ImageView) dotLinear.getChildAt(0)).setImageResource(R.drawable.dot_select);
    }

 
    private class SpaceViewHolder extends RecyclerView.ViewHolder {
        TextView headTitle;
        ImageView headDetail;
        TextView headSub;
        RecyclerView spaceRecycler;
        LinearLayout headContent;

        public SpaceViewHolder(View itemView) {
            super(itemView);
            headContent = (LinearLayout) itemView.findViewById(R.id.head_content);
            headTitle = (TextView) itemView.findViewById(R.id.item_head_title);
            headDetail = (ImageView) itemView.findViewById(R.id.item_head_detail);
            headSub = (TextView) itemView.findViewById(R.id.item_head_sub);
            spaceRecycler = (RecyclerView) itemView.findViewById(R.id.item_space_recycler);
        }
    }


    /**
     * Fills the section header from the SpecialEntity and lists its entries vertically in a new
     * SpaceAdapter. The detail arrow and the header tap that opens TimeSpaceListActivity both
     * depend on is_mall being 1.
     */
    private void setSpace(SpaceViewHolder holder, final HomeRecyclerEntity data) {
        final TextView headTitle = holder.headTitle;
        ImageView headDetail = holder.headDetail;
        TextView headSub = holder.headSub;
        final RecyclerView spaceRecycler = holder.spaceRecycler;
        LinearLayout headContent = holder.headContent;
        final FindListsEntity.SpecialEntity entity = (FindListsEntity.SpecialEntity) data.getObj();
        headTitle.setText(entity.getTitle());
        headSub.setText(entity.getDescribe());
        headDetail.setVisibility(entity.getIs_mall() == 1 ? View.VISIBLE : View.GONE);

        // Cleared first because holders are recycled. Without this, a header bound earlier with
        // is_mall 1 would keep opening the list screen.
        headContent.setOnClickListener(null);
        if (entity.getIs_mall() == 1)
            headContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.startActivity(mContext, TimeSpaceListActivity.class);
                }
            });            

        // A new nested adapter and layout manager are made on every bind, so the inner list shows
        // only this entity's entries.
        SpaceAdapter adapter = new SpaceAdapter(mContext, R.layout.item_space_layout, entity.getData());
        spaceRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        spaceRecycler.setAdapter(adapter);
        // The listener is a shared field, so taps from all space rows go to the same handler.
        adapter.setOnItemClickListener(spaceClickListener);
    }

    class SpaceAdapter extends BaseRecyclerAdapter<FindListsEntity.SpecialEntity.DataEntity> {

        public SpaceAdapter(Context context, int layoutId, List<FindListsEntity.SpecialEntity.DataEntity> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Shows the title with commas turned into middle dots, so "a,b,c" becomes "a·b·c", and up
         * to three cover images.
         */
        @Override
        public void convert(BaseRecyclerViewHolder holder, FindListsEntity.SpecialEntity.DataEntity productsBean) {
            TextView keyWord = holder.getView(R.id.item_key_word);
            TextView view = holder.getView(R.id.item_button);
            ImageView img1 = holder.getView(R.id.item_img_1);
            ImageView img2 = holder.getView(R.id.item_img_2);
            ImageView img3 = holder.getView(R.id.item_img_3);

            List<ImageView> imageViewList = new ArrayList<>();
            imageViewList.add(img1);
            imageViewList.add(img2);
            imageViewList.add(img3);

            // All three images are hidden first because the row view is reused. Only as many as
            // there are covers are shown again.
            for (int i = 0; i < imageViewList.size(); i++) {
                imageViewList.get(i).setVisibility(View.GONE);
            }
            keyWord.setText(productsBean.getTitle().replace(",", "·"));

            if (productsBean.getCover() != null && productsBean.getCover().size() > 0) {
                for (int i = 0; i < productsBean.getCover().size(); i++) {
                    // Covers past the third are ignored. With five covers only img1 to img3 load,
                    // and with one cover only img1 is visible.
                    if (i >= 3) {
                        break;
                    }
                    imageViewList.get(i).setVisibility(View.VISIBLE);
                    GlideUtil.glideLoadImg(productsBean.getCover().get(i), imageViewList.get(i), R.drawable.error_img_bg);
                }
            }
        }
    }

    /**
     * Opens TimeSpaceActivity with the tapped entry's special_id under the special tag. Long
     * presses return false and are left unhandled.
     */
    private OnItemClickListener<FindListsEntity.SpecialEntity.DataEntity> spaceClickListener = new OnItemClickListener<FindListsEntity.SpecialEntity.DataEntity>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, FindListsEntity.SpecialEntity.DataEntity entity, int position) {
            Bundle bundle = new Bundle();
            bundle.putString("special_id", entity.getSpecial_id());
            IntentUtils.startActivity(mContext, TimeSpaceActivity.class, "special", bundle);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, FindListsEntity.SpecialEntity.DataEntity entity, int position) {
            return false;
        }
    };

    /**
     * Sends the entry's jump_url under the key article_id, with the tag AricleUrl as written, to
     * ArticleDetailsActivity.
     */
    private OnItemClickListener<FindListsEntity.RecommendEntity.DataEntity> recommendClickListener = new OnItemClickListener<FindListsEntity.RecommendEntity.DataEntity>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, FindListsEntity.RecommendEntity.DataEntity entity, int position) {
            Bundle bundle = new Bundle();
            bundle.putString("article_id", entity.getJump_url());
            IntentUtils.startActivity(mContext, ArticleDetailsActivity.class, "AricleUrl", bundle);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, FindListsEntity.RecommendEntity.DataEntity entity, int position) {
            return false;
        }
    };


    /**
     * Same fields and ids as SpaceViewHolder, because both holders are inflated from
     * item_shop_space.
     */
    private class RecommendedViewHolder extends RecyclerView.ViewHolder {
        TextView headTitle;
        ImageView headDetail;
        TextView headSub;
        RecyclerView spaceRecycler;
        LinearLayout headContent;

        public RecommendedViewHolder(View itemView) {
            super(itemView);
            headContent = (LinearLayout) itemView.findViewById(R.id.head_content);
            headTitle = (TextView) itemView.findViewById(R.id.item_head_title);
            headDetail = (ImageView) itemView.findViewById(R.id.item_head_detail);
            headSub = (TextView) itemView.findViewById(R.id.item_head_sub);
            spaceRecycler = (RecyclerView) itemView.findViewById(R.id.item_space_recycler);
        }
    }

  
    /**
     * Fills the header from the RecommendEntity and lists its articles vertically, using a new
     * RecommendAdapter wired to the shared recommendClickListener.
     */
    private void setRecommend(RecommendedViewHolder holder, HomeRecyclerEntity data) {
        TextView headTitle = holder.headTitle;
        ImageView headDetail = holder.headDetail;
        TextView headSub = holder.headSub;
        RecyclerView spaceRecycler = holder.spaceRecycler;
        LinearLayout headContent = holder.headContent;
        final FindListsEntity.RecommendEntity entity = (FindListsEntity.RecommendEntity) data.getObj();
        headTitle.setText(entity.getTitle());
        headSub.setText(entity.getDescribe());
        // The detail arrow is shown only when is_mall is 1 and is hidden otherwise, so a recycled
        // header always gets a fresh visibility.
        headDetail.setVisibility(entity.getIs_mall() == 1 ? View.VISIBLE : View.GONE);

        if (entity.getIs_mall() == 1)
            headContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        RecommendAdapter adapter = new RecommendAdapter(mContext, R.layout.item_recommend_layout, entity.getData());
        spaceRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        spaceRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(recommendClickListener);
    }



    class RecommendAdapter extends BaseRecyclerAdapter<FindListsEntity.RecommendEntity.DataEntity> {

        public RecommendAdapter(Context context, int layoutId, List<FindListsEntity.RecommendEntity.DataEntity> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Loads the cover image, then sets the title, the subtitle and the read, favorite and
         * comment counts, each passed through NumberUtils.format.
         */
        @Override
        public void convert(BaseRecyclerViewHolder holder, FindListsEntity.RecommendEntity.DataEntity entity) {
            ImageView recommendImg = holder.getView(R.id.recommend_img);
            TextView title = holder.getView(R.id.recommend_title);
            TextView subTitle = holder.getView(R.id.recommend_sub_title);
            TextView visitNum = holder.getView(R.id.item_visit_num);
            TextView collectionNum = holder.getView(R.id.item_collection_num);
            TextView contactNum = holder.getView(R.id.item_contact_num);
            
            GlideUtil.glideLoadImg(entity.getImg_url(), recommendImg, R.drawable.error_img_bg);
            
            title.setText(entity.getTitle());
            subTitle.setText(entity.getSubtitle());
            visitNum.setText(NumberUtils.format(entity.getReadNum()));
            collectionNum.setText(NumberUtils.format(entity.getFavoritesCount()));
            contactNum.setText(NumberUtils.format(entity.getCommentNum()));
        }
    }

 
    private class ShopViewHolder extends RecyclerView.ViewHolder {
        RecyclerView itemRecycler;

        public ShopViewHolder(View itemView) {
            super(itemView);
            itemRecycler = (RecyclerView) itemView.findViewById(R.id.item_recycler);
            // Added in the constructor, which runs once per holder. Binding runs on every recycle
            // and addItemDecoration appends, so adding decorations there would stack dividers.
            itemRecycler.addItemDecoration(new SimpleDividerItemDecoration(itemView.getContext(), LinearLayoutManager.VERTICAL));
            itemRecycler.addItemDecoration(new SimpleDividerItemDecoration(itemView.getContext(), LinearLayoutManager.HORIZONTAL));
        }
    }


    /**
     * Lists the products of a ProductEntity. The item list sits one level down, in
     * getData().getData().
     */
    private void setShop(ShopViewHolder holder, HomeRecyclerEntity data) {
        RecyclerView itemRecycler = holder.itemRecycler;
        final FindListsEntity.ProductEntity entity = (FindListsEntity.ProductEntity) data.getObj();

        ShopAdapter adapter = new ShopAdapter(mContext, R.layout.shop_item_layout, entity.getData().getData());
        // Two-column grid. Dividers in both directions are added once in ShopViewHolder.
        itemRecycler.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        itemRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(shopClickListener);
    }


    /**
     * Passes both product_id and product_url to ShopDetailsActivity under the store_activity tag.
     * Long presses return false.
     */
    private OnItemClickListener<FindListsEntity.ProductEntity.DataEntityX.DataEntity> shopClickListener = new OnItemClickListener<FindListsEntity.ProductEntity.DataEntityX.DataEntity>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, FindListsEntity.ProductEntity.DataEntityX.DataEntity entity, int position) {
            String shop_url = entity.getProduct_url();
            Bundle bundle = new Bundle();
            bundle.putString("shopEntityId", entity.getProduct_id());
            bundle.putString("shopEntityUrl", shop_url);
            IntentUtils.startActivity(mContext, ShopDetailsActivity.class, "store_activity", bundle);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, FindListsEntity.ProductEntity.DataEntityX.DataEntity entity, int position) {
            return false;
        }
    };


    class ShopAdapter extends BaseRecyclerAdapter<FindListsEntity.ProductEntity.DataEntityX.DataEntity> {

        public ShopAdapter(Context context, int layoutId, List<FindListsEntity.ProductEntity.DataEntityX.DataEntity> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Loads the product image using getImageList() as its source, then sets the name and the
         * formatted minimum price.
         */
        @Override
        public void convert(BaseRecyclerViewHolder holder, FindListsEntity.ProductEntity.DataEntityX.DataEntity productsBean) {
            ImageView shopImg = holder.getView(R.id.shop_img);
            TextView shopTitle = holder.getView(R.id.shop_title);
            TextView shopPrice = holder.getView(R.id.shop_price);
            
            GlideUtil.glideLoadImg(productsBean.getImageList(), shopImg, R.drawable.error_img_bg);

            shopTitle.setText(productsBean.getName());
            // min_price is a string parsed as a double. It is shown in yuan
            // (Locale.CHINA), so "12.5" shows as "¥12.50". A null or
            // non-numeric value throws.
            shopPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(productsBean.getMin_price())));
        }
    }

}

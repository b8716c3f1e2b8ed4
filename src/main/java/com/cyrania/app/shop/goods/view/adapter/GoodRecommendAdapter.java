/*
 * Shows a shop recommendation feed as a RecyclerView made of up to four kinds of section: a card
 * banner, a horizontal activity strip, a vertical find list with a see-all link, and a two-column
 * hot grid. Each row is a HomeRecyclerEntity. Its getType picks the section, and its getObj holds
 * that section's list of beans. onBindViewHolder passes the entity to the matching set method,
 * which casts the list and builds a new inner adapter or pager for the nested view. Taps inside a
 * section go to that section's listener. Most listeners are read when the tap happens, but the
 * banner's listener is read when the row is bound.
 */
package com.cyrania.app.shop.goods.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.CardViewPagerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.home.home_all.entity.HomeRecyclerEntity;
import com.cyrania.app.shop.goods.entity.GoodHomeEntity;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.ViewUtils;
import com.cyrania.app.view.BannerViewPager;
import com.cyrania.app.view.SelectableRoundedImageView;
import com.cyrania.app.view.SpaceItemDecoration;
import com.cyrania.app.view.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no rows until a list is given through the two-argument constructor or setList. While the
 * list is null, the adapter reports zero rows.
 */
public class GoodRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<HomeRecyclerEntity> data;

    /**
     * These are the row type codes that getItemViewType reads from each entity's getType.
     * onCreateViewHolder and onBindViewHolder both switch on these same four values.
     */
    private final int AD = 1;
    private final int ACTIVITY = 2;
    private final int FIND = 3;
    private final int HOT = 4;

    /**
     * All four callbacks are optional. Each stays null until its setter is called, and every click
     * path checks it for null before calling it.
     */
    private GoodRecommendAdapter.OnAdClickListener adClickListener;
    private GoodRecommendAdapter.OnActivityClickListener activityClickListener;
    private OnFindClickListener onFindClickListener;
    private OnHotClickListener onHotClickListener;

    public GoodRecommendAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public GoodRecommendAdapter(Context mContext, List<HomeRecyclerEntity> data) {
        this.mContext = mContext;
        this.data = data;
    }

    /**
     * This setter only affects banners bound after the call, because setAd attaches the image
     * click handlers only when this listener is already set.
     */
    public void setAdClickListener(OnAdClickListener adClickListener) {
        this.adClickListener = adClickListener;
    }

    /**
     * The activity listener is read when a tap happens, so it can be set or replaced after rows
     * are bound and still receive taps.
     */
    public void setActivityClickListener(OnActivityClickListener activityClickListener) {
        this.activityClickListener = activityClickListener;
    }

    public void setOnFindClickListener(OnFindClickListener onFindClickListener) {
        this.onFindClickListener = onFindClickListener;
    }

    public void setOnHotClickListener(OnHotClickListener onHotClickListener) {
        this.onHotClickListener = onHotClickListener;
    }

    /**
     * Swaps the backing list without notifying RecyclerView. The caller must call
     * notifyDataSetChanged or a related method for the visible rows to change.
     */
    public void setList(List<HomeRecyclerEntity> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // Each case inflates its layout with attachToRoot false: the parent supplies the layout
        // params, and RecyclerView adds the item view itself.
        switch (viewType) {
            case AD:
                view = LayoutInflater.from(mContext).inflate(R.layout.good_recommend_banner,
                        parent, false);
                holder = new GoodRecommendAdapter.AdViewHolder(view);
                break;
            case ACTIVITY:
                view = LayoutInflater.from(mContext).inflate(R.layout.good_recommend_recycler,
                        parent, false);
                holder = new GoodRecommendAdapter.ActivityViewHolder(view);
                break;
            case FIND:
                view = LayoutInflater.from(mContext).inflate(R.layout.good_recommend_find,
                        parent, false);
                holder = new GoodRecommendAdapter.FindViewHolder(view);
                break;
            case HOT:
                view = LayoutInflater.from(mContext).inflate(R.layout.good_recommend_hot,
                        parent, false);
                holder = new GoodRecommendAdapter.HotViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type and the entity come from the same position. So the holder built for that
        // type is the one cast in the switch, and the bean list cast in the set method belongs to
        // that same entity.
        int viewType = getItemViewType(position);
        HomeRecyclerEntity entity = data.get(position);
        switch (viewType) {
            case AD:
                setAd((GoodRecommendAdapter.AdViewHolder) holder, entity);
                break;
            case ACTIVITY:
                setActivity((GoodRecommendAdapter.ActivityViewHolder) holder, entity);
                break;
            case FIND:
                setFind((GoodRecommendAdapter.FindViewHolder) holder, entity);
                break;
            case HOT:
                setHot((GoodRecommendAdapter.HotViewHolder) holder, entity);
                break;
        }
    }

    /**
     * 设置广告
     */
    private void setAd(GoodRecommendAdapter.AdViewHolder holder,
                       HomeRecyclerEntity entity) {
        // getObj returns an untyped value, and because of erasure this cast is not checked. A
        // wrong element type only throws ClassCastException when list.get(i) is assigned to an
        // AdBean.
        final List<GoodHomeEntity.AdBean> list = (List<GoodHomeEntity.AdBean>) entity.getObj();
        List<View> views = new ArrayList<>();
        View v = null;
        // One card view is inflated per ad on every bind. Rebinding the row therefore rebuilds all
        // of its pages, e.g. three ads give three new views each time.
        for (int i = 0; i < list.size(); i++) {
            v = ViewUtils.inflate(mContext, R.layout.good_ad_item);
            SelectableRoundedImageView img = v.findViewById(R.id.card_img);
            final GoodHomeEntity.AdBean adBean = list.get(i);
            GlideUtil.glideLoadCustomImgAsBp(adBean.getImg_url(), img, R.drawable.error_img_bg);
            // The listener is checked here, at bind time. A banner bound before setAdClickListener
            // keeps its images without click handlers until it is bound again.
            if (adClickListener != null) {
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each handler captures its own final adBean, so a tap reports the ad on
                        // that card and not the last one in the loop.
                        adClickListener.adClick(adBean);
                    }
                });
            }
            views.add(v);
        }
        // A new pager adapter is made on every bind and replaces any earlier one on the reused
        // holder's BannerViewPager.
        CardViewPagerAdapter adapter = new CardViewPagerAdapter(mContext);

        // Passing false to setPageTransformer keeps the normal page drawing order while the zoom
        // transformer scales the cards.
        holder.vp.setPageTransformer(false, new ZoomOutPageTransformer());
        adapter.setView(views);
        holder.vp.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one built, so the neighbouring cards
        // stay in memory while the transformer shows them beside the centre card.
        holder.vp.setOffscreenPageLimit(3);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置活动
     */
    private void setActivity(GoodRecommendAdapter.ActivityViewHolder holder,
                             HomeRecyclerEntity entity) {
        // This is an unchecked cast, as in setAd. It holds only when an ACTIVITY entity carries
        // ActivityBean items.
        List<GoodHomeEntity.ActivityBean> list = (List<GoodHomeEntity.ActivityBean>) entity.getObj();
        // A fresh inner adapter is built on every bind. The layout manager and spacing stay set
        // from the holder constructor, so they are not added again here.
        GoodRecommendAdapter.ActivityAdapter activityAdapter = new GoodRecommendAdapter.ActivityAdapter(mContext, R.layout.good_activity_item);
        activityAdapter.setData(list);
        holder.recycler.setAdapter(activityAdapter);
        activityAdapter.notifyDataSetChanged();
        // The listener reads activityClickListener when a tap happens. A long click returns false,
        // so it is not consumed.
        activityAdapter.setOnItemClickListener(new OnItemClickListener<GoodHomeEntity.ActivityBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, GoodHomeEntity.ActivityBean o, int position) {
                if (activityClickListener != null) {
                    activityClickListener.activityClick(o);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, GoodHomeEntity.ActivityBean o, int position) {
                return false;
            }
        });
    }

    /**
     * 设置发现好商品
     */
    private void setFind(GoodRecommendAdapter.FindViewHolder holder,
                         HomeRecyclerEntity entity) {
        List<GoodHomeEntity.FindGoodsBean> list = (List<GoodHomeEntity.FindGoodsBean>) entity.getObj();

        // A new handler replaces the old one on each bind. toAllClick fires only if a find
        // listener is set at the time of the tap.
        holder.toAllTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onFindClickListener != null) {
                    onFindClickListener.toAllClick();
                }
            }
        });

        // Like the other sections, the find list gets a new adapter on each bind. Its vertical
        // layout and spacing come from FindViewHolder.
        GoodRecommendAdapter.FindAdapter findAdapter = new GoodRecommendAdapter.FindAdapter(mContext, R.layout.good_find_item);
        findAdapter.setData(list);
        holder.findRecycler.setAdapter(findAdapter);
        findAdapter.notifyDataSetChanged();
        // Item taps and the see-all text share one OnFindClickListener and call different methods
        // on it.
        findAdapter.setOnItemClickListener(new OnItemClickListener<GoodHomeEntity.FindGoodsBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, GoodHomeEntity.FindGoodsBean o, int position) {
                if (onFindClickListener != null) {
                    onFindClickListener.findClick(o);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, GoodHomeEntity.FindGoodsBean o, int position) {
                return false;
            }
        });
    }

    /**
     * 设置热销商品
     */
    private void setHot(GoodRecommendAdapter.HotViewHolder holder,
                        HomeRecyclerEntity entity) {
        // This is an unchecked cast of the row payload. It holds only when a HOT entity carries
        // HotGoodsBean items.
        List<GoodHomeEntity.HotGoodsBean> list = (List<GoodHomeEntity.HotGoodsBean>) entity.getObj();
        GoodRecommendAdapter.HotAdapter hotAdapter = new GoodRecommendAdapter.HotAdapter(mContext, R.layout.good_hot_item);
        hotAdapter.setData(list);
        holder.hotRecycler.setAdapter(hotAdapter);
        hotAdapter.notifyDataSetChanged();

        // onHotClickListener is read when a tap happens. A long click returns false, so it is not
        // consumed.
        hotAdapter.setOnItemClickListener(new OnItemClickListener<GoodHomeEntity.HotGoodsBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, GoodHomeEntity.HotGoodsBean o, int position) {
                if (onHotClickListener != null) {
                    onHotClickListener.hotClick(o);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, GoodHomeEntity.HotGoodsBean o, int position) {
                return false;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 when there is no list. getItemCount also reports 0 in that case, so
        // RecyclerView has no position to ask about.
        if (data != null) {
            return data.get(position).getType();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds the banner pager. setAd fills it with a new adapter on every bind.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {
        BannerViewPager vp;

        public AdViewHolder(View itemView) {
            super(itemView);
            this.vp = itemView.findViewById(R.id.banner);
        }
    }

    class ActivityViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycler;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            this.recycler = itemView.findViewById(R.id.activity_recycler);
            // Nested scrolling is turned off so the horizontal strip does not take part in the
            // outer list's nested scroll dispatch.
            recycler.setNestedScrollingEnabled(false);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // The decoration is added only once, here, because each bind reuses the holder. Adding
            // it in setActivity would stack another gap of the 12 dp value on every rebind.
            recycler.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 12)));
        }
    }

    class FindViewHolder extends RecyclerView.ViewHolder {
        RecyclerView findRecycler;
        TextView toAllTxt;

        public FindViewHolder(View itemView) {
            super(itemView);
            this.findRecycler = itemView.findViewById(R.id.find_recycler);
            this.toAllTxt = itemView.findViewById(R.id.to_all_txt);
            // A LinearLayoutManager built from only a context lays out vertically. So the find
            // items stack under the see-all text.
            findRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            findRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 10)));
        }
    }

    class HotViewHolder extends RecyclerView.ViewHolder {
        RecyclerView hotRecycler;

        public HotViewHolder(View itemView) {
            super(itemView);
            this.hotRecycler = itemView.findViewById(R.id.hot_recycler);
            // The grid has two columns, and SpaceItemDecoration receives the same column count 2
            // together with the 20 dp spacing value.
            hotRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
            hotRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 20), 2));
        }
    }

    /**
     * Fills one activity card from an ActivityBean. BaseRecyclerAdapter calls convert for each
     * item set through setData.
     */
    class ActivityAdapter extends BaseRecyclerAdapter<GoodHomeEntity.ActivityBean> {

        public ActivityAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, GoodHomeEntity.ActivityBean o) {
            SelectableRoundedImageView img = holder.getView(R.id.img);
            TextView nameTxt = holder.getView(R.id.name_txt);
            TextView titleTxt = holder.getView(R.id.title_txt);
            GlideUtil.glideLoadCustomImgAsBp(o.getImage(), img, R.drawable.error_img_bg);
            nameTxt.setText(o.getTitle());
            // The tag view is set to visible or gone on every call, so a recycled card never shows
            // an earlier item's tag.
            if (!TextUtils.isEmpty(o.getTag())) {
                titleTxt.setVisibility(View.VISIBLE);
                titleTxt.setText(o.getTag());
            } else {
                titleTxt.setVisibility(View.GONE);
            }
        }
    }

    class FindAdapter extends BaseRecyclerAdapter<GoodHomeEntity.FindGoodsBean> {

        public FindAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, GoodHomeEntity.FindGoodsBean o) {
            SelectableRoundedImageView img = holder.getView(R.id.img);
            TextView titleTxt = holder.getView(R.id.title_txt);
            TextView authorTxt = holder.getView(R.id.author_str);
            // The card image uses the bean's getImg_url_two value, not a first image URL.
            GlideUtil.glideLoadCustomImgAsBp(o.getImg_url_two(), img, R.drawable.error_img_bg);
            titleTxt.setText(o.getTitle());
            // A null or empty author hides the author line, and any other value is shown after the
            // author prefix.
            if (!TextUtils.isEmpty(o.getAuthor())) {
                authorTxt.setVisibility(View.VISIBLE);
                authorTxt.setText("作者: " + o.getAuthor());
            } else {
                authorTxt.setVisibility(View.GONE);
            }
        }
    }

    class HotAdapter extends BaseRecyclerAdapter<GoodHomeEntity.HotGoodsBean> {

        public HotAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, GoodHomeEntity.HotGoodsBean o) {
            SelectableRoundedImageView img = holder.getView(R.id.img);
            TextView titleTxt = holder.getView(R.id.title_txt);
            TextView priceTxt = holder.getView(R.id.price_txt);
            // The getImagesList value is passed directly to GlideUtil as the image source.
            GlideUtil.glideLoadCustomImgAsBp(o.getImagesList(), img, R.drawable.error_img_bg);
            titleTxt.setText(o.getTitle());
            // The price follows a leading space and the currency sign, e.g. a price of 99 is shown
            // as " ￥99".
            priceTxt.setText(" ￥" + o.getPrice());
        }
    }

    public interface OnAdClickListener {
        void adClick(GoodHomeEntity.AdBean bean);
    }

    public interface OnActivityClickListener {
        void activityClick(GoodHomeEntity.ActivityBean bean);
    }

    /**
     * toAllClick comes from the see-all text of the find section, and findClick comes from one of
     * its list items.
     */
    public interface OnFindClickListener {
        void toAllClick();

        void findClick(GoodHomeEntity.FindGoodsBean bean);
    }

    public interface OnHotClickListener {
        void hotClick(GoodHomeEntity.HotGoodsBean bean);
    }
}

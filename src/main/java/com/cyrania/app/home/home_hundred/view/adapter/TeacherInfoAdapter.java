/*
 * Renders a teacher's profile as a vertical list of sections, where each HomeRecyclerEntity's type
 * selects a works, trips or articles section. Every section row holds a header label and a nested
 * RecyclerView. Binding casts the entity's obj to the list type for that section and installs a
 * new inner adapter and click listener on the nested list. The inner adapters draw single items,
 * and the three listener fields open shop, package, hotel or article detail screens. All of them
 * use the context captured when the first row view is created.
 */
package com.cyrania.app.home.home_hundred.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.home.home_all.entity.HomeRecyclerEntity;
import com.cyrania.app.home.home_article.entity.Teacher;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelDetailsActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageActivity;
import com.cyrania.app.shop.shop_type.view.activity.ShopDetailsActivity;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.IntentUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

//老师资料item 对应不同的适配器
public class TeacherInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes. Each entity's getType() must return one of these for its row to be created
     * and bound, because both onCreateViewHolder and onBindViewHolder switch on them.
     */
    public static final int PRODUCT = 0;
    public static final int TRIP = 1;
    public static final int ARTICLE = 2;

    /**
     * Taken from the parent in onCreateViewHolder. It is then reused by the bind helpers, the
     * inner adapters and the click listeners to inflate views and start activities, so it is null
     * until the first holder exists.
     */
    private Context context;
    private List<HomeRecyclerEntity> data;


    /**
     * Only swaps the list reference and does not notify observers, so rows change on screen only
     * after the caller requests a refresh.
     */
    public void setList(List<HomeRecyclerEntity> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which lets the adapter be attached before setList is
        // called.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entity decides its own layout. For example, an entity whose type is 1 gets the trip
        // row and the trip binder.
        return data.get(position).getType();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because the listener fields and inner adapters have no other way to get a
        // Context.
        context = parent.getContext();
        ProductHolder holder = null;
        View view = null;
        switch (viewType) {
            case PRODUCT:
                // Works use item_teacher_shop, while trips and articles share
                // item_teacher_product. All three are wrapped in ProductHolder, so each layout
                // must provide item_type and item_recycler, and the trip and article rows also
                // rely on no_trip.
                view = LayoutInflater.from(context).inflate(R.layout.item_teacher_shop, parent, false);
                holder = new ProductHolder(view);
                break;
            case TRIP:
                view = LayoutInflater.from(context).inflate(R.layout.item_teacher_product, parent, false);
                holder = new ProductHolder(view);
                break;
            case ARTICLE:
                view = LayoutInflater.from(context).inflate(R.layout.item_teacher_product, parent, false);
                holder = new ProductHolder(view);
                break;

        }
        // Applies AutoLayout scaling to the inflated row before the holder is returned.
        AutoUtils.auto(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is read again from the data so the binder matches the layout chosen at creation
        // time.
        int type = getItemViewType(position);
        HomeRecyclerEntity entity = data.get(position);
        switch (type) {
            case PRODUCT:
                ProductHolder holder1 = (ProductHolder) holder;
                setProduct(holder1, entity);
                break;
            case TRIP:
                ProductHolder holder2 = (ProductHolder) holder;
                setTrip(holder2, entity);
                break;
            case ARTICLE:
                ProductHolder holder3 = (ProductHolder) holder;
                setArticle(holder3, entity);
                break;
        }
    }


    /**
     * Sets the header "作品" and lays the goods out in a horizontal strip. A new adapter is built on
     * each bind, so a recycled row never shows the previous section's items.
     */
    private void setProduct(ProductHolder holder, HomeRecyclerEntity entity) {
        TextView type = holder.type;
        RecyclerView recycler = holder.recycler;
        type.setText("作品");
        // Unchecked cast: for a PRODUCT entity, obj must hold a list of GoodsEntity.
        List<Teacher.GoodsEntity> data = (List<Teacher.GoodsEntity>) entity.getObj();
        productAdapter adapter = new productAdapter(context, R.layout.teacher_product_item, data);
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(productListener);
    }

    /**
     * no_trip is hidden first to reset a recycled row. It is shown only when the trip list is null
     * or empty, so an entity with zero trips displays just the "行程" header and the placeholder.
     */
    private void setTrip(ProductHolder holder, HomeRecyclerEntity entity) {
        TextView type = holder.type;
        RecyclerView recycler = holder.recycler;
        LinearLayout noTrip = holder.noTrip;
        noTrip.setVisibility(View.GONE);
        type.setText("行程");
        List<Teacher.TripEntity> data = (List<Teacher.TripEntity>) entity.getObj();
        if (data != null && data.size() > 0) {
            TripAdapter adapter = new TripAdapter(context, R.layout.teacher_trip_item, data);
            recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recycler.setAdapter(adapter);
            adapter.setOnItemClickListener(tripListener);
        } else {
            noTrip.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same shape as the trip binder with the header "文章", but the list goes to ArticleAdapter
     * without an empty check.
     */
    private void setArticle(ProductHolder holder, HomeRecyclerEntity entity) {
        TextView type = holder.type;
        RecyclerView recycler = holder.recycler;
        LinearLayout noTrip = holder.noTrip;
        noTrip.setVisibility(View.GONE);
        type.setText("文章");
        List<Teacher.ArticlesEntity> data = (List<Teacher.ArticlesEntity>) entity.getObj();
        ArticleAdapter adapter = new ArticleAdapter(context, R.layout.teacher_article_item, data);
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(articleListener);
    }

    /**
     * Shared holder for all three section layouts. Its views are looked up once here, and a view
     * is null if the inflated layout lacks that id.
     */
    class ProductHolder extends RecyclerView.ViewHolder {
        TextView type;
        RecyclerView recycler;
        LinearLayout noTrip;

        public ProductHolder(View inflate) {
            super(inflate);
            type = (TextView) inflate.findViewById(R.id.item_type);
            recycler = (RecyclerView) inflate.findViewById(R.id.item_recycler);
            noTrip = (LinearLayout) inflate.findViewById(R.id.no_trip);
        }
    }

    //商品
    private class productAdapter extends BaseRecyclerAdapter<Teacher.GoodsEntity> {

        public productAdapter(Context Context, int layoutId, List<Teacher.GoodsEntity> list) {
            super(Context, layoutId, list);
        }

        /**
         * Fills one product cell with the name and the image from getImageList. An empty URL sets
         * the error_img_bg placeholder directly, so a recycled cell does not keep an older
         * picture.
         */
        @Override
        public void convert(BaseRecyclerViewHolder holder, Teacher.GoodsEntity entity) {
            ImageView img = holder.getView(R.id.item_img);
            TextView title = holder.getView(R.id.item_name);
            title.setText(entity.getName());
            // Forces the image visible because the shared cell layout may arrive with it in a
            // different state.
            img.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(entity.getImageList())) {
                GlideUtil.glideLoadImg(entity.getImageList(), img, R.drawable.error_img_bg);
            }else{
                img.setImageResource(R.drawable.error_img_bg);
            }
        }
    }

    /**
     * Opens ShopDetailsActivity with the product id and product URL in a Bundle under shopEntityId
     * and shopEntityUrl. The string "store_activity" goes to IntentUtils as its third argument.
     */
    private OnItemClickListener<Teacher.GoodsEntity> productListener = new OnItemClickListener<Teacher.GoodsEntity>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Teacher.GoodsEntity entity, int
                position) {
            String shop_url = entity.getProduct_url();
            Bundle bundle = new Bundle();
            bundle.putString("shopEntityId", entity.getProduct_id());
            bundle.putString("shopEntityUrl", shop_url);
            IntentUtils.startActivity(context, ShopDetailsActivity.class, "store_activity",
                    bundle);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, Teacher.GoodsEntity data,
                                       int
                                               position) {
            // Returning false leaves long presses unconsumed.
            return false;
        }
    };


    //行程
    private class TripAdapter extends BaseRecyclerAdapter<Teacher.TripEntity> {

        public TripAdapter(Context Context, int layoutId, List<Teacher.TripEntity> list) {
            super(Context, layoutId, list);
        }

        /**
         * Fills a trip cell. When an image URL is present, the address block is shown and the
         * image is loaded; otherwise the address block is hidden. The date range appears only when
         * both the start and end times are non-empty.
         */
        @Override
        public void convert(BaseRecyclerViewHolder holder, Teacher.TripEntity entity) {
            TextView time = holder.getView(R.id.item_time);
            TextView address = holder.getView(R.id.item_address);
            ImageView img = holder.getView(R.id.item_img);
            TextView title = holder.getView(R.id.item_name);
            FrameLayout time_content = holder.getView(R.id.time_content);
            FrameLayout address_content = holder.getView(R.id.address_content);
            title.setText(entity.getName());
            address.setText(entity.getAddress());
            if (!TextUtils.isEmpty(entity.getImageList())) {
                address_content.setVisibility(View.VISIBLE);
                GlideUtil.glideLoadImg(entity.getImageList(), img, R.drawable.error_img_bg);
            }else{
                address_content.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(entity.getStart_time()) && !TextUtils.isEmpty(entity
                    .getEnd_time())) {
                time_content.setVisibility(View.VISIBLE);
                // First treats both values as timestamps. If that throws, each value goes through
                // getDateLong with the pattern "yyyy-MM-dd HH:mm:ss", and the results are parsed
                // again into the "start - end" text.
                try {
                    time.setText(DateUtil.parseTimestampToDate(entity.getStart_time()) +
                            " - " + DateUtil.parseTimestampToDate(entity.getEnd_time()));
                } catch (Exception e) {
                    e.printStackTrace();
                    String begin = DateUtil.getDateLong(entity.getStart_time(), "yyyy-MM-dd " +
                            "HH:mm:ss");
                    String end = DateUtil.getDateLong(entity.getEnd_time(), "yyyy-MM-dd " +
                            "HH:mm:ss");
                    time.setText(DateUtil.parseTimestampToDate(begin) + " - " + DateUtil
                            .parseTimestampToDate(end));
                }
            }else{
                time_content.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Dispatches on the trip's type string. "package" starts PackageActivity through IntentUtils,
     * "hotel" starts HotelDetailsActivity with a plain Intent, and any other value does nothing.
     */
    private OnItemClickListener<Teacher.TripEntity> tripListener = new OnItemClickListener
            <Teacher.TripEntity>() {

        @Override
        public void onItemClick(ViewGroup parent, View view, Teacher.TripEntity entity, int
                position) {
            switch (entity.getType()) {
                case "package":
                    Bundle bundle = new Bundle();
                    // Concatenating with "" turns the trip id into a String for the Bundle,
                    // whatever type getTrip_id returns.
                    bundle.putString("package_id", "" + entity.getTrip_id());
                    IntentUtils.startActivity(context, PackageActivity.class, "package_id",
                            bundle);
                    break;
                case "hotel":
                    // 进入酒店详情
                    Intent intent = new Intent(context, HotelDetailsActivity.class);
                    // This path passes the raw id, so the extra's type follows getTrip_id's return
                    // type, unlike the string used for packages.
                    intent.putExtra("hotelId", entity.getTrip_id());
                    context.startActivity(intent);
                    break;
            }
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, Teacher.TripEntity data, int
                position) {
            return false;
        }
    };

    //文章
    private class ArticleAdapter extends BaseRecyclerAdapter<Teacher.ArticlesEntity> {

        public ArticleAdapter(Context Context, int layoutId, List<Teacher.ArticlesEntity> list) {
            super(Context, layoutId, list);
        }

        /**
         * Fills an article cell with the title, the subtitle and the image from getImageLists, and
         * falls back to the placeholder when the URL is empty.
         */
        @Override
        public void convert(BaseRecyclerViewHolder holder, Teacher.ArticlesEntity entity) {
            TextView subTitle = holder.getView(R.id.item_sub_title);
            ImageView img = holder.getView(R.id.item_img);
            TextView title = holder.getView(R.id.item_name);

            title.setText(entity.getTitle());
            subTitle.setText(entity.getSubtitle());
            if (!TextUtils.isEmpty(entity.getImageLists())) {
                GlideUtil.glideLoadImg(entity.getImageLists(), img, R.drawable.error_img_bg);
            }else{
                img.setImageResource(R.drawable.error_img_bg);
            }
        }
    }

    private OnItemClickListener<Teacher.ArticlesEntity> articleListener = new OnItemClickListener
            <Teacher.ArticlesEntity>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Teacher.ArticlesEntity entity, int
                position) {
            // The id is stored as a string under article_id and the URL under "AricleUrl". That
            // exact key spelling is also passed as the third argument to IntentUtils.
            String article_url = entity.getArticleUrl();
            Bundle bundle = new Bundle();
            bundle.putString("article_id", "" + entity.getArticle_id());
            bundle.putString("AricleUrl", article_url);
            IntentUtils.startActivity(context, ArticleDetailsActivity.class, "AricleUrl", bundle);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, Teacher.ArticlesEntity entity,
                                       int position) {
            return false;
        }
    };

}

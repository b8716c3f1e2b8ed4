/*
 * Displays an article's related sections in a RecyclerView, one row per HomeRecyclerEntity. Each
 * row's getType picks TRIP, PRODUCT or COMMENT, and its getObj list is shown in a nested
 * RecyclerView by one of three inner adapters. Every row uses the same ProductHolder, whose header
 * text, button and placeholder image are set per section. Taps on a product open the shop details
 * screen, and taps on a trip open a hotel or package screen depending on its type string. Comment
 * likes and the add-comment button are forwarded to an optional FabChangeListener. The cached
 * context is set when the first holder is created and is then used by binding and by every click
 * handler.
 */
package com.cyrania.app.home.home_article.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.home.home_all.entity.HomeRecyclerEntity;
import com.cyrania.app.home.home_article.entity.ArticleDetailsEntity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelDetailsActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageActivity;
import com.cyrania.app.shop.shop_type.view.activity.ShopDetailsActivity;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.view.CircleImageView;
import com.cyrania.app.view.SimpleDividerItemDecoration;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ArticleInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 目的地type
     */
    public final static int TRIP = 0;
    /**
     * 产品type
     */
    public final static int PRODUCT = 1;
    /**
     * 评论type
     */
    public final static int COMMENT = 2;
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created. The inner adapters and both click listeners read this field.
     */
    private Context context;
    /**
     * Each entry's getType must be TRIP, PRODUCT or COMMENT, and its getObj must hold a list of
     * the matching ArticleDetailsEntity element type.
     */
    private List<HomeRecyclerEntity> data;
    /**
     * Optional; every call site checks it for null, so with no listener set, like taps and the
     * add-comment button do nothing.
     */
    private FabChangeListener listener;

    /**
     * Only swaps the reference and makes no notify call, so the list on screen changes only after
     * a change notification.
     */
    public void setList(List<HomeRecyclerEntity> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView draws nothing before setList is called.
        if (data == null)
            return 0;
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's type is used directly as the view type, so 0, 1 and 2 select the TRIP,
        // PRODUCT and COMMENT branches below.
        return data.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached here because the bind helpers and click listeners have no parent view of their
        // own to get a context from.
        context = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case TRIP: {
                view = LayoutInflater.from(context).inflate(R.layout.item_article_trip, parent, false);
                holder = new ProductHolder(view);
                ((ProductHolder) holder).recycler.addItemDecoration(new SimpleDividerItemDecoration(context, LinearLayoutManager.VERTICAL));
                break;
            }
            case PRODUCT: {
                view = LayoutInflater.from(context).inflate(R.layout.item_article_product, parent, false);
                holder = new ProductHolder(view);
                break;
            }
            case COMMENT: {
                // Comment rows inflate the same layout as product rows; setComment then shows the
                // button and placeholder image that products hide.
                view = LayoutInflater.from(context).inflate(R.layout.item_article_product, parent, false);
                holder = new ProductHolder(view);
                break;
            }
        }
        // Applies the auto-layout scaling to the inflated row before RecyclerView measures it.
        AutoUtils.auto(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is read again from the data so that each branch casts the holder it was created
        // for; all three branches use ProductHolder.
        int viewType = getItemViewType(position);
        HomeRecyclerEntity entity = data.get(position);
        switch (viewType) {
            case TRIP: {
                setTrip((ProductHolder) holder,entity);
                break;
            }
            case PRODUCT: {
                setProduct((ProductHolder) holder,entity);
                break;
            }
            case COMMENT: {
                setComment((ProductHolder) holder,entity);
                break;
            }
        }

    }
    /**
     * Creates a new productAdapter on each bind with a horizontal layout, so a section holding 3
     * products shows 3 cards side by side. The section button stays hidden here.
     */
    private void setProduct(ProductHolder viewHolder,HomeRecyclerEntity entity){
        TextView type = viewHolder.type;
        RecyclerView recycler = viewHolder.recycler;
        type.setText("相关臻品");

        viewHolder.btnItemClick.setVisibility(View.GONE);
        // Unchecked cast: a list of the wrong element type fails only later, when convert reads an
        // element, not at this line.
        List<ArticleDetailsEntity.ProductEntity> obj = (List<ArticleDetailsEntity.ProductEntity>) entity.getObj();
        productAdapter adapter = new productAdapter(context, R.layout.teacher_product_item, obj);
        LinearLayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        // The listener is attached after setAdapter; it is read only when an item is clicked, so
        // this order does no harm.
        adapter.setOnItemClickListener(productListener);
    }
    /**
     * Same pattern as setProduct, but the list is vertical and uses the trip item layout and
     * tripListener.
     */
    private void setTrip(ProductHolder holder,HomeRecyclerEntity entity){

        TextView type = holder.type;
        RecyclerView recycler = holder.recycler;
        type.setText("相关目的地");
        holder.btnItemClick.setVisibility(View.GONE);
        List<ArticleDetailsEntity.TripEntity> obj = (List<ArticleDetailsEntity.TripEntity>) entity.getObj();
        TripAdapter adapter = new TripAdapter(context,R.layout.article_trip_item,obj);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(tripListener);
    }
    /**
     * The only section that shows the action button, which asks the listener to add a comment.
     */
    private void setComment(ProductHolder holder,HomeRecyclerEntity entity){
        TextView type = holder.type;
        RecyclerView recycler = holder.recycler;
        type.setText("相关评论");
        holder.btnItemClick.setVisibility(View.VISIBLE);

        List<ArticleDetailsEntity.CommentEntity> obj = (List<ArticleDetailsEntity.CommentEntity>) entity.getObj();
        // A null or empty list shows the placeholder image and attaches no adapter; otherwise the
        // placeholder is hidden and a vertical comment list is attached.
        if (obj != null && obj.size() > 0) {
            holder.noCommentImg.setVisibility(View.GONE);
            CommentsAdapter adapter = new CommentsAdapter(context,R.layout.article_comments_item,obj);
            recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
            recycler.setAdapter(adapter);
        }else {
            holder.noCommentImg.setVisibility(View.VISIBLE);
        }

        // Set again on each bind; a view keeps only one click listener, so a recycled holder does
        // not fire twice.
        holder.btnItemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAddConnent();
            }
        });

    }

    /**
     * Binds a trip's name and subtitle. The image is loaded only when getImageList is non-empty;
     * otherwise the ImageView is left as it was.
     */
    private class TripAdapter extends BaseRecyclerAdapter<ArticleDetailsEntity.TripEntity>{
        public TripAdapter(Context context, int layoutId, List<ArticleDetailsEntity.TripEntity> list) {
            super(context, layoutId, list);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, ArticleDetailsEntity.TripEntity entity) {
            ImageView itemImg = (ImageView) holder.getView(R.id.item_img);
            TextView itemName = (TextView) holder.getView(R.id.item_name);
            TextView itemSubName = (TextView) holder.getView(R.id.item_sub_name);
            itemName.setText(entity.getName());
            itemSubName.setText(entity.getSubtitle());
            if (!TextUtils.isEmpty(entity.getImageList())) {
                GlideUtil.glideLoadImg(entity.getImageList(), itemImg, R.drawable.error_img_bg);
            }
        }
    }
    /**
     * Binds a product's name and image. When getImageList is empty it sets the error drawable
     * explicitly, so a recycled card never keeps an earlier product's picture.
     */
    private class productAdapter extends BaseRecyclerAdapter<ArticleDetailsEntity.ProductEntity>{
        public productAdapter(Context context, int layoutId, List<ArticleDetailsEntity.ProductEntity> list) {
            super(context, layoutId, list);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, ArticleDetailsEntity.ProductEntity entity) {
            ImageView itemImg = (ImageView) holder.getView(R.id.item_img);
            TextView itemName = (TextView) holder.getView(R.id.item_name);
            itemName.setText(entity.getName());
            if (!TextUtils.isEmpty(entity.getImageList())) {
                GlideUtil.glideLoadImg(entity.getImageList(), itemImg, R.drawable.error_img_bg);
            }else {
                itemImg.setImageResource(R.drawable.error_img_bg);
            }

        }
    }
    /**
     * Binds one comment row: avatar, nickname, time, text, like icon and like count. Taps on the
     * like area are reported to the outer listener.
     */
    private class CommentsAdapter extends BaseRecyclerAdapter<ArticleDetailsEntity.CommentEntity>{
        public CommentsAdapter(Context context, int layoutId, List<ArticleDetailsEntity.CommentEntity> list) {
            super(context, layoutId, list);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, final ArticleDetailsEntity.CommentEntity entity) {
            CircleImageView headImg = (CircleImageView) holder.getView(R.id.head_image);
            ImageView fabImg = (ImageView) holder.getView(R.id.fab_img);
            TextView headName = (TextView) holder.getView(R.id.head_name);
            TextView headTime = (TextView) holder.getView(R.id.head_time);
            TextView comments = (TextView) holder.getView(R.id.comments);
            TextView fabNum = (TextView) holder.getView(R.id.fab_num);
            LinearLayout fabContent = (LinearLayout) holder.getView(R.id.fab_content);
            comments.setText(entity.getContent());
            // The timestamp is shown with the pattern month-day hour:minute; the conversion is
            // done by DateUtil.
            headTime.setText(DateUtil.parseTimestampToStr(entity.getIntime(), "MM-dd HH:mm"));
            // Only 0 counts as not liked; any other value shows the selected icon.
            if (entity.getIs_fabulous() == 0) {
                fabImg.setImageResource(R.drawable.article_fab_unselect);
            }else {
                fabImg.setImageResource(R.drawable.article_fab_select);
            }
            // Appending an empty string selects the CharSequence overload of setText rather than
            // setText(int), which expects a resource id.
            fabNum.setText(entity.getFabulous()+"");
            // The adapter does not change the icon or count itself; they change only when updated
            // data is bound again.
            fabContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onFabChange(entity);
                }
            });

            GlideUtil.glideLoadCustomImgAsBp(entity.getAvatar(), headImg, R.drawable.error_img_bg);
            headName.setText(entity.getNickname());
        }
    }
    /**
     * Shared holder for all three section types, holding the header, nested list, action button
     * and empty-comments image. The last two matter only to comment rows.
     */
    class ProductHolder extends RecyclerView.ViewHolder {
        TextView type;
        RecyclerView recycler;
        TextView btnItemClick;
        ImageView noCommentImg;
        public ProductHolder(View itemView) {
            super(itemView);
            type = (TextView)itemView.findViewById(R.id.item_type);
            btnItemClick = (TextView) itemView.findViewById(R.id.btn_item_click);
            noCommentImg = (ImageView) itemView.findViewById(R.id.no_comment_img);
            recycler = (RecyclerView)itemView.findViewById(R.id.item_recycler);
        }
    }

    /**
     * Opens ShopDetailsActivity through IntentUtils with a bundle keyed "shopEntityId" and
     * "shopEntityUrl", under the extra name "store_activity".
     */
    private OnItemClickListener<ArticleDetailsEntity.ProductEntity> productListener = new OnItemClickListener<ArticleDetailsEntity.ProductEntity>() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, ArticleDetailsEntity.ProductEntity productEntity, int position) {
            String product_url = productEntity.getProduct_url();
            Bundle bundle = new Bundle();
            bundle.putString("shopEntityId", productEntity.getProduct_id());
            bundle.putString("shopEntityUrl", product_url);
            IntentUtils.startActivity(context, ShopDetailsActivity.class, "store_activity", bundle);
        }

        @Override
        public boolean onItemLongClick(ViewGroup viewGroup, View view, ArticleDetailsEntity.ProductEntity productEntity, int position) {
            // Returning false leaves a long press unconsumed.
            return false;
        }
    };

    /**
     * Chooses the target by the trip's type string. "hotel" starts HotelDetailsActivity with a
     * "hotelId" extra, "package" starts PackageActivity with a "package_id" bundle, and any other
     * value does nothing.
     */
    private OnItemClickListener<ArticleDetailsEntity.TripEntity> tripListener = new OnItemClickListener<ArticleDetailsEntity.TripEntity>() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, ArticleDetailsEntity.TripEntity tripEntity, int position) {
            switch (tripEntity.getType()) {
                case "hotel": {
                    Intent intent = new Intent(context, HotelDetailsActivity.class);
                    intent.putExtra("hotelId", tripEntity.getTrip_id());
                     context.startActivity(intent);
                    break;
                }
                case "package": {
                    Bundle bundle = new Bundle();
                    // The empty-string prefix turns the id into a String for putString, whatever
                    // type getTrip_id returns.
                    bundle.putString("package_id", ""+tripEntity.getTrip_id());
                    IntentUtils.startActivity(context, PackageActivity.class, "package_id", bundle);
                    break;
                }
            }
        }

        @Override
        public boolean onItemLongClick(ViewGroup viewGroup, View view, ArticleDetailsEntity.TripEntity tripEntity, int position) {
            return false;
        }
    };

    public void setListener(FabChangeListener listener) {
        this.listener = listener;
    }

    /**
     * onFabChange receives the comment whose like area was tapped; onAddConnent is called from the
     * comments section button.
     */
    public interface FabChangeListener{
        void onFabChange(ArticleDetailsEntity.CommentEntity entity);
        void onAddConnent();
    }
}

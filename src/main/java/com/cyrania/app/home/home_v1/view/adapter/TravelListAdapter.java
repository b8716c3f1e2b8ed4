/*
 * Feeds a destination list of mixed rows: section headers, destination cards and hotel cards,
 * chosen per item by the entity's view type. Two separate codes drive it. The view type (1 to 3)
 * picks the layout and holder in onCreateViewHolder and the matching cast in onBindViewHolder. The
 * entity's category type (1 to 5) picks which callback a tap reaches. Header taps on the search
 * text go to the rightClick listener, and card taps go to OnClick. Both listener fields are read
 * when the tap happens, so setting them after rows are bound still takes effect.
 */
package com.cyrania.app.home.home_v1.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.home.home_v1.entity.DestinaListEntity;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.view.SelectableRoundedImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 旅行目的地列表Adapter
 */
public class TravelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row view types come from each entity's getViewType. onCreateViewHolder and onBindViewHolder
     * switch on the same three values.
     */
    public static final int titleView=1;
    public static final int contentView=2;
    public static final int hotelView=3;

    /**
     * Category codes are compared with entity.getType() when routing taps. They overlap in number
     * with the view types above but mean something else: category 1 is the hotels group, while
     * view type 1 is a header row.
     */
    public static final int hotels=1;//度假套餐
    public static final int packages=2;//套餐
    public static final int course=3;//课程
    public static final int hotel=4;//宾馆
    public static final int spaces=5;//广告空间

    private Context mContext;
    /**
     * The list starts null and is assigned only by setData. setData must therefore run before the
     * RecyclerView asks for getItemCount, or data.size() throws.
     */
    private List<DestinaListEntity> data;
    private OnClick onClick;
    private rightClick rightClick;
    public TravelListAdapter(Context context){
        this.mContext=context;
    }

    public void setOnClick(TravelListAdapter.OnClick onClick){
        this.onClick=onClick;
    }

    public void setRightClick(TravelListAdapter.rightClick rightClick) {
        this.rightClick = rightClick;
    }

    /**
     * Keeps the caller's list by reference and does not notify. The caller must call
     * notifyDataSetChanged afterwards for the change to show.
     */
    public void setData(List<DestinaListEntity> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than 1, 2 or 3 leaves holder null, so every entity needs one of those
        // three view types.
        RecyclerView.ViewHolder holder=null;
        View view;
        switch (viewType){
            case titleView:
                view= LayoutInflater.from(mContext).inflate(R.layout.travel_list_title_item,parent,false);
                holder=new TitleViewHolder(view);
                break;
            case contentView:
                view= LayoutInflater.from(mContext).inflate(R.layout.hot_destination_item,parent,false);
                holder=new OtherViewHolder(view);
                break;
            case hotelView:
                view= LayoutInflater.from(mContext).inflate(R.layout.hotel_item,parent,false);
                holder=new HotelViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DestinaListEntity entity=data.get(position);
        // Each cast relies on onCreateViewHolder having built the holder class for this same view
        // type.
        switch (getItemViewType(position)){
            case titleView:
                setTitle((TitleViewHolder)holder,entity);
                break;
            case contentView:
                setOnVacation((OtherViewHolder)holder,entity);
                break;
            case hotelView:
                setHotel((HotelViewHolder)holder,entity);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getViewType();
    }

    public DestinaListEntity getItem(int position) {
        return data.get(position);
    }

    public interface rightClick{
        void hotelsAllClick();//度假酒店全部点击
        void packagesSearchClick();//套餐筛选点击
        void courseAllClick();//课程全部点击
        void hotelAllClick();//宾馆全部点击
        void spacesAllClick();//广告位全部点击
    }
    /**
     * Fills a header row: its title, plus a tap on the search text that calls the rightClick
     * method for the header entity's category. With no listener set, or an unknown category, the
     * tap does nothing.
     */
    private void setTitle(TitleViewHolder holder,final DestinaListEntity entity){
        holder.titleTxt.setText(entity.getTitle());
        holder.searchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rightClick!=null){
                    switch (entity.getType()){
                        case hotels:
                            rightClick.hotelsAllClick();
                            break;
                        case packages:
                            rightClick.packagesSearchClick();
                            break;
                        case course:
                            rightClick.courseAllClick();
                            break;
                        case hotel:
                            rightClick.hotelAllClick();
                            break;
                        case spaces:
                            rightClick.spacesAllClick();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // Each setter ends by passing the whole row view to the autolayout library's
        // AutoUtils.auto after binding.
        AutoUtils.auto(holder.view);
    }

    public interface OnClick{
        void hotelsClick(DestinaListEntity entity);
        void packageClick(DestinaListEntity entity);
        void courseClick(DestinaListEntity entity);
        void hotelClick(DestinaListEntity entity);
        void spacesClick(DestinaListEntity entity);
    }
    /**
     * Fills a destination card. The price is hidden when empty or exactly "0.00", and "128.00"
     * shows as "￥128.00起". Only that exact text counts as zero, so "0" shows as "￥0起". The tag is
     * trimmed, so a tag of only spaces hides the tag view.
     */
    private void setOnVacation(OtherViewHolder holder,final DestinaListEntity entity){
        holder.titleTxt.setText(entity.getName());
        if(!TextUtils.isEmpty(entity.getPrice())&&!"0.00".equals(entity.getPrice())){
            holder.priceTxt.setVisibility(View.VISIBLE);
            holder.priceTxt.setText("￥"+entity.getPrice()+"起");
        }else{
            holder.priceTxt.setVisibility(View.GONE);
        }
        GlideUtil.glideLoadCustomImgAsBp(entity.getImageList(),holder.hotImg,R.drawable.error_img_bg);
        if(entity.getTags()!=null&&!entity.getTags().trim().equals("")){
            holder.tagTxt.setText(entity.getTags().trim());
            holder.tagTxt.setVisibility(View.VISIBLE);
        }else{
            holder.tagTxt.setVisibility(View.GONE);
        }
        // The tap goes to the OnClick method matching the entity's category. An unknown category
        // or a missing listener does nothing.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClick==null)return;
                switch (entity.getType()){
                    case hotels:
                        onClick.hotelsClick(entity);
                        break;
                    case packages:
                        onClick.packageClick(entity);
                        break;
                    case course:
                        onClick.courseClick(entity);
                        break;
                    case hotel:
                        onClick.hotelClick(entity);
                        break;
                    case spaces:
                        onClick.spacesClick(entity);
                        break;
                    default:
                        break;
                }
            }
        });
        AutoUtils.auto(holder.view);
    }
    /**
     * Fills a hotel card. Unlike setOnVacation, the price text is set with no empty or zero check.
     * The tag is shown untrimmed once its trimmed text is non-empty. Every tap goes to
     * hotelsClick, whatever the entity's category.
     */
    private void setHotel(HotelViewHolder holder,final DestinaListEntity entity){
        holder.tvIntro.setText(entity.getName());
        holder.tvPrice.setText("￥"+entity.getPrice()+"起");
        GlideUtil.glideLoadCustomImgAsBp(entity.getImageList(),holder.img, R.drawable.error_img_bg);
        if(entity.getTags()!=null&&!entity.getTags().trim().equals("")){
            holder.tvTag.setText(entity.getTags());
            holder.tvTag.setVisibility(View.VISIBLE);
        }else{
            holder.tvTag.setVisibility(View.GONE);
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClick!=null)onClick.hotelsClick(entity);
            }
        });
        AutoUtils.auto(holder.view);
    }

    /**
     * 列表头
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder{
        View view;
        TextView titleTxt;
        TextView searchTxt;
        ImageView searchIcon;

        public TitleViewHolder(View itemView) {
            super(itemView);
            this.view=itemView;
            titleTxt=(TextView)itemView.findViewById(R.id.title_txt);
            searchTxt=(TextView)itemView.findViewById(R.id.search_txt);
            searchIcon=(ImageView)itemView.findViewById(R.id.search_icon);
        }
    }

    /**
     * Each holder looks up its child views once in the constructor so later binds reuse them. The
     * view field keeps the whole row for click listeners and AutoUtils.
     */
    public class OtherViewHolder extends RecyclerView.ViewHolder{
        View view;
        SelectableRoundedImageView hotImg;
        TextView titleTxt;
        TextView tagTxt;
        TextView priceTxt;

        public OtherViewHolder(View itemView) {
            super(itemView);
            this.view=itemView;
            hotImg=(SelectableRoundedImageView)itemView.findViewById(R.id.hot_img);
            titleTxt=(TextView)itemView.findViewById(R.id.title_txt);
            tagTxt=(TextView)itemView.findViewById(R.id.tag_txt);
            priceTxt=(TextView)itemView.findViewById(R.id.price_txt);
        }
    }

    /**
     * 宾馆列表
     */
    public class HotelViewHolder extends RecyclerView.ViewHolder{
        View view;
        SelectableRoundedImageView img;
        TextView tvIntro,tvPrice,tvTag;

        public HotelViewHolder(View itemView) {
            super(itemView);
            this.view=itemView;
            img=(SelectableRoundedImageView)itemView.findViewById(R.id.img);
            tvTag=(TextView)itemView.findViewById(R.id.tag_txt);
            // tvPrice is the layout's title_txt view, and setHotel writes the price text there.
            tvPrice=(TextView)itemView.findViewById(R.id.title_txt);
            tvIntro=(TextView)itemView.findViewById(R.id.intro_txt);
        }
    }
}

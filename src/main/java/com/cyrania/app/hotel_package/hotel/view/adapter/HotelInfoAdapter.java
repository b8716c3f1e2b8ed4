/*
 * Drives the hotel detail screen as one RecyclerView of mixed sections. These are a head with a
 * video cover or an image pager plus name, price and address, a feature section with a WebView,
 * course and space title rows, and a horizontal teacher list. Each HomeRecyclerEntity supplies its
 * type, which picks the holder, and an object that the matching set method casts to the details
 * class for that section. Data comes in through setData, and user actions go out through the
 * HotelAdapterListener given to setHotelListener. The context used by binding and by teacher
 * clicks is taken from the parent in onCreateViewHolder, so it is set only once a holder has been
 * created.
 */
package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrania.app.R;
import com.cyrania.app.base.CardViewPagerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.entity.HotelDetails;
import com.cyrania.app.home.home_all.entity.HomeRecyclerEntity;
import com.cyrania.app.home.home_hundred.view.TeacherActivity;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ViewUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店詳情 Adapter
 */
public class HotelInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes. Each entity's getType must return one of them, since getItemViewType passes
     * it straight through and both switches act only on these five values.
     */
    public static final int HEAD = 0;
    public static final int SPACIAL = 1;
    public static final int CLAZZ = 2;
    public static final int SPACE = 3;
    public static final int TEACHER = 4;
    private final String hotelId;
    /**
     * Taken from the parent in onCreateViewHolder and read later by setHead, setTeacher and the
     * teacher click handler.
     */
    private Context context;
    /**
     * Supplied by setData. Null gives zero items; otherwise it is indexed without a check for
     * every position below getItemCount.
     */
    private List<HomeRecyclerEntity> data;
    private HotelAdapterListener listener;
    /**
     * Height in pixels of the head's video cover or image pager, captured after its first layout;
     * it is zero until then.
     */
    private int imgHeight;
    private String schedule;

    /**
     * hotelId is fixed here, while the data list, the schedule and the listener are set later
     * through setters.
     */
    public HotelInfoAdapter(String hotelId) {
        super();
        this.hotelId = hotelId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        context = parent.getContext();
        // CLAZZ and SPACE inflate the same layout and differ only in their holder class. An
        // unknown type leaves both view and holder null.
        switch (viewType) {
            case HEAD:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotel_head_layout, parent, false);
                holder = new HeadHolder(view);
                break;
            case SPACIAL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotel_spacial, parent, false);
                holder = new SpacialHolder(view);
                break;
            case CLAZZ:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotel_space, parent, false);
                holder = new ClazzHolder(view);
                break;
            case SPACE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotel_space, parent, false);
                holder = new SpaceHolder(view);
                break;
            case TEACHER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotel_teacher, parent, false);
                holder = new TeacherHolder(view);
                break;
        }
        // Scales the inflated view's dimensions using the AutoLayout library's screen adaptation.
        AutoUtils.auto(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // The position indexes data directly, so it must match the list last passed to setData.
        HomeRecyclerEntity bean = data.get(position);
        switch (itemViewType) {
            case HEAD:
                setHead((HeadHolder) holder, bean);
                break;
            case SPACIAL:
                setSpacial((SpacialHolder) holder, bean);
                break;
            case CLAZZ:
                setClazz((ClazzHolder) holder, bean);
                break;
            case SPACE:
                setSpace((SpaceHolder) holder, bean);
                break;
            case TEACHER:
                setTeacher((TeacherHolder) holder, bean);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The host reads this after layout; it returns 0 until the head has been laid out once.
     */
    public int getImgHeight() {
        return imgHeight;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    /**
     * Only the reference is stored. RecyclerView learns of a new list only through the adapter's
     * notify methods.
     */
    public void setData(List<HomeRecyclerEntity> data) {
        this.data = data;
    }

    public void setClassSchedule(String schedule) {
        this.schedule = schedule;
    }

    // Item 跳转链接
    private OnItemClickListener<HotelDetails.TeacherEntity.DataEntity> teachersClickListener = new OnItemClickListener<HotelDetails.TeacherEntity.DataEntity>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, HotelDetails.TeacherEntity.DataEntity data, int position) {
            Bundle bundle = new Bundle();
            // Concatenating with "" turns the teacher id into a string whatever its type. The
            // bundle is handed to IntentUtils.startActivity together with TeacherActivity.
            bundle.putString("author_id", data.getId() + "");
            IntentUtils.startActivity(context, TeacherActivity.class,
                    "author_id", bundle);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, HotelDetails.TeacherEntity.DataEntity data, int position) {
            // A long click on a teacher gets false back and triggers nothing here.
            return false;
        }
    };

    /**
     * 头部 Holder
     */
    private class HeadHolder extends RecyclerView.ViewHolder {
        ImageView videoImg;
        ImageView videoPlay;
        ImageView hotelSchedule;
        ViewPager itemPager;
        /**
         * In the image-pager head, shows the current page as position/total.
         */
        TextView pagerPosition;
        TextView hotelName;
        TextView hotelPrice;
        TextView hotelAddress;

        public HeadHolder(View view) {
            super(view);
            videoImg = (ImageView) view.findViewById(R.id.video_img);
            videoPlay = (ImageView) view.findViewById(R.id.video_play);
            hotelSchedule = (ImageView) view.findViewById(R.id.hotel_schedule);
            itemPager = (ViewPager) view.findViewById(R.id.home_item_pager);
            pagerPosition = (TextView) view.findViewById(R.id.pager_position);
            hotelName = (TextView) view.findViewById(R.id.hotel_name);
            hotelAddress = (TextView) view.findViewById(R.id.hotel_address);
            hotelPrice = (TextView) view.findViewById(R.id.hotel_price);
        }
    }

    /**
     * 特色 Holder
     */
    private class SpacialHolder extends RecyclerView.ViewHolder {
        TextView itemTitle;
        TextView itemSubTitle;
        WebView webView;

        public SpacialHolder(View view) {
            super(view);
            itemTitle = (TextView) view.findViewById(R.id.item_title);
            itemSubTitle = (TextView) view.findViewById(R.id.item_sub_title);
            webView = (WebView) view.findViewById(R.id.item_web_view);
        }
    }

    /**
     * 课程 Holder
     */
    private class ClazzHolder extends RecyclerView.ViewHolder {
        TextView itemTitle;
        TextView itemSubTitle;
        RecyclerView itemRecycler;

        public ClazzHolder(View view) {
            super(view);
            itemTitle = (TextView) view.findViewById(R.id.item_title);
            itemSubTitle = (TextView) view.findViewById(R.id.item_sub_title);
            itemRecycler = (RecyclerView) view.findViewById(R.id.item_recycler);
        }
    }

    /**
     * 空间 Holder
     */
    private class SpaceHolder extends RecyclerView.ViewHolder {
        TextView itemTitle;
        TextView itemSubTitle;
        RecyclerView itemRecycler;

        public SpaceHolder(View view) {
            super(view);
            itemTitle = (TextView) view.findViewById(R.id.item_title);
            itemSubTitle = (TextView) view.findViewById(R.id.item_sub_title);
            itemRecycler = (RecyclerView) view.findViewById(R.id.item_recycler);
        }
    }

    /**
     * 老师 Holder
     */
    private class TeacherHolder extends RecyclerView.ViewHolder {
        TextView itemTitle;
        TextView itemSubTitle;
        RecyclerView itemRecycler;

        public TeacherHolder(View view) {
            super(view);
            itemRecycler = (RecyclerView) view.findViewById(R.id.item_recycler);
            itemTitle = (TextView) view.findViewById(R.id.item_title);
            itemSubTitle = (TextView) view.findViewById(R.id.item_sub_title);
        }
    }

    /**
     * Chooses between two head layouts by whether getVido is empty. With a video, the first image
     * becomes a cover that asks the listener to play it. Without one, every image becomes a page
     * of the ViewPager, with a position counter. In both cases the name, price, address and
     * schedule icon are filled afterwards.
     */
    private void setHead(final HeadHolder holder, HomeRecyclerEntity entity) {
        final HotelDetails info = (HotelDetails) entity.getObj();
        if (!TextUtils.isEmpty(info.getVido())) {
            holder.videoPlay.setVisibility(View.VISIBLE);
            holder.videoImg.setVisibility(View.VISIBLE);
            holder.itemPager.setVisibility(View.GONE);
            holder.pagerPosition.setVisibility(View.GONE);

            if (info.getImages() != null && info.getImages().size() > 0) {
                // Only the first image is used as the cover; with no images, the error drawable is
                // set directly.
                GlideUtil.glideLoadImg(info.getImages().get(0), holder.videoImg, R.drawable.error_img_bg);
            } else {
                holder.videoImg.setImageResource(R.drawable.error_img_bg);
            }
            // The view has no height until it is laid out. So the listener reads the height on the
            // first global layout, then removes itself so later layouts do not overwrite
            // imgHeight. removeOnGlobalLayoutListener needs API 16, as the annotation states.
            ViewTreeObserver vto = holder.videoImg.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                public void onGlobalLayout() {
                    imgHeight = holder.videoImg.getHeight();
                    holder.videoImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            holder.videoImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.playVideo();
                    }
                }
            });
        } else {
            holder.videoPlay.setVisibility(View.GONE);
            holder.videoImg.setVisibility(View.GONE);
            holder.itemPager.setVisibility(View.VISIBLE);
            // A new list is built on each bind. The page listener below reads its size, so each
            // bind's counter uses that bind's page count.
            final ArrayList<View> mViews = new ArrayList<>();
            if (info.getImages() != null && info.getImages().size() > 0) {
                for (int i = 0; i < info.getImages().size(); i++) {
                    View view = ViewUtils.inflate(context, R.layout.item_hotel_image_layout);
                    ImageView imageView = (ImageView) view.findViewById(R.id.package_item_img);
                    GlideUtil.glideLoadImg(info.getImages().get(i), imageView, R.drawable.error_img_bg);
                    mViews.add(view);
                }
            }
            CardViewPagerAdapter adapter = new CardViewPagerAdapter(context);
            adapter.setView(mViews);
            holder.itemPager.setAdapter(adapter);
            // Example: three images show "1/3" at first, and selecting position 1 changes the
            // counter to "2/3". With no images the counter is hidden and the pager has no pages.
            if (mViews.size() > 0) {
                holder.pagerPosition.setVisibility(View.VISIBLE);
                holder.pagerPosition.setText("1/" + mViews.size());
            } else {
                holder.pagerPosition.setVisibility(View.GONE);
            }
            // A recycled head holder keeps the listeners from earlier binds. Clearing them first
            // stops those listeners from writing counts taken from an older image list.
            holder.itemPager.clearOnPageChangeListeners();
            holder.itemPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    holder.pagerPosition.setText((position + 1) + "/" + mViews.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The same one-shot height capture as in the video branch, taken here from the pager.
            ViewTreeObserver vto = holder.itemPager.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                public void onGlobalLayout() {
                    imgHeight = holder.itemPager.getHeight();
                    holder.itemPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        holder.hotelName.setText(info.getName());
        holder.hotelPrice.setText(info.getPrice());
        holder.hotelAddress.setText(info.getAddress());
        holder.hotelAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickAddress();
                }
            }
        });

        // A null or empty schedule hides the icon, and its click listener is attached only when
        // the icon is shown.
        if (TextUtils.isEmpty(info.getSchedule())) {
            holder.hotelSchedule.setVisibility(View.GONE);
        } else {
            holder.hotelSchedule.setVisibility(View.VISIBLE);
            holder.hotelSchedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClickSchedule();
                    }
                }
            });
        }
    }

    /**
     * Fills the feature titles and leaves the WebView's content to the listener through
     * initWebView; with no listener, the WebView is left as it was.
     */
    private void setSpacial(SpacialHolder holder, HomeRecyclerEntity entity) {
        HotelDetails info = (HotelDetails) entity.getObj();
        holder.itemTitle.setText(info.getTitle());
        // An empty subtitle is removed from the layout rather than shown blank.
        if (!TextUtils.isEmpty(info.getContent_title())) {
            holder.itemSubTitle.setVisibility(View.VISIBLE);
            holder.itemSubTitle.setText(info.getContent_title());
        } else {
            holder.itemSubTitle.setVisibility(View.GONE);
        }
        if (listener != null) {
            listener.initWebView(holder.webView);
        }
    }

    /**
     * Space rows, like course rows, fill only their title and subtitle from the cast section
     * object.
     */
    private void setSpace(SpaceHolder holder, HomeRecyclerEntity entity) {
        HotelDetails.SpaceEntity spaceEntity = (HotelDetails.SpaceEntity) entity.getObj();
        holder.itemTitle.setText(spaceEntity.getSpaceTitle());
        holder.itemSubTitle.setText(spaceEntity.getSpaceSubTitle());
    }

    private void setClazz(ClazzHolder holder, HomeRecyclerEntity entity) {
        HotelDetails.CourseEntity courseEntity = (HotelDetails.CourseEntity) entity.getObj();
        holder.itemTitle.setText(courseEntity.getCourseTitle());
        holder.itemSubTitle.setText(courseEntity.getCourseSubTitle());
    }

    /**
     * Each bind creates a new horizontal LinearLayoutManager and a TeacherAdapter over the teacher
     * list, replacing whatever the recycled holder had, and attaches the shared
     * teachersClickListener.
     */
    private void setTeacher(TeacherHolder holder, HomeRecyclerEntity entity) {
        HotelDetails.TeacherEntity teacherEntity = (HotelDetails.TeacherEntity) entity.getObj();
        holder.itemTitle.setText(teacherEntity.getTeacherTitle());
        holder.itemSubTitle.setText(teacherEntity.getTeacherSubTitle());
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(context);
        recyclerViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.itemRecycler.setLayoutManager(recyclerViewLayoutManager);
        List<HotelDetails.TeacherEntity.DataEntity> data = teacherEntity.getData();
        TeacherAdapter teacherAdapter = new TeacherAdapter(context, R.layout.item_hundred_list, data);
        holder.itemRecycler.setAdapter(teacherAdapter);
        teacherAdapter.setOnItemClickListener(teachersClickListener);
    }

    // 教师线路适配器
    class TeacherAdapter extends BaseRecyclerAdapter<HotelDetails.TeacherEntity.DataEntity> {

        public TeacherAdapter(Context cxt, int layoutId, List<HotelDetails.TeacherEntity.DataEntity> mDatas) {
            super(cxt, layoutId, mDatas);
        }

        /**
         * Fills each row of the horizontal teacher list with the teacher's avatar, name and title.
         */
        @Override
        public void convert(BaseRecyclerViewHolder holder, HotelDetails.TeacherEntity.DataEntity entity) {
            ImageView headImage = (ImageView) holder.getView(R.id.teacher_head_image);
            TextView nameText = (TextView) holder.getView(R.id.teacher_name);
            TextView destText = (TextView) holder.getView(R.id.teacher_dest);
            String imageUrl = "";
            // A null avatar is replaced by an empty string before GlideUtil receives it.
            if (entity.getAvatar() != null) {
                imageUrl = entity.getAvatar();
            }
            GlideUtil.glideLoadImg(imageUrl, headImage, R.drawable.error_img_bg);
            nameText.setText(entity.getName());
            destText.setText(entity.getTitle());
        }
    }

    public void setHotelListener(HotelAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks to the host screen. Every call site checks the listener for null, so with none
     * set, taps and WebView setup do nothing.
     */
    public interface HotelAdapterListener {
        void playVideo();

        void onClickAddress();

        void onClickSchedule();

        void initWebView(WebView webView);
    }
}

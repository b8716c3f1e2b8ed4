/*
 * Shows one teacher's profile and lets a logged-in user follow or unfollow that teacher. init
 * reads the teacher id from the intent and builds the presenters, and getDataForInternet posts the
 * info request. TeacherPresenter then calls success with a Teacher, which fills the header, tags,
 * follower count and intro and builds the recycler's sections. The follow button sends addFavorite
 * or deleteFavorite through CollectionPresenter, and isOnCollection guards it so that one request
 * runs at a time; collectionSuccess or collectionFaild then updates the button. A scroll listener
 * switches the toolbar between transparent and white as the header scrolls away.
 */
package com.cyrania.app.home.home_hundred.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.VideoPlayerActivity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_all.entity.HomeRecyclerEntity;
import com.cyrania.app.home.home_article.entity.Teacher;
import com.cyrania.app.home.home_hundred.model.ITeacher;
import com.cyrania.app.home.home_hundred.presenter.TeacherPresenter;
import com.cyrania.app.home.home_hundred.view.adapter.TeacherInfoAdapter;
import com.cyrania.app.mvp.model.CollectionService;
import com.cyrania.app.mvp.presenter.CollectionPresenter;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 老师页
 */
public class TeacherActivity extends BaseActivity implements View.OnClickListener,ITeacher<Teacher>, CollectionService {

    /**
     * These fields are package-private so that TeacherActivity$$ViewBinder can assign them when
     * binding.
     */
    @Bind(R.id.head_img)
    ImageView headImg;
    @Bind(R.id.play_btn)
    ImageView playBtn;
    @Bind(R.id.head_content)
    FrameLayout headContent;
    @Bind(R.id.teacher_head_image)
    CircleImageView teacherHeadImage;
    @Bind(R.id.author_name)
    TextView authorName;
    @Bind(R.id.tag_img)
    ImageView tagImg;
    @Bind(R.id.tag_1)
    TextView tag1;
    @Bind(R.id.tag_2)
    TextView tag2;
    @Bind(R.id.tag_3)
    TextView tag3;
    @Bind(R.id.tag_4)
    TextView tag4;
    @Bind(R.id.collection_img)
    ImageView collectionImg;
    @Bind(R.id.collection_num)
    TextView collectionNum;
    @Bind(R.id.collection_btn)
    TextView collectionBtn;
    @Bind(R.id.left_icon)
    ImageView leftIcon;
    @Bind(R.id.teacher_intro)
    TextView teacherIntro;
    @Bind(R.id.right_icon)
    ImageView rightIcon;
    @Bind(R.id.teacher_recycler)
    RecyclerView teacherRecycler;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.activity_teacher)
    RelativeLayout activityTeacher;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.head_bg)
    ImageView headBg;
    /**
     * Last teacher from success; it stays null until the info reply arrives, which the follow
     * click checks.
     */
    private Teacher teacher;
    private String teacher_id;

    /**
     * True when no follow request is in flight. It is cleared when a request is sent and flipped
     * back by either collection callback.
     */
    private boolean isOnCollection = true;
    private TeacherPresenter presenter;
    private CollectionPresenter collectionPresenter;
    /**
     * Sections for the recycler adapter, in the order courses, trip, articles, as success appends
     * them.
     */
    private List<HomeRecyclerEntity> dataList;
    private TeacherInfoAdapter adapter;



    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_teacher);
    }

    @Override
    protected void init() {
        // Registered here and cleared in onDestroy.
        BaseApplication.setDialogActivity(this);

        // The intent must carry a bundle extra named author_id that holds a string under the same
        // key. Without the bundle, getBundleExtra returns null and this line throws.
        teacher_id = getIntent().getBundleExtra("author_id").getString("author_id");
        presenter = new TeacherPresenter(this);
        collectionPresenter = new CollectionPresenter(this);
        dataList = new ArrayList<>();
        adapter = new TeacherInfoAdapter();

    }

    @Override
    protected void getDataForInternet() {
        // Without a connection no request is sent and the screen stays unfilled.
        if(NetUtils.isConnected()){
            // A new map replaces params on each call; sessionid is added only when a login entity
            // is present.
            params = new HashMap<>();
            params.put("a","info");
            params.put("id", teacher_id);
            if(loginEntity != null){
                params.put("sessionid",loginEntity.getSessionid());
            }
            presenter.getTeacherInfo(mContext, TUrl.TEACHER, params, getSupportFragmentManager());

        }

    }

    @Override
    protected void setAdapter() {
        teacherRecycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        teacherRecycler.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        collectionBtn.setOnClickListener(this);
        playBtn.setOnClickListener(this);
        // setOnScrollChangeListener exists on View only from API 23, so older devices keep the
        // toolbar as laid out.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Switches once the header has scrolled under the toolbar. With a 600 px
                    // header and a 150 px toolbar, scrollY 451 gives a black back icon on a white
                    // bar, while 450 or less keeps the white icon on a transparent bar.
                    if(scrollY > (headContent.getHeight() - toolbar.getHeight())){
                        back.setImageResource(R.drawable.back_black);
                        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                    }else{
                        back.setImageResource(R.drawable.back_white);
                        toolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    }

                }
            });
        }
    }

    @Override
    public void success(Teacher teacher) {
        // Kept for the click handlers, which read getIsFavorites and getVideo from it.
        this.teacher = teacher;
        if(!TextUtils.isEmpty(teacher.getImageList())){
            GlideUtil.glideLoadImg(teacher.getImageList(),headImg,R.drawable.error_img_bg);
        }
        // Without an avatar, the round image stays in the layout but hidden, while headBg is
        // removed.
        if(!TextUtils.isEmpty(teacher.getAvatar())){
            teacherHeadImage.setVisibility(View.VISIBLE);
            GlideUtil.glideLoadCustomImg(teacher.getAvatar(),teacherHeadImage,R.drawable.error_img_bg);
            headBg.setVisibility(View.VISIBLE);
        }else{
            teacherHeadImage.setVisibility(View.INVISIBLE);
            headBg.setVisibility(View.GONE);
        }

        // The play button is shown only when a video URL exists, which the play click relies on.
        if(!TextUtils.isEmpty(teacher.getVideo())){
            playBtn.setVisibility(View.VISIBLE);
        }else{
            playBtn.setVisibility(View.GONE);
        }

        // getIsFavorites 1 draws the followed style; any other value draws the follow style.
        if(teacher.getIsFavorites() == 1){
            collectionBtn.setText("已关注");
            collectionBtn.setTextColor(mContext.getResources().getColor(R.color.gray909090));
            collectionBtn.setBackgroundResource(R.drawable.gary_border_four_radius);
        }else{
            collectionBtn.setText("关注");
            collectionBtn.setTextColor(mContext.getResources().getColor(R.color.white));
            collectionBtn.setBackgroundResource(R.drawable.black_border_four_radius);
        }

        // Up to four tags are shown. A missing or empty entry hides its view, and a null tag list
        // leaves all four as laid out. For tags [a, "", b], tag1 shows a, tag2 and tag4 are
        // hidden, and tag3 shows b.
        if(teacher.getTag() != null){
            if(teacher.getTag().size() > 0 && !TextUtils.isEmpty(teacher.getTag().get(0))){
                tag1.setText(teacher.getTag().get(0));
            }else{
                tag1.setVisibility(View.GONE);
            }

            if(teacher.getTag().size() > 1 && !TextUtils.isEmpty(teacher.getTag().get(1))){
                tag2.setText(teacher.getTag().get(1));
            }else{
                tag2.setVisibility(View.GONE);
            }

            if(teacher.getTag().size() > 2 && !TextUtils.isEmpty(teacher.getTag().get(2))){
                tag3.setText(teacher.getTag().get(2));
            }else{
                tag3.setVisibility(View.GONE);
            }

            if(teacher.getTag().size() > 3 && !TextUtils.isEmpty(teacher.getTag().get(3))){
                tag4.setText(teacher.getTag().get(3));
            }else{
                tag4.setVisibility(View.GONE);
            }
        }

        collectionNum.setText(teacher.getFavoritesCount() + "位关注者");
        authorName.setText(teacher.getName());
        teacherIntro.setText(teacher.getIntro());

        // Courses and articles become sections only when non-empty, while the trip section is
        // added even if getTrip is null.
        if(teacher.getGoods() != null && teacher.getGoods().size() > 0){     //课程
            HomeRecyclerEntity courses = new HomeRecyclerEntity();
            courses.setObj(teacher.getGoods());
            courses.setType(TeacherInfoAdapter.PRODUCT);
            dataList.add(courses);
        }

        HomeRecyclerEntity trip = new HomeRecyclerEntity();
        trip.setObj(teacher.getTrip());
        trip.setType(TeacherInfoAdapter.TRIP);
        dataList.add(trip);

        if(teacher.getArticles() != null && teacher.getArticles().size() > 0){ //专栏
            HomeRecyclerEntity column = new HomeRecyclerEntity();
            column.setObj(teacher.getArticles());
            column.setType(TeacherInfoAdapter.ARTICLE);
            dataList.add(column);
        }
        // Sections are appended to dataList, which is not cleared here, and the adapter is redrawn
        // in full.
        adapter.setList(dataList);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void failed(String error_result) {

        checkState(error_result);
        showToast(error_result);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.collection_btn:            //关注
                // CheckIsLogin decides whether to continue. Taps before the teacher loads, or
                // while a request is pending, do nothing.
                if(CheckIsLogin.checkIsLogin(this,FinalInteger.INAPPLOGIN)){
                    if(teacher == null){
                        return;
                    }

                    // Trace: with getIsFavorites 0, the flag drops to false and addFavorite is
                    // posted with state 0. collectionSuccess then flips the flag back to true and
                    // marks the teacher followed.
                    if(isOnCollection){
                        isOnCollection = !isOnCollection;
                        params = new HashMap<>();
                        params.put("sessionid",loginEntity.getSessionid());
                        // Type 4 and the teacher id identify the followed item. The request state,
                        // 0 or 1, comes back in collectionSuccess to pick the update.
                        params.put("type","4");
                        params.put("id",teacher_id);
                        switch (teacher.getIsFavorites()){
                            case 0:
                                //加入关注
                                params.put("a","addFavorite");
                                collectionPresenter.optionCollection(mContext, TUrl.USER,
                                        "加载中...", params,null, 0);
                                break;
                            case 1:
                                //取消关注
                                params.put("a","deleteFavorite");
                                collectionPresenter.optionCollection(mContext, TUrl.USER,
                                        "加载中...", params,null, 1);
                                break;
                            // No request goes out for other values, so the guard is restored here.
                            default:
                                isOnCollection = true;
                                break;
                        }

                    }
                }
                break;
            case R.id.play_btn:
                // Passes the video URL and, when present, the header image URL to
                // VideoPlayerActivity under the extra name video.
                Bundle bundle = new Bundle();
                bundle.putString("video_url",teacher.getVideo());
                if(!TextUtils.isEmpty(teacher.getImageList())){
                    bundle.putString("img_url",teacher.getImageList());
                }
                IntentUtils.startActivity(mContext,VideoPlayerActivity.class,"video",bundle);
                break;
        }
    }

    @Override
    public void collectionSuccess(String result, int state) {
        // Flips rather than sets, which restores the guard cleared when the request was sent,
        // whatever the result text.
        isOnCollection = !isOnCollection;
            // Only the exact text success changes the teacher and the button; state 0 means a
            // follow went through, and 1 means an unfollow did.
            if(result.equals("success")){
                switch (state){
                    case 0:
                        //关注成功
                        teacher.setIsFavorites(1);
                        collectionBtn.setText("已关注");
                        collectionBtn.setTextColor(mContext.getResources().getColor(R.color.gray909090));
                        collectionBtn.setBackgroundResource(R.drawable.gary_border_four_radius);
                        ToastUtil.showToast("关注成功");
                        break;
                    case 1:
                        teacher.setIsFavorites(0);
                        collectionBtn.setText("关注");
                        collectionBtn.setTextColor(mContext.getResources().getColor(R.color.white));
                        collectionBtn.setBackgroundResource(R.drawable.black_border_four_radius);
                        ToastUtil.showToast("已取消关注");
                        break;
                }
            }
    }

    @Override
    public void collectionFaild(String error_result) {
        isOnCollection = !isOnCollection;
        // Code 3007 is shown as already followed; other failures go through checkState and the
        // generic toast.
        if(error_result.equals("3007")){
            ToastUtil.showToast("已经关注过了");
        }else{
            checkState(error_result);
            showToast(error_result);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the login entity after any returned result, so later requests use the current
        // session id.
        reloadLoginEntity();

    }

    @Override
    protected void onDestroy() {
        // Clears the registration made in init before the activity is torn down.
        BaseApplication.setDialogActivity(null);
        super.onDestroy();
    }
}

/*
 * Shows one author's profile header and three tabbed lists of that author's works, articles and
 * courses, plus a private-chat action. init reads the author id from the launching intent and
 * builds the three list fragments, which share one refresh layout and one argument bundle. It then
 * attaches the fragments to the pager and the tabs. getDataForInternet asks the presenter for the
 * author's info, and the presenter callback success(Teacher) fills the header and the teacher
 * field. Pull-to-refresh reloads only the selected tab, and the app bar offset decides whether
 * pulling is allowed at all.
 */
package com.cyrania.app.author.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.author.entity.Teacher;
import com.cyrania.app.author.model.IAuthorActivity;
import com.cyrania.app.author.presenter.AuthorPresenter;
import com.cyrania.app.author.view.fragment.AuthorArticleFragment;
import com.cyrania.app.author.view.fragment.AuthorCourseFragment;
import com.cyrania.app.author.view.fragment.AuthorWorksFragment;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.BaseLoadRecycleFragment;
import com.cyrania.app.base.ViewPagerAdapter;
import com.cyrania.app.easemob.view.activity.ConversationActivity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.view.AutoSwipeRefreshLayout;
import com.cyrania.app.view.CircleImageView;
import com.cyrania.app.view.CommonToolBar;
import com.cyrania.app.view.LoadRecyclerView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AuthorActivity extends BaseActivity implements IAuthorActivity<Teacher>, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    String TAG = "AuthorActivityPosition";
    @Bind(R.id.toolbar)
    CommonToolBar toolbar;
    @Bind(R.id.author_img)
    CircleImageView authorImg;
    @Bind(R.id.author_name)
    TextView authorName;
    @Bind(R.id.author_introduction)
    TextView authorIntroduction;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.author_tab)
    TabLayout authorTab;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.swipe)
    AutoSwipeRefreshLayout swipe;
    @Bind(R.id.author_info)
    RelativeLayout authorInfo;
    /**
     * 当前选中的TAB位置
     */
    private int selectedTab = 0;
    /**
     * Pending action code. onClick sets it to 4 before the login check so that onActivityResult
     * can open the chat after a login round trip, and onActivityResult resets it to -1 after any
     * result.
     */
    private int tag = 0;
    private boolean bool = false;
    @Override
    protected void setmContentView() {
        setContentView(R.layout.author_activity);
    }

    private String teacher_id;
    private String teacher_img;
    AuthorPresenter authorPresenter;
    private Teacher teacher;
    /**
     * 作者的作品等列表
     */
    private AuthorWorksFragment authorWorksFragment;
    private AuthorArticleFragment authorArticleFragment;
    private AuthorCourseFragment authorCourseFragment;
    private ViewPagerAdapter pagerAdapter;
    /**
     * One Bundle holding teacher_id, given as the arguments of all three fragments.
     */
    private Bundle data;
    /**
     * A fragment's index in this list equals its pager position. The adapter and the offset
     * listener both rely on this order, and the titles list uses the same order.
     */
    List<Fragment> fragments;
    @Override
    protected void init() {
        // Any previously registered author activity is dropped from BaseApplication before this
        // one is added.
        BaseApplication.removeAuthorActivity();
        BaseApplication.addAuthorActivity(this);
        BaseApplication.setDialogActivity(this);
        // Precondition: the launching intent carries a Bundle extra under author_id that holds a
        // string under the same key. Without that Bundle this line throws a NullPointerException.
        teacher_id = getIntent().getBundleExtra("author_id").getString("author_id");
        authorPresenter = new AuthorPresenter(this);
        toolbar.setRightText(getString(R.string.private_chat));
        toolbar.setRightTextVisible(false);
        TabLayout.Tab tabWorksTitle = authorTab.newTab();
        tabWorksTitle.setText(getString(R.string.author_works_page));
        TabLayout.Tab tabArticleTitle = authorTab.newTab();
        tabArticleTitle.setText(getString(R.string.author_article_page));
        TabLayout.Tab tabCourseTitle = authorTab.newTab();
        tabCourseTitle.setText(getString(R.string.author_course_page));
        authorTab.addTab(tabWorksTitle);
        authorTab.addTab(tabArticleTitle);
        authorTab.addTab(tabCourseTitle);
        List<String> titles = Arrays.asList(getString(R.string.author_works_page), getString(R.string.author_article_page), getString(R.string.author_course_page));
        authorWorksFragment = new AuthorWorksFragment();
        // All three fragments get the same swipe layout, so there is one refresh spinner for every
        // page.
        authorWorksFragment.setSwipeRefreshLayout(swipe);
        data = new Bundle();
        data.putString("teacher_id",teacher_id);
        authorWorksFragment.setArguments(data);
        authorArticleFragment = new AuthorArticleFragment();
        authorArticleFragment.setSwipeRefreshLayout(swipe);
        authorArticleFragment.setArguments(data);
        authorCourseFragment = new AuthorCourseFragment();
        authorCourseFragment.setSwipeRefreshLayout(swipe);
        authorCourseFragment.setArguments(data);
        fragments = new ArrayList<>();
        fragments.add(authorWorksFragment);
        fragments.add(authorArticleFragment);
        fragments.add(authorCourseFragment);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        pagerAdapter.setTitles(titles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0, false);
        // A limit of 3 covers both pages beside the current one, so no fragment is torn down when
        // switching tabs.
        viewPager.setOffscreenPageLimit(3);
        // setupWithViewPager fills the tab strip from the adapter's titles and links tab selection
        // to pager position.
        authorTab.setupWithViewPager(viewPager);
    }

    @Override
    protected void setListener() {
        swipe.setOnRefreshListener(this);
        toolbar.setRightTextOnClickListener(this);
        // Selecting a tab updates selectedTab, which onRefresh uses to choose the fragment to
        // reload.
        authorTab.setOnTabSelectedListener(onTabSelectedListener);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset:0表示在最顶部
                BaseLoadRecycleFragment baseFragment = (BaseLoadRecycleFragment)fragments.get(viewPager.getCurrentItem());
                LoadRecyclerView recyclerView = baseFragment.getRecycler();
                if(recyclerView!=null){
                    // Refresh is enabled only when the app bar is fully expanded (offset 0) and
                    // the current list reports isScroll(). For example, at an offset of -120 the
                    // bar is partly collapsed and refresh is off; back at 0 it turns on again if
                    // isScroll() is true.
                    if(verticalOffset>=0&&recyclerView.isScroll()){
                        swipe.setEnabled(true);
                    }else {
                        swipe.setEnabled(false);
                    }
                }else{
                    if(verticalOffset>=0){
                        swipe.setEnabled(true);
                    }else {
                        swipe.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    protected void getDataForInternet() {
        // Nothing is requested while offline, so the header stays empty.
        if(NetUtils.isConnected()){
            params = new HashMap<>();
            // The map is sent as a JSON string carrying page, limit and teacher_id as string
            // values.
            params.put("page", "" + pageNumber);
            params.put("limit", "" + pageSize);
            params.put("teacher_id", teacher_id);
            authorPresenter.getTeacherInfo(mContext, "http://test.api.example/teacher/courses", GsonUtil.parseJson(params));

        }
    }

    @Override
    public void success(List<Teacher> object, int dataType) {
    }

    @Override
    public void success(Teacher entity) {
        // Kept for onClick and onActivityResult, which read the avatar and id for the chat screen.
        // Those paths need this callback to have run first.
        teacher = entity;
        String imgUrl = "";
        // A null avatar is passed on as an empty string, together with the no_login_icon drawable.
        if(entity.getAvatar()!=null){
            imgUrl = entity.getAvatar();
        }
        GlideUtil.glideLoadImg(imgUrl,authorImg,R.drawable.no_login_icon);
        authorName.setText(entity.getName());
        authorIntroduction.setText(entity.getDescription());
        if (loginEntity != null) {
        }
    }

    @Override
    public void loadSuccess(List<Teacher> object, int dataType) {

    }

    @Override
    public void error(String msg) {

    }

    public void scrollByTop() {

    }

    @Override
    public void onRefresh() {
        // Only the selected tab's fragment reloads. selectedTab starts at 0, so before any tab is
        // chosen the works list refreshes.
        switch (selectedTab) {
            case 0:
                authorWorksFragment.refreshData(1, 2);
                break;
            case 1:
                authorArticleFragment.refreshData(1, 2);
                break;
            case 2:
                authorCourseFragment.refreshData(1, 2);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.toolbar_right_txt:
                // Set before the check so that the value is still 4 when onActivityResult runs
                // after a login screen.
                tag = 4;
                if (CheckIsLogin.checkIsLogin(this, FinalInteger.INAPPLOGIN)) {
                    Bundle data = new Bundle();
                    // teacher is only set in success(Teacher), so the chat action depends on the
                    // info request having succeeded.
                    String userHeadImg = teacher.getAvatar();
                    String teacherId = teacher.getId();
                    data.putString("conversationImg", userHeadImg);
                    data.putString("conversationTeacherId",teacherId);
                    // The chat screen receives the avatar and the teacher id in a Bundle under the
                    // conversationEntity key.
                    IntentUtils.startActivity(mContext,ConversationActivity.class,"conversationEntity",data);
                }
                break;
        }
    }

    /**
     * 点击TAB切换
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Swiping the pager also selects the tab, so selectedTab follows swipes as well as taps.
            selectedTab = tab.getPosition();
            viewPager.setCurrentItem(tab.getPosition(), false);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    public void finishRefresh() {
        // Stops the spinner of the swipe layout that all three fragments share.
        swipe.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.removeAuthorActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a login result, the stored user JSON is parsed again into loginEntity. This
        // happens only when loginEntity was already non-null and the device is online.
        if (resultCode == FinalInteger.INAPPLOGIN && loginEntity != null) {
            if (NetUtils.isConnected()) {
                String userEntityJson = SharedUtil.getString("userEntity");
                loginEntity = JSON.parseObject(userEntityJson, LoginEntity.class);
            }
        }
        // A tag of 4 means the chat action led to this result. The chat screen is then opened with
        // the avatar only.
        switch (tag) {
            case 4://从登录界面跳转
                Bundle data1 = new Bundle();
                String userHeadImg = teacher.getAvatar();
                data1.putString("conversationImg", userHeadImg);
                IntentUtils.startActivity(mContext,ConversationActivity.class,"conversationEntity",data1);
                break;
        }
        // Reset after every result so that a later, unrelated result does not open the chat again.
        tag = -1;
        //友盟社会化组件：(在Activity的回调函数中添加)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Shows one limited-time special. It reads the special id from the intent, requests the details
 * through TimeSpacePresenter, and on success fills the title, the description and a vertical list
 * of articles. The adapter is built in init over a list that this activity also holds, so success
 * adds to that list and then notifies the adapter. Tapping an article opens its detail page. Once
 * the details have loaded, the top button shows a dialog built from the special's code URL.
 */
package com.cyrania.app.shop.shop_find.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.entity.RoomTypeEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.hotel_package.hotel.model.IHotelOrderActivity;
import com.cyrania.app.shop.shop_find.entity.SpecialEntity;
import com.cyrania.app.shop.shop_find.presenter.TimeSpacePresenter;
import com.cyrania.app.shop.shop_find.view.adapter.SpecialAdapter;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.SpecialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 限时特惠详情
 */
public class TimeSpaceActivity extends BaseActivity implements IHotelOrderActivity<SpecialEntity>,OnItemClickListener<SpecialEntity.ArticlesEntity>,View.OnClickListener {

    @Bind(R.id.title_txt)
    TextView titleTxt;
    @Bind(R.id.top_icon)
    ImageView topIcon;
    @Bind(R.id.top_btn)
    TextView topBtn;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    private TimeSpacePresenter presenter;
    private String specialId;
    private List<SpecialEntity.ArticlesEntity> list;
    private SpecialAdapter adapter;
    private SpecialEntity entity;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_time_space);
    }

    @Override
    protected void init() {
        // Needs a "special" bundle extra that holds "special_id". Without it, getBundleExtra
        // returns null and this line throws.
        specialId = getIntent().getBundleExtra("special").getString("special_id");
        presenter = new TimeSpacePresenter(this);
        list = new ArrayList<>();
        // The adapter receives this list, and success later fills the same list before notifying
        // the adapter.
        adapter = new SpecialAdapter(mContext, R.layout.item_special_article, list);
    }

    @Override
    protected void getDataForInternet() {
        params = new HashMap<>();
        params.put("a", "specialInfo");
        // Asks for action specialInfo with this special's id, sent to TUrl.FIND.
        params.put("special_id",specialId);
        presenter.getSpecial(mContext, "加载中...", TUrl.FIND, params, getSupportFragmentManager());
    }

    @Override
    protected void setAdapter() {
        // A vertical list, not reversed.
        recycler.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        adapter.setOnItemClickListener(this);
        topBtn.setOnClickListener(this);
    }

    @Override
    public void success(SpecialEntity entity) {
        this.entity=entity;
        titleTxt.setText(entity.getTitle());
        content.setText(entity.getDescribe());
        // addAll appends, so each call to success adds its articles after any already listed.
        list.addAll(entity.getArticles());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void error(String message) {
        checkState(message);
        ToastUtil.showToast(returnMsg(message));
    }

    @Override
    public void getItemDataSuccess(RoomTypeEntity entity) {

    }

    @Override
    public void onItemClick(ViewGroup parent, View view, SpecialEntity.ArticlesEntity object, int position) {
        // The article id becomes a string through + "". The URL is stored under the key
        // "AricleUrl", and the same key is passed as the third argument to
        // IntentUtils.startActivity.
        String html = object.getArticle_url();
        Bundle bundle = new Bundle();
        bundle.putString("article_id", object.getArticle_id() + "");
        bundle.putString("AricleUrl", html);
        IntentUtils.startActivity(mContext, ArticleDetailsActivity.class,"AricleUrl",bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, SpecialEntity.ArticlesEntity object, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_btn:
               // Ignored until success has stored an entity, because the dialog needs its code
               // URL.
               if (entity == null) {
                   break;
               }
               // A new dialog is built on every tap, and its negative button only dismisses it.
               new SpecialDialog.Builder(this)
                       .setCodeUrl(entity.getCode_url())
                       .setNegativeButton(new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int which) {
                               dialog.dismiss();
                           }
                       })
                       .create()
                        .show();
                break;
        }
    }
}

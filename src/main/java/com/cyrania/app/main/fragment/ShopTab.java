/*
 * Hosts the shop section. A frame shows one child fragment at a time, a tab group switches between
 * them, and a cart icon opens the cart screen after a login check. init creates the presenter and
 * adds the find fragment at once. The home and type fragments are created on their first tab
 * selection and kept in fragments, which FragmentUtil is given when one of them is shown. After a
 * login result the cart count is requested through the presenter, whose callbacks show or hide the
 * badge.
 */
package com.cyrania.app.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseTabFragment;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.main.callback.IShopTab;
import com.cyrania.app.shop.shop_find.view.ShopFindFragment;
import com.cyrania.app.shop.shop_home_page.view.ShopHomeFragment;
import com.cyrania.app.shop.shop_type.presenter.ShopTabPresenter;
import com.cyrania.app.shop.shop_type.view.ShopTypeFragment;
import com.cyrania.app.shop.shop_type.view.activity.StoreCarActivity;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.FragmentUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.view.BadgeView;
import com.cyrania.app.view.tab_layout.TabGroupView;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopTab extends BaseTabFragment implements IShopTab {
    @Bind(R.id.shop_frame_layout)
    FrameLayout shopFrameLayout;
    @Bind(R.id.shop_car_icon_img)
    ImageView shopCarIconImg;
    @Bind(R.id.right_badge)
    BadgeView rightBadge;
    @Bind(R.id.tab_group_view)
    TabGroupView tabGroupView;

    ShopTabPresenter shopTabPresenter;
    /**
     * Holds every child fragment added to the frame, in the order added; showFragment passes the
     * whole list to FragmentUtil together with the fragment to show.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * These three stay null until created; showFragment treats a null argument as "not created
     * yet".
     */
    ShopFindFragment shopFindFragment;
    ShopHomeFragment shopHomeFragment;
    ShopTypeFragment shopTypeFragment;


    @Override
    public View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_fragment, container, false);
    }

    @Override
    protected void init() {
        shopTabPresenter = new ShopTabPresenter(this);
        updateBadge("");
        // fragmentTransaction and fragmentManager are inherited fields, kept so that showFragment
        // can hand both to FragmentUtil.
        fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentManager = getActivity().getSupportFragmentManager();
        shopFindFragment = new ShopFindFragment();
        fragments.add(shopFindFragment);
        // The find fragment is put in the list before it is added, so it is included whenever
        // another fragment is shown later.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.shop_frame_layout, shopFindFragment).commit();
    }

    @Override
    protected void setListener() {
        shopCarIconImg.setOnClickListener(onClickListener);
        tabGroupView.setOnTabChangeListener(new TabGroupView.OnTabChangeListener() {
            @Override
            public void onTabChange(int position) {
                // Position 0 maps to the home fragment and 1 to the type fragment; any other
                // position does nothing. The passed field may still be null.
                switch (position) {
                    case 0:
                        showFragment(shopHomeFragment, position);
                        break;
                    case 1:
                        showFragment(shopTypeFragment, position);
                        break;
                }
            }
        });
    }

    private void showFragment(Fragment fragment, int typeValue) {
        // On a first selection the new instance is stored in its field so later taps reuse it,
        // then it is listed, added to the frame and the others are handled. Example: the first tap
        // on tab 1 makes the list [find, type], and a second tap only calls hideOrterFragment with
        // the stored instance.
        if (fragment == null) {
            switch (typeValue) {
                case 0:
                    shopHomeFragment = new ShopHomeFragment();
                    fragment = shopHomeFragment;
                    break;
                case 1:
                    shopTypeFragment = new ShopTypeFragment();
                    fragment = shopTypeFragment;
                    break;
            }
            fragments.add(fragment);
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.shop_frame_layout, fragment).commit();
            FragmentUtil.hideOrterFragment(fragments, fragment, fragmentTransaction, fragmentManager);
        } else {
            FragmentUtil.hideOrterFragment(fragments, fragment, fragmentTransaction, fragmentManager);
        }
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.shop_car_icon_img:
                    // The cart screen opens only when checkIsLogin returns true for this activity
                    // and the INAPPLOGIN code.
                    if (CheckIsLogin.checkIsLogin(getActivity(), FinalInteger.INAPPLOGIN)) {
                        IntentUtils.startActivity(mContext, StoreCarActivity.class, "", null);
                    }
                    break;
            }
        }
    };

    /**
     * Runs for RxBus events posted with the hideOrderCarBadge tag; init also calls it directly
     * with an empty string.
     */
    @Subscribe(tags = {@Tag("hideOrderCarBadge")})
    public void updateBadge(String message) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the INAPPLOGIN result code and only when the inherited loginEntity is
        // already set. It is then reloaded from the stored userEntity JSON so the session id sent
        // is the current one.
        if (resultCode == FinalInteger.INAPPLOGIN && loginEntity != null) {
            loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
            // The request needs both a parsed entity and a network connection; the inherited
            // params map is replaced each time with the cartNum action and the session id.
            if (loginEntity != null && NetUtils.isConnected()) {
                params = new HashMap<>();
                params.put("a", "cartNum");
                params.put("sessionid", loginEntity.getSessionid());
                shopTabPresenter.getCartNumber(mContext, "https://api.store.example/v1/goods.php", params);
            }
        }
    }

    @Override
    public void getCarNumberSuccess(String msg) {
        // The msg argument is not read; the count comes from the stored "number" value, and a null
        // stored value is treated as empty.
        if (loginEntity != null) {
            String value = "";
            if (SharedUtil.getString("number") != null) {
                value = SharedUtil.getString("number");
            }
            // A blank value or "0" hides the badge through zero alpha, while the text is still
            // set. Example: " 0 " trims to "0" and is hidden, while "3" shows as 3.
            if (value.trim().equals("") || value.trim().equals(("0"))) {
                rightBadge.setAlpha(0.0f);
            } else {
                rightBadge.setAlpha(1.0f);
            }
            rightBadge.setText(value);
        }
    }

    @Override
    public void getCarNumberError(String msg) {
        // On error the badge is hidden and its text cleared, whatever count it showed before.
        rightBadge.setAlpha(0.0f);
        rightBadge.setText("");
    }
}

/*
 * Shows the user's shopping cart as a list where rows can be selected, their quantity or spec
 * changed, deleted or favorited, and the selected rows sent to checkout. init builds the lists,
 * presenter, spec popup and adapter, then onRefresh asks StoreCarPresenter for the cart, and
 * getDataSuccess swaps in the returned rows and recomputes the total and the select-all icon. Each
 * user action builds a fresh params map and sends one request through the presenter. The success
 * callbacks for delete, spec change and quantity change all send the cart request again, so the
 * list is redrawn from the response. Selection lives only in each row's isSelect flag, which the
 * total, the select-all icon, delete and checkout all read.
 */
package com.cyrania.app.shop.shop_type.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.shop.shop_type.entity.ProductContent;
import com.cyrania.app.shop.shop_type.entity.SettlementEntity;
import com.cyrania.app.shop.shop_type.entity.StoreCarEntity;
import com.cyrania.app.shop.shop_type.model.IStoreCartActivity;
import com.cyrania.app.shop.shop_type.presenter.StoreCarPresenter;
import com.cyrania.app.shop.shop_type.view.adapter.SlideItemFooterAdapter;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.ChooseSpecView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The suppressed unchecked warnings come from casting the presenter's result map to typed lists in
 * getDataSuccess.
 */
@SuppressWarnings("unchecked")
public class StoreCarActivity extends BaseActivity implements IStoreCartActivity {
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView toolbarTitle;
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.btn_edit)
    TextView btnEdit;
    @Bind(R.id.all_select_img)
    ImageView allSelectImg;
    @Bind(R.id.select_all_linear)
    LinearLayout selectAllLinear;
    @Bind(R.id.begin_settlement)
    TextView beginSettlement;
    @Bind(R.id.all_price_txt)
    TextView allPriceTxt;
    @Bind(R.id.custom_relative)
    RelativeLayout customRelative;
    @Bind(R.id.delete_txt)
    ImageView deleteTxt;
    @Bind(R.id.collection_txt)
    TextView collectionTxt;
    @Bind(R.id.details_relative)
    RelativeLayout detailsRelative;
    @Bind(R.id.store_car_recycler_view)
    RecyclerView storeCarRecyclerView;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.no_data_text)
    TextView noDataText;
    @Bind(R.id.bottom_tab)
    RelativeLayout bottomTab;

    /**
     * getDataSuccess replaces this list object, not only its contents, and hands the new object to
     * the adapter with setData.
     */
    private List<StoreCarEntity> storeCarEntityList;//所有代下单商品
    /**
     * Rebuilt on each checkout tap from the selected rows that cannot be settled. The
     * blocked-items dialog lists these rows, and delete_store_txt deselects them.
     */
    private List<StoreCarEntity> goBeyondStoreCartList;//超出或者未上架商品
    private SlideItemFooterAdapter slideItemAdapter;

    private StoreCarPresenter storeCarPresenter;
    /**
     * A new dialog is made on each blocked checkout, and delete_store_txt dismisses it.
     */
    private Dialog dialog;

    /**
     * styleClick reads this by the cart row's position, so it must line up one-to-one, in the same
     * order, with storeCarEntityList.
     */
    private List<ProductContent> productContentList;//商品的具体属性

    private ChooseSpecView chooseStoreView;
    /**
     * Sub id of the row whose spec popup was opened last. The popup's confirm sends it as oldPid,
     * and it stays empty until styleClick runs.
     */
    private String oldSubId = "";

    @Override
    protected void setmContentView() {
        setContentView(R.layout.store_car_activity);
    }

    @Override
    protected void init() {
        storeCarEntityList = new ArrayList<>();
        goBeyondStoreCartList = new ArrayList<>();
        storeCarPresenter = new StoreCarPresenter(this);
        chooseStoreView = new ChooseSpecView(mContext);

        // The lists must exist before this line, because the adapter is given storeCarEntityList
        // when it is constructed.
        slideItemAdapter = new SlideItemFooterAdapter(this, R.layout.store_car_item1, storeCarEntityList);

        // Starts the first cart load. The list stays empty until getDataSuccess runs.
        onRefresh();

        // The icon starts as selected, and getDataSuccess sets it again from the loaded rows.
        allSelectImg.setImageResource(R.drawable.room_select_icon);
    }

    public void onRefresh() {
        // Every request in this class builds a new map and assigns it to the inherited params
        // field, replacing the previous one.
        params = new HashMap<>();
        params.put("a", "goodsCart");
        params.put("sessionid", loginEntity.getSessionid());
        // This call passes the fragment manager, while the reloads in the success callbacks pass
        // null.
        storeCarPresenter.getData(mContext, TUrl.GOODS, "加载中...", params, getSupportFragmentManager(), FinalInteger.CARTGETDATA);
    }

    @Override
    protected void setListener() {
        backImg.setOnClickListener(onClickListener);
        btnEdit.setOnClickListener(onClickListener);
        beginSettlement.setOnClickListener(onClickListener);
        collectionTxt.setOnClickListener(onClickListener);
        deleteTxt.setOnClickListener(onClickListener);
        selectAllLinear.setOnClickListener(onClickListener);
        slideItemAdapter.setOnNumChangeListener(onNumberChangeListener);
        slideItemAdapter.setOnRecycleViewClickListener(onRecycleViewClickListener);

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the bar is expanded and grows more negative as it
                // collapses. The title becomes opaque once the bar has moved past 80 px: at -81 it
                // shows, at -80 it is hidden.
                if (i < -80) {
                    toolbarTitle.setAlpha(1);
                } else {
                    toolbarTitle.setAlpha(0);
                }
            }
        });

        chooseStoreView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.choose_car_img:

                        break;

                    // Asks to replace the row saved in oldSubId with the spec and count now chosen
                    // in the popup. updateStyleSuccess then reloads the cart and closes the popup.
                    case R.id.store_car_add_confrim://修改订单
                        params = new HashMap<>();
                        params.put("a", "updateCart");
                        params.put("sessionid", loginEntity.getSessionid());
                        params.put("oldPid", oldSubId);//先走旧的属性
                        params.put("newPid", "" + chooseStoreView.getSpecId());//再走新的属性
                        params.put("num", "" + chooseStoreView.getChooseNumber());
                        storeCarPresenter.getData(mContext, TUrl.GOODS, "加载中...", params, getSupportFragmentManager(), FinalInteger.CARTUPDATEPRODUCTSTYLE);
                        break;
                }
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back_img:
                    // Posts the same badge event as the hardware back key in onKeyDown, then
                    // finishes.
                    bus.post("hideOrderCarBadge", "");
                    finish();
                    break;

                case R.id.btn_edit:
                    // A visible customRelative means normal mode. The tap switches to edit mode by
                    // showing detailsRelative instead and labelling the button finish; the else
                    // branch reverses this. In both branches setAdapter re-attaches the adapter so
                    // rows redraw with the new edit flag.
                    if (customRelative.isShown()) {
                        customRelative.setVisibility(View.GONE);
                        detailsRelative.setVisibility(View.VISIBLE);
                        btnEdit.setText(getString(R.string.finish));
                        slideItemAdapter.setISEdit(true);
                        setAdapter();
                    } else {
                        customRelative.setVisibility(View.VISIBLE);
                        detailsRelative.setVisibility(View.GONE);
                        btnEdit.setText(getString(R.string.edit));
                        slideItemAdapter.setISEdit(false);
                        setAdapter();
                    }

                    break;

                case R.id.select_all_linear:
                    // If every row is selected the tap clears them all; otherwise, even with some
                    // rows selected, it selects all. An empty cart counts as all selected. The
                    // total is recomputed after either branch.
                    if (getAllCheck()) {//全选状态
                        allSelectImg.setImageResource(R.drawable.store_car_unselect_icon);
                        allUnCheck();
                    } else {
                        allSelectImg.setImageResource(R.drawable.room_select_icon);
                        allCheck();
                    }
                    setAllPrice();
                    break;

                case R.id.begin_settlement:
                    goBeyondStoreCartList.clear();//每次点击清除信息
                    boolean canSettle = true;//是否可以结算

                    //过滤出不能结算的商品
                    for (int i = 0; i < storeCarEntityList.size(); i++) {
                        if (storeCarEntityList.get(i).isSelect()) {
                            StoreCarEntity storeEntity = storeCarEntityList.get(i);
                            // Both number and stock must parse as int, or Integer.parseInt throws
                            // NumberFormatException.
                            int number = Integer.parseInt(storeEntity.getNumber());
                            int stock = Integer.parseInt(storeEntity.getStock());
                            // A selected row is blocked for zero stock, a quantity above stock, or
                            // is_onsale "0". The continue statements stop a row from being added
                            // twice, so a row with stock 0 that is also off sale is added once.
                            if (stock == 0) {//当前属性库存为零
                                goBeyondStoreCartList.add(storeEntity);
                                canSettle = false;
                                continue;
                            }

                            if (number > stock) {//选中才提示
                                if (storeCarEntityList.get(i).isSelect()) {
                                    goBeyondStoreCartList.add(storeEntity);
                                    canSettle = false;
                                    continue;
                                }
                            }

                            //是否临时下架
                            if ("0".equals(storeEntity.getIs_onsale())) {
                                goBeyondStoreCartList.add(storeEntity);
                                canSettle = false;
                            }
                        }
                    }

                    //全未选
                    if (!getIsHaveCheck()) return;

                    if (getIsHaveCheck() && canSettle) {
                        // Each selected row becomes one map of pid (the sub id), num and price.
                        // The list is serialized to JSON as the goods parameter.
                        List<Map<String, String>> listId = new ArrayList<>();
                        for (int i = 0; i < storeCarEntityList.size(); i++) {
                            if (storeCarEntityList.get(i).isSelect()) {
                                Map<String, String> map = new HashMap<>();
                                map.put("pid", storeCarEntityList.get(i).getSub_id());
                                map.put("num", storeCarEntityList.get(i).getNumber());
                                map.put("price", storeCarEntityList.get(i).getPrice());
                                listId.add(map);
                            }
                        }
                        params = new HashMap<>();
                        params.put("a", "cartSettlement");
                        params.put("sessionid", loginEntity.getSessionid());
                        params.put("goods", GsonUtil.parseJson(listId));
                        storeCarPresenter.getData(mContext, TUrl.GOODS, "加载中...", params, getSupportFragmentManager(), FinalInteger.CARTBEGINSETTLEMENT);
                    } else if (getIsHaveCheck() && !canSettle) {//选中
                        // Instead of sending the checkout request, the blocked rows are listed in
                        // a bottom dialog.
                        dialog = new Dialog(mContext, R.style.MyDialogStyleBottom);
                        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.store_car_dialog, null);
                        dialog.setContentView(dialogView);
                        dialog.setTitle("");
                        ScrollView scrollView = (ScrollView) dialogView.findViewById(R.id.store_scroll);
                        LinearLayout linear = new LinearLayout(mContext);
                        TextView deleteStoreTxt = (TextView) dialogView.findViewById(R.id.delete_store_txt);
                        // The dialog's remove text uses this same listener, so tapping it runs the
                        // delete_store_txt case below.
                        deleteStoreTxt.setOnClickListener(this);
                        linear.setOrientation(LinearLayout.VERTICAL);
                        scrollView.addView(linear);

                        for (int i = 0; i < goBeyondStoreCartList.size(); i++) {
                            StoreCarEntity storeCarEntity = goBeyondStoreCartList.get(i);
                            RelativeLayout relative = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.store_dialog_item, null);
                            ImageView storeImg = (ImageView) relative.findViewById(R.id.store_img);
                            TextView storeTitle = (TextView) relative.findViewById(R.id.store_title);
                            TextView storeType = (TextView) relative.findViewById(R.id.store_type);
                            TextView storeNumber = (TextView) relative.findViewById(R.id.store_number);
                            TextView storeTag = (TextView) relative.findViewById(R.id.store_tag);

                            GlideUtil.glideLoadImg(storeCarEntity.getCover() != null ? storeCarEntity.getCover() : "", storeImg, R.drawable.error_img_bg);
                            storeTitle.setText(storeCarEntity.getTitle());
                            // The tag reads off shelf when is_onsale is "0". Every other blocked
                            // row gets the out-of-stock text, including a row whose quantity is
                            // above its stock.
                            if (storeCarEntity.getIs_onsale().equals("0")) {
                                storeTag.setText(getString(R.string.under_the_shelf));
                            } else {
                                storeTag.setText(getString(R.string.no_have_stock));
                            }
                            // Only the first attribute is shown; a row with no attributes shows
                            // the default text.
                            if (storeCarEntity.getAttrs() != null && storeCarEntity.getAttrs().size() > 0) {
                                storeType.setText(storeCarEntity.getAttrs().get(0).getTypeName() + " : " + storeCarEntity.getAttrs().get(0).getAttrName() + "  ");
                            } else {
                                storeType.setText(getString(R.string.default_str));
                            }

                            storeNumber.setText("x" + storeCarEntity.getNumber());

                            linear.addView(relative);
                        }

                        dialog.show();
                    }
                    break;

                case R.id.delete_txt:
                    if (getIsHaveCheck()) {
                        String str = "";
                        for (int i = 0; i < storeCarEntityList.size(); i++) {
                            if (storeCarEntityList.get(i).isSelect()) {
                                str += storeCarEntityList.get(i).getSub_id() + ",";
                            }
                        }

                        // The loop leaves a trailing comma, which substring removes: "12,15,"
                        // becomes "12,15". This branch only runs with at least one selected row,
                        // so the string is never empty here.
                        str = str.substring(0, str.length() - 1);

                        params = new HashMap<>();
                        params.put("a", "removeCart");
                        params.put("sessionid", loginEntity.getSessionid());
                        params.put("pid", str);
                        storeCarPresenter.getData(mContext, TUrl.GOODS, "加载中...", params, getSupportFragmentManager(), FinalInteger.CARTDELETEPRODUCT);
                    } else {
                        ToastUtil.showToast(getString(R.string.not_selected_item));
                    }
                    break;

                case R.id.delete_store_txt://除去不可到下单商品
                    //获取不可购买的商品进行筛选不购买
                    for (int j = 0; j < goBeyondStoreCartList.size(); j++) {
                        goBeyondStoreCartList.get(j).setSelect(false);
                    }

                    if (getAllCheck()) {//全选
                        allSelectImg.setImageResource(R.drawable.room_select_icon);
                    } else {
                        allSelectImg.setImageResource(R.drawable.store_car_unselect_icon);
                    }

                    setAllPrice();
                    slideItemAdapter.setData(storeCarEntityList);
                    slideItemAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                    break;
            }
        }
    };

    /**
     * This flag lets only one favorite request run at a time. It is cleared when a request is sent
     * and set again when the request succeeds or fails, or when no request is sent.
     */
    private boolean isCollection = true;
    private SlideItemFooterAdapter.OnRecycleViewClickListener onRecycleViewClickListener = new SlideItemFooterAdapter.OnRecycleViewClickListener() {
        @Override
        public void onItemCollectionClick(StoreCarEntity storeCarEntity, int position, BaseRecyclerViewHolder holder) {
            if (isCollection) {
                isCollection = !isCollection;
                params = new HashMap<>();
                params.put("sessionid", loginEntity.getSessionid());
                params.put("id", storeCarEntity.getProduct_id());
                params.put("type", "6");
                // A null is_favorite counts as 0 and sends addFavorite. Any value other than 0 or
                // 1 sends nothing and reopens the flag. The trailing 0 or 1 matches the type
                // values handled in collectionSuccess.
                int isFavorite = storeCarEntity.getIs_favorite() == null ? 0 : Integer.parseInt(storeCarEntity.getIs_favorite());
                switch (isFavorite) {
                    case 0:
                        params.put("a", "addFavorite");
                        storeCarPresenter.optionCollection(mContext, TUrl.USER, "加载中...", params, null, position, 0);
                        break;

                    case 1:
                        params.put("a", "deleteFavorite");
                        storeCarPresenter.optionCollection(mContext, TUrl.USER, "加载中...", params, null, position, 1);
                        break;

                    default:
                        isCollection = true;
                        break;
                }
            } else {
                // Tapping again while a favorite request is pending only shows a toast.
                ToastUtil.showToast(getString(R.string.has_been_collected));
            }
        }

        @Override//单个删除
        public void onItemDeleteClick(StoreCarEntity storeCarEntity, int position, BaseRecyclerViewHolder holder) {
            // Deletes a single row by its sub id. It uses the same request and the same success
            // path as the bulk delete.
            params = new HashMap<>();
            params.put("a", "removeCart");
            params.put("sessionid", loginEntity.getSessionid());
            params.put("pid", storeCarEntity.getSub_id());
            storeCarPresenter.getData(mContext, TUrl.GOODS, "加载中...", params, getSupportFragmentManager(), FinalInteger.CARTDELETEPRODUCT);
        }

        @Override
        public void styleClick(StoreCarEntity storeCarEntity, int position, BaseRecyclerViewHolder holder) {
            // The row's current sub id is saved before the popup opens, because the confirm needs
            // it as oldPid after a new spec is picked.
            oldSubId = storeCarEntity.getSub_id();
            ProductContent productContent = productContentList.get(position);
            chooseStoreView.setSpecId(storeCarEntity.getSub_id());
            chooseStoreView.setProductContent(productContent);
            chooseStoreView.setWindowData(productContent.getSpec());
            // The same tap toggles the popup: it opens at the bottom of the root view, or closes
            // if it is already open.
            if (!chooseStoreView.isShowing()) {
                View rootView = findViewById(R.id.main);
                chooseStoreView.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                chooseStoreView.dismiss();
            }
        }

        @Override
        public void checkSelect(StoreCarEntity storeCarEntity, int position, BaseRecyclerViewHolder holder) {
            // Only the local flag changes and no request is sent. The total, the select-all icon
            // and the list are then refreshed from the flags.
            storeCarEntity.setSelect(!storeCarEntity.isSelect());

            setAllPrice();
            if (getAllCheck()) {
                allSelectImg.setImageResource(R.drawable.room_select_icon);
            } else {
                allSelectImg.setImageResource(R.drawable.store_car_unselect_icon);
            }
            slideItemAdapter.setData(storeCarEntityList);
            slideItemAdapter.notifyDataSetChanged();
        }

        //更新商品数量
        @Override
        public void updateStoreNumber(StoreCarEntity storeCarEntity, int position, BaseRecyclerViewHolder holder) {
            // Sends the row's sub id as both the old and the new pid, with num set to the row's
            // stock value.
            params = new HashMap<>();
            params.put("a", "updateCart");
            params.put("sessionid", loginEntity.getSessionid());
            params.put("oldPid", storeCarEntity.getSub_id());//先走旧的属性
            params.put("newPid", "" + storeCarEntity.getSub_id());//再走新的属性
            params.put("num", "" + storeCarEntity.getStock());
            storeCarPresenter.getData(mContext, TUrl.GOODS, "加载中...", params, getSupportFragmentManager(), FinalInteger.CARTUPDATEPRODUCTSTYLE);
        }
    };

    private SlideItemFooterAdapter.OnNumberChangeListener onNumberChangeListener = new SlideItemFooterAdapter.OnNumberChangeListener() {
        @Override
        public void onNumberChange(View view, int number) {
            // The clicked view's tag must hold "pid#count", where count is the quantity before the
            // change. The value sent is the difference, with a minus sign when lower: tag "8#5"
            // with number 3 sends "-2", number 7 sends "2", and an equal number sends "0".
            String idStr = view.getTag().toString().split("#")[0];//商品id
            int hasNumber = Integer.parseInt(view.getTag().toString().split("#")[1]);//已有商品数量

            String i;//加入（减出）购物车的数量
            if (hasNumber > number) {
                i = "-" + (hasNumber - number);
            } else {
                i = "" + (number - hasNumber);
            }
            params = new HashMap<>();
            params.put("a", "addCart");
            params.put("sessionid", loginEntity.getSessionid());
            params.put("pid", idStr);
            params.put("num", i);
            storeCarPresenter.getData(mContext, TUrl.GOODS, "加载中...", params, getSupportFragmentManager(), FinalInteger.CARTUPDATEPRODUCTNUMBER);
        }
    };

    @Override
    protected void setAdapter() {
        // Called on each edit-mode switch. It re-attaches the adapter and notifies it, so every
        // row is redrawn with the adapter's current edit flag.
        storeCarRecyclerView.setNestedScrollingEnabled(false);
        storeCarRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        storeCarRecyclerView.setAdapter(slideItemAdapter);
        slideItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void collectionSuccess(int type, int position) {
        // position indexes storeCarEntityList, so the favorite state is updated in place without
        // reloading the cart.
        isCollection = !isCollection;
        switch (type) {
            case 0://收藏成功
                ToastUtil.showToast(getString(R.string.collected));
                storeCarEntityList.get(position).setIs_favorite("1");
                break;

            case 1://取消收藏
                ToastUtil.showToast(getString(R.string.collection_canceled));
                storeCarEntityList.get(position).setIs_favorite("0");
                break;
        }

        slideItemAdapter.setData(storeCarEntityList);
        slideItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void collectionFaild(String s) {
        isCollection = true;
        checkState(s);
        showToast(s);
    }

    @Override
    public void getDataSuccess(Map<String, Object> map) {
        // Clearing empties the list the adapter was last given. The field is then pointed at the
        // new list from the response.
        storeCarEntityList.clear();
        productContentList = (List<ProductContent>) map.get("productContent");
        storeCarEntityList = (List<StoreCarEntity>) map.get("cartEntityList");//购物车实体类
        // An empty cart shows the empty view and hides the edit button and the bottom bar.
        // getAllCheck returns true for an empty list, so the icon set below is the selected one.
        if (storeCarEntityList.size() == 0) {//购物车为空
            noDataRelative.setVisibility(View.VISIBLE);
            noDataImg.setImageResource(R.drawable.no_store_car);
            noDataText.setText("去添加点什么吧");
            btnEdit.setVisibility(View.GONE);
            bottomTab.setVisibility(View.GONE);
        } else {
            noDataRelative.setVisibility(View.GONE);
            btnEdit.setVisibility(View.VISIBLE);
            bottomTab.setVisibility(View.VISIBLE);
        }
        // The total, the adapter data and the icon are all recomputed from the new rows.
        setAllPrice();
        slideItemAdapter.setData(storeCarEntityList);
        slideItemAdapter.notifyDataSetChanged();

        if (getAllCheck()) {
            allSelectImg.setImageResource(R.drawable.room_select_icon);
        } else {
            allSelectImg.setImageResource(R.drawable.store_car_unselect_icon);
        }
    }

    @Override
    public void getDataFaild(String s) {
        // A failure leaves the current rows and selection as they were. The message goes to
        // checkState and then to a toast.
        checkState(s);
        showToast(s);
    }

    @Override
    public void deleteSuccess() {//删除成功
        // Sets the icon from the rows still shown, reloads the cart, and posts the same badge
        // event as leaving the screen.
        resetAllSelect();
        //刷新
        params = new HashMap<>();
        params.put("a", "goodsCart");
        params.put("sessionid", loginEntity.getSessionid());
        storeCarPresenter.getData(mContext, TUrl.GOODS, "加载中...", params, null, FinalInteger.CARTGETDATA);
        bus.post("hideOrderCarBadge", "");
    }

    @Override
    public void deleteFaild(String s) {
        checkState(s);
        showToast(s);
    }

    @Override
    public void updateStyleSuccess() {
        // Same reload as after a delete; the spec popup is closed once the reload request has been
        // sent.
        resetAllSelect();
        //刷新
        params = new HashMap<>();
        params.put("a", "goodsCart");
        params.put("sessionid", loginEntity.getSessionid());
        storeCarPresenter.getData(mContext, TUrl.GOODS, "加载中...", params, null, FinalInteger.CARTGETDATA);
        chooseStoreView.dismiss();
        bus.post("hideOrderCarBadge", "");
    }

    @Override
    public void updateStyleFaild(String s) {
        checkState(s);
        showToast(s);
    }

    @Override
    public void updateProductSuccess() {
        //刷新购物车
        params = new HashMap<>();
        params.put("a", "goodsCart");
        params.put("sessionid", loginEntity.getSessionid());
        storeCarPresenter.getData(mContext, TUrl.GOODS, "加载中...", params, null, FinalInteger.CARTGETDATA);
        bus.post("hideOrderCarBadge", "");
    }

    @Override
    public void updateProductFaild(String s) {
        checkState(s);
        showToast(s);
    }

    @Override//去结算
    public void beginSettlementSuccess(SettlementEntity entity) {
        // Passes the settlement result under "products", with isFromCart "1", to
        // CreateStoreOrderActivity, then registers this activity through
        // BaseApplication.addOrderActivity.
        bus.post("hideOrderCarBadge", "");
        Bundle bundle = new Bundle();
        bundle.putSerializable("products", entity);
        bundle.putString("isFromCart", "1");
        IntentUtils.startActivity(mContext, CreateStoreOrderActivity.class, "products", bundle);
        BaseApplication.addOrderActivity(this);
    }

    @Override
    public void beginSettlementFaild(String s) {
        checkState(s);
        showToast(s);
    }

    /**
     * This sets the selected icon when all rows are selected and the unselected icon otherwise.
     * The reload that follows sets the icon again in getDataSuccess.
     */
    private void resetAllSelect() {
        if (getAllCheck()) {//全选
            allSelectImg.setImageResource(R.drawable.room_select_icon);
        } else {//部分选中
            allSelectImg.setImageResource(R.drawable.store_car_unselect_icon);
        }
    }

    /**
     * The total covers selected rows only, as price × quantity in double. For example, 12.5 × 2 +
     * 3 × 1 = 28.0, shown in yuan (Locale.CHINA). price must parse as a double and
     * number as an int.
     */
    private void setAllPrice() {
        // The label is cleared first. If a price or number fails to parse, the exception leaves
        // the label blank.
        allPriceTxt.setText("");
        double allPrice = 0;
        for (int i = 0; i < storeCarEntityList.size(); i++) {
            if (storeCarEntityList.get(i).isSelect()) {
                StoreCarEntity entity = storeCarEntityList.get(i);
                double price = Double.parseDouble(entity.getPrice());
                double number = Integer.parseInt(storeCarEntityList.get(i).getNumber());
                allPrice = allPrice + price * number;
            }
        }
        allPriceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(allPrice));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key posts the badge event. Every key still goes to the superclass, so its
        // default handling still runs.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                bus.post("hideOrderCarBadge", "");
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void allSelectMethod(boolean isSelect) {}

    //判断是否有选中
    private boolean getIsHaveCheck() {
        // Stops at the first selected row. An empty cart gives false, which makes checkout do
        // nothing and delete show the not-selected toast.
        boolean isCheck = false;
        for (int i = 0; i < storeCarEntityList.size(); i++) {
            if (storeCarEntityList.get(i).isSelect()) {
                isCheck = true;
                break;
            }
        }
        return isCheck;
    }

    //判断是否全部选中
    private boolean getAllCheck() {
        // Stops at the first unselected row. An empty list keeps the initial true.
        boolean isAllCheck = true;
        for (int i = 0; i < storeCarEntityList.size(); i++) {
            if (!storeCarEntityList.get(i).isSelect()) {
                isAllCheck = false;
                break;
            } else {
                isAllCheck = true;
                continue;
            }
        }
        return isAllCheck;
    }

    //全选 或者 全不选
    private void allCheck() {
        // These methods only redraw the list; callers update the total and the icon themselves.
        for (int i = 0; i < storeCarEntityList.size(); i++) {
            storeCarEntityList.get(i).setSelect(true);
        }
        slideItemAdapter.notifyDataSetChanged();
    }

    private void allUnCheck() {
        for (int i = 0; i < storeCarEntityList.size(); i++) {
            storeCarEntityList.get(i).setSelect(false);
        }
        slideItemAdapter.notifyDataSetChanged();
    }
}

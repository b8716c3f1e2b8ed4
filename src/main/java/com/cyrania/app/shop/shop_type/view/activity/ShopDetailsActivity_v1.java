/*
 * Shows a product detail page. Product id, URL and price come from the launching intent;
 * ShopDetailsPresenter fetches product info and the cart count; getSuccess loads the product web
 * page, sets the title, stock state and buy button, and passes the spec list to a ChooseSpecView
 * popup. Add-to-cart, buy-now, favourite and cart clicks first pass CheckIsLogin. Each click
 * records its action in tag so that onActivityResult can replay it after a login. The popup's
 * confirm button sends either a settlement request or an add-to-cart request, chosen by nowBuyTag.
 * The cart badge always shows the "number" shared preference and is refreshed from several
 * callbacks and the "hideOrderCarBadge" bus event.
 */
package com.cyrania.app.shop.shop_type.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.BaseWebActivity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.ErrorCode;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.home.home_hundred.view.TeacherActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.CommentActivity;
import com.cyrania.app.listener.WhetherListener;
import com.cyrania.app.mvp.model.CollectionService;
import com.cyrania.app.mvp.presenter.CollectionPresenter;
import com.cyrania.app.myset.view.activity.MemberTypeActivity;
import com.cyrania.app.shop.shop_type.entity.ProductContent;
import com.cyrania.app.shop.shop_type.entity.SettlementEntity;
import com.cyrania.app.shop.shop_type.model.IShopDetails;
import com.cyrania.app.shop.shop_type.presenter.ShopDetailsPresenter;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.DialogUtil;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.util.hybrid.IWebViewCallBack;
import com.cyrania.app.view.BadgeView;
import com.cyrania.app.view.ChooseSpecView;
import com.cyrania.app.view.ScrollWebView;
import com.cyrania.app.view.TitleBar;
import com.umeng.socialize.UMShareAPI;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity->详情界面
 *
 */
public class ShopDetailsActivity_v1 extends BaseWebActivity implements IShopDetails<ProductContent> ,IWebViewCallBack , SwipeRefreshLayout.OnRefreshListener, CollectionService {

    @Bind(R.id.collection_img)
    ImageView collectionImg;
    @Bind(R.id.toolbar)
    TitleBar toolbar;
    @Bind(R.id.store_car_img)
    ImageView storeCarImg;
    @Bind(R.id.shop_web_view)
    ScrollWebView webView;
    @Bind(R.id.now_buy_txt)
    TextView nowBuyTxt;
    @Bind(R.id.add_to_car_txt)
    TextView addToCarTxt;
    @Bind(R.id.store_car_frame)
    FrameLayout storeCarFrame;
    @Bind(R.id.store_main)
    RelativeLayout storeMain;
    @Bind(R.id.add_to_car_txt_no_selling)
    TextView addToCarTxtNoSelling;
    @Bind(R.id.non_selling_goods)
    LinearLayout nonSellingGoods;
    @Bind(R.id.right_tip_btn)
    BadgeView rightTipBtn;
    @Bind(R.id.collection_relative)
    RelativeLayout collectionRelative;
    @Bind(R.id.load_progress)
    ProgressBar loadProgress;

    /**
     * Read from the intent bundle and sent as "id" in the info request.
     */
    private String shopId; //商品ID
    /**
     * Starts as the intent's price, or "" if it has none; getSuccess replaces it with the server's
     * minimum price, or "0.0".
     */
    private String shopPrice = ""; //购买商品价格
    /**
     * Starts as the intent URL plus "/webview"; getSuccess rebuilds it from the server's
     * product_url before loading the web view.
     */
    private String shopUrl;
    private CollectionPresenter collectionPresenter;
    private ShopDetailsPresenter shopDetailsPresenter; //商品详情Presenter
    /**
     * Null until the first getSuccess; the favourite and comment paths read it.
     */
    private ProductContent productContent; //商品实体
    private ChooseSpecView chooseStoreView; //商品详情规格参数
    /**
     * True only while the spec popup was opened for buy-now; every click in onClickListener resets
     * it to false first.
     */
    private boolean nowBuyTag = false; //立即购买标签
    /**
     * True when at least one spec has a positive total and the product status is not "0"; it gates
     * opening the spec popup.
     */
    private boolean isHaveStock = false; //判断是否有留有库存
    /**
     * Action to replay after login: 0 add to cart, 1 buy now, 2 favourite, 3 open cart.
     * onActivityResult sets it to -1 after replaying, so a later login result falls into the
     * default case and does nothing.
     */
    private int tag = 0; //登录标签

    /**
     * Busy guard for favourite requests: flipped to false before a request is sent and flipped
     * back in collectionSuccess or collectionFaild, so a second tap while a request is pending is
     * ignored.
     */
    private boolean isCollection = true; //是否收藏标示符

    @Override
    protected void setmContentView() {

        setContentView(R.layout.activity_shop_details_v1);
    }

    @Override
    protected void init() {

        if (!NetUtils.isConnected())//判断是否有网
            showNoInternet();

        // The launching intent must carry a "store_activity" bundle; without it the getString call
        // fails on a null bundle.
        shopId = getIntent().getBundleExtra("store_activity").getString("shopEntityId"); //获取ID
        shopUrl = getIntent().getBundleExtra("store_activity").getString("shopEntityUrl") + "/webview"; //网络H5加载URL
        // Missing price becomes "" so later string use never sees null.
        shopPrice = getIntent().getBundleExtra("store_activity").getString("shopPrice") == null ? "" : getIntent().getBundleExtra("store_activity").getString("shopPrice");

        // The presenters must exist before getAnthorData, which calls shopDetailsPresenter.
        shopDetailsPresenter = new ShopDetailsPresenter(this);
        collectionPresenter = new CollectionPresenter(this);

        getAnthorData(shopId); //请求网络相关数据

        String number = "";
        if (SharedUtil.getString("number") != null)
            number = SharedUtil.getString("number");
        // The badge is hidden with alpha rather than visibility: "" or "0" gives alpha 0, while
        // "3" shows "3" at alpha 1. The text is set either way.
        if (number.trim().equals("") || number.trim().equals("0")) {
            rightTipBtn.setAlpha(0);
        } else {
            rightTipBtn.setAlpha(1);
        }
        rightTipBtn.setText(number);

        // One popup instance serves both add-to-cart and buy-now; nowBuyTag decides which request
        // its confirm button sends.
        chooseStoreView = new ChooseSpecView(mContext);


    }

    @Override
    protected void setListener() {

        // The base class's listeners are kept; the lines below add this screen's handlers.
        super.setListener();

        nowBuyTxt.setOnClickListener(onClickListener);
        addToCarTxt.setOnClickListener(onClickListener);
        storeCarImg.setOnClickListener(onClickListener);
        collectionRelative.setOnClickListener(onClickListener);

        //选择规格参数监听
        chooseStoreView.setListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                switch (v.getId()) {

                    // The quantity and stock checks break before dismiss, so the popup stays open
                    // for the user to correct the choice.
                    case R.id.store_car_add_confrim://确定选择规格参数
                        if (NetUtils.isConnected()) {
                            if (chooseStoreView.getChooseNumber() == 0) {//判断产品数量不能为0
                                ToastUtil.showToast(getString(R.string.number_of_items_can_not_be_0));
                                break;
                            }
                            if ("0".equals(chooseStoreView.getSomeNumberTxt())) {//判断商品库存
                                ToastUtil.showToast(getString(R.string.no_have_stock));
                                break;
                            }

                            // Buy-now sends one goods entry (spec id, quantity, spec price)
                            // serialized as a JSON list. The reply arrives in
                            // beginSettlementSuccess or beginSettlementFaild.
                            if (nowBuyTag) { //立即购买

                                List<Map<String, String>> paramsProducts = new ArrayList<>();
                                Map<String, String> map = new HashMap<>();
                                map.put("pid", chooseStoreView.getSpecId());
                                map.put("num", chooseStoreView.getChooseNumber() + "");
                                map.put("price", chooseStoreView.getSpecEntity().getPrice());
                                paramsProducts.add(map);

                                params = new HashMap<>();
                                params.put("a", "cartSettlement");
                                params.put("sessionid", loginEntity.getSessionid());
                                params.put("goods", GsonUtil.parseJson(paramsProducts));

                                shopDetailsPresenter.beginSettlement(mContext, "https://api.shop.example/v1/goods.php", "加载中...", params, null);

                            } else { //添加到购物车
                                // Add-to-cart sends the spec id and quantity directly; the reply
                                // arrives in addToCartSuccess or addToCartFaild.
                                params = new HashMap<>();
                                params.put("a", "addCart");
                                params.put("sessionid", loginEntity.getSessionid());
                                params.put("pid", chooseStoreView.getSpecId());
                                params.put("num", chooseStoreView.getChooseNumber() + "");

                                shopDetailsPresenter.addToCart(mContext, "https://api.shop.example/v1/goods.php", "加载中...", params, null);
                            }
                        } else {
                            // When offline, no request is sent, but the popup is still dismissed
                            // below.
                            showNoInternet();
                        }
                        chooseStoreView.dismiss();
                        break;

                }
            }
        });

        //监听网页的滚动
        webView.setOnScrollChangedCallback(new ScrollWebView.OnScrollChangedCallback() {
            // Toolbar opacity follows scroll as dy/20000*50, i.e. dy/400, rounded to at most two
            // decimals. For example, dy 200 gives 0.5 and dy 400 gives 1.0. dy 600 gives 1.5,
            // which is above 1, so the later branches apply and set alpha 1.
            public void onScroll(int dx, int dy) {
                // Locale.US makes the decimal separator '.', so Float.parseFloat can read the
                // formatted string.
                NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
                numberFormat.setMaximumFractionDigits(2);
                String result = numberFormat.format(dy / 20000F * 50);

                if (Float.parseFloat(result) <= 1.0f) {
                    toolbar.setAlpha(Float.parseFloat(result));

                } else if (dy < 20) {
                    toolbar.setAlpha(0);

                } else if (dy > 500) {
                    toolbar.setAlpha(1);

                }


            }
        });


    }

    /**
     * 检查用户是否可以购买商品
     */
    private boolean checkIsMember() {

        // Blocks buying only when both user_type and vip_type are "0". In that case it shows an
        // upgrade dialog whose confirm button opens MemberTypeActivity, and returns false.
        boolean is_member = true;
        if ("0".equals(loginEntity.getUser_type()) && "0".equals(loginEntity.getVip_type())) {
            DialogUtil.whetherDialog(this, getString(R.string.dialog_prompt), getString(R.string.you_must_level_up_to_buy), getString(R.string.dialog_confirm), getString(R.string.dialog_cancel), new WhetherListener() {
                @Override
                public void determine() {
                    Bundle bundleData = new Bundle();
                    bundleData.putString("memberType", "memberTypePage");
                    IntentUtils.startActivity(mContext, MemberTypeActivity.class, "memberType", bundleData);
                }

                @Override
                public void cancel() {
                    DialogUtil.dissmissDialog();
                }
            });
            is_member = false;
        }
        return is_member;
    }

    /**
     * 接收登录返回数据实现自动弹出窗口添加购物车
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The login state is reloaded on every result, whatever the request code, before the
        // login-result check reads loginEntity.
        reloadLoginEntity();

        // The same INAPPLOGIN is passed to CheckIsLogin by the click handlers. Only this result
        // replays the action recorded in tag.
        if (resultCode == FinalInteger.INAPPLOGIN && loginEntity != null) {
            // Re-reads the stored user entity so the requests below use the new session id.
            loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
            // Refetches product info and the cart count with the new session, so favourite state
            // and badge follow the logged-in user.
            getAnthorData(shopId);

            switch (tag) {

                // Replays add-to-cart: nowBuyTag is still false from the click, so the popup's
                // confirm adds to the cart.
                case 0:
                    //去购物车
                    if (isHaveStock)
                        chooseStoreView.showAtLocation((View) findViewById(R.id.store_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                    break;
                case 1:
                    //立即购买
                    if (isHaveStock) {
                        // Replays buy-now, so the popup's confirm sends a settlement request.
                        nowBuyTag = true;
                        chooseStoreView.showAtLocation((View) findViewById(R.id.store_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                    break;

                // Repeats the favourite toggle from the click handler, under the same isCollection
                // guard.
                case 2:
                    //收藏列表
                    if (isCollection) {

                        isCollection = !isCollection;
                        params = new HashMap<>();
                        if (loginEntity != null)
                            params.put("sessionid", loginEntity.getSessionid());
                        params.put("type", "6");
                        params.put("id", productContent.getProductId());
                        // isFavorites "0" adds a favourite and "1" removes it. The trailing 0 or 1
                        // comes back as type in collectionSuccess. Any other value sends nothing
                        // and restores the guard.
                        switch (Integer.parseInt(productContent.getIsFavorites())) {

                            case 0://加入收藏
                                params.put("a", "addFavorite");
                                collectionPresenter.optionCollection(mContext, "https://api.shop.example/user.php", "加载中...", params, null, 0);

                                break;

                            case 1://取消收藏
                                params.put("a", "deleteFavorite");
                                collectionPresenter.optionCollection(mContext, "https://api.shop.example/user.php", "加载中...", params, null, 1);
                                break;

                            default:
                                isCollection = true;
                                break;

                        }

                    }
                    break;

                case 3:

                    // Opens the cart and adds this activity to the order-flow collection kept by
                    // BaseApplication.
                    IntentUtils.startActivity(mContext, StoreCarActivity.class, "", null);
                    BaseApplication.addOrderActivity(this);//将当前Activity添加到订单流程集合中
                    break;

                default:
                    break;
            }
            // Clears the pending action so it is replayed only once.
            tag = -1;
        }
        //第三方分享接收数据
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getSuccess(ProductContent productContent) {

        // The server URL replaces the one built from the intent before the page loads.
        shopUrl = productContent.getProduct_url() + "/webview";
        initWebView(shopUrl,"shop_to_teacher", webView, loadProgress, this);

        webViewClient.chooseWebAction("comment_more");

        toolbar.setTitleText(productContent.getTitle());
        this.productContent = productContent;
        // The minimum price feeds the buy button label below.
        shopPrice = productContent.getPriceMin() != null?productContent.getPriceMin():"0.0"; //获取最小价格

        // The non-selling panel and the favourite icon are only switched on here, never reset, so
        // a reload cannot hide them.
        if ("1".equals(productContent.getIs_unsaleable())) //判断是否存在非卖存货
            nonSellingGoods.setVisibility(View.VISIBLE);
        if ("1".equals(productContent.getIsFavorites())) //判断是否收藏
            collectionImg.setImageResource(R.drawable.is_collection_icon);

        // Reset before scanning so a reload reflects current stock. For example, totals "0" and
        // "5" set it true at the second spec. Each total must parse as an integer.
        isHaveStock = false;
        for (ProductContent.SpecEntity bean : productContent.getSpec()) { //判断是否有足够库存
            int stock = Integer.parseInt(bean.getTotal());
            if (stock > 0) {
                isHaveStock = true;
                break;
            }
        }

        // The popup gets the whole product and its spec list, so a reload replaces what the popup
        // shows.
        chooseStoreView.setProductContent(productContent);

        chooseStoreView.setWindowData(productContent.getSpec());

        // Status "0" overrides any stock found: both buttons are greyed and buy-now shows the
        // off-shelf text. Otherwise no stock shows the sold-out text, and in stock shows the
        // currency unit, the price and the buy-now label on two lines.
        if ("0".equals(productContent.getStatus())) {
            isHaveStock = false; //是否已经下架
            addToCarTxt.setTextColor(getResources().getColor(R.color.gray909090));
            nowBuyTxt.setText(getResources().getString(R.string.under_the_shelf));
            nowBuyTxt.setBackgroundColor(getResources().getColor(R.color.gray909090));
        } else if (!isHaveStock) { //是否已经售完
            addToCarTxt.setTextColor(getResources().getColor(R.color.gray909090));
            nowBuyTxt.setText(getResources().getString(R.string.no_have_stock));
            nowBuyTxt.setBackgroundColor(getResources().getColor(R.color.gray909090));
        } else {
            nowBuyTxt.setText(getString(R.string.unit_money) + shopPrice + "\n" + getString(R.string.now_buy));
        }

    }


    //监听事件
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every click starts in add-to-cart mode; only the buy-now branch switches it.
            nowBuyTag = false;
            switch (v.getId()) {

                case R.id.close_choose_car: //关闭购物车
                    chooseStoreView.dismiss();
                    break;

                case R.id.add_to_car_txt://加入购物车
                    // The tag is set before the login check so that, if CheckIsLogin sends the
                    // user to log in, onActivityResult can replay this action.
                    tag = 0;
                    // Without stock the click does nothing and shows no message.
                    if (isHaveStock)//判断是否还有库存
                        if (CheckIsLogin.checkIsLogin(ShopDetailsActivity_v1.this, FinalInteger.INAPPLOGIN)) {

                            if (isHaveStock)
                                chooseStoreView.showAtLocation((View) findViewById(R.id.store_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }

                    break;

                case R.id.now_buy_txt://立即购买
                    tag = 1;
                    if (isHaveStock)
                        if (CheckIsLogin.checkIsLogin(ShopDetailsActivity_v1.this, FinalInteger.INAPPLOGIN))
                            if (isHaveStock) {
                                nowBuyTag = true;
                                chooseStoreView.showAtLocation((View) findViewById(R.id.store_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            }

                    break;

                // Falls through, so this id gets the same favourite handling as
                // collection_relative.
                case R.id.add_to_car_txt_no_selling:

                case R.id.collection_relative://收藏商品
                    tag = 2;
                    if (CheckIsLogin.checkIsLogin(ShopDetailsActivity_v1.this, FinalInteger.INAPPLOGIN)) {
                        // Skipped while a favourite request is pending or before product data has
                        // arrived.
                        if (isCollection && productContent != null) {

                            isCollection = !isCollection;
                            params = new HashMap<>();
                            params.put("sessionid", loginEntity.getSessionid());
                            params.put("type", "6");
                            params.put("id", productContent.getProductId());
                            // Same mapping as in onActivityResult: "0" adds, "1" removes, anything
                            // else sends nothing and restores the guard.
                            switch (Integer.parseInt(productContent.getIsFavorites())) {

                                case 0://加入收藏
                                    params.put("a", "addFavorite");
                                    collectionPresenter.optionCollection(mContext, "https://api.shop.example/user.php", "加载中...", params, null, 0);

                                    break;

                                case 1://取消收藏
                                    params.put("a", "deleteFavorite");
                                    collectionPresenter.optionCollection(mContext, "https://api.shop.example/user.php", "加载中...", params, null, 1);
                                    break;

                                default:
                                    isCollection = true;
                                    break;

                            }
                        }
                    }
                    break;

                // Both ids open the cart when logged in and record this activity in the order
                // flow.
                case R.id.store_car_img: //购物车
                case R.id.toolbar_right_icon: //购物车
                    tag = 3;
                    if (CheckIsLogin.checkIsLogin(ShopDetailsActivity_v1.this, FinalInteger.INAPPLOGIN)) {
                        IntentUtils.startActivity(mContext, StoreCarActivity.class, "", null);
                        BaseApplication.addOrderActivity(ShopDetailsActivity_v1.this);//将当前Activity添加到订单流程集合中
                    }
                    break;
            }
        }
    };

    /**
     * 立即购买
     */
    @Override
    public void beginSettlementSuccess(SettlementEntity entity) {

        // A null entity is ignored. Otherwise the settlement data goes to
        // CreateStoreOrderActivity, with isFromCart "0".
        if (entity != null) {

            Bundle bundle = new Bundle();
            bundle.putSerializable("products", entity);
            bundle.putString("isFromCart","0");
            IntentUtils.startActivity(mContext, CreateStoreOrderActivity.class, "products", bundle);
            BaseApplication.addOrderActivity(this);//将当前Activity添加到订单流程集合中

        }
    }

    @Override
    public void beginSettlementFaild(String msg) {
        // checkState runs before the message toast.
        checkState(msg);
        showToast(msg);
    }

    /**
     * 添加到购物车
     */
    @Override
    public void addToCartSuccess(String str) {

        // The badge is redrawn from the stored "number" preference; this method does not change
        // that value.
        String number = "";
        if (SharedUtil.getString("number") != null)
            number = SharedUtil.getString("number");
        if (number.trim().equals("") || number.trim().equals("0")) {
            rightTipBtn.setAlpha(0);
        } else {
            rightTipBtn.setAlpha(1);
        }
        rightTipBtn.setText(number);

        ToastUtil.showToast(getString(R.string.add_to_shop_car));
        chooseStoreView.dismiss();
        // Tells every "hideOrderCarBadge" subscriber, including updateBadge here, to redraw its
        // badge.
        bus.post("hideOrderCarBadge", "");
    }

    @Override
    public void addToCartFaild(String msg) {
        checkState(msg);
        showToast(msg);
        // The badge is redrawn on failure too, so it matches the stored count.
        bus.post("hideOrderCarBadge", "");
    }

    /**
     * 收藏产品成功
     *
     * @param str
     */
    @Override
    public void collectionSuccess(String str, int type) {

        // Restores the favourite guard whatever the result.
        isCollection = !isCollection;

        // The icon and stored flag change only when the result is exactly "success"; type is the 0
        // or 1 passed to optionCollection.
        if ("success".equals(str)) {

            switch (type) {
                case 0: //加入收藏

                    ToastUtil.showToast(getString(R.string.collected));
                    productContent.setIsFavorites("1");
                    collectionImg.setImageResource(R.drawable.is_collection_icon);
                    break;

                case 1: //取消收藏

                    ToastUtil.showToast(getString(R.string.cancel_collection));
                    productContent.setIsFavorites("0");
                    collectionImg.setImageResource(R.drawable.collection_icon);
                    break;

            }
            if ("1".equals(productContent.getIs_unsaleable())) //判断是否存在非卖存货
                nonSellingGoods.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 收藏产品失败
     *
     * @param msg
     */
    @Override
    public void collectionFaild(String msg) {
        // The guard is restored before the error is handled.
        isCollection = !isCollection;
        // CollectionError is treated as already favourited: the flag and icon are set on.
        if (ErrorCode.CollectionError.equals(msg)) {

            ToastUtil.showToast(getString(R.string.collection_error));
            productContent.setIsFavorites("1");
            collectionImg.setImageResource(R.drawable.is_collection_icon);

        } else if (ErrorCode.UpdateError.equals(msg)) {
            //4003不做提示
        } else {
            checkState(msg);
            showToast(msg);
        }
    }

    @Override
    public void error(String msg) {
        checkState(msg);
        showToast(msg);
    }

    /**
     * 获取网络数据
     *
     * @param shopId
     */
    private void getAnthorData(String shopId) {

        // A fresh map is assigned to the shared params field for each request, so the map given to
        // an earlier request is not changed later.
        if (NetUtils.isConnected()) {
            params = new HashMap<>();
            params.put("a", "info");
            if (loginEntity != null)
                params.put("sessionid", loginEntity.getSessionid());
            params.put("id", shopId);
            shopDetailsPresenter.getData(mContext, "https://api.shop.example/v1/goods.php", params, getSupportFragmentManager());
        }
        //获取购物车数量
        if (loginEntity != null) {
            // The cart count is requested only for a logged-in user who is online; otherwise the
            // badge keeps its current text.
            if (NetUtils.isConnected()) {
                params = new HashMap<>();
                params.put("a", "cartNum");
                params.put("sessionid", loginEntity.getSessionid());
                shopDetailsPresenter.getCartNumber(mContext, "https://api.shop.example/v1/goods.php", params);
            }
        }
    }

    /**
     * 获取购物车数量
     *
     * @param msg
     */
    @Override
    public void getCarNumberSuccess(String msg) {

        // msg is ignored; the badge comes from the stored preference, and only when a user is
        // logged in.
        if (loginEntity != null) {
            String number = "";
            if (SharedUtil.getString("number") != null)
                number = SharedUtil.getString("number");
            if ((number.trim().equals("")) || (number.trim().equals("0"))) {
                rightTipBtn.setAlpha(0);
            } else {
                rightTipBtn.setAlpha(1);
            }
            rightTipBtn.setText(number);
        }
    }

    @Override
    public void getCarNumberError(String msg) {
        // The null check covers a callback arriving when the view is not bound; the badge is then
        // hidden and emptied.
        if (rightTipBtn != null) {
            rightTipBtn.setAlpha(0);
            rightTipBtn.setText("");
        }
    }

    /**
     * 更新Badge数量
     *
     * @param str
     */
    @Subscribe(tags = {@Tag("hideOrderCarBadge")})
    public void updateBadge(String str) {

        // Same rule as in init: "" or "0" hides the badge, anything else shows it.
        String number = "";
        if (SharedUtil.getString("number") != null)
            number = SharedUtil.getString("number");
        if ((number.trim().equals("")) || (number.trim().equals("0"))) {
            rightTipBtn.setAlpha(0);
        } else {
            rightTipBtn.setAlpha(1);
        }
        rightTipBtn.setText(number);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy is called on the web view.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void pageFinished() {}

    @Override
    public void visitSuccess(String name, String json) {

        // A reply with "teacher_id" opens that teacher's page. If the JSON is malformed or lacks
        // the key, getString throws, and the comment screen for this product opens instead.
        try {

            JSONObject jsonObject = new JSONObject(json);
            String authorId = jsonObject.getString("teacher_id");
            Bundle bundle = new Bundle();
            bundle.putString("author_id", authorId);
            IntentUtils.startActivity(mContext, TeacherActivity.class, "author_id", bundle);

        } catch (JSONException e) {

            Bundle data = new Bundle();
            data.putString("comment_id", productContent.getProductId());
            data.putString("target_type", "product");
            IntentUtils.startActivity(mContext, CommentActivity.class, "commentBundle", data);
        }
    }

    @Override
    public void visitError() {
        // Only a toast; the page stays as it is.
        ToastUtil.showToast(getString(R.string.load_error));
    }

    /**
     * 重新加载数据
     */
    @Subscribe(tags = {@Tag("tagUpdateDetailsUserInfo")})
    public void updateUserInfo(String str) {

        // Reloads the login and redraws the badge, without refetching product data.
        reloadLoginEntity();
        bus.post("hideOrderCarBadge", "");
    }

    @Override
    public void onRefresh() {

        // isRefresh is set true for the duration of init and back to false afterwards, so a
        // refresh started inside init is skipped.
        if (!isRefresh) { //避免重复刷新
            isRefresh = !isRefresh;
            init();
            isRefresh = isRefresh ? false : true;
        }
    }
}

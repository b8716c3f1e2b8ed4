/*
 * Shows a shop product's detail page and handles favouriting, sharing, adding to cart and buying
 * now. init reads the product id from the launching intent's "store_activity" bundle and asks
 * ShopDetailsPresenter for the product info and the cart count. getSuccess then fills the banner,
 * prices, brand, teacher, problem and spec sections, works out the stock state, and loads the
 * product note into the WebView. The favourite, buy, add-to-cart, spec and cart-icon clicks store
 * an action code in tag and check login; after a login screen returns INAPPLOGIN, onActivityResult
 * replays that action. The spec chooser's confirm button either starts settlement or adds to cart,
 * depending on nowBuyTag. Results arrive through the IShopDetails, CollectionService and ICommon
 * callbacks, and the cart badge is redrawn from the shared "number" value whenever a
 * "hideOrderCarBadge" bus event is posted.
 */
package com.cyrania.app.shop.shop_type.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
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
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_hundred.view.TeacherActivity;
import com.cyrania.app.hotel_package.hotel.view.widget.SharePhotoPopupWindow;
import com.cyrania.app.hotel_package.product_package.view.activity.CommentActivity;
import com.cyrania.app.mvp.model.CollectionService;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.mvp.presenter.CollectionPresenter;
import com.cyrania.app.mvp.presenter.SharePresenter;
import com.cyrania.app.shop.shop_type.entity.ProductContent;
import com.cyrania.app.shop.shop_type.entity.SettlementEntity;
import com.cyrania.app.shop.shop_type.model.IShopDetails;
import com.cyrania.app.shop.shop_type.presenter.ShopDetailsPresenter;
import com.cyrania.app.shop.shop_type.view.adapter.BrandAdapter;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.GlideImageLoader;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ShareUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.util.hybrid.IWebViewCallBack;
import com.cyrania.app.view.BadgeView;
import com.cyrania.app.view.ChooseSpecView;
import com.cyrania.app.view.CircleImageView;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.MyListView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for several presenters. IShopDetails receives the product, settlement, cart and
 * visit results. CollectionService receives the favourite results, ICommon receives the
 * share-image URL, and ShareClickListener receives the share popup's WeChat choices.
 */
public class ShopDetailsActivity extends BaseWebActivity implements IShopDetails<ProductContent>,
        IWebViewCallBack, CollectionService, SharePhotoPopupWindow.ShareClickListener, ICommon<String> {
    /**
     * Shows the product's note_url through initWebView in getSuccess; onDestroy tears it down.
     */
    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.home_banner)
    Banner homeBanner;
    @Bind(R.id.iv_collection)
    ImageView ivCollection;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.toolbar_text)
    TextView toolbarText;
    @Bind(R.id.progress)
    ProgressBar progressBar;
    @Bind(R.id.title_txt)
    TextView titleTxt;
    @Bind(R.id.tag_txt)
    TextView tagTxt;
    @Bind(R.id.price_txt)
    TextView priceTxt;
    @Bind(R.id.original_price_txt)
    TextView originalPriceTxt;
    @Bind(R.id.choose_format_linear)
    LinearLayout chooseFormatLinear;
    @Bind(R.id.specification_list_view)
    MyListView specificationListView;
    @Bind(R.id.specification_linear)
    LinearLayout specificationLinear;

    @Bind(R.id.author_view)
    LinearLayout authorView;
    @Bind(R.id.author_intro)
    LinearLayout authorIntro;
    @Bind(R.id.author_head_img)
    CircleImageView authorHeadImg;
    @Bind(R.id.author_name_txt)
    TextView authorNameTxt;
    @Bind(R.id.author_address_txt)
    TextView authorAddressTxt;
    @Bind(R.id.author_intro_txt)
    TextView authorIntroTxt;
    @Bind(R.id.author_linear)
    LinearLayout authorLinear;

    @Bind(R.id.brand_intro)
    LinearLayout brandIntro;
    @Bind(R.id.brand_linear)
    LinearLayout brandLinear;
    @Bind(R.id.problem_intro)
    LinearLayout problemIntro;
    @Bind(R.id.problem_list_view)
    MyListView problemListView;
    @Bind(R.id.web_content)
    NestedScrollView webContent;
    @Bind(R.id.package_customer)
    LinearLayout packageCustomer;
    /**
     * The cart count badge. It is hidden by setting its alpha to 0 rather than by changing its
     * visibility, so its text is still set when the count is empty or "0".
     */
    @Bind(R.id.right_tip_btn)
    BadgeView rightTipBtn;
    @Bind(R.id.store_car_frame)
    LinearLayout storeCarFrame;
    @Bind(R.id.add_to_car_txt)
    TextView addToCarTxt;
    @Bind(R.id.now_buy_txt)
    TextView nowBuyTxt;
    @Bind(R.id.store_main)
    RelativeLayout storeMain;

    @Bind(R.id.brand_head_img)
    CircleImageView brandHeadImg;
    @Bind(R.id.brand_name_txt)
    TextView brandNameTxt;
    @Bind(R.id.brand_address_txt)
    TextView brandAddressTxt;
    @Bind(R.id.brand_intro_txt)
    TextView brandIntroTxt;

    private ShopDetailsPresenter shopDetailsPresenter;
    /**
     * shopId is the product id taken from the intent and used for every info and share request.
     * shopUrl starts as the intent's URL and is replaced by the product's note_url in getSuccess.
     */
    private String shopId, shopUrl, shopPrice = "", originalMaxPrice = "";
    private ChooseSpecView chooseStoreView;
    /**
     * Decides what the chooser's confirm button does: true starts settlement, false adds to cart.
     * Every click in onClickListener resets it to false, and only the buy-now paths set it to true
     * before showing the chooser.
     */
    private boolean nowBuyTag = false;
    /**
     * True when at least one spec has a total above 0 and the product is not off the shelf. The
     * buy and cart clicks refuse to open the chooser while it is false.
     */
    private boolean isHaveStock = false;
    /**
     * Guards against overlapping favourite requests. It is set to false just before a request is
     * sent and flipped back in collectionSuccess or collectionFaild, or right away when the
     * favourite state is neither 0 nor 1.
     */
    private boolean isCollection = true; // 避免重复点击的标志位

    private BrandAdapter problemAdapter, specificationAdapter;
    private CustomDialog customPhotoDialog;

    private CollectionPresenter collectionPresenter;
    private SharePhotoPopupWindow sharePopuWindow;
    /**
     * Holds the pending action code for onActivityResult to replay after login: 0 opens the
     * chooser for the cart, 1 opens it for buy now, 2 toggles the favourite, 3 opens the cart
     * page. It is set to -1 after a replay, so a later result falls into the default case and does
     * nothing.
     */
    private int tag = 0;
    private SharePresenter sharePresenter;
    private List<String> urls = new ArrayList<>();
    private ProductContent productContent;
    /**
     * The banner's height, used as the scroll threshold for the toolbar style. It comes from the
     * layout params, so it is the declared height and not a measured one.
     */
    private int height;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.shop_details_layout);
    }

    @Override
    protected void init() {
        // Registers this activity with BaseApplication; onDestroy clears the registration with
        // null.
        BaseApplication.setDialogActivity(this);
        MobclickAgent.onEvent(getApplicationContext(), "QPProductHotGoodsClick");

        // With a banner of, say, 600 px, a scrollY of 599 keeps the transparent toolbar with white
        // icons, and 600 switches to the white toolbar with black icons.
        height = homeBanner.getLayoutParams().height;
        rightTipBtn.setBadgeBackgroundColor(Color.RED);

        // Being offline only shows a notice here; init still carries on, and getAnthorData skips
        // its requests while offline.
        if (!NetUtils.isConnected()) {
            showNoInternet();
        }
        shopId = getIntent().getBundleExtra("store_activity").getString("shopEntityId");
        shopUrl = getIntent().getBundleExtra("store_activity").getString("shopEntityUrl");
        // A missing price becomes an empty string, so shopPrice is never null before getSuccess
        // replaces it with the minimum price.
        shopPrice = getIntent().getBundleExtra("store_activity").getString("shopPrice") == null ? "" :
                getIntent().getBundleExtra("store_activity").getString("shopPrice");

        // Both presenters must exist before getAnthorData runs, because it sends its requests
        // through shopDetailsPresenter.
        shopDetailsPresenter = new ShopDetailsPresenter(this);
        collectionPresenter = new CollectionPresenter(this);
        problemAdapter = new BrandAdapter(mContext, R.layout.shop_info_problem_item);
        specificationAdapter = new BrandAdapter(mContext, R.layout.shop_specifications_item);
        getAnthorData(shopId);

        // The badge is shown only when a user is logged in and the stored count is neither blank
        // nor "0". For example, "3" makes it visible with the text 3, while "0" keeps it
        // transparent but still sets its text.
        String carNumber = SharedUtil.getString("number") != null ? SharedUtil.getString("number") : "";
        if (null != loginEntity && !carNumber.trim().equals("") && !carNumber.trim().equals("0"))
            rightTipBtn.setAlpha(1f);
        else
            rightTipBtn.setAlpha(0f);
        rightTipBtn.setText(carNumber);
        // Creates the spec chooser popup that setListener wires up and that getSuccess fills with
        // product and spec data.
        chooseStoreView = new ChooseSpecView(mContext);
    }

    /**
     * Sends up to two requests: the product info, which includes a session id when one exists, and
     * the cart count, which is sent only when logged in. Each request gets a new HashMap assigned
     * to the shared params field, so building the second one does not change the map already
     * passed for the first.
     */
    private void getAnthorData(String shopId) {
        if (NetUtils.isConnected()) {
            params = new HashMap<>();
            params.put("a", "info");
            if (null != loginEntity)
                params.put("sessionid", loginEntity.getSessionid());
            params.put("id", shopId);
            shopDetailsPresenter.getData(mContext, TUrl.GOODS_V1, params, getSupportFragmentManager());
        }
        if (null != loginEntity && NetUtils.isConnected()) {
            params = new HashMap<>();
            params.put("a", "cartNum");
            params.put("sessionid", loginEntity.getSessionid());
            shopDetailsPresenter.getCartNumber(mContext, TUrl.GOODS, params);
        }
    }

    /**
     * Called with the product info. It fills every section of the page and sets isHaveStock and
     * the state of the add-to-cart button. It runs again after a login replay, so every section is
     * reset here instead of assuming a blank page.
     */
    @Override
    public void getSuccess(ProductContent productContent) {
        //友盟
        MobclickAgent.onPageStart(productContent.getTitle());
        MobclickAgent.onResume(this);

        // From now on the page's web content comes from the product's note URL instead of the URL
        // passed in the intent.
        shopUrl = productContent.getNote_url();
        initWebView(shopUrl, "shop_to_teacher", webView, this);

        toolbarText.setText(productContent.getTitle());
        titleTxt.setText(productContent.getTitle());
        this.productContent = productContent;

        /** 价格 */
        shopPrice = productContent.getPriceMin() != null ? productContent.getPriceMin() : "0.0";
        // A missing price becomes "0.0". Equal minimum and maximum show one price, such as
        // "￥12.00"; otherwise a range such as "￥12.00 - ￥18.00" is shown.
        String shopMaxPrice = productContent.getPriceMax() != null ? productContent.getPriceMax() : "0.0";
        if (shopMaxPrice.equals(shopPrice)) {
            priceTxt.setText("￥" + shopPrice);
        } else {
            priceTxt.setText("￥" + shopPrice + " - ￥" + shopMaxPrice);
        }
        // The original price row is hidden only when the minimum string is exactly "0.00", which
        // is also the default for a missing value.
        String originalMinPrice = productContent.getOriginalMin() != null ? productContent.getOriginalMin() : "0.00";
        originalMaxPrice = productContent.getOriginalMax() != null ? productContent.getOriginalMax() : "0.00";
        // ORs the strike-through flag into the existing paint flags, so other flags on the text
        // are kept.
        originalPriceTxt.getPaint().setFlags(originalPriceTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (!"0.00".equals(originalMinPrice)) {
            originalPriceTxt.setVisibility(View.VISIBLE);
            if (originalMinPrice.equals(originalMaxPrice))
                originalPriceTxt.setText("￥ " + originalMaxPrice);
            else
                originalPriceTxt.setText("￥ " + originalMinPrice + " - ￥ " + originalMaxPrice);
        } else {
            originalPriceTxt.setVisibility(View.GONE);
        }

        // 品牌团
        if (productContent.getBrand() != null) {
            // The brand block and its heading are shown together when a brand exists and hidden
            // together when it does not.
            GlideUtil.glideLoadCustomImg(productContent.getBrand().getImage_url(),
                    brandHeadImg, R.drawable.my_head_img_bg);
            brandNameTxt.setText(productContent.getBrand().getTitle());
            String brandIntroStr = productContent.getBrand().getContent() != null ?
                    productContent.getBrand().getContent() : "";
            brandIntroTxt.setText(brandIntroStr);
            brandLinear.setVisibility(View.VISIBLE);
            brandIntro.setVisibility(View.VISIBLE);
        } else {
            brandIntro.setVisibility(View.GONE);
            brandLinear.setVisibility(View.GONE);
        }
        //产品问题
        if (productContent.getProblem().size() > 0) {
            // The adapter is attached before its data is set, then notified so the list redraws
            // the problem rows.
            problemListView.setAdapter(problemAdapter);
            problemAdapter.setData(productContent.getProblem());
            problemAdapter.notifyDataSetChanged();
            problemIntro.setVisibility(View.VISIBLE);
        } else {
            problemIntro.setVisibility(View.GONE);
        }
        //turn photos
        List<ProductContent.Images> bannerList = productContent.getImages() == null ? new ArrayList<ProductContent.Images>() :
                productContent.getImages();
        // The URL list is cleared first, so a second getSuccess, such as after a login replay,
        // does not add the images to the banner again.
        urls.clear();
        for (int i = 0; i < bannerList.size(); i++) {
            urls.add(bannerList.get(i).getUrl());
        }
        // The banner has no built-in indicator; the progress bar updated in onPageSelected plays
        // that role.
        homeBanner.setImageLoader(new GlideImageLoader()).setImages(urls).
                setBannerStyle(BannerConfig.NOT_INDICATOR).start();

        // The favourite state is the string "1" for favourited; any other value shows the white
        // icon.
        if ("1".equals(productContent.getIsFavorites()))
            ivCollection.setImageResource(R.drawable.toolbar_collection_red);
        else
            ivCollection.setImageResource(R.drawable.toolbar_collection_white);

        if (productContent.getTag() == null || productContent.getTag().trim().equals(""))
            tagTxt.setVisibility(View.GONE);
        else {
            tagTxt.setVisibility(View.VISIBLE);
            tagTxt.setText(productContent.getTag());
        }
        try {
            // The attribute string must be a JSON object whose keys become spec titles and whose
            // values become their contents. For example {"Size":"M","Color":"Red"} gives two rows,
            // Size M and Color Red. Any exception during parsing hides the whole spec section.
            JSONObject jsonObject = new JSONObject(productContent.getAttribute());
            Iterator keys = jsonObject.keys();
            List<ProductContent.BrandAndProblem> list = new ArrayList<>();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                // Takes toString of the value, so numbers and nested JSON appear as text; for
                // example 5 becomes "5".
                String val = jsonObject.get(key).toString();
                ProductContent.BrandAndProblem specRow = new ProductContent.BrandAndProblem();
                specRow.setTitle(key);
                specRow.setContent(val);
                list.add(specRow);
            }
            specificationLinear.setVisibility(View.VISIBLE);

            specificationListView.setAdapter(specificationAdapter);
            specificationAdapter.setData(list);
            specificationAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            specificationLinear.setVisibility(View.GONE);
        }

        // The teacher block is handled like the brand block, and a missing intro shows as empty
        // text.
        if (null != productContent.getTeacher()) {
            String authorIntroStr = productContent.getTeacher().getIntro() != null ?
                    productContent.getTeacher().getIntro() : "";
            authorIntroTxt.setText(authorIntroStr);
            GlideUtil.glideLoadCustomImg(productContent.getTeacher().getAvatar(),
                    authorHeadImg, R.drawable.my_head_img_bg);
            authorNameTxt.setText(productContent.getTeacher().getName());
            authorIntro.setVisibility(View.VISIBLE);
            authorLinear.setVisibility(View.VISIBLE);
        } else {
            authorLinear.setVisibility(View.GONE);
            authorIntro.setVisibility(View.GONE);
        }
        // Reset before the loop, so a product reloaded without stock does not keep an earlier
        // true. The loop stops at the first spec whose total is above 0; for totals "0" and "3",
        // the second spec sets it to true.
        isHaveStock = false;
        for (ProductContent.SpecEntity specEntity : productContent.getSpec()) {
            if (Integer.parseInt(specEntity.getTotal()) > 0) {
                isHaveStock = true;
                break;
            }
        }
        // The chooser receives the product and its specs before the user can open it from the buy
        // or cart clicks.
        chooseStoreView.setProductContent(productContent);
        chooseStoreView.setWindowData(productContent.getSpec());

        /** 下架 */
        if ("0".equals(productContent.getStatus())) {
            // Status "0" marks the product as off the shelf. This forces isHaveStock to false, so
            // the buy and cart clicks stay blocked whatever the spec totals are, and the button
            // turns gray with the off-shelf text.
            isHaveStock = false;
            addToCarTxt.setText(getResources().getString(R.string.under_the_shelf));
            addToCarTxt.setBackgroundColor(getResources().getColor(R.color.gray909090));
        } else {
            // When the product is on the shelf and in stock, the button keeps its text and
            // background from the layout.
            if (!isHaveStock) {
                addToCarTxt.setText(getResources().getString(R.string.no_have_stock));
                addToCarTxt.setBackgroundColor(getResources().getColor(R.color.gray909090));
            }
        }
    }

    /**
     * Attaches the shared click listener to the page controls, the confirm logic to the chooser,
     * the toolbar restyling to the scroll view, and the image counter to the banner.
     */
    @Override
    protected void setListener() {
        ivCollection.setOnClickListener(onClickListener);
        ivShare.setOnClickListener(onClickListener);
        addToCarTxt.setOnClickListener(onClickListener);
        nowBuyTxt.setOnClickListener(onClickListener);
        chooseFormatLinear.setOnClickListener(onClickListener);
        packageCustomer.setOnClickListener(onClickListener);
        storeCarFrame.setOnClickListener(onClickListener);

        // Handles clicks inside the spec chooser. choose_car_img does nothing, and
        // store_car_add_confrim sends the buy-now or add-to-cart request.
        chooseStoreView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final int id = v.getId();
                switch (id) {
                    case R.id.choose_car_img:
                        break;
                    case R.id.store_car_add_confrim:
                        if (NetUtils.isConnected()) {
                            // A quantity of 0, or a selected spec whose stock text is "0", shows a
                            // toast and returns before dismiss, so the chooser stays open for the
                            // user to correct the choice.
                            if (chooseStoreView.getChooseNumber() == 0) {
                                ToastUtil.showToast(getString(R.string.number_of_items_can_not_be_0));
                                return;
                            }
                            if ("0".equals(chooseStoreView.getSomeNumberTxt())) {
                                ToastUtil.showToast(getString(R.string.no_have_stock));
                                return;
                            }
                            if (nowBuyTag) {
                                // Buy now sends a one-item settlement. For example, spec "12",
                                // quantity 2 and price "9.90" become a list with one map {pid:12,
                                // num:2, price:9.90}, which is serialized into the goods
                                // parameter. The reply arrives in beginSettlementSuccess or
                                // beginSettlementFaild.
                                List<Map<String, String>> buyList = new ArrayList<>();
                                Map<String, String> map = new HashMap<>();
                                map.put("pid", chooseStoreView.getSpecId());
                                map.put("num", chooseStoreView.getChooseNumber() + "");
                                map.put("price", chooseStoreView.getSpecEntity().getPrice());
                                buyList.add(map);

                                params = new HashMap<>();
                                params.put("a", "cartSettlement");
                                params.put("sessionid", loginEntity.getSessionid());
                                params.put("goods", GsonUtil.parseJson(buyList));
                                shopDetailsPresenter.beginSettlement(mContext, TUrl.GOODS, "加载中...",
                                        params, null);

                                //统计
                                MobclickAgent.onEvent(getApplicationContext(), "QPProductGoodsPurseClick");
                            } else {
                                // Add to cart sends only the spec id and the quantity;
                                // addToCartSuccess or addToCartFaild handles the reply.
                                params = new HashMap<>();
                                params.put("a", "addCart");
                                params.put("sessionid", loginEntity.getSessionid());
                                params.put("pid", chooseStoreView.getSpecId());
                                params.put("num", chooseStoreView.getChooseNumber() + "");

                                shopDetailsPresenter.addToCart(mContext, TUrl.GOODS, "加载中...",
                                        params, null);

                                //统计
                                MobclickAgent.onEvent(getApplicationContext(), "QPProductGoodsAddShopClick");
                            }
                        } else {
                            showNoInternet();
                        }
                        // Reached after a request is sent or after the offline notice, so the
                        // chooser closes in both cases.
                        chooseStoreView.dismiss();
                        break;
                }

            }
        });

        // Above the banner height the toolbar is see-through: white icons, a shadow background and
        // a transparent title. Past it, the toolbar gets a white bordered background, black icons
        // and a dark title. The favourite icon stays red in both states when the product is
        // favourited.
        webContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY < height) {
                    backImg.setImageResource(R.drawable.tool_back_white_icon);
                    ivShare.setImageResource(R.drawable.tool_share_white_icon);
                    toolbar.setBackgroundResource(R.drawable.toolbar_shadow_shape);
                    toolbarText.setTextColor(Color.TRANSPARENT);
                    if (null != productContent && "1".equals(productContent.getIsFavorites()))
                        ivCollection.setImageResource(R.drawable.toolbar_collection_red);
                    else
                        ivCollection.setImageResource(R.drawable.toolbar_collection_white);

                } else {
                    backImg.setImageResource(R.drawable.tool_back_black_icon);
                    ivShare.setImageResource(R.drawable.toolbar_share_black);
                    toolbar.setBackgroundResource(R.drawable.linear_border_white);
                    toolbarText.setTextColor(Color.parseColor("#3C3C3C"));
                    if (null != productContent && "1".equals(productContent.getIsFavorites()))
                        ivCollection.setImageResource(R.drawable.toolbar_collection_red);
                    else
                        ivCollection.setImageResource(R.drawable.toolbar_collection_black);
                }
            }
        });

        homeBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only acts for products with more than one image. The bar's maximum is the image
                // count and its progress is the 1-based page; for example, with 4 images the
                // second page sets 2 of 4.
                if (null != productContent && null != progressBar && null != productContent.getImages() &&
                        productContent.getImages().size() > 1) {
                    progressBar.setMax(productContent.getImages().size());
                    progressBar.setProgress(position + 1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void pageFinished() {

    }

    /**
     * Reloads the login entity before anything else, so the replay below sees the user who just
     * logged in.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        reloadLoginEntity();
        // INAPPLOGIN is the value the click handlers pass to CheckIsLogin.checkIsLogin. The action
        // is replayed only when a login entity exists after the reload.
        if ((resultCode == FinalInteger.INAPPLOGIN) && null != loginEntity) {
            loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"),
                    LoginEntity.class);
            // Reloads the product and the cart count with the new session, so the favourite state
            // and the badge match the logged-in user.
            getAnthorData(shopId);

            // Replays the same actions as the click handlers for the stored tag, without checking
            // login again, since a login entity is known to exist here.
            switch (tag) {
                case 0:  //购物车
                    if (isHaveStock) {
                        chooseStoreView.showAtLocation((View) findViewById(R.id.store_main),
                                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                    break;
                case 1: //现在购买
                    if (isHaveStock) {
                        nowBuyTag = true;
                        chooseStoreView.showAtLocation((View) findViewById(R.id.store_main),
                                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                    break;
                case 2: //收藏
                    if (isCollection) {
                        isCollection = !isCollection;
                        params = new HashMap<>();
                        params.put("sessionid", loginEntity.getSessionid());
                        params.put("type", "6");
                        params.put("id", productContent.getProductId());

                        switch (Integer.parseInt(productContent.getIsFavorites())) {
                            case 0:
                                params.put("a", "addFavorite");
                                collectionPresenter.optionCollection(mContext, TUrl.FAVORITE,
                                        "加载中...", params, null, 0);
                                break;
                            case 1:
                                params.put("a", "deleteFavorite");
                                collectionPresenter.optionCollection(mContext, TUrl.FAVORITE,
                                        "加载中...", params, null, 1);
                                break;
                            default:
                                isCollection = true;
                                break;
                        }
                    }
                    break;
                case 3: //店铺小车
                    IntentUtils.startActivity(mContext, StoreCarActivity.class, "", null);
                    BaseApplication.addOrderActivity(this);
                    break;
                default:
                    break;
            }
            // Clears the pending action, so a later activity result does not replay it.
            tag = -1;
        }
        // Every result is forwarded to the share SDK whether or not a login replay happened, so
        // share callbacks still reach it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void beginSettlementSuccess(SettlementEntity settlementEntity) {
        // A null result does nothing. Otherwise the settlement is passed to
        // CreateStoreOrderActivity with isFromCart set to "0", and this activity is registered
        // with addOrderActivity.
        if (null != settlementEntity) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("products", settlementEntity);
            bundle.putString("isFromCart", "0");
            IntentUtils.startActivity(mContext,
                    CreateStoreOrderActivity.class, "products", bundle);
            BaseApplication.addOrderActivity(this);
        }
    }

    @Override
    public void beginSettlementFaild(String msg) {
        checkState(msg);
        showToast(msg);
    }

    /**
     * When a request fails, the brand, problem and teacher sections and the teacher fields are
     * hidden. Then checkState runs on the message and a toast shows it.
     */
    @Override
    public void error(String msg) {
        brandIntro.setVisibility(View.GONE);
        problemIntro.setVisibility(View.GONE);
        authorIntro.setVisibility(View.GONE);
        authorIntroTxt.setVisibility(View.GONE);
        authorHeadImg.setVisibility(View.GONE);
        authorNameTxt.setVisibility(View.GONE);
        authorAddressTxt.setVisibility(View.GONE);
        authorView.setVisibility(View.GONE);
        checkState(msg);
        showToast(msg);
    }

    @Override
    public void addToCartSuccess(String msg) {
        //加入购物车成功
        String carNumber = SharedUtil.getString("number") != null ? SharedUtil.getString("number") : "";
        if (!"".equals(carNumber.trim()) && !"0".equals(carNumber.trim()))
            rightTipBtn.setAlpha(1f);
        else
            rightTipBtn.setAlpha(0f);
        rightTipBtn.setText(carNumber);
        ToastUtil.showToast(getString(R.string.add_to_shop_car));
        chooseStoreView.dismiss();
        // Posting the event makes updateBadge, here and in any other subscriber, redraw from the
        // stored count.
        bus.post("hideOrderCarBadge", "");
    }

    @Override
    public void addToCartFaild(String msg) {
        checkState(msg);
        showToast(msg);
        bus.post("hideOrderCarBadge", "");
    }

    @Override
    public void collectionSuccess(String data, int tag) {
        // Frees the favourite guard whatever the result is. State changes only when data is
        // "success": tag 0 marks the product favourited and tag 1 unfavourited, and the icon is
        // updated to match.
        isCollection = !isCollection;
        if ("success".equals(data)) {
            switch (tag) {
                case 0:
                    ToastUtil.showToast(getString(R.string.collected));
                    productContent.setIsFavorites("1");
                    ivCollection.setImageResource(R.drawable.toolbar_collection_red);
                    MobclickAgent.onEvent(getApplicationContext(), "QPProductGoodsFavoriteClick");
                    break;
                case 1:
                    ToastUtil.showToast(getString(R.string.cancel_collection));
                    productContent.setIsFavorites("0");
                    ivCollection.setImageResource(R.drawable.toolbar_collection_white);
                    break;
            }
        }
    }

    @Override
    public void collectionFaild(String msg) {
        // CollectionError sets the local state to favourited without changing the icon.
        // UpdateError is ignored, and any other message goes through checkState and a toast.
        isCollection = !isCollection;
        if (ErrorCode.CollectionError.equals(msg)) {
            ToastUtil.showToast(getString(R.string.collection_error));
            productContent.setIsFavorites("1"); //更改收藏状态
        } else if (ErrorCode.UpdateError.equals(msg)) {
        } else {
            checkState(msg);
            showToast(msg);
        }
    }

    @Override
    public void getCarNumberSuccess(String num) {
        // The num argument is not used; the badge is redrawn from the stored count and hidden when
        // nobody is logged in.
        bus.post("hideOrderCarBadge", "");
        if (loginEntity != null) {
            String carNumber = SharedUtil.getString("number") != null ? SharedUtil.getString("number") : "";
            if (!carNumber.trim().equals("") && !carNumber.trim().equals("0"))
                rightTipBtn.setAlpha(1f);
            else
                rightTipBtn.setAlpha(0f);
            rightTipBtn.setText(carNumber);
        } else
            rightTipBtn.setAlpha(0f);
    }

    @Override
    public void getCarNumberError(String msg) {
        // Null-checked so a late failure after the views are gone does nothing; otherwise the
        // badge is hidden and emptied.
        if (null != rightTipBtn) {
            rightTipBtn.setAlpha(0f);
            rightTipBtn.setText("");
        }
    }

    /**
     * 分享
     */
    private void shareImage() {
        // The share presenter is created on first use and reused. The request asks for a type "4"
        // share image for this product, and the result comes back to success or failed.
        if (null == sharePresenter)
            sharePresenter = new SharePresenter(this);
        params = new HashMap<>();
        params.put("a", "share");
        params.put("type", "4");
        params.put("id", shopId);
        if (null != loginEntity)
            params.put("sessionid", loginEntity.getSessionid());
        sharePresenter.getShareImg(mContext, params);
    }

    /**
     * If target_id is JSON with a teacher_id, the teacher page opens. If parsing fails or the key
     * is missing, the comment page for this product opens instead.
     */
    @Override
    public void visitSuccess(String strId, String target_id) {
        String teacher_id = "";
        try {
            JSONObject jsonObject = new JSONObject(target_id);
            teacher_id = jsonObject.getString("teacher_id");
            Bundle bundle = new Bundle();
            bundle.putString("author_id", teacher_id);
            IntentUtils.startActivity(mContext, TeacherActivity.class, "author_id", bundle);
        } catch (JSONException e) {
            //跳往评论页
            Bundle bundle = new Bundle();
            bundle.putString("comment_id", productContent.getProductId());
            bundle.putString("target_type", "product");
            IntentUtils.startActivity(mContext, CommentActivity.class, "commentBundle", bundle);
        }
    }

    @Override
    public void visitError() {
        ToastUtil.showToast(getString(R.string.load_error));
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every click starts by clearing the buy-now flag, so only the buy-now branch can
            // leave it set for the chooser.
            nowBuyTag = false;
            switch (v.getId()) {
                case R.id.close_choose_car:  // 关闭说选择产品view
                    chooseStoreView.dismiss();
                    break;
                case R.id.iv_collection: //收藏
                    tag = 2;
                    // tag is set before the login check, so if checkIsLogin does not return true,
                    // onActivityResult can replay the favourite toggle. The request waits for the
                    // product to load and for the guard to be free.
                    if (CheckIsLogin.checkIsLogin(ShopDetailsActivity.this, FinalInteger.INAPPLOGIN)) {
                        if (isCollection && productContent != null) {
                            isCollection = !isCollection;
                            params = new HashMap<>();
                            params.put("sessionid", loginEntity.getSessionid());
                            params.put("type", "6");
                            params.put("id", productContent.getProductId());

                            switch (Integer.parseInt(productContent.getIsFavorites())) {
                                case 0:
                                    params.put("a", "addFavorite");
                                    collectionPresenter.optionCollection(mContext, TUrl.FAVORITE,
                                            "加载中...", params, null, 0);
                                    break;
                                case 1:
                                    params.put("a", "deleteFavorite");
                                    collectionPresenter.optionCollection(mContext, TUrl.FAVORITE,
                                            "加载中...", params, null, 1);
                                    break;
                                default:
                                    isCollection = true;
                                    break;
                            }
                        }
                    }
                    break;
                case R.id.iv_share:  //分享
                    shareImage();
                    break;
                case R.id.now_buy_txt: //现在购买
                    tag = 1;
                    // Stock is checked before login, so an out-of-stock product never asks the
                    // user to log in; tag is still set to 1.
                    if (isHaveStock && CheckIsLogin.checkIsLogin(ShopDetailsActivity.this, FinalInteger.INAPPLOGIN)) {
                        if (isHaveStock) {
                            nowBuyTag = true;
                            chooseStoreView.showAtLocation((View) findViewById(R.id.store_main),
                                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                    break;
                case R.id.add_to_car_txt: //加入购物车
                case R.id.choose_format_linear: //产品规格选择
                    tag = 0;
                    // Add to cart and the spec row share one path. The chooser opens with
                    // nowBuyTag false, so confirming adds to the cart.
                    if (isHaveStock && CheckIsLogin.checkIsLogin(ShopDetailsActivity.this, FinalInteger.INAPPLOGIN)) {
                        if (isHaveStock) {
                            chooseStoreView.showAtLocation((View) findViewById(R.id.store_main),
                                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                    break;
                case R.id.package_customer:  //客服
                    // The service dialog is built on the first tap and reused after that. It does
                    // not set tag, because it needs no login.
                    if (customPhotoDialog == null)
                        customPhotoDialog = new CustomDialog.Builder(mContext)
                                .setTitle(getString(R.string.service_phone))
                                .setMessage("400-000-0000")
                                .setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in; the user still has to place the call.
                                        Intent intent = new Intent("android.intent.action.DIAL",
                                                Uri.parse("tel:400-000-0000"));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create();
                    customPhotoDialog.show();
                    break;
                case R.id.store_car_frame: // 小车
                    // Opens the cart page right away when logged in; otherwise tag 3 lets
                    // onActivityResult open it after login.
                    tag = 3;
                    if (CheckIsLogin.checkIsLogin(ShopDetailsActivity.this, FinalInteger.INAPPLOGIN)) {
                        IntentUtils.startActivity(mContext, StoreCarActivity.class, "", null);
                        BaseApplication.addOrderActivity(ShopDetailsActivity.this);
                    }
                    break;
            }
        }
    };

    @Subscribe(
            tags = {
                    @Tag("hideOrderCarBadge")
            }
    )
    public void updateBadge(String str) {
        String carNumber = SharedUtil.getString("number") != null ? SharedUtil.getString("number") : "";
        if (!"".equals(carNumber.trim()) && !"0".equals(carNumber.trim()))
            rightTipBtn.setAlpha(1f);
        else
            rightTipBtn.setAlpha(0f);
        rightTipBtn.setText(carNumber);
    }

    @Subscribe(
            tags = {
                    @Tag("tagUpdateDetailsUserInfo")
            }
    )
    public void updateUserInfo(String str) {
        reloadLoginEntity();
        bus.post("hideOrderCarBadge", "");
    }

    @Override
    public void success(String webUrl) {
        // The popup is created and given its URL only on the first success. onStop drops it, so
        // the next share after that builds a new one.
        if (sharePopuWindow == null) {
            sharePopuWindow = new SharePhotoPopupWindow(this, this);
            sharePopuWindow.setWebUrl(webUrl);
        }
        sharePopuWindow.showAtLocation(storeMain, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The popup is anchored to the bottom of the root layout.
        MobclickAgent.onEvent(getApplicationContext(), "QPProductGoodsWXShareSuccessClick");
    }

    @Override
    public void failed(String msg) {
        ToastUtil.showToast("分享失败啦");
    }

    @Override
    public void onWxShareClick(Bitmap bitmap) {
        // Shares the chosen bitmap to a WeChat chat with the product title, then closes the popup;
        // the circle variant below differs only in the share target.
        ShareUtils.shareImage(this, bitmap, productContent.getTitle(), SHARE_MEDIA.WEIXIN);
        sharePopuWindow.dismiss();
    }

    @Override
    public void onWxCircleShareClick(Bitmap bitmap) {
        ShareUtils.shareImage(this, bitmap, productContent.getTitle(), SHARE_MEDIA.WEIXIN_CIRCLE);
        sharePopuWindow.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Banner autoplay runs only between onStart and onStop.
        homeBanner.startAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page that getSuccess started, and only once a product has loaded,
        // because the title comes from it.
        if (null != productContent) {
            MobclickAgent.onPageEnd(productContent.getTitle());
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        homeBanner.stopAutoPlay();
        if (null != sharePopuWindow)
            sharePopuWindow = null;
    }

    @Override
    protected void onDestroy() {
        if (chooseStoreView != null)
            chooseStoreView = null;
        if (customPhotoDialog != null)
            customPhotoDialog = null;
        if (sharePopuWindow != null)
            sharePopuWindow = null;
        // The WebView is emptied and destroyed before super.onDestroy. BaseApplication's dialog
        // activity is cleared to undo the registration made in init.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        BaseApplication.setDialogActivity(null);
        super.onDestroy();
    }
}

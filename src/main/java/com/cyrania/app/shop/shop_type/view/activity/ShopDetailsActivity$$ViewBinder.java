/*
 * Connects each @Bind field of ShopDetailsActivity to its view in the inflated layout, and later
 * drops those references. bind looks up every id through the ButterKnife Finder on the given
 * source, casts the view to the field's type and stores it on the target. unbind sets the same
 * fields back to null. The two methods cover the same 37 fields, so a new @Bind field in the
 * activity needs both a lookup here and a reset in unbind.
 */
package com.cyrania.app.shop.shop_type.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

/**
 * The type parameter is bounded by ShopDetailsActivity, so the binder can write the activity's
 * package-private fields directly and also serves subclasses of it.
 */
public class ShopDetailsActivity$$ViewBinder<T extends com.cyrania.app.shop.shop_type.view.activity.ShopDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; it only carries the found view from
    // findRequiredView to castView.
    View view;
    // Each field takes two steps. findRequiredView fails when the id is absent from the source,
    // and its last argument names the field in that failure message. castView then converts the
    // view to the field's declared type, for example ImageView here.
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection'");
    target.ivCollection = finder.castView(view, R.id.iv_collection, "field 'ivCollection'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.home_banner, "field 'homeBanner'");
    target.homeBanner = finder.castView(view, R.id.home_banner, "field 'homeBanner'");
    // The layout id here is progress while the field is progressBar, so the description string
    // names the field and not the id.
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.tag_txt, "field 'tagTxt'");
    target.tagTxt = finder.castView(view, R.id.tag_txt, "field 'tagTxt'");
    view = finder.findRequiredView(source, R.id.price_txt, "field 'priceTxt'");
    target.priceTxt = finder.castView(view, R.id.price_txt, "field 'priceTxt'");
    view = finder.findRequiredView(source, R.id.original_price_txt, "field 'originalPriceTxt'");
    target.originalPriceTxt = finder.castView(view, R.id.original_price_txt, "field 'originalPriceTxt'");
    view = finder.findRequiredView(source, R.id.choose_format_linear, "field 'chooseFormatLinear'");
    target.chooseFormatLinear = finder.castView(view, R.id.choose_format_linear, "field 'chooseFormatLinear'");
    // The cast target is MyListView, taken from the field declaration, so the view in the layout
    // must be of that class or a subclass.
    view = finder.findRequiredView(source, R.id.specification_list_view, "field 'specificationListView'");
    target.specificationListView = finder.castView(view, R.id.specification_list_view, "field 'specificationListView'");
    view = finder.findRequiredView(source, R.id.specification_linear, "field 'specificationLinear'");
    target.specificationLinear = finder.castView(view, R.id.specification_linear, "field 'specificationLinear'");
    // Binding only stores the reference; the activity's onDestroy is what actually destroys this
    // WebView.
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.author_view, "field 'authorView'");
    target.authorView = finder.castView(view, R.id.author_view, "field 'authorView'");
    view = finder.findRequiredView(source, R.id.author_intro, "field 'authorIntro'");
    target.authorIntro = finder.castView(view, R.id.author_intro, "field 'authorIntro'");
    view = finder.findRequiredView(source, R.id.author_head_img, "field 'authorHeadImg'");
    target.authorHeadImg = finder.castView(view, R.id.author_head_img, "field 'authorHeadImg'");
    view = finder.findRequiredView(source, R.id.author_name_txt, "field 'authorNameTxt'");
    target.authorNameTxt = finder.castView(view, R.id.author_name_txt, "field 'authorNameTxt'");
    view = finder.findRequiredView(source, R.id.author_address_txt, "field 'authorAddressTxt'");
    target.authorAddressTxt = finder.castView(view, R.id.author_address_txt, "field 'authorAddressTxt'");
    view = finder.findRequiredView(source, R.id.author_intro_txt, "field 'authorIntroTxt'");
    target.authorIntroTxt = finder.castView(view, R.id.author_intro_txt, "field 'authorIntroTxt'");
    view = finder.findRequiredView(source, R.id.author_linear, "field 'authorLinear'");
    target.authorLinear = finder.castView(view, R.id.author_linear, "field 'authorLinear'");
    view = finder.findRequiredView(source, R.id.brand_intro, "field 'brandIntro'");
    target.brandIntro = finder.castView(view, R.id.brand_intro, "field 'brandIntro'");
    view = finder.findRequiredView(source, R.id.brand_linear, "field 'brandLinear'");
    target.brandLinear = finder.castView(view, R.id.brand_linear, "field 'brandLinear'");
    view = finder.findRequiredView(source, R.id.problem_intro, "field 'problemIntro'");
    target.problemIntro = finder.castView(view, R.id.problem_intro, "field 'problemIntro'");
    view = finder.findRequiredView(source, R.id.problem_list_view, "field 'problemListView'");
    target.problemListView = finder.castView(view, R.id.problem_list_view, "field 'problemListView'");
    // webContent is cast to NestedScrollView, and the activity attaches its scroll listener to it
    // to restyle the toolbar.
    view = finder.findRequiredView(source, R.id.web_content, "field 'webContent'");
    target.webContent = finder.castView(view, R.id.web_content, "field 'webContent'");
    view = finder.findRequiredView(source, R.id.package_customer, "field 'packageCustomer'");
    target.packageCustomer = finder.castView(view, R.id.package_customer, "field 'packageCustomer'");
    view = finder.findRequiredView(source, R.id.right_tip_btn, "field 'rightTipBtn'");
    target.rightTipBtn = finder.castView(view, R.id.right_tip_btn, "field 'rightTipBtn'");
    view = finder.findRequiredView(source, R.id.store_car_frame, "field 'storeCarFrame'");
    target.storeCarFrame = finder.castView(view, R.id.store_car_frame, "field 'storeCarFrame'");
    view = finder.findRequiredView(source, R.id.add_to_car_txt, "field 'addToCarTxt'");
    target.addToCarTxt = finder.castView(view, R.id.add_to_car_txt, "field 'addToCarTxt'");
    view = finder.findRequiredView(source, R.id.now_buy_txt, "field 'nowBuyTxt'");
    target.nowBuyTxt = finder.castView(view, R.id.now_buy_txt, "field 'nowBuyTxt'");
    view = finder.findRequiredView(source, R.id.store_main, "field 'storeMain'");
    target.storeMain = finder.castView(view, R.id.store_main, "field 'storeMain'");
    view = finder.findRequiredView(source, R.id.brand_head_img, "field 'brandHeadImg'");
    target.brandHeadImg = finder.castView(view, R.id.brand_head_img, "field 'brandHeadImg'");
    view = finder.findRequiredView(source, R.id.brand_name_txt, "field 'brandNameTxt'");
    target.brandNameTxt = finder.castView(view, R.id.brand_name_txt, "field 'brandNameTxt'");
    view = finder.findRequiredView(source, R.id.brand_address_txt, "field 'brandAddressTxt'");
    target.brandAddressTxt = finder.castView(view, R.id.brand_address_txt, "field 'brandAddressTxt'");
    view = finder.findRequiredView(source, R.id.brand_intro_txt, "field 'brandIntroTxt'");
    target.brandIntroTxt = finder.castView(view, R.id.brand_intro_txt, "field 'brandIntroTxt'");
    // toolbarText is the last lookup. Order makes no difference here, because each lookup is
    // independent of the others.
    view = finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarText'");
    target.toolbarText = finder.castView(view, R.id.toolbar_text, "field 'toolbarText'");
  }

  /**
   * unbind only clears references, so the views can be collected once the activity is gone. It
   * does not change or destroy any view, and it leaves alone the activity fields that are not
   * bound.
   */
  @Override
  public void unbind(T target) {
    // Each reset mirrors one assignment in bind. A field left out here would keep its view
    // reachable after unbinding.
    target.backImg = null;
    target.ivCollection = null;
    target.ivShare = null;
    target.toolbar = null;
    target.homeBanner = null;
    target.progressBar = null;
    target.titleTxt = null;
    target.tagTxt = null;
    target.priceTxt = null;
    target.originalPriceTxt = null;
    target.chooseFormatLinear = null;
    target.specificationListView = null;
    target.specificationLinear = null;
    target.webView = null;
    target.authorView = null;
    target.authorIntro = null;
    target.authorHeadImg = null;
    target.authorNameTxt = null;
    target.authorAddressTxt = null;
    target.authorIntroTxt = null;
    target.authorLinear = null;
    target.brandIntro = null;
    target.brandLinear = null;
    target.problemIntro = null;
    target.problemListView = null;
    target.webContent = null;
    target.packageCustomer = null;
    target.rightTipBtn = null;
    target.storeCarFrame = null;
    target.addToCarTxt = null;
    target.nowBuyTxt = null;
    target.storeMain = null;
    target.brandHeadImg = null;
    target.brandNameTxt = null;
    target.brandAddressTxt = null;
    target.brandIntroTxt = null;
    target.toolbarText = null;
  }
}

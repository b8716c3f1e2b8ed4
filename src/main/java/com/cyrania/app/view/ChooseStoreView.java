/*
 * A bottom-sheet popup that lets a shopper pick one product variant by choosing one value in each
 * attribute group. It shows the matched variant's picture, name, price and stock, and offers a
 * quantity stepper bounded by that stock. The caller builds it from an Activity, then calls
 * setListener, setProductContent and setWindowData, then showAtLocation, and afterwards reads
 * getSubId, getSubBean and getChooseNumber. The methods share a small set of fields: stateMap
 * (group type to chosen attr_id) drives both the per-value stock totals built by refreshStoreData
 * and the variant lookup in getStyleData. That lookup sets subBean, subId and maxNumber. Showing
 * the popup dims the Activity window and every dismissal restores it.
 */
package com.cyrania.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.shop.shop_type.entity.ProductContent;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The PopupWindow itself owns the inflated layout, the attribute grids and the selection state;
 * all of its methods touch views, so they run on the UI thread.
 */
public class ChooseStoreView extends PopupWindow {
    /**
     * Held as an Activity because the dimming code changes its window attributes; the constructor
     * casts, so any other Context throws ClassCastException.
     */
    private Activity mContext;
    private View view;
    private ImageView chooseCarImg, closeChooseCar;
    private TextView chooseCarTitle, chooseCarPrice;
    private CicleAddAndSubView addSubBtn;
    private TextView someNumberTxt, someNumberStr, storeCarAddConfrim;
    private LinearLayout storeContentMain;
    private RelativeLayout storeMainPop;
    private LinearLayout styleLinear;
    /**
     * One entry per attribute group the user has chosen, keyed by group type. Choosing a second
     * value in the same group overwrites the key, so its size counts groups chosen, not clicks.
     */
    private Map<String, String> stateMap;
    private Map<String, String> statePosition;
    private Map<String, ProductContent.AttrsBean.ValuesBean> stateObject;
    /**
     * The variant currently matched; stays null until getStyleData finds a match or
     * setWindowData's default path assigns one.
     */
    private ProductContent.ProductSubsBean subBean = null;
    /**
     * Quantity to buy; starts at 1, follows the stepper callbacks and is clamped to maxNumber
     * whenever a variant is matched.
     */
    private int chooseNumber = 1;
    /**
     * Stock of the matched variant as an int. While it is 0, the add callback never takes its
     * at-maximum branch.
     */
    private int maxNumber = 0;
    private String subId = "0";
    /**
     * Silences the first "can't add more" toast. The first time the add callback reports the
     * maximum it only clears this flag; later reports toast, until a subtract that passes the
     * stock checks sets it back.
     */
    private boolean isFirst = true;
    private ProductContent productContent;
    private View.OnClickListener onClickListener;

    /**
     * Inflating and wiring happen here, so every view field is ready before any setter runs.
     */
    public ChooseStoreView(Context context) {
        this.mContext = (Activity) context;
        init(context);
    }

    /**
     * Stores the given map itself as the selection; later clicks change that same map.
     */
    public void setStateMap(Map<String, String> maps) {
        stateMap = maps;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public ProductContent.ProductSubsBean getSubBean() {
        return subBean;
    }

    public int getChooseNumber() {
        return chooseNumber;
    }

    /**
     * Comparing this with getAllStyleNumber tells the caller whether every group has a choice.
     */
    public int getSelectStyleNumber() {
        return stateMap.size();
    }

    /**
     * Needs setProductContent to have run, otherwise productContent is null.
     */
    public int getAllStyleNumber() {
        return productContent.getAttrs().size();
    }

    /**
     * Fills the header from the product as a whole, using its first cover or an empty URL when
     * there is none. It then sets the stock/confirm area by status: "0" means off the shelf, which
     * disables the stepper and turns confirm into a plain dismiss. Must precede setWindowData,
     * which reads productContent throughout.
     */
    public void setProductContent(ProductContent productContent) {
        this.productContent = productContent;
        GlideUtil.glideLoadImg(productContent.getCover() != null && productContent.getCover().size() > 0 ? productContent.getCover().get(0) : "",
                chooseCarImg, R.drawable.error_img_bg);
        chooseCarTitle.setText(productContent.getName());
        // Clears any stock text left from an earlier product before the status branch writes its
        // own.
        someNumberTxt.setText("");
        if ("0".equals(productContent.getStatus())) {//下架
            someNumberStr.setVisibility(View.GONE);
            someNumberTxt.setText(mContext.getString(R.string.under_the_shelf));
            storeCarAddConfrim.setText(mContext.getString(R.string.under_the_shelf));
            addSubBtn.setViewEnable(false);
            someNumberTxt.setTextColor(mContext.getResources().getColor(R.color.red_FF5252));
            enableCommitButton(false);
        } else {
            showOnSale();
        }

        // Missing prices count as "0". Example: min "10", max "25" gives "￥ 10 ~ 25"; min "9.9"
        // and max " 9.9" compare equal after trimming and give "￥ 9.9".
        String maxStr = (productContent.getPriceMax() == null) ? "0" : productContent.getPriceMax();
        String minStr = (productContent.getPriceMin() == null) ? "0" : productContent.getPriceMin();
        if (maxStr.trim().equals(minStr.trim())) {
            chooseCarPrice.setText("￥ " + minStr);
        } else {
            chooseCarPrice.setText("￥ " + minStr + " ~ " + maxStr);
        }
    }

    /** On sale: the count shows in grey, the stepper works and confirm carries its word. */
    private void showOnSale() {
        someNumberStr.setVisibility(View.VISIBLE);
        someNumberTxt.setTextColor(mContext.getResources().getColor(R.color.gray909090));
        addSubBtn.setViewEnable(true);
        storeCarAddConfrim.setText(mContext.getString(R.string.confirm));
        enableCommitButton(true);
    }

    /**
     * The disabled state swaps the caller's listener for one that just dismisses and greys the
     * button. The enabled state reinstates the listener kept by setListener, so setListener should
     * run before anything enables the button.
     */
    private void enableCommitButton(boolean enable) {
        if (!enable) {
            storeCarAddConfrim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            storeCarAddConfrim.setBackgroundResource(R.drawable.store_car_gray_btn);
            storeCarAddConfrim.setTextColor(mContext.getResources().getColor(R.color.gray909090));
        } else {
            storeCarAddConfrim.setOnClickListener(onClickListener);
            storeCarAddConfrim.setBackgroundResource(R.drawable.store_car_btn);
            storeCarAddConfrim.setTextColor(mContext.getResources().getColor(R.color.black303030));
        }
    }

    /**
     * Only moves the stepper; chooseNumber changes only through the stepper's own callbacks.
     */
    public void setProductNumber(int number) {
        addSubBtn.setInitial(number);
    }

    /**
     * Writes the count only for a product with status "1" and a stock other than "0"; in every
     * other case the text stays as it was.
     */
    public void setSomeNumberTxt(String number) {
        if ("1".equals(productContent.getStatus())) {
            if (!"0".equals(number)) {
                someNumberTxt.setText(number);
            }
        }
    }

    /**
     * May return a stock figure or the no-stock or off-shelf label, whichever was written last.
     */
    public String getSomeNumberTxt() {
        return someNumberTxt.getText().toString().trim();
    }

    /**
     * Inflated without a parent, so the popup's own width and height settings below decide its
     * size.
     */
    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.store_choose_to_car_pop, null);
        initView(view);
    }

    private void initView(View view) {
        chooseCarImg = (ImageView) getView(R.id.choose_car_img);
        chooseCarTitle = (TextView) getView(R.id.choose_car_title);
        chooseCarPrice = (TextView) getView(R.id.choose_car_price);
        closeChooseCar = (ImageView) getView(R.id.close_choose_car);
        addSubBtn = (CicleAddAndSubView) getView(R.id.add_sub_btn);
        someNumberTxt = (TextView) getView(R.id.some_number_txt);
        someNumberStr = (TextView) getView(R.id.some_number_str);
        storeCarAddConfrim = (TextView) getView(R.id.store_car_add_confrim);
        storeContentMain = (LinearLayout) getView(R.id.store_content_main);
        storeMainPop = (RelativeLayout) getView(R.id.store_main_pop);
        styleLinear = (LinearLayout) getView(R.id.style_linear);
        // The grid, adapter and selection containers are created once here; setWindowData only
        // clears and refills them.
        myGridViews = new ArrayList<MyGridView>();
        adapters = new ArrayList<ColorAdapter>();
        stateMap = new HashMap<String, String>();

        statePosition = new HashMap<String, String>();
        stateObject = new HashMap<String, ProductContent.AttrsBean.ValuesBean>();

        // Full width and content height make it a bottom sheet. Focusable lets it take key and
        // touch input, and the transparent drawable leaves the layout's own background visible.
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        // The root view consumes every touch. Lifting a finger above the top edge of
        // store_content_main closes the popup. Example: with the content top at 300 px, a release
        // at y=120 dismisses, one at y=450 does not.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view1, MotionEvent event) {
                int top = view.findViewById(R.id.store_content_main).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // Undoes the 0.2 dimming from showAtLocation, whatever path caused the dismissal.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1.0f;
                mContext.getWindow().setAttributes(params);
            }
        });
        // Add callback: when the count text shows the no-stock or off-shelf label, it only toasts.
        // Those checks compare against the exact strings written by getStyleData and
        // setProductContent, so the labels must stay in sync.
        addSubBtn.setOnNumberChangeListener(new CicleAddAndSubView.OnNumberChangeListener() {
            @Override
            public void onAddNumChange(int value) {
                String stockText = someNumberTxt.getText().toString();
                if (stockText.equals(mContext.getString(R.string.no_have_stock))) {
                    ToastUtil.showToast(mContext.getString(R.string.current_store_no_stock));
                    return;
                } else if (stockText.equals(mContext.getString(R.string.under_the_shelf))) {
                    ToastUtil.showToast(mContext.getString(R.string.current_store_is_shelf));
                    return;
                } else if (maxNumber > 0 && value == maxNumber) {
                    chooseNumber = value;
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        ToastUtil.showToast(mContext.getString(R.string.can_not_add_more));
                    }
                }
                // A variant with exactly one in stock pins the minimum at 1.
                if (maxNumber == 1) {
                    addSubBtn.setMinValue(1);
                }
            }

            @Override
            public void onSubNumChange(int value) {
                String stockText = someNumberTxt.getText().toString();
                if (stockText.equals(mContext.getString(R.string.no_have_stock))) {
                    ToastUtil.showToast(mContext.getString(R.string.current_store_no_stock));
                } else if (stockText.equals(mContext.getString(R.string.under_the_shelf))) {
                    ToastUtil.showToast(mContext.getString(R.string.current_store_is_shelf));
                } else {
                    isFirst = true;
                    if (maxNumber > 0 && value <= maxNumber) {
                        chooseNumber = value;
                    }
                    if (maxNumber == 1) {
                        addSubBtn.setMinValue(1);
                    }
                }
            }
        });
        // maxNumber is still 0 here, so the stepper starts at 0 with minimum 1 until data arrives;
        // setWindowData and getStyleData set the real bounds.
        addSubBtn.setInitial(maxNumber);//默认值次数
        addSubBtn.setMinValue(1);//最小值
        closeChooseCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A second stepper listener that records every reported value, regardless of the
        // stock-label checks in the callbacks above.
        addSubBtn.setOnNumChangeListener(new CicleAddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                chooseNumber = num;
            }
        });
    }

    /**
     * Dims the Activity to 20% opacity once the popup is shown; the dismiss listener sets it back
     * to full.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.2f;
        mContext.getWindow().setAttributes(params);
    }


    /**
     * Rebuilds the attribute area from scratch. An empty list yields one default group, labelled
     * with the colour string, holding one pre-selected cell backed by the first variant, or by a
     * placeholder when there are none. A non-empty list yields a label and a four-column grid per
     * group. A null list leaves the area empty.
     */
    public void setWindowData(List<ProductContent.AttrsBean> list) {//设置数据
        myGridViews.clear();
        styleLinear.removeAllViews();
        adapters.clear();
        myGridViews.clear();
        if (list != null) {
            int listSize = list.size();
            if (listSize == 0) {
                TextView btn = new TextView(mContext);
                btn.setText(mContext.getString(R.string.color));
                btn.setPadding(0, 80, 0, 20);

                MyGridView myGridView = new MyGridView(mContext);
                myGridView.setColumnWidth(137);
                myGridView.setHorizontalSpacing(20);
                myGridView.setVerticalSpacing(20);
                myGridView.setNumColumns(4);
                ColorAdapter adapter = new ColorAdapter();
                // Runs the lookup against the current selection to refresh the header; whatever
                // variant it picks is replaced just below by the first variant or the placeholder.
                getStyleData();
                ProductContent.AttrsBean.ValuesBean v = new ProductContent.AttrsBean.ValuesBean();
                NewAttrValue av = new NewAttrValue();
                // The product must carry a non-null variant list here, or this call throws.
                if (productContent.getProduct_subs().size() > 0) {
                    subBean = productContent.getProduct_subs().get(0);
                    av.setStock(subBean.getStock());
                    av.setValue(mContext.getString(R.string.default_str_3));
                    av.setAttr_id("0");
                    av.setSelect(true);
                } else {
                    // Placeholder variant with sub_id "-1" and zero stock, so the stepper ends up
                    // with minimum 0 and maximum 0.
                    subBean = new ProductContent.ProductSubsBean();
                    subBean.setSub_id("-1");
                    subBean.setStock("0");
                    subBean.setPrice("0.0");
                    av.setStock("0");
                    av.setValue(mContext.getString(R.string.default_str_3));
                    av.setAttr_id("0");
                    av.setSelect(true);
                }
                v.setCheck(true);
                v.setHaveData(true);
                v.setValue(mContext.getString(R.string.default_str_3));
                v.setAttr_id("0");
                subId = subBean.getSub_id();
                String stockTxt = productContent.getProduct_subs().size() > 0 ? subBean.getStock() : "0";
                setSomeNumberTxt(stockTxt);
                // Both branches of the start value give 1. For a stock of "5" the stepper starts
                // at 1 with minimum 1 and maximum 5. A non-numeric stock throws
                // NumberFormatException.
                addSubBtn.setInitial(Integer.parseInt(stockTxt) != 1 ? 1 : Integer.parseInt(stockTxt));
                addSubBtn.setMinValue(Integer.parseInt(stockTxt) > 0 ? 1 : 0);
                addSubBtn.setMaxValue(Integer.parseInt(stockTxt));
                maxNumber = Integer.parseInt(stockTxt);
                List<NewAttrValue> list1 = new ArrayList<NewAttrValue>();
                list1.add(av);
                adapter.setData(list1);
                myGridView.setAdapter(adapter);
                styleLinear.addView(btn);
                styleLinear.addView(myGridView);
                adapters.add(adapter);
                myGridViews.add(myGridView);
            } else {
                // Computes each value's available stock under the current selection before the
                // grids are filled.
                refreshStoreData();
                for (int i = 0; i < list.size(); i++) {
                    // A missing type becomes "-1"; the type must be a numeric string because it is
                    // parsed into the adapter's int type below.
                    String type = (list.get(i).getType() == null) ? "-1" : list.get(i).getType();
                    list.get(i).getValues().get(0).getAttr_id();
                    // Grid highlighting comes from NewAttrValue.isSelect, not from this flag.
                    // get(0) needs every group to have at least one value.
                    list.get(i).getValues().get(0).setCheck(true);

                    TextView btn = new TextView(mContext);
                    btn.setText(list.get(i).getType_label());
                    btn.setPadding(0, 80, 0, 20);

                    MyGridView myGridView = new MyGridView(mContext);
                    myGridView.setColumnWidth(137);
                    myGridView.setHorizontalSpacing(20);
                    myGridView.setVerticalSpacing(20);

                    // Grid taps: a zero-stock cell is ignored. Tapping the chosen cell clears its
                    // group; any other cell replaces the group's choice. Then it recomputes stock
                    // for every value, refills every grid with its own group's values and fresh
                    // select flags, and looks up the matching variant again.
                    MyOnItemClickListener myItemListener = new MyOnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            NewAttrValue mAttrsBean = (NewAttrValue) parent.getItemAtPosition(position);
                            if (Integer.parseInt(mAttrsBean.getStock()) == 0) {
                                return;
                            }

                            if (mAttrsBean.isSelect) {
                                stateMap.remove(mAttrsBean.getType());
                            } else {
                                stateMap.put(mAttrsBean.getType(), mAttrsBean.getAttr_id());
                            }
                            refreshStoreData();//刷新数据,获取最新的选择数据
                            for (ColorAdapter adapter : adapters) {
                                // The adapter's int type turns back into a string to filter
                                // values; type 3 becomes "3", which matches values whose type is
                                // "3".
                                String typeId = adapter.getType() + "";
                                List<NewAttrValue> data = new ArrayList<NewAttrValue>();
                                for (NewAttrValue att : newAttrValues) {
                                    String type = att.getType();
                                    if (stateMap.containsKey(att.getType()) && stateMap.get(att.getType()).equals(att.getAttr_id())) {
                                        att.setSelect(true);
                                    } else {
                                        att.setSelect(false);
                                    }
                                    if (typeId.equals(type)) {
                                        data.add(att);
                                    }
                                }
                                adapter.setData(data);
                                adapter.notifyDataSetChanged();
                            }
                            getStyleData();
                        }
                    };
                    myItemListener.setSubAttrsBeans(list.get(i).getValues());
                    myItemListener.setAttrsBean(list.get(i));
                    myItemListener.setType(i);

                    myGridView.setOnItemClickListener(myItemListener);
                    ColorAdapter adapter = new ColorAdapter();
                    // This int is what the click handler uses later to route values to the right
                    // grid.
                    adapter.setType(Integer.parseInt(type));
                    List<NewAttrValue> data = new ArrayList<NewAttrValue>();
                    // Select flags are set here only for groups already in stateMap; values in
                    // other groups keep the false that refreshStoreData gave them.
                    for (NewAttrValue att : newAttrValues) {
                        if (type.equals(att.getType())) {
                            if (stateMap.containsKey(att.getType())) {
                                if (stateMap.get(att.getType()).equals(att.getAttr_id())) {
                                    att.setSelect(true);
                                } else {
                                    att.setSelect(false);
                                }
                            }
                            data.add(att);//添加种类
                        }
                    }
                    setColorAdapter(myGridView, adapter, data);
                    styleLinear.addView(btn);
                    styleLinear.addView(myGridView);
                    adapters.add(adapter);
                    myGridViews.add(myGridView);
                }
                // After every grid is built, looks up the variant for the current selection so the
                // header and stepper reflect it.
                getStyleData();
            }
        }
    }

    /**
     * Picks the first variant whose every attribute pair (type, attr_id) equals the chosen value
     * for that type. Example: with choices {1:"12", 2:"30"}, a variant with (1,12),(2,30) matches
     * 2 of 2 and is taken, while (1,12),(2,31) matches 1 of 2 and is skipped. With only {1:"12"}
     * chosen, a two-attribute variant matches 1 of 2, so nothing is taken and subBean keeps its
     * earlier value.
     */
    private void getStyleData() {
        List<ProductContent.ProductSubsBean> subsBeans = productContent.getProduct_subs();
        if (subsBeans != null && subsBeans.size() > 0) {
            for (int i = 0; i < subsBeans.size(); i++) {
                List<ProductContent.ProductSubsBean.ProductAttrsBean> mSubAttrsBean = subsBeans.get(i).getProduct_attrs();
                int matched = 0;
                for (int j = 0; j < mSubAttrsBean.size(); j++) {
                    String type = mSubAttrsBean.get(j).getType();
                    String attrId = mSubAttrsBean.get(j).getAttr_id();
                    for (String key : stateMap.keySet()) {
                        if (attrId.equals(stateMap.get(key)) && type.equals(key)) {
                            matched++;
                            break;
                        }
                    }
                }
                if (matched == mSubAttrsBean.size()) {
                    subBean = subsBeans.get(i);
                    subId = subBean.getSub_id();
                    break;
                }
            }
        }
        // Runs for the newly matched variant or for one kept from before. The header switches to
        // the variant's cover, name and single price, and the off-shelf status wins over the
        // no-stock state.
        if (subBean != null) {
            GlideUtil.glideLoadImg(subBean.getCover().size() > 0 ? subBean.getCover().get(0) : "",
                    chooseCarImg, R.drawable.error_img_bg);
            chooseCarTitle.setText(subBean.getName());
            chooseCarPrice.setText("￥ " + subBean.getPrice());
            addSubBtn.setViewEnable(true);
            if (!"0".equals(productContent.getStatus())) {
                someNumberTxt.setText(subBean.getStock() + "");
            }
            if ("0".equals(productContent.getStatus())) {//下架
                someNumberStr.setVisibility(View.GONE);
                someNumberTxt.setText(mContext.getString(R.string.under_the_shelf));
                addSubBtn.setViewEnable(false);
                someNumberTxt.setTextColor(mContext.getResources().getColor(R.color.red_FF5252));
                storeCarAddConfrim.setText(mContext.getString(R.string.under_the_shelf));
                enableCommitButton(false);
            } else if ("0".equals(subBean.getStock())) {//没有库存
                someNumberStr.setVisibility(View.GONE);
                someNumberTxt.setText(mContext.getString(R.string.no_have_stock));
                someNumberTxt.setTextColor(mContext.getResources().getColor(R.color.red_FF5252));
                addSubBtn.setViewEnable(false);
                storeCarAddConfrim.setText(mContext.getString(R.string.no_have_stock));
                enableCommitButton(false);
            } else {
                showOnSale();
            }
            // The variant's stock becomes the stepper's maximum; a non-numeric stock throws
            // NumberFormatException.
            maxNumber = Integer.parseInt(subBean.getStock());
            addSubBtn.setMaxValue(maxNumber);

            // With stock available, the stepper restarts at 1, and a quantity above the stock is
            // cut down. Example: chooseNumber 8 with stock 5 becomes 5, and the stepper shows 5.
            if (maxNumber > 0) {
                addSubBtn.setInitial(1);
                if (chooseNumber > maxNumber) {
                    chooseNumber = maxNumber;
                    addSubBtn.setInitial(chooseNumber);
                }
            }
        }
    }

    /**
     * One grid per attribute group, in the order the groups were added.
     */
    private List<MyGridView> myGridViews;
    /**
     * Adapters parallel to the grids; the click handler walks these to refill every group.
     */
    private List<ColorAdapter> adapters;
    /**
     * Flat list of every value of every group with its computed stock, rebuilt on each
     * refreshStoreData call.
     */
    List<NewAttrValue> newAttrValues;


    /*
   * 更新新的数据
   * */
    private void refreshStoreData() {
        // Gives each value a stock equal to the sum over variants that carry it and also carry the
        // chosen values of all other groups; its own group's choice is ignored. Example with
        // colour (1) and size (2), size "S" chosen, and variants red/S 3, red/M 4, blue/M 2: red
        // gets 3, blue gets 0 (greyed, unclickable), S gets 3, and M gets 4+2=6.
        List<ProductContent.AttrsBean> attrsBeanList = productContent.getAttrs();
        List<ProductContent.ProductSubsBean> subs = productContent.getProduct_subs();
        newAttrValues = new ArrayList<NewAttrValue>();

        for (int i = 0; i < attrsBeanList.size(); i++) {
            //拿到选择类型
            ProductContent.AttrsBean subAttrsBean = productContent.getAttrs().get(i);
            List<ProductContent.AttrsBean.ValuesBean> values = subAttrsBean.getValues();
            for (ProductContent.AttrsBean.ValuesBean av : values) {
                String type = subAttrsBean.getType();
                String attr_id = av.getAttr_id();
                NewAttrValue value = new NewAttrValue();
                value.setAttr_id(attr_id);
                value.setType(type);
                value.setType_lable(subAttrsBean.getType_label());
                value.setValue(av.getValue());
                value.setSelect(false);

                //拿到每一个子条目的内容
                int sum = 0;//总库存
                // Both the product's variant list and each variant's attribute list must be
                // non-null here.
                for (ProductContent.ProductSubsBean object : subs) {
                    List<ProductContent.ProductSubsBean.ProductAttrsBean> mSubAttrsBean = object.getProduct_attrs();

                    //遍历里面的内容 拿到类型 ID
                    for (ProductContent.ProductSubsBean.ProductAttrsBean attrsBean : mSubAttrsBean) {
                        String type2 = attrsBean.getType();
                        if (type.equals(type2)) {//如果有这种类型
                            String attr_id2 = attrsBean.getAttr_id();
                            if (attr_id.equals(attr_id2)) {
                                // 其他类型已选中的值都必须在此款中存在
                                boolean isHasSameKey = true;
                                Iterator iter = stateMap.entrySet().iterator();
                                while (iter.hasNext()) {
                                    Map.Entry entry = (Map.Entry) iter.next();
                                    String key = (String) entry.getKey();
                                    String v = stateMap.get(key);
                                    // The value's own group is skipped, so a value stays
                                    // selectable even when another value in the same group is
                                    // chosen.
                                    if (!key.equals(value.getType())) {
                                        boolean isHasSameValue = false;//是否两种属相呣有相同的值
                                        for (ProductContent.ProductSubsBean.ProductAttrsBean attsBean : mSubAttrsBean) {//下面的款式
                                            String attrId = attsBean.getAttr_id();
                                            String attrType = attsBean.getType();
                                            if (attrId.equals(v) && attrType.equals(key)) {
                                                isHasSameValue = true;
                                                break;
                                            }
                                        }
                                        if (!isHasSameValue) {//没有相同的值
                                            isHasSameKey = false;
                                            break;
                                        }
                                    }
                                }
                                // Variants with zero or negative stock add nothing to the total.
                                int num = Integer.parseInt(object.getStock());//此款的总数
                                if (isHasSameKey && (num > 0)) {
                                    sum += num;
                                }
                                // Stops at the first attribute of this type in the variant, so
                                // each variant counts at most once per value.
                                break;
                            }
                        }
                    }
                }
                // Logs each value's computed stock with its type, id and label.
                Log.i("stock_log", " stock = " + sum + "   typeId  = " + value.getType() + "  attrId = " + value.getAttr_id() + " lable  " + value.getType_lable());
                // Stored as text; getView and the click handler parse it back with parseInt.
                value.setStock(sum + "");
                newAttrValues.add(value);

            }
        }
    }


    /**
     * Every group's grid uses four columns.
     */
    public void setColorAdapter(MyGridView myGridView, ColorAdapter adapter, List<NewAttrValue> values) {
        adapter.setData(values);
        myGridView.setNumColumns(4);
        myGridView.setAdapter(adapter);
    }

    /**
     * Holder for per-group data whose own onItemClick does nothing; all grid behaviour comes from
     * the anonymous subclass built in setWindowData.
     */
    class MyOnItemClickListener implements AdapterView.OnItemClickListener {
        List<ProductContent.AttrsBean.ValuesBean> subAttrsBeans;
        ProductContent.AttrsBean attrsBean;
        private int type = 0;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public ProductContent.AttrsBean getAttrsBean() {
            return attrsBean;
        }

        public void setAttrsBean(ProductContent.AttrsBean attrsBean) {
            this.attrsBean = attrsBean;
        }

        public void setSubAttrsBeans(List<ProductContent.AttrsBean.ValuesBean> subAttrsBeans) {
            this.subAttrsBeans = subAttrsBeans;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }
    }

    /**
     * Renders one group's values as cells; its type is the group's numeric type, used to filter
     * newAttrValues.
     */
    private class ColorAdapter extends BaseAdapter {
        private List<NewAttrValue> data;
        private int type = 0;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setData(List<NewAttrValue> data) {
            this.data = data;
        }

        public List<NewAttrValue> getData() {
            return data;
        }

        /**
         * setData must run before the adapter is attached, or this dereferences null.
         */
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Builds a new cell on every call and ignores convertView. A value in stock shows white on
         * black when selected and with a black border otherwise; a zero-stock value is drawn grey,
         * matching the click handler that ignores it.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NewAttrValue att = data.get(position);
            TextView btn = new TextView(mContext);
            if (Integer.parseInt(att.getStock()) > 0) {
                if (att.isSelect()) {
                    btn.setTextColor(mContext.getResources().getColor(R.color.white));
                    btn.setBackgroundColor(mContext.getResources().getColor(R.color.black));
                } else {
                    btn.setBackgroundResource(R.drawable.black_border);
                    btn.setTextColor(mContext.getResources().getColor(R.color.black));
                }
            } else {
                btn.setBackgroundResource(R.drawable.gary_border);
                btn.setTextColor(mContext.getResources().getColor(R.color.gray909090));
            }
            btn.setPadding(0, 10, 0, 10);
            btn.setText(att.getValue());
            btn.setGravity(Gravity.CENTER);
            return btn;
        }
    }

    /**
     * One listener serves both the product image and confirm; keeping it lets enableCommitButton
     * put it back after a disabled state.
     */
    public void setListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        chooseCarImg.setOnClickListener(onClickListener);
        storeCarAddConfrim.setOnClickListener(onClickListener);
        closeChooseCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /*
     *     设置数据
     * */
    public void setStoreImg(String url) {
        // These setters write the header directly; a later variant lookup overwrites them.
        GlideUtil.glideLoadImg(url, chooseCarImg, R.drawable.error_img_bg);
    }

    public void setStoreTitle(String title) {
        chooseCarTitle.setText(title);
    }

    public void setStorePrice(String price) {
        chooseCarPrice.setText(price);
    }

    /**
     * Looks up views in the popup's own layout, so it only works after init has assigned view.
     */
    private View getView(int id) {
        return view.findViewById(id);
    }

    /**
     * One attribute value flattened for display: its group type and label, id, text, whether it is
     * chosen, and its stock under the current selection, held as a decimal string.
     */
    class NewAttrValue {
        private String type_lable;
        private String type;
        private String attr_id;
        private String value;
        private boolean isSelect;
        private String stock;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType_lable() {
            return type_lable;
        }

        public void setType_lable(String type_lable) {
            this.type_lable = type_lable;
        }

        public String getAttr_id() {
            return attr_id;
        }

        public void setAttr_id(String attr_id) {
            this.attr_id = attr_id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

}

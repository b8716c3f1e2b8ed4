/*
 * Bottom popup for choosing a product spec and a quantity. setProductContent fills in the image,
 * title and price range and switches between normal and off-shelf mode. setWindowData builds one
 * selectable text chip per spec and selects the first; after that, each chip tap updates the
 * selected spec, specId, stock text, image and price. A counter view reports quantity changes,
 * which are kept in chooseNumber unless the stock text shows the no-stock or off-shelf string.
 * Showing the popup dims the host activity's window and dismissing restores it; setListener should
 * run before setProductContent, because enabling commit attaches the stored click listener.
 */
package com.cyrania.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.shop.shop_type.entity.ProductContent;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.ToastUtil;

import java.util.List;

public class ChooseSpecView extends PopupWindow {
    private Activity mContext;
    private ImageView closeChooseCar;
    private SelectableRoundedImageView chooseCarImg;
    private TextView chooseCarTitle;
    private TextView chooseCarPrice;
    private CicleAddAndSubView addSubBtn;
    private TextView someNumberTxt, someNumberStr, storeCarAddConfrim;
    private LinearLayout storeContentMain;
    private RelativeLayout storeMainPop;
    private ProductContent.SpecEntity specEntity = null;
    /**
     * Quantity the caller reads through getChooseNumber; starts at 1 and follows the counter's
     * change callbacks.
     */
    private int chooseNumber = 1;
    /**
     * Upper quantity bound; while it is 0, the cap checks in the add and subtract callbacks are
     * skipped.
     */
    private int maxNumber = 0;
    /**
     * Id of the selected spec; "0" until refreshData or setSpecId sets it.
     */
    private String specId = "0";
    private View.OnClickListener onClickListener;
    private ProductContent productContent;
    private List<ProductContent.SpecEntity> specList;
    private FlowLayout specContent;
    /**
     * Suppresses the "can't add more" toast the first time the count reaches maxNumber. A later
     * add callback still at the cap shows the toast, and any subtract resets the flag.
     */
    private boolean isFirst = true;

    private View view;

    public ChooseSpecView(Context context) {
        mContext = (Activity) context;
        init(context);
    }

    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.choose_spec_pop, null);
        initView(view);
    }


    private void initView(View view) {
        chooseCarImg = (SelectableRoundedImageView) getView(R.id.choose_car_img);
        chooseCarTitle = (TextView) getView(R.id.choose_car_title);
        chooseCarPrice = (TextView) getView(R.id.choose_car_price);
        closeChooseCar = (ImageView) getView(R.id.close_choose_car);
        addSubBtn = (CicleAddAndSubView) getView(R.id.add_sub_btn);
        someNumberTxt = (TextView) getView(R.id.some_number_txt);
        someNumberStr = (TextView) getView(R.id.some_number_str);
        storeCarAddConfrim = (TextView) getView(R.id.store_car_add_confrim);
        storeContentMain = (LinearLayout) getView(R.id.store_content_main);
        storeMainPop = (RelativeLayout) getView(R.id.store_main_pop);
        specContent = (FlowLayout) getView(R.id.spec_content);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击内容区域上方的空白处时关闭弹窗
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // storeContentMain's top and the event's y share the root view's coordinates, so
                // lifting the finger above the content block closes the popup; returning true
                // consumes every touch on the root.
                int top = storeContentMain.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming applied in showAtLocation by setting the activity window's
                // alpha back to fully opaque.
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().setAttributes(lp);
            }
        });

        addSubBtn.setOnNumberChangeListener(new CicleAddAndSubView.OnNumberChangeListener() {
            @Override
            public void onAddNumChange(int num) {
                String text = someNumberTxt.getText().toString();
                // The stock label doubles as a state flag: when it holds the no-stock or off-shelf
                // string, the change is refused with a toast and chooseNumber is left untouched.
                if (text.equals(mContext.getString(R.string.no_have_stock))) {
                    ToastUtil.showToast(mContext.getString(R.string.current_store_no_stock));
                    return;
                }

                if (text.equals(mContext.getString(R.string.under_the_shelf))) {
                    ToastUtil.showToast(mContext.getString(R.string.current_store_is_shelf));
                    return;
                }

                // Example with maxNumber 5: the first add that reports 5 stores it silently and
                // clears isFirst; another add reporting 5 shows the limit toast.
                if (maxNumber > 0 && num == maxNumber) {
                    chooseNumber = num;
                    if (!isFirst) {
                        ToastUtil.showToast(mContext.getString(R.string.can_not_add_more));
                    } else {
                        isFirst = false;
                    }
                }

                if (maxNumber == 1) {
                    addSubBtn.setMinValue(1);
                }

            }

            @Override
            public void onSubNumChange(int num) {
                String text = someNumberTxt.getText().toString();
                if (text.equals(mContext.getString(R.string.no_have_stock))) {
                    ToastUtil.showToast(mContext.getString(R.string.current_store_no_stock));
                    return;
                }

                if (text.equals(mContext.getString(R.string.under_the_shelf))) {
                    ToastUtil.showToast(mContext.getString(R.string.current_store_is_shelf));
                    return;
                }
                // Stepping down re-arms the silent first hit of the cap.
                isFirst = true;
                // Values above maxNumber, or any value while maxNumber is 0, are not stored by
                // this callback.
                if (maxNumber > 0 && num <= maxNumber) chooseNumber = num;

                if (maxNumber == 1) {
                    addSubBtn.setMinValue(1);
                }
            }
        });
        // The counter starts at chooseNumber's initial value, with 1 as its floor.
        addSubBtn.setInitial(chooseNumber);
        addSubBtn.setMinValue(1);

        closeChooseCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        addSubBtn.setOnNumChangeListener(new CicleAddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // Every change reported through this listener overwrites chooseNumber, with no
                // stock or cap checks.
                chooseNumber = num;
            }
        });
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public ProductContent.SpecEntity getSpecEntity() {
        return specEntity;
    }

    public void setSpecEntity(ProductContent.SpecEntity specEntity) {
        this.specEntity = specEntity;
    }

    public int getChooseNumber() {
        return chooseNumber;
    }

    public void setProductContent(ProductContent productContent) {
        this.productContent = productContent;
        GlideUtil.glideLoadCustomImgAsBp(!TextUtils.isEmpty(productContent.getImageList()) ?
                productContent.getImageList() : "", chooseCarImg, R.drawable.error_img_bg);
        chooseCarTitle.setText(productContent.getTitle());
        // Clears the previous product's stock text so it can't carry over to the new product.
        someNumberTxt.setText("");
        // Status "0" puts the popup into off-shelf mode: the off-shelf string appears in the stock
        // label and on the button, the counter is disabled, and the confirm button only dismisses.
        // Any other status restores normal mode.
        if ("0".equals(productContent.getStatus())) {
            someNumberStr.setVisibility(View.GONE);
            someNumberTxt.setText(mContext.getString(R.string.under_the_shelf));
            storeCarAddConfrim.setText(mContext.getString(R.string.under_the_shelf));
            addSubBtn.setViewEnable(false);
            someNumberTxt.setTextColor(mContext.getResources().getColor(R.color.red_FF5252));
            enableCommitButton(false);
        } else {
            someNumberStr.setVisibility(View.VISIBLE);
            someNumberTxt.setTextColor(mContext.getResources().getColor(R.color.gray909090));
            storeCarAddConfrim.setText(mContext.getString(R.string.confirm));
            addSubBtn.setViewEnable(true);
            enableCommitButton(true);
        }
        // Missing prices become "0". Equal trimmed values show one price; otherwise a range is
        // shown, e.g. min "10" and max "20" give "￥ 10 ~ 20".
        String mPriceMax = productContent.getPriceMax() == null ? "0" : productContent.getPriceMax();
        String mPriceMin = productContent.getPriceMin() == null ? "0" : productContent.getPriceMin();
        if (mPriceMax.trim().equals(mPriceMin.trim())) {
            chooseCarPrice.setText("￥ " + mPriceMin);
        } else {
            chooseCarPrice.setText("￥ " + mPriceMin + " ~ " + mPriceMax);
        }

    }

    /**
     * When disabled, the button is restyled grey and a click just closes the popup. When enabled,
     * it gets onClickListener as stored by setListener, which is still null if setListener hasn't
     * run.
     */
    private void enableCommitButton(boolean enable) {
        if (!enable) {
            storeCarAddConfrim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            storeCarAddConfrim.setBackgroundResource(R.drawable.shape_be_corner);
            storeCarAddConfrim.setTextColor(mContext.getResources().getColor(R.color.gray909090));
        } else {
            storeCarAddConfrim.setOnClickListener(onClickListener);
            storeCarAddConfrim.setBackgroundResource(R.drawable.shape_388_corner);
            storeCarAddConfrim.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    public void setProductNumber(int product_number) {
        addSubBtn.setInitial(product_number);
    }

    public void setSomeNumberTxt(String some_number_txt) {
        // Needs setProductContent first, since productContent is read here; the text changes only
        // for status "1" and a value other than "0".
        if ("1".equals(productContent.getStatus())) {
            if (!"0".equals(some_number_txt)) {
                someNumberTxt.setText(some_number_txt);
            }
        }
    }

    /**
     * May return a spec total, the off-shelf or no-stock string, or an empty string before any
     * spec is selected.
     */
    public String getSomeNumberTxt() {
        return someNumberTxt.getText().toString().trim();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims the activity window once the popup is shown; the dismiss listener sets alpha back
        // to 1.
        super.showAtLocation(parent, gravity, x, y);
        //设置背景颜色变暗
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.2f;
        mContext.getWindow().setAttributes(lp);
    }

    public void setWindowData(List<ProductContent.SpecEntity> specList) {
        this.specList = specList;
        // Chips are rebuilt from scratch on each call; null entries get no chip.
        specContent.removeAllViews();
        if (specList != null && specList.size() > 0) {
            // Chip padding and margins of 5dp, converted to pixels once for all chips.
            int mDpValue = DensityUtil.dip2px(mContext, 5);
            for (int i = 0; i < specList.size(); i++) {
                final ProductContent.SpecEntity specEntity = specList.get(i);
                if (specEntity != null) {
                    TextView textView = new TextView(mContext);
                    textView.setText(specEntity.getName());
                    textView.setTextColor(Color.parseColor("#BEBEBE"));
                    textView.setBackgroundResource(R.drawable.shape_be_border);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshData(specEntity);
                        }
                    });
                    textView.setPadding(mDpValue, mDpValue, mDpValue, mDpValue);
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(mDpValue, mDpValue, mDpValue, mDpValue);
                    specContent.addView(textView, layoutParams);
                }
            }
            // The first spec is selected by default, so specId, price and stock reflect a real
            // spec right after loading.
            refreshData(specList.get(0));
        }
    }

    private void refreshData(ProductContent.SpecEntity specEntity) {
        // Records the choice, then restyles every chip as unselected before highlighting the chip
        // at this entity's index in specList.
        this.specEntity = specEntity;
        specId = specEntity.getSpec_id();
        for (int i = 0; i < specContent.getChildCount(); i++) {
            TextView childAt = (TextView) specContent.getChildAt(i);
            childAt.setBackgroundResource(R.drawable.shape_be_border);
            childAt.setTextColor(Color.parseColor("#BEBEBE"));
        }
        TextView childAt = (TextView) specContent.getChildAt(specList.indexOf(specEntity));
        childAt.setBackgroundResource(R.drawable.shape_fff_8_corner);
        childAt.setTextColor(Color.parseColor("#388388"));
        // The stock label takes the spec's total, which the counter callbacks then compare against
        // the no-stock and off-shelf strings.
        someNumberTxt.setText(specEntity.getTotal());
        GlideUtil.glideLoadCustomImgAsBp(specEntity.getImageThumb(), chooseCarImg, R.drawable.error_img_bg);
        chooseCarPrice.setText("￥ " + specEntity.getPrice());
    }

    public void setListener(final View.OnClickListener onClickListener) {
        // Stored so that enableCommitButton(true) can reattach the same listener to the confirm
        // button later; it also serves the product image.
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


    public void setStoreImg(String storeImg) {
        GlideUtil.glideLoadCustomImgAsBp(storeImg, chooseCarImg, R.drawable.error_img_bg);
    }

    public void setStoreTitle(String storeTitle) {
        chooseCarTitle.setText(storeTitle);
    }

    public void setStorePrice(String storePrice) {
        chooseCarPrice.setText("￥ " + storePrice);
    }

    private View getView(int resId) {
        return view.findViewById(resId);
    }
}

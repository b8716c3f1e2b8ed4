/*
 * Shows shopping-cart rows for StoreCarEntity items and lets the user change counts, select,
 * delete or change the style of each one. convert binds a row: it switches between the edit and
 * normal layouts by isEdit, marks out-of-stock, short-stock and off-shelf items, and wires clicks
 * that report back through OnNumberChangeListener and OnRecycleViewClickListener. The add and
 * reduce buttons read the current count from add_reduce_txt's text and write the new count back
 * there, so that text holds the row's working count between binds. When attached to a RecyclerView
 * the adapter installs an ItemSlideHelper touch listener and acts as its Callback, supplying the
 * slide range and the views under a touch.
 */
package com.cyrania.app.shop.shop_type.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.shop.shop_type.entity.StoreCarEntity;
import com.cyrania.app.shop.shop_type.view.util.ItemSlideHelper;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CicleAddAndSubView;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.MessageFormat;
import java.util.List;

public class SlideItemFooterAdapter extends BaseRecyclerAdapter<StoreCarEntity>implements ItemSlideHelper.Callback{
    private OnNumberChangeListener onNumberChangeListener;
    private CicleAddAndSubView.OnNumChangeListener onNumChangeListener;
    private  OnRecycleViewClickListener onRecycleViewClickListener;
    public void setOnNumChangeListener(CicleAddAndSubView.OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }

    // 修改或者去结算
    private boolean isEdit = false;
    /**
     * Set in onAttachedToRecyclerView; getChildViewHolder and findTargetView dereference it, so
     * they rely on the adapter being attached first.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created and registered on attach, then removed and nulled on detach.
     */
    private ItemSlideHelper mSlideHelper;

    /**
     * convert reads isEdit only while binding, so the new mode shows once rows are rebound.
     */
    public void setISEdit(boolean isedit) {
        this.isEdit = isedit;
    }

    /**
     * The add and reduce clicks call this listener with no null check, so it must be set before a
     * row can be tapped.
     */
    public void setOnNumChangeListener(OnNumberChangeListener onNumberChangeListener) {
        this.onNumberChangeListener = onNumberChangeListener;
    }

    /**
     * Also called without a null check, from the prompt, select, delete and style clicks.
     */
    public void setOnRecycleViewClickListener(OnRecycleViewClickListener onRecycleViewClickListener){
        this.onRecycleViewClickListener = onRecycleViewClickListener;
    }

    /**
     * Receives the add_reduce_txt view and the count after a tap; that view's tag carries
     * "sub_id#number" from the bind.
     */
    public interface OnNumberChangeListener {
        void onNumberChange(View view, int num);
    }

    public interface OnRecycleViewClickListener{
        /**
         * ListView 的右侧编辑的删除按钮
         * @param entity
         * @param position
         * @param holder
         */
        void onItemDeleteClick(StoreCarEntity entity, int position, BaseRecyclerViewHolder holder);
        /**
         * ListView 的右侧编辑的收藏按钮
         * @param entity
         * @param position
         * @param holder
         */
        void onItemCollectionClick(StoreCarEntity entity, int position, BaseRecyclerViewHolder holder);
        /**
         * Called when the select icon is tapped; the adapter itself does not flip isSelect.
         */
        void checkSelect( StoreCarEntity entity,int position,BaseRecyclerViewHolder holder);
        /**
         * Called when the shortage prompt is tapped, after the count text has already been set to
         * the stock.
         */
        void updateStoreNumber(StoreCarEntity entity,int position,BaseRecyclerViewHolder holder);
        /**
         * Called from any of four views: the style text, the right icon, the change-style text and
         * the change area.
         */
        void styleClick(StoreCarEntity entity,int position,BaseRecyclerViewHolder holder);

    }

    public SlideItemFooterAdapter(Context context, int layoutId, List<StoreCarEntity> datas) {
        super(context, layoutId, datas);

    }
    @Override
    public void convert(final BaseRecyclerViewHolder helper, final StoreCarEntity storeCarEntity) {
        final ImageView selectImg = (ImageView) helper.getView(R.id.select_shop);
        final ImageView storeCarImg = (ImageView) helper.getView(R.id.store_car_img);
        final TextView shopTitle = (TextView) helper.getView(R.id.shop_title_txt);
        final TextView styleTxt = (TextView) helper.getView(R.id.shop_style_txt);
        final TextView priceTxt = (TextView) helper.getView(R.id.shop_price_txt);
        TextView oldPriceTxt = (TextView) helper.getView(R.id.shop_original_price_txt);
        final TextView numberTxt = (TextView) helper.getView(R.id.shop_number_txt);
        final TextView addReduceTxt = (TextView) helper.getView(R.id.add_reduce_txt);
        final RelativeLayout normalStateRelative = (RelativeLayout) helper.getView(R.id.normal_state_car_relative);
        final ImageView reduceImg = (ImageView) helper.getView(R.id.reduce_img);
        final ImageView addImg = (ImageView) helper.getView(R.id.add_img);

        ImageView rightIcon = (ImageView) helper.getView(R.id.right_icon);
        final LinearLayout editLinear = (LinearLayout) helper.getView(R.id.edit_linear);
        final TextView changeStyleTxt = (TextView) helper.getView(R.id.change_style_txt);
        RelativeLayout editStateRelative = (RelativeLayout) helper.getView(R.id.edit_state_car_relative);
        RelativeLayout changeRelative = (RelativeLayout) helper.getView(R.id.change_relative);
        //设置划去原价
        oldPriceTxt.getPaint().setFlags(oldPriceTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        final TextView noStockTxt = (TextView) helper.getView(R.id.no_have_stock_txt);
       final TextView promptTitleTxt = (TextView) helper.getView(R.id.prompt_title_txt);
       final RelativeLayout promptTitleRelative= (RelativeLayout) helper.getView(R.id.prompt_title_relative);

        // Only one of the two layouts is visible at a time; each bind sets both so recycled rows
        // follow the current mode.
        if (isEdit) {
            editStateRelative.setVisibility(View.VISIBLE);
              normalStateRelative.setVisibility(View.GONE);
        } else {
            editStateRelative.setVisibility(View.GONE);
           normalStateRelative.setVisibility(View.VISIBLE);
        }

        TextView tv_delete = (TextView) helper.getView(R.id.tv_delete);
        // Number and stock must be integer strings; Integer.parseInt throws NumberFormatException
        // otherwise, and convert does not catch it.
        final int number = Integer.parseInt(storeCarEntity.getNumber());
        final int stock = Integer.parseInt(storeCarEntity.getStock());
        addReduceTxt.setText(storeCarEntity.getNumber());
        // On the first bind of a view, its original text colours are cached under the
        // add_reduce_txt key, so the next line can restore them after an earlier bind turned the
        // text red.
        if (addReduceTxt.getTag(R.id.add_reduce_txt) == null) {
            addReduceTxt.setTag(R.id.add_reduce_txt, addReduceTxt.getTextColors());
        }
        addReduceTxt.setTextColor((ColorStateList) addReduceTxt.getTag(R.id.add_reduce_txt));
        // Reset the no-stock label, count and prompt because a recycled row may still show another
        // item's warning or animation.
        noStockTxt.setVisibility(View.GONE);
        numberTxt.setVisibility(View.VISIBLE);
        promptTitleRelative.clearAnimation();
        promptTitleRelative.setVisibility(View.GONE);

        // The reduce icon turns gray at a count of 1, matching the reduce click, which never goes
        // below 1.
        if(number==1){
            reduceImg.setImageResource(R.drawable.sub_gray);
        }else{
            reduceImg.setImageResource(R.drawable.order_sub);
        }
        // The add icon turns gray once the count reaches the stock, e.g. number 3 with stock 3.
        if(number>=Integer.parseInt(storeCarEntity.getStock())){
            addImg.setImageResource(R.drawable.add_gray);
        }else{
            addImg.setImageResource(R.drawable.order_add);
        }
        // With no stock, the count text is replaced with the no_have_stock string; the add and
        // reduce clicks compare the text with that string to refuse any change.
        if(stock==0){
            noStockTxt.setVisibility(View.VISIBLE);
            noStockTxt.setText(mContext.getString(R.string.no_have_stock));
            numberTxt.setVisibility(View.GONE);
            addReduceTxt.setText(mContext.getString(R.string.no_have_stock));
            addReduceTxt.setTextColor(mContext.getResources().getColor(R.color.red_FF5252));

        }else if(number>stock){
            promptTitleTxt.setText(MessageFormat.format(mContext.getString(R.string.inventory_shortage), "" +stock));
            AlphaAnimation animation = new AlphaAnimation(0.0f,1.0f);
            animation.setDuration(1500);
            animation.setFillAfter(true);
            promptTitleRelative.setAnimation(animation);
            promptTitleRelative.setVisibility(View.VISIBLE);
            promptTitleRelative.startAnimation(animation);
        }
        // Checked after the stock branch, so an off-shelf item's under_the_shelf text overrides
        // the no-stock text.
        if("0".equals(storeCarEntity.getIs_onsale())){
            noStockTxt.setVisibility(View.VISIBLE);
            noStockTxt.setText(mContext.getString(R.string.under_the_shelf));
            numberTxt.setVisibility(View.GONE);
            addReduceTxt.setText(mContext.getString(R.string.under_the_shelf));
            addReduceTxt.setTextColor(mContext.getResources().getColor(R.color.red_FF5252));

        }

        if (storeCarEntity.isSelect()) {
            selectImg.setImageResource(R.drawable.room_select_icon);
        } else {
            selectImg.setImageResource(R.drawable.room_unselect_icon);
        }
        // A null cover becomes "", so the tag comparison below always works on a string.
        String url="";
        if (storeCarEntity.getCover() != null) {
            url= storeCarEntity.getCover();
        }

        // The tag keyed by R.string.store_car_img holds the last url loaded into this view; null
        // means the view has not loaded anything yet.
        if(storeCarImg.getTag(R.string.store_car_img)==null){
           //url不同才加载，避免频繁加载
           GlideUtil.glideLoadCustomImgAsBp(url,storeCarImg,R.drawable.error_img_bg);
       }else if(storeCarImg.getTag(R.string.store_car_img)!=null && !storeCarImg.getTag(R.string.store_car_img).toString().equals(url)){
           GlideUtil.glideLoadCustomImgAsBp(url,storeCarImg,R.drawable.error_img_bg);
       }
       // Recorded after the load decision so the next bind compares against this url.
       storeCarImg.setTag(R.string.store_car_img,url);

        shopTitle.setText(storeCarEntity.getTitle());
        priceTxt.setText(mContext.getString(R.string.unit_money_no_space) +storeCarEntity.getPrice());
        numberTxt.setText("x" + storeCarEntity.getNumber());
        // Tags the count view with e.g. "12#3" for sub_id 12 and number 3; it is set on the
        // untagged slot, separate from the colour cache key.
        addReduceTxt.setTag(storeCarEntity.getSub_id() + "#"+ storeCarEntity.getNumber());
        // Attributes are joined as "type : attr  " pairs, e.g. "Color : Red  Size : M  "; with
        // none, the spec name is used. Both the style text and the change-style text get the same
        // value.
        if (storeCarEntity.getAttrs() != null && storeCarEntity.getAttrs().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (StoreCarEntity.AttrBean attrs : storeCarEntity.getAttrs()) {
                stringBuffer.append(attrs.getTypeName());
                stringBuffer.append(" : ");
                stringBuffer.append(attrs.getAttrName());
                stringBuffer.append("  ");
            }
            styleTxt.setText(stringBuffer.toString());
            changeStyleTxt.setText(stringBuffer.toString());
        } else {
            styleTxt.setText(storeCarEntity.getSpecName());
            changeStyleTxt.setText(storeCarEntity.getSpecName());
        }

        // Tapping the prompt fades it out over 1000 ms, resets the count text to the stock, e.g.
        // "3", and then asks the listener to update the stored number.
        promptTitleRelative.setOnClickListener(new View.OnClickListener(){

                       @Override
                       public void onClick(View v){

                           AlphaAnimation animation = new AlphaAnimation(1.0f,0.0f);
                           animation.setDuration(1000);
                           animation.setFillAfter(true);
                           promptTitleRelative.setAnimation(animation);
                           promptTitleRelative.setVisibility(View.GONE);
                           addReduceTxt.setText(stock+"");
                           promptTitleRelative.startAnimation(animation);
                           onRecycleViewClickListener.updateStoreNumber(storeCarEntity,getPosition(helper),helper);
                       }

                   });





        // One listener handles the select, delete and four style views by view id; it is attached
        // to them at the end of convert.
        View.OnClickListener L=new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                switch (v.getId()) {
                    case R.id.tv_delete:
                        onRecycleViewClickListener.onItemDeleteClick(storeCarEntity, getPosition(helper), helper);
                        break;
                    case R.id.select_shop:
                        onRecycleViewClickListener.checkSelect(storeCarEntity, getPosition(helper), helper);
                        break;
                    case R.id.shop_style_txt:
                    case R.id.right_icon:
                    case R.id.change_style_txt:
                    case R.id.change_relative:
                        onRecycleViewClickListener.styleClick(storeCarEntity, getPosition(helper), helper);
                        break;
                    default:
                        break;
                }
            }
        };

        // Reads the count from the text rather than the entity, so repeated taps build on each
        // other before a rebind.
        addImg.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                // A non-numeric count text throws inside this try, so the tap ends without
                // updating the text or notifying the listener.
                try {
                    String textStr = addReduceTxt.getText().toString();

                    if (textStr.equals(mContext.getString(R.string.no_have_stock))) {
                        ToastUtil.showToast( mContext.getString(R.string.current_store_no_stock));
                        return;
                    }

                    if (textStr.equals(mContext.getString(R.string.under_the_shelf))) {
                        ToastUtil.showToast( mContext.getString(R.string.current_store_is_shelf));
                        return;
                    }
                    int num = Integer.parseInt(textStr);
                    if (num >= 0) {


                        // At or above stock the count is clamped to stock with a toast, e.g. text
                        // "3" with stock 3 stays 3; below it, "2" with stock 3 becomes 3 and grays
                        // the add icon.
                        if (num >= Integer.parseInt(storeCarEntity.getStock())) {
                           num= Integer.parseInt(storeCarEntity.getStock());
                            ToastUtil.showToast(MessageFormat.format(mContext.getString(R.string.inventory_shortage), ""+ storeCarEntity.getStock()));
                        } else {
                            num++;
                            reduceImg.setImageResource(R.drawable.order_sub);
                            if(num>=Integer.parseInt(storeCarEntity.getStock())){
                               addImg.setImageResource(R.drawable.add_gray);
                            }else{
                                addImg.setImageResource(R.drawable.order_add);
                            }

                        }

                    } else {
                        // A negative count text is replaced with 0.
                        num = 0;
                    }
                    addReduceTxt.setText(num+ "");
                    // The listener is called even when the count was clamped and did not change.
                    onNumberChangeListener.onNumberChange(addReduceTxt, num);
                } catch (Exception e) {
                }

            }

        });
        // Unlike the add click, a non-numeric count text here is not caught, so Integer.parseInt's
        // exception propagates out of onClick.
        reduceImg.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                String textStr = addReduceTxt.getText().toString();
                if (textStr.equals(mContext.getString(R.string.no_have_stock))) {
                    ToastUtil.showToast( mContext.getString(R.string.current_store_no_stock));
                    return;
                }

                if (textStr.equals(mContext.getString(R.string.under_the_shelf))) {
                    ToastUtil.showToast( mContext.getString(R.string.current_store_is_shelf));
                    return;
                }
                int num = Integer.parseInt(textStr);
                // Counts above 1 drop by one and re-enable the add icon, e.g. "2" becomes 1 and
                // grays the reduce icon; a count of 1 or less is set to 1 and the listener is
                // still notified.
                if (num > 1) {
                    num--;
                    addImg.setImageResource(R.drawable.order_add);
                   if(num==1){
                       reduceImg.setImageResource(R.drawable.sub_gray);
                   }else{
                       reduceImg.setImageResource(R.drawable.order_sub);
                   }
                } else {
                    num = 1;
                }
                addReduceTxt.setText(num+ "");
                onNumberChangeListener.onNumberChange(addReduceTxt, num);

            }

        });
        selectImg.setOnClickListener(L);
        styleTxt.setOnClickListener(L);
        changeRelative.setOnClickListener(L);
        rightIcon.setOnClickListener(L);
        changeStyleTxt.setOnClickListener(L);
        tv_delete.setOnClickListener(L);
        // Rescales the bound row's views with AutoLayout once every view is set up.
        AutoUtils.auto(helper.getConvertView());


    }


    /**
     * Creates the slide helper with this adapter as its Callback and registers it to receive the
     * RecyclerView's touch events.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
        mSlideHelper = new ItemSlideHelper(mRecyclerView.getContext(), this);
        mRecyclerView.addOnItemTouchListener(mSlideHelper);
    }

    /**
     * mRecyclerView is left in place; only the helper is unregistered and dropped.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mSlideHelper != null) {
            recyclerView.removeOnItemTouchListener(mSlideHelper);
            mSlideHelper = null;
        }
    }

    /**
     * Only a LinearLayout row with exactly two children can slide; the range is the second child's
     * width from its layout params, not its measured width. Any other row returns 0.
     */
    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {

        if (holder.itemView instanceof LinearLayout){

            ViewGroup layout = (ViewGroup) holder.itemView;
            if (layout.getChildCount() == 2) {
                // 返回删除按钮宽度
                return layout.getChildAt(1).getLayoutParams().width;
            }
        }
        return 0;
    }

    /**
     * Delegates to the attached RecyclerView, so this must not be called before
     * onAttachedToRecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {

        return this.mRecyclerView.getChildViewHolder(childView);
    }

    /**
     * The coordinates are in the RecyclerView's own space; the result is the child view under that
     * point.
     */
    @Override
    public View findTargetView(float x, float y) {
        return this.mRecyclerView.findChildViewUnder(x, y);
    }

}

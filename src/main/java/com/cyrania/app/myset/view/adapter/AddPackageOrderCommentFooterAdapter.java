/*
 * Binds package order items into a comment row showing the item's name, total and quantity, and
 * passes a non-empty, trimmed comment to a registered listener when the publish button is tapped.
 * On each bind, convert first removes the text watcher that an earlier bind stored in the box's
 * tag. It then clears the box and greys the button, and only after that adds a new watcher that
 * darkens the button while the box holds text. The listener must be set before the button is
 * tapped, because the click handler calls it directly.
 */
package com.cyrania.app.myset.view.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.entity.OrderListItemEntity;

import java.util.List;

/**
 * 套餐评论适配器
 */

public class AddPackageOrderCommentFooterAdapter extends BaseRecyclerAdapter<OrderListItemEntity> {

    /**
     * Read when the button is tapped, not at bind time, so it can be set after the adapter is
     * attached.
     */
    private PublishedEvaluationListener publishedEvaluationListener;

    public void setPublishedEvaluationListener(PublishedEvaluationListener publishedEvaluationListener) {
        this.publishedEvaluationListener = publishedEvaluationListener;
    }

    public AddPackageOrderCommentFooterAdapter(Context context, int layoutResId, List<OrderListItemEntity> datas) {
        super(context, layoutResId, datas);
    }

    /**
     * Runs for every bind of a possibly reused row, so every listener and watcher is rebuilt here.
     */
    @Override
    public void convert(BaseRecyclerViewHolder holder, final OrderListItemEntity entity) {
        ImageView imgUrl = holder.getView(R.id.add_comment_img);
        TextView title = holder.getView(R.id.add_comment_title_txt);
        TextView style = holder.getView(R.id.add_comment_style_txt);
        TextView price = holder.getView(R.id.add_comment_price_txt);
        TextView count = holder.getView(R.id.add_comment_count_txt);
        final EditText editText = holder.getView(R.id.content_edit);
        // setFilters replaces any filters already on the box. The 140-character limit covers
        // typing as well as setText.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)}); // 最多140个字符
        // Holds off the parent's interception from the first event until the finger lifts, so long
        // text can be scrolled inside the box.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 以下方法防止字符串过长时，scrollview和edittext内容滚动冲突
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // ACTION_MASK removes the pointer-index bits, so a plain up event is recognised.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                return false;
            }
        });
        title.setText(entity.getName());
        // The style field shows a fixed string resource, not a value from the entity.
        style.setText(mContext.getString(R.string.number));
        // The order total and quantity are appended unformatted after the currency and multiplier
        // units.
        price.setText(mContext.getString(R.string.unit_money) + entity.getOrderTotal());
        count.setText(mContext.getString(R.string.unit_x) + entity.getNumbers());
        final Button publishedEvaluationBtn = holder.getView(R.id.published_evaluation_btn);
        // The watcher saved by the previous bind of this view is removed before anything touches
        // the text.
        Object oldWatcher = editText.getTag(R.id.content_edit);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The reset happens while no watcher of this adapter is attached, so it changes nothing
        // through onTextChanged. For that reason the next line sets the grey background by hand.
        editText.setText("");
        publishedEvaluationBtn.setBackgroundResource(R.drawable.gary_black_bg_border_four_radius);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptiness decides the background. Text made only of spaces turns it dark
                // even though a tap will send nothing.
                if (s.toString().length() == 0) {
                    publishedEvaluationBtn.setBackgroundResource(R.drawable.gary_black_bg_border_four_radius);
                } else {
                    publishedEvaluationBtn.setBackgroundResource(R.drawable.black_border_four_radius);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(textWatcher);
        // Kept under the box's id so the lookup at the next bind can find and remove it.
        editText.setTag(R.id.content_edit, textWatcher);
        publishedEvaluationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getEditableText().toString().trim();
                // Trimming stops a comment made only of whitespace from reaching the listener.
                if (content.length() > 0) {
                    // getPosition(holder) is evaluated at tap time.
                    publishedEvaluationListener.onPublishEvaluation(entity, content, getPosition(holder));
                }
            }
        });
    }

    /**
     * Called with the bound entity, the trimmed non-empty text and the row position.
     */
    public interface PublishedEvaluationListener {
        void onPublishEvaluation(OrderListItemEntity orderListItemEntity, String content, int position);
    }
}

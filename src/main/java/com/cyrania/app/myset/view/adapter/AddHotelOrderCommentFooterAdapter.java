/*
 * Binds hotel order items into a comment row and passes a non-empty, trimmed comment to a
 * registered listener when the publish button is tapped. Apart from the name, every field in the
 * row is a fixed placeholder. Each convert call does three things. It limits the edit box to 140
 * characters. It makes the box keep touch events from its scrolling parent while a finger is down.
 * It attaches a text watcher that darkens the button whenever the box holds text. The watcher is
 * kept in the box's tag so the next bind of the same view removes it first, and
 * setPublishedEvaluationListener has to be called before a tap reaches the button.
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
import com.cyrania.app.util.GlideUtil;

import java.util.List;

/**
 * 评论界面的底部view ，提交评论btn
 */

public class AddHotelOrderCommentFooterAdapter extends BaseRecyclerAdapter<OrderListItemEntity> {

    /**
     * Read inside the click handler rather than at bind time, so a listener set after binding
     * still receives taps.
     */
    private PublishedEvaluationListener publishedEvaluationListener;

    public void setPublishedEvaluationListener(PublishedEvaluationListener publishedEvaluationListener) {
        this.publishedEvaluationListener = publishedEvaluationListener;
    }

    public AddHotelOrderCommentFooterAdapter(Context context, int layoutResId, List<OrderListItemEntity> datas) {
        super(context, layoutResId, datas);
    }

    /**
     * Runs on every bind of a possibly reused view, so it rebuilds all listeners each time instead
     * of assuming the view is fresh.
     */
    @Override
    public void convert(BaseRecyclerViewHolder holder, final OrderListItemEntity entity) {
        ImageView imgUrl = holder.getView(R.id.add_comment_img);
        TextView title = holder.getView(R.id.add_comment_title_txt);
        TextView style = holder.getView(R.id.add_comment_style_txt);
        TextView price = holder.getView(R.id.add_comment_price_txt);
        TextView count = holder.getView(R.id.add_comment_count_txt);
        final EditText editText = holder.getView(R.id.content_edit);
        // setFilters replaces the whole filter array, so any other filter set on this box is
        // dropped. The limit applies to typing and to setText alike.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)}); // 最多140个字符
        // From the first touch event on, the parent chain is told not to intercept. A drag inside
        // the box then scrolls its text instead of the enclosing list.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 以下方法防止字符串过长时，scrollview和edittext内容滚动冲突
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking with ACTION_MASK strips the pointer-index bits, so this matches a plain
                // up action; only then is interception allowed again.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event to the EditText itself, so focus, cursor
                // placement and its own scrolling still work.
                return false;
            }
        });
        title.setText(entity.getName());
        String string = mContext.getString(R.string.choose_room_type);
        // Shows the room-type string with its last character cut off.
        style.setText(string.substring(0, string.length() - 1));
        // Price and count are constant placeholders and do not come from the entity.
        price.setText(mContext.getString(R.string.unit_money) + "0.0");
        count.setText(mContext.getString(R.string.unit_x) + "0");
        GlideUtil.glideLoadImg("", imgUrl, R.drawable.error_img_bg);
        final Button publishedEvaluationBtn = holder.getView(R.id.published_evaluation_btn);
        // Removing the previous bind's watcher keeps a reused box from running several watchers at
        // once, each tied to an older row's button.
        Object oldWatcher = editText.getTag(R.id.content_edit);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptiness is checked here, so text made only of spaces darkens the button
                // even though the click handler trims it away and sends nothing.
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
        editText.addTextChangedListener(watcher);
        // Stored under the box's own id so the getTag lookup above finds it at the next bind.
        editText.setTag(R.id.content_edit, watcher);
        publishedEvaluationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getEditableText().toString().trim();
                // After trimming, a comment of only spaces has length 0 and is not published.
                if (content.length() > 0) {
                    // The position is taken from getPosition(holder) when the tap happens, not
                    // when the row was bound.
                    publishedEvaluationListener.onPublishEvaluation(entity, content, getPosition(holder));
                }
            }
        });
    }

    /**
     * Implemented by the hosting screen. It receives the bound entity, the trimmed text, which is
     * never empty, and the row position.
     */
    public interface PublishedEvaluationListener {
        void onPublishEvaluation(OrderListItemEntity orderListItemEntity, String content, int position);
    }
}

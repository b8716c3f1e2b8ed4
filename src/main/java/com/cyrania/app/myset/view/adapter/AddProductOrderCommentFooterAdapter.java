/*
 * Binds the specs of a product order into comment rows, one row per spec with its own edit box and
 * publish button. Every text change is recorded in an ArrayMap keyed by spec id, and each bind
 * restores that draft before it attaches its watcher, so the text survives rebinding.
 * onBindViewHolder marks every holder non-recyclable after the base bind so an edit box is not
 * handed to another spec. A tap on a row's button sends the trimmed text, if any, to the listener,
 * which must be set beforehand.
 */
package com.cyrania.app.myset.view.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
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

public class AddProductOrderCommentFooterAdapter extends BaseRecyclerAdapter<OrderListItemEntity.SpecEntity> {

    /**
     * Read when a button is tapped, so it can be set after binding.
     */
    private PublishedEvaluationListener publishedEvaluationListener;
    /**
     * Draft text per spec id. It is written on every change and read at bind. Entries are only
     * ever replaced, never dropped, so drafts last as long as the adapter.
     */
    private ArrayMap<String, String> content = new ArrayMap<String, String>();

    public void setPublishedEvaluationListener(PublishedEvaluationListener publishedEvaluationListener) {
        this.publishedEvaluationListener = publishedEvaluationListener;
    }

    public AddProductOrderCommentFooterAdapter(Context context, int layoutResId, List<OrderListItemEntity.SpecEntity> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The base bind runs convert first; the holder is then excluded from recycling.
        super.onBindViewHolder(holder, position);
        // Without this, a recycled holder would bring along an EditText whose watcher still writes
        // under an earlier spec's id.
        holder.setIsRecyclable(false);// 一定要设置此项，因為存在复用的问题，改变edittext中的内容的时候会影响无关edittext的内容
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, final OrderListItemEntity.SpecEntity entity) {
        ImageView imgUrl = holder.getView(R.id.add_comment_img);
        TextView title = holder.getView(R.id.add_comment_title_txt);
        TextView style = holder.getView(R.id.add_comment_style_txt);
        TextView price = holder.getView(R.id.add_comment_price_txt);
        TextView count = holder.getView(R.id.add_comment_count_txt);
        final Button publishedEvaluationBtn = holder.getView(R.id.published_evaluation_btn);
        final EditText editText = holder.getView(R.id.content_edit);
        // A null or empty thumbnail address is passed on as an empty string.
        GlideUtil.glideLoadImg(TextUtils.isEmpty(entity.getImageThumb()) ? "" : entity.getImageThumb(), imgUrl, R.drawable.error_img_bg);
        // Replaces any existing filters with a 140-character limit that also cuts restored drafts.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)}); // 最多140个字符

        // Stops the scrolling parent from taking the gesture until the finger lifts, so long text
        // can scroll inside the box.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 以下方法防止字符串过长时，scrollview和edittext内容滚动冲突
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // ACTION_MASK strips the pointer-index bits so a plain up event matches.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves normal EditText touch handling in place.
                return false;
            }
        });

        // Restores the saved draft before this bind's watcher is added, so the restore itself is
        // not recorded by it. A non-empty saved entry also darkens the button.
        if (content.containsKey(entity.getSpecId())) {
            // A key mapped to null restores as empty text.
            editText.setText(content.get(entity.getSpecId()) == null ? "" : content.get(entity.getSpecId()));
            // TextUtils.isEmpty counts null as empty, so both cases give the grey background.
            publishedEvaluationBtn.setBackgroundResource(TextUtils.isEmpty(content.get(entity.getSpecId())) ? R.drawable.gary_black_bg_border_four_radius : R.drawable.black_border_four_radius);
        } else {
            // With no saved draft the box is cleared, but the button background set by an earlier
            // bind stays as it was.
            editText.setText("");
        }

        title.setText(entity.getName());
        // Title and style both show the spec name.
        style.setText(entity.getName());
        price.setText(mContext.getString(R.string.unit_money) + entity.getPrice());
        count.setText(mContext.getString(R.string.unit_x) + entity.getNumber());
        // This watcher is not kept in a tag for later removal, unlike in the hotel and package
        // adapters. It stays on this holder's box.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text darkens the button even though a tap sends nothing.
                if (s.toString().length() == 0) {
                    publishedEvaluationBtn.setBackgroundResource(R.drawable.gary_black_bg_border_four_radius);
                } else {
                    publishedEvaluationBtn.setBackgroundResource(R.drawable.black_border_four_radius);
                }
                // Every change is saved, including one that empties the box, so an emptied box
                // stores an empty string under the key instead of removing it.
                if (content.containsKey(entity.getSpecId())) {
                    content.remove(entity.getSpecId());
                }
                // Saves the untrimmed text. Trimming happens only when publishing.
                content.put(entity.getSpecId(), s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        publishedEvaluationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local name hides the draft map; the value here is the box's current text,
                // trimmed.
                String content = editText.getEditableText().toString().trim();
                if (content.length() > 0) {
                    // getPosition(holder) is read when the tap happens.
                    publishedEvaluationListener.onPublishEvaluation(entity, content, getPosition(holder));
                }
            }
        });
    }

    /**
     * Receives the spec entity, the trimmed non-empty text and the row position.
     */
    public interface PublishedEvaluationListener {
        void onPublishEvaluation(OrderListItemEntity.SpecEntity orderListItemEntity, String content, int position);
    }
}

/*
 * Draws letter headings through three RecyclerView hooks: getItemOffsets leaves a gap above each
 * row that starts a group, onDraw paints the bar into that gap, and onDrawOver paints the first
 * visible row's heading on top of the rows at the list's top edge. A row starts a group when its
 * letters differ from the row before, so each letter's rows must be adjacent; the list is read
 * again on every pass.
 */
package com.cyrania.app.view.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.cyrania.app.R;

import java.util.List;

/**
 * Letter headings for a list of {@link SortModel}s in letter order: a grey bar with the letter
 * above the first row of each group, and the current group's bar pinned to the top while its rows
 * scroll past. The "#" group is headed as the hot destinations.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private final List<SortModel> mData;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final int titleHeight;
    private final int textPadding;
    private final String hotTitle;

    public TitleItemDecoration(Context context, List<SortModel> data) {
        this.mData = data;
        // Sizes are turned from dp into pixels once, here.
        titleHeight = dip(context, 30);
        textPadding = dip(context, 16);
        hotTitle = context.getString(R.string.title_item_decoration_hot);
        backgroundPaint.setColor(0xFFF2F2F2);
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    private static int dip(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Out-of-range positions, including NO_POSITION (-1) for a row being removed, give null, which
     * every caller treats as no heading.
     */
    private String letterAt(int position) {
        if (position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position).getLetters();
    }

    private boolean startsGroup(int position) {
        String letter = letterAt(position);
        // Row 0 always starts a group when it has a letter; "B" after "A" starts one, "B" after
        // "B" does not, and a null letter never does.
        return letter != null && (position == 0 || !letter.equals(letterAt(position - 1)));
    }

    private String titleOf(String letter) {
        return "#".equals(letter) ? hotTitle : letter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, startsGroup(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsGroup(position)) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The bar sits right above the child's top margin, in the gap made by
                // getItemOffsets, so its top is bottom minus titleHeight.
                int bottom = child.getTop() - lp.topMargin;
                drawTitle(c, left, right, bottom - titleHeight, titleOf(letterAt(position)));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Only a LinearLayoutManager can report the first visible row, so other managers get no
        // pinned heading.
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int position = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        String letter = letterAt(position);
        if (letter == null) {
            return;
        }
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        if (holder == null) {
            return;
        }
        View child = holder.itemView;
        int top = parent.getPaddingTop();
        // When the next group's bar arrives, it pushes the pinned bar up and out.
        if (startsGroup(position + 1) && child.getBottom() < top + titleHeight) {
            // Example: bar 90px, top padding 0, the first visible row ends at 60px and the next
            // row starts a group: top becomes -30, so the bar slides up with the row.
            top = child.getBottom() - titleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, titleOf(letter));
    }

    private void drawTitle(Canvas c, int left, int right, int top, String title) {
        c.drawRect(left, top, right, top + titleHeight, backgroundPaint);
        textPaint.getTextBounds(title, 0, title.length(), textBounds);
        // The baseline is half the text's bounds height below the bar's middle: top 0, bar 90px
        // and text 30px high give a baseline of 60.
        float baseline = top + titleHeight / 2f + textBounds.height() / 2f;
        c.drawText(title, left + textPadding, baseline, textPaint);
    }
}

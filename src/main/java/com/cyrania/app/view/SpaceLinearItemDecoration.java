package com.cyrania.app.view;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space of the given size in pixels before the first item and after every item of a linear list,
 * along its direction, so the items keep the gap from each other and from both ends.
 */
public class SpaceLinearItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceLinearItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        boolean horizontal = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
        if (horizontal) {
            outRect.left = position == 0 ? space : 0;
            outRect.right = space;
        } else {
            outRect.top = position == 0 ? space : 0;
            outRect.bottom = space;
        }
    }
}

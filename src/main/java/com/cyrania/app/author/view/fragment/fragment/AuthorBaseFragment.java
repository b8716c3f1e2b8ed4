/*
 * Base fragment that holds a swipe-refresh layout and a LoadRecyclerView for subclasses; the swipe
 * layout comes in through a setter and the recycler goes out through a getter.
 */
package com.cyrania.app.author.view.fragment.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;

import com.cyrania.app.view.LoadRecyclerView;

public class AuthorBaseFragment extends Fragment {
    protected SwipeRefreshLayout swipe;
    protected LoadRecyclerView recycler;

    public void setSwipeRefresh(SwipeRefreshLayout swipe) {
        this.swipe = swipe;
    }

    public LoadRecyclerView getRecycler() {
        return recycler;
    }
}

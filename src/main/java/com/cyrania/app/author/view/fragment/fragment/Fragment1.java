package com.cyrania.app.author.view.fragment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadRecyclerView;

/**
 * First page of the author test screen: an empty list in the common load layout. The list is
 * kept in the inherited recycler, which the test screen reads while the app bar scrolls, and is
 * tied to the shared swipe layout when one was handed in.
 */
public class Fragment1 extends AuthorBaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_load_fragment, container, false);
        recycler = (LoadRecyclerView) view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        if (swipe != null) {
            recycler.setSwipeRefreshLayout(swipe);
        }
        return view;
    }
}

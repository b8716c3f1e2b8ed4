package com.cyrania.app.view.header_recycler;

import android.support.v7.widget.RecyclerView;

/**
 * Implemented by adapters that wrap another {@link RecyclerView.Adapter}.
 *
 */
public interface WrapperAdapter {

    /**
     * Returns wrapped adapter.
     *
     * @return Wrapped adapter.
     */
    public RecyclerView.Adapter getWrappedAdapter();

}

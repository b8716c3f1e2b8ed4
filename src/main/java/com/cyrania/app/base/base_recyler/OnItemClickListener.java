/*
 * Tap and long-press callbacks for a list row, receiving the row view, its data item and its
 * position.
 */
package com.cyrania.app.base.base_recyler;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表条目点击、长按回调
 */
public interface OnItemClickListener<T> {

    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}

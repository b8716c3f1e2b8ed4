package com.cyrania.app.view.widget;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * The WheelViewAdapter interface.
 */
public interface WheelViewAdapter {

  /**
   * Returns items count.
   *
   * @return the count
   */
  public int getItemsCount();

  /**
   * Returns an item's view.
   *
   * @param index the item index
   * @param convertView Used to save view take from previous ItemsRange
   * @param parent the parent view group.
   * @return the view to display
   */
  public View getItem( final int index, final View convertView,final ViewGroup parent);

  /**
   * Returns view that to be shown when item is not found.
   *
   * @param convertView Used to save view take from previous ItemsRange
   * @param parent the parent view group
   * @return the empty item view
   */
  public View getEmptyItem( final View convertView, final ViewGroup parent);

  /**
   * Registers an DataSetObserver to observe data set changes.
   *
   * @param observer The object that gets notified when the data set changes.
   */
  void registerDataSetObserver(DataSetObserver observer);

  /**
   * Unregisters an observer that was registered with this adapter.
   *
   * @param observer the observer to be removed
   */
  void unregisterDataSetObserver(DataSetObserver observer);
}

/*
 * Serves a spinner by forwarding to two optional adapters. Enabled-state questions go to
 * listAdapter, and views, items, ids and observers go to spinnerAdapter. Either field may be null
 * or replaced at any time. Each method then falls back to a fixed default, so an adapter with
 * neither field set looks empty and fully enabled.
 */
package com.belretec.messenger.support;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

public final class DelegatingSpinnerAdapter implements ListAdapter, SpinnerAdapter {
   public ListAdapter listAdapter;
   public SpinnerAdapter spinnerAdapter;

   /**
    * With no listAdapter, every item counts as enabled, even while spinnerAdapter supplies the
    * items.
    */
   public boolean areAllItemsEnabled() {
      ListAdapter adapter = this.listAdapter;
      boolean allEnabled;
      if (adapter != null) {
         allEnabled = adapter.areAllItemsEnabled();
      } else {
         allEnabled = true;
      }

      return allEnabled;
   }

   /**
    * A null spinnerAdapter yields 0. isEmpty relies on this, and a count of 0 tells callers there
    * is no position to ask for.
    */
   public int getCount() {
      SpinnerAdapter adapter = this.spinnerAdapter;
      int count;
      if (adapter == null) {
         count = 0;
      } else {
         count = adapter.getCount();
      }

      return count;
   }

   /**
    * Returns null when spinnerAdapter is null, which is also when getCount reports 0.
    */
   public View getDropDownView(int position, View convertView, ViewGroup parent) {
      SpinnerAdapter adapter = this.spinnerAdapter;
      View view;
      if (adapter == null) {
         view = null;
      } else {
         view = adapter.getDropDownView(position, convertView, parent);
      }

      return view;
   }

   public Object getItem(int position) {
      SpinnerAdapter adapter = this.spinnerAdapter;
      Object item;
      if (adapter == null) {
         item = null;
      } else {
         item = adapter.getItem(position);
      }

      return item;
   }

   /**
    * Gives -1 when no spinnerAdapter is set.
    */
   public long getItemId(int position) {
      SpinnerAdapter adapter = this.spinnerAdapter;
      long itemId;
      if (adapter == null) {
         itemId = -1L;
      } else {
         itemId = adapter.getItemId(position);
      }

      return itemId;
   }

   /**
    * Every position has view type 0, which must agree with getViewTypeCount returning 1.
    */
   public int getItemViewType(int position) {
      return 0;
   }

   /**
    * The closed spinner and its drop-down list build rows the same way, so the main view is the
    * drop-down view.
    */
   public View getView(int position, View convertView, ViewGroup parent) {
      return this.getDropDownView(position, convertView, parent);
   }

   public int getViewTypeCount() {
      return 1;
   }

   /**
    * False both when spinnerAdapter is missing and when it reports unstable ids.
    */
   public boolean hasStableIds() {
      SpinnerAdapter adapter = this.spinnerAdapter;
      boolean stableIds;
      if (adapter != null && adapter.hasStableIds()) {
         stableIds = true;
      } else {
         stableIds = false;
      }

      return stableIds;
   }

   public boolean isEmpty() {
      boolean empty;
      if (this.getCount() == 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   public boolean isEnabled(int position) {
      ListAdapter adapter = this.listAdapter;
      boolean enabled;
      if (adapter != null) {
         enabled = adapter.isEnabled(position);
      } else {
         enabled = true;
      }

      return enabled;
   }

   /**
    * Observers go only to the current spinnerAdapter, so changes in listAdapter are never
    * reported. If the field is later replaced, an observer stays registered with the old adapter,
    * so unregister it before swapping.
    */
   public void registerDataSetObserver(DataSetObserver observer) {
      SpinnerAdapter adapter = this.spinnerAdapter;
      if (adapter != null) {
         adapter.registerDataSetObserver(observer);
      }

   }

   public void unregisterDataSetObserver(DataSetObserver observer) {
      SpinnerAdapter adapter = this.spinnerAdapter;
      if (adapter != null) {
         adapter.unregisterDataSetObserver(observer);
      }

   }
}

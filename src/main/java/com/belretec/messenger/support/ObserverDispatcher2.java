/*
 * Routes DataSetObserver callbacks to one of four targets chosen by kind: 0 a cursor adapter, 1 a
 * dropdown controller, 2 a TabLayout, and any other value a ViewPager. The target is cast on every
 * callback, so kind and target must match.
 */
package com.belretec.messenger.support;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ObserverDispatcher2 extends DataSetObserver {
    public final int kind;
    public final Object target;

    public ObserverDispatcher2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 0: {
                CursorAdapterBase adapter = (CursorAdapterBase) this.target;
                // The valid flag is set before notifying, so listeners that read the adapter
                // during the notification see the new state.
                adapter.dataValid = true;
                adapter.notifyDataSetChanged();
                break;
            }
            case 1:
                // A change refreshes the dropdown only while its dialog is showing, whereas an
                // invalidation dismisses it outright.
                if (((DropdownController) this.target).dialog.isShowing()) {
                    ((DropdownController) this.target).refresh();
                }
                break;
            case 2:
                ((TabLayout) this.target).populateFromPagerAdapter();
                break;
            default:
                ((ViewPager) this.target).dataSetChanged();
                break;
        }
    }

    @Override
    public final void onInvalidated() {
        switch (this.kind) {
            case 0: {
                CursorAdapterBase adapter = (CursorAdapterBase) this.target;
                adapter.dataValid = false;
                adapter.notifyDataSetInvalidated();
                break;
            }
            case 1:
                ((DropdownController) this.target).dismiss();
                break;
            case 2:
                ((TabLayout) this.target).populateFromPagerAdapter();
                break;
            default:
                ((ViewPager) this.target).dataSetChanged();
                break;
        }
    }
}

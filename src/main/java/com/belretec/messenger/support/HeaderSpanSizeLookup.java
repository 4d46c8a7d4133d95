/*
 * Tells a grid layout how many columns each adapter position occupies, based on the view type that
 * the adapter reports for that position.
 */
package com.belretec.messenger.support;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ContentWallAdapter adapter;

    public HeaderSpanSizeLookup(ContentWallAdapter adapter) {
        this.adapter = adapter;
    }

    // The listed view types span two columns, every other type takes one.
    @Override
    public final int getSpanSize(int i) {
        Integer num;
        ContentWallAdapter adapter = this.adapter;
        // With no adapter the view type is null, which matches none of the listed values, so the
        // span is 1.
        if (adapter != null) {
            num = Integer.valueOf(adapter.getItemViewType(i));
        } else {
            num = null;
        }
        // Types 0, 1, 4, 6, 7, 8, 9, 10, 11 and 12 reach the return of 2. For example, type 5
        // returns 1 and type 7 returns 2.
        if ((num == null || num.intValue() != 11) && ((num == null || num.intValue() != 8) && ((num == null || num.intValue() != 0) && ((num == null || num.intValue() != 1) && ((num == null || num.intValue() != 7) && ((num == null || num.intValue() != 4) && ((num == null || num.intValue() != 6) && ((num == null || num.intValue() != 10) && ((num == null || num.intValue() != 12) && (num == null || num.intValue() != 9)))))))))) {
            return 1;
        }
        return 2;
    }
}

/*
 * Plain mutable record of a RecyclerView with start and end indices, a scroll offset and a
 * selected flag, filled and read elsewhere.
 */
package com.belretec.messenger.support;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollState {
    public RecyclerView recyclerView;
    public int startIndex;
    public int endIndex;
    public int scrollOffset;
    public boolean selected;
}

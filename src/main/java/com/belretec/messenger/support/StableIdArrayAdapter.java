/*
 * ArrayAdapter over the given objects that uses each item's position as its ID and reports IDs as
 * stable.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class StableIdArrayAdapter extends ArrayAdapter {

    public StableIdArrayAdapter(final Context context, int resource, int textViewResourceId, final Object[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public final long getItemId(int i) {
        // The ID is the position itself, so the third item gets ID 2.
        return i;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}

/*
 * List adapter whose outline provider is a SignalSource2 built over the item list given at
 * construction.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;

public final class AttachmentListAdapter extends ListAdapterBase {
    @Override
    public final OutlineProvider createOutlineProvider() {
        return new SignalSource2(this.items);
    }

    public AttachmentListAdapter(ArrayList arrayList) {
        super(arrayList);
    }
}

/*
 * RecyclerView holder whose item view is the binding's root, cast to LilInfoBox; it keeps the
 * binding so callers can reach the views later.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilInfoBox;

/**
 * View holder for an info box item.
 */
public final class InfoBoxViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final SingleViewBinding binding;

    public InfoBoxViewHolder(SingleViewBinding infoBoxBinding) {

        super((LilInfoBox) infoBoxBinding.root);
        binding = infoBoxBinding;
    }
}

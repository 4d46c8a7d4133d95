package com.belretec.messenger.support;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;

/**
 * Written: variant 19 of TpInfoBinding (a binding of many unrelated layouts whose other variants
 * need classes not in the build), the only one the partner deals list uses: fragment_partner_deals,
 * with its views named as PartnerDealsFragment reads them.
 */
public final class PartnerDealsBinding {
    public final LinearLayout rootView;
    public final NorrifenProgress progress;
    public final RecyclerView rvPartners;
    public final LilToolbar toolbar;
    public final int layoutType;

    public PartnerDealsBinding(LinearLayout rootView, NorrifenProgress progress, RecyclerView rvPartners, LilToolbar toolbar, int layoutType) {
        this.rootView = rootView;
        this.progress = progress;
        this.rvPartners = rvPartners;
        this.toolbar = toolbar;
        this.layoutType = layoutType;
    }
}

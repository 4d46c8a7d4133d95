/*
 * Collects the fragment view model's deal state into a loader built with the given deal; the
 * Nothing return type means it never returns normally.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals.PartnerDeal
import com.belretec.messenger.support.PartnerDealDetailsFragment as PartnerDealCopyHandler

internal suspend fun loadPartnerDealDetails(
    copyToClipboardHandler: PartnerDealCopyHandler,
    partnerDeal: PartnerDeal?
): Nothing = copyToClipboardHandler.viewModel.dealState.collect(CollectorAdapter(PartnerDealLoader(copyToClipboardHandler, 11, partnerDeal), 5))

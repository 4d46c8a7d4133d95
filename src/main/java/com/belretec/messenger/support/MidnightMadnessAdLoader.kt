/*
 * Fetches the midnight madness ad by calling the ads service on the repository directly.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.contentwall.ContentWallViewModel

internal suspend fun ContentWallViewModel.loadMidnightMadnessAd() =
        adsRepository.adsService.getMidnightMadnessAd()

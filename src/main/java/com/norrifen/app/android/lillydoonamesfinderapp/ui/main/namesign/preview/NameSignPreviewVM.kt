/*
 * Keeps one mutable ads value for the name sign preview screen; nothing in this class reads or
 * writes it.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesign.preview

import com.belretec.messenger.support.NotificationRepository
import androidx.lifecycle.ViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads.Ads
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel for the Name Sign Preview screen.
 */
@HiltViewModel
class NameSignPreviewVM @Inject constructor(
    private val contentRepository: NotificationRepository
) : ViewModel() {
    /**
     * Null until a caller sets it, so readers must handle the null case.
     */
    var ads: Ads? = null
}

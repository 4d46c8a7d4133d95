package com.belretec.messenger.support

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NavRowItemView

/** Written: the photo details menu's binding, with the rows its sheet reads (variant as the sheet passes it). */
class PhotoStepsPhotoDetailsMenuFragmentBinding(
    private val rootView: LinearLayout,
    val itemDeleteAlbum: NavRowItemView,
    val itemExportAll: NavRowItemView,
    val variant: Int
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}

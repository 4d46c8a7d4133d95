package com.belretec.messenger.support

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NavRowItemView

/** Written: the video editor menu's binding, with the rows its sheet reads (variant as the sheet passes it). */
class FragmentPhotoStepsVideoEditorMenuBinding(
    private val rootView: LinearLayout,
    val itemDownload: NavRowItemView,
    val itemShare: NavRowItemView,
    val variant: Int
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}

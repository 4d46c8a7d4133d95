package com.belretec.messenger.support

import android.view.View
import android.widget.FrameLayout
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress

/**
 * Written from ResetNameFinderDialog's binding: the views of dialog_fragment_reset_full_name_finder
 * in the order the dialog passes them (root, cancel button, reset button, progress, root).
 */
class DialogBinding(
    val root: FrameLayout,
    val footerView: View,
    val containerView: View,
    val progress: NorrifenProgress,
    val rootView: FrameLayout
)

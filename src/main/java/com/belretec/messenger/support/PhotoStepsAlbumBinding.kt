package com.belretec.messenger.support

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Written for the album screen (PhotoStepsAlbumFragment names it NameSignBinding, another screen's
 * binding; FragmentActionHandler names it PhotoStepsAlbumBinding): ScreenBinding.2.java's
 * seven-argument form with layout type 7 (a ConstraintLayout root, five views in order), until that
 * class comes in (it needs ConfigAdditionalItemsView). firstView: the play button, secondView: the
 * progress, thirdView: the refresh layout, fourthView: the photo list, fifthView: the toolbar.
 */
class PhotoStepsAlbumBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val firstView: View,
    @JvmField val secondView: View,
    @JvmField val thirdView: View,
    @JvmField val fourthView: View,
    @JvmField val fifthView: View,
    @JvmField val layoutType: Int
) : ViewProvider {
    override fun getView(): View = root
}

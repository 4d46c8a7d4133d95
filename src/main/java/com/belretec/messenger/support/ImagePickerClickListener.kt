package com.belretec.messenger.support

import android.view.View

/**
 * Written: the image picker menu's row listener (the sheet names it OptionClickListener, the name of
 * the reminder screen's listener); kind 0 picks the camera, any other kind the gallery.
 */
class ImagePickerClickListener(
    private val fragment: PhotoStepsImagePickerMenuFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.sendResultAndDismiss(if (kind == 0) ImagePickerOption.MENU_CAMERA else ImagePickerOption.MENU_GALLERY)
    }
}

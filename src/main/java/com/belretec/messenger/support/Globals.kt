package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.videocreator.PhotoStepsVideoEditorActivity

/**
 * Written (in no file): the running video editor, which PhotoStepsVideoEditorActivity sets as it is
 * made; BusyDialogFragment's videoEditor (out) under the name the editor gives it.
 */
object Globals {
    @JvmField
    var videoEditorActivity: PhotoStepsVideoEditorActivity? = null
}

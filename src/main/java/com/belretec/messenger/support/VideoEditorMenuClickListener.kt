package com.belretec.messenger.support

import android.view.View

/** Written: the video editor menu's row listener; kind 0 downloads the video, any other kind exports it. */
class VideoEditorMenuClickListener(
    private val fragment: PhotoStepsVideoEditorMenuFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.sendResult(if (kind == 0) VideoTransferAction.DOWNLOAD_VIDEO else VideoTransferAction.EXPORT_VIDEO)
    }
}

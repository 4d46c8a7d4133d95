package com.belretec.messenger.support

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belretec.messenger.chat.ui.view.FileAttachmentView
import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView

/**
 * The binding of dixa_item_received_file, another's (an agent's) file message (missing from the first
 * commit; ReceivedFileBindingFunction builds it): the attachment, the sender's photo and the time.
 */
class DixaItemReceivedFileBinding internal constructor(
    @JvmField val root: ConstraintLayout,
    @JvmField internal val fileAttachmentView: FileAttachmentView,
    @JvmField val imageViewAgentPhoto: AgentPhotoView,
    @JvmField val textViewTimeStamp: TextView,
) : ViewProvider {
    override fun getView(): View = root
}

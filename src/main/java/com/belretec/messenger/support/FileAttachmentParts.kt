package com.belretec.messenger.support

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import java.util.Locale
import kotlin.math.pow

/*
 * The file attachment view's parts (missing from the first commit; written from
 * chat/ui/view/FileAttachmentView.kt and the tree's other attachment callers: FileType's mime types
 * and `uri`, the first three types being images).
 */

/** A file's kind by its MIME type; an unknown type is UNKNOWN. */
enum class FileType(val mimeType: String) {
    JPG("image/jpg"),
    JPEG("image/jpeg"),
    PNG("image/png"),
    PDF("application/pdf"),
    TXT("text/plain"),
    NFO("text/x-nfo"),
    LOG("text/x-log"),
    XML("text/xml"),
    UNKNOWN("application/octet-stream");

    companion object {
        /** The type of [mimeType] (case-insensitive), else UNKNOWN. */
        fun of(mimeType: String?): FileType = values().firstOrNull { it.mimeType.equals(mimeType, ignoreCase = true) } ?: UNKNOWN
    }
}

/** Where a shown attachment's download stands. */
enum class DownloadState { UNDOWNLOADED, IN_PROGRESS, SUCCESS, FAILED }

/** A file in the conversation: its address, name, type and size in bytes. */
class FileAttachment(@JvmField val uri: String, private val name: String, private val type: FileType, private val size: Long) {
    fun fileName(): String = name
    fun fileType(): FileType = type
    fun fileSize(): Long = size
}

/** What a tap on an attachment does. */
typealias AttachmentClickHandler = (FileAttachment) -> Unit

/**
 * The one case of the tree's EventConsumer (a switch class, out of the build) that FileAttachmentView
 * uses: a tap hands the attachment shown to the handler.
 */
class AttachmentClick(private val onClick: AttachmentClickHandler, private val attachment: FileAttachment) : (View) -> Unit {
    override fun invoke(view: View) = onClick(attachment)
}

/** A binding's strings and drawables, from its root's context. */
object BindingResources {
    fun getString(binding: ViewBinding, res: Int): String = binding.root.context.getString(res)
    fun getDrawable(binding: ViewBinding, res: Int) = ContextCompat.getDrawable(binding.root.context, res)
}

/** A view shown or gone (the extension in ViewVisibility.kt, for callers that name it as a class). */
object ViewVisibility {
    fun setVisibleOrGone(view: View, visible: Boolean) = view.setVisibleOrGone(visible)
}

/**
 * The one member of the tree's FileSizes (which also holds a font-metadata reader and a coroutine
 * starter, out of the build) that FileAttachmentView uses: a byte count as B, KB, MB or GB, with
 * 0, 1 or 2 decimals as the unit grows.
 */
object AttachmentSizes {
    private val UNITS = arrayOf("B", "KB", "MB", "GB")

    fun formatSize(size: Long): String {
        val unit = if (size <= 0) 0 else minOf(3, (63 - java.lang.Long.numberOfLeadingZeros(size)) / 10)
        val decimals = if (unit == 0) 0 else if (unit == 1) 1 else 2
        return String.format(Locale.getDefault(), "%.${decimals}f %s", size / 2.0.pow(unit * 10), UNITS[unit])
    }
}

/** The binding of dixa_file_attachment_view (the tree's LayoutBinding variant 19, whose fields are another layout's). */
class DixaFileAttachmentViewBinding(
    private val rootView: View,
    @JvmField val imageViewDownloadIcon: ImageView,
    @JvmField val imageViewIcon: ImageView,
    @JvmField val progressBarDownloading: ProgressBar,
    @JvmField val textViewFileName: TextView,
    @JvmField val textViewSubtitle: TextView,
    @JvmField val viewButtonContainer: View,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

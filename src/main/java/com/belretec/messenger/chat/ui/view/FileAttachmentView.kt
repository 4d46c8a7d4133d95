/*
 * Inflates a file-attachment row into this ConstraintLayout, binds its six child views once in the
 * constructor, and redraws them on each render call from an attachment and its download state. The
 * init block must succeed before render is usable, because render reads every view through
 * binding. Render starts from a default icon, border and accessibility label, and the download
 * state may override them and picks the subtitle. It then writes the results to the views and
 * hands the button container a click consumer.
 */
package com.belretec.messenger.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belretec.messenger.support.AttachmentClickHandler
import com.belretec.messenger.support.BindingResources
import com.belretec.messenger.support.ViewClicks as ClickListeners
import com.belretec.messenger.support.DownloadState
import com.belretec.messenger.support.AttachmentClick as EventConsumer
import com.belretec.messenger.support.FileAttachment
import com.belretec.messenger.support.AttachmentSizes as FileSizes
import com.belretec.messenger.support.FileType
import com.belretec.messenger.support.DixaFileAttachmentViewBinding as LayoutBinding
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.ViewVisibility
import com.norrifen.app.android.lillydoonamesfinderapp.R

internal class FileAttachmentView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {

  val binding: LayoutBinding

  init {
    LayoutInflater.from(context).inflate(R.layout.dixa_file_attachment_view, this)
    // Id of the first child view that could not be found
    var missingId = R.id.imageViewDownloadIcon
    var bound: LayoutBinding? = null
    // Each lookup is nested inside the previous success, and missingId is advanced just before
    // each one, so when the chain stops it holds the id that was absent; for example, if
    // progressBarDownloading is not in the inflated layout, the chain stops at its check and the
    // exception names that id.
    val imageViewDownloadIcon: ImageView? = ViewBindings.findChildViewById(this, R.id.imageViewDownloadIcon)
    if (imageViewDownloadIcon != null) {
      missingId = R.id.imageViewIcon
      val imageViewIcon: ImageView? = ViewBindings.findChildViewById(this, R.id.imageViewIcon)
      if (imageViewIcon != null) {
        missingId = R.id.progressBarDownloading
        val progressBarDownloading: ProgressBar? = ViewBindings.findChildViewById(this, R.id.progressBarDownloading)
        if (progressBarDownloading != null) {
          missingId = R.id.textViewFileName
          val textViewFileName: TextView? = ViewBindings.findChildViewById(this, R.id.textViewFileName)
          if (textViewFileName != null) {
            missingId = R.id.textViewSubtitle
            val textViewSubtitle: TextView? = ViewBindings.findChildViewById(this, R.id.textViewSubtitle)
            if (textViewSubtitle != null) {
              missingId = R.id.viewButtonContainer
              val viewButtonContainer: View? = ViewBindings.findChildViewById(this, R.id.viewButtonContainer)
              if (viewButtonContainer != null) {
                // Reached only when all six lookups succeeded; otherwise bound stays null.
                bound = LayoutBinding(
                  this,
                  imageViewDownloadIcon,
                  imageViewIcon,
                  progressBarDownloading,
                  textViewFileName,
                  textViewSubtitle,
                  viewButtonContainer,
                  19
                )
              }
            }
          }
        }
      }
    }
    // A null bound means some lookup failed, so construction aborts with a NullPointerException
    // carrying the resource name of missingId, and no half-bound view is ever returned.
    binding = bound
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
  }

  /**
   * Shows [attachment] with the subtitle, icon, background and accessibility label for [downloadState]
   * and passes clicks on the button container to [onClick].
   */
  fun render(
    attachment: FileAttachment,
    downloadState: DownloadState,
    onClick: AttachmentClickHandler
  ) {
    val fileType = attachment.fileType()
    // These defaults stand wherever a branch below does not override them: FAILED keeps the
    // download-file label, and a non-PDF file in UNDOWNLOADED or IN_PROGRESS keeps the generic
    // icon.
    var iconRes = R.drawable.ic_dixa_attachment_other
    var backgroundRes = R.drawable.dixa_attachment_border_neutral
    var labelRes = R.string.dixa_accessibility_label_download_file
    // The when is an expression, so each branch's last line becomes the subtitle; only
    // UNDOWNLOADED shows the formatted file size, the other states show a fixed status string.
    val subtitle = when (downloadState) {
      DownloadState.UNDOWNLOADED -> {
        if (fileType == FileType.PDF) {
          iconRes = R.drawable.ic_dixa_attachment_pdf
        }
        FileSizes.formatSize(attachment.fileSize())
      }
      DownloadState.IN_PROGRESS -> {
        if (fileType == FileType.PDF) {
          iconRes = R.drawable.ic_dixa_attachment_pdf
        }
        labelRes = R.string.dixa_accessibility_label_loading_progress_bar
        BindingResources.getString(binding, R.string.dixa_attachment_download_label_in_progress)
      }
      // SUCCESS and FAILED replace the icon whatever the file type, so a PDF loses its PDF icon
      // once the download finishes or fails.
      DownloadState.SUCCESS -> {
        labelRes = R.string.dixa_accessibility_label_open_file
        iconRes = R.drawable.ic_dixa_attachment_download_success
        backgroundRes = R.drawable.dixa_attachment_border_success
        BindingResources.getString(binding, R.string.dixa_attachment_download_label_success)
      }
      DownloadState.FAILED -> {
        iconRes = R.drawable.ic_dixa_attachment_download_failure
        backgroundRes = R.drawable.dixa_attachment_border_error
        BindingResources.getString(binding, R.string.dixa_attachment_download_label_error)
      }
    }
    (binding.textViewFileName as TextView).text = attachment.fileName()
    (binding.textViewSubtitle as TextView).text = subtitle
    (binding.imageViewIcon as ImageView).setImageDrawable(BindingResources.getDrawable(binding, iconRes))
    // The download icon and the progress bar are driven by opposite results of the same test, so
    // IN_PROGRESS swaps the icon for the bar and every other state swaps it back.
    ViewVisibility.setVisibleOrGone(binding.imageViewDownloadIcon as ImageView, downloadState != DownloadState.IN_PROGRESS)
    ViewVisibility.setVisibleOrGone(binding.progressBarDownloading as ProgressBar, downloadState == DownloadState.IN_PROGRESS)
    (binding.root as FileAttachmentView).background = BindingResources.getDrawable(binding, backgroundRes)
    val viewButtonContainer = binding.viewButtonContainer
    // The container is disabled only while IN_PROGRESS; its description uses the label chosen
    // above, e.g. the open-file label after SUCCESS.
    viewButtonContainer.isEnabled = downloadState != DownloadState.IN_PROGRESS
    viewButtonContainer.contentDescription = BindingResources.getString(binding, labelRes)
    // A new consumer built from onClick and the current attachment is handed to ClickListeners on
    // every render call.
    ClickListeners.setOnClick(viewButtonContainer, EventConsumer(onClick, attachment))
  }
}

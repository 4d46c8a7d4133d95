/*
 * A bottom sheet menu for the video editor that offers download and share rows. onCreateView
 * builds the binding and onViewCreated wires each row to a VideoEditorMenuClickListener. A chosen
 * VideoTransferAction goes back as a fragment result on the parent's child fragment manager, and
 * then the sheet closes.
 */
package com.belretec.messenger.support

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NavRowItemView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog

class PhotoStepsVideoEditorMenuFragment : BottomSheetBase() {
    /**
     * Set only in onCreateView, so reading it before then throws because it is lateinit.
     */
    lateinit var binding: FragmentPhotoStepsVideoEditorMenuBinding
    override fun onCreateDialog(bundle: Bundle?): Dialog = (super.onCreateDialog(bundle) as BottomSheetDialog).apply {
        setOnShowListener(BottomSheetShowListener(8))
    }

    fun sendResult(h: VideoTransferAction) {
        Bundle().also { bundle ->
            bundle.putSerializable("PhotoStepsVideoEditorMenuFragment", h)
            // The simple class name serves as both the result key and the bundle key. With no
            // parent fragment nothing is delivered, but the sheet still dismisses.
            parentFragment?.childFragmentManager
                ?.setFragmentResult(PhotoStepsVideoEditorMenuFragment::class.simpleName ?: "", bundle)
        }
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(
            R.layout.fragment_photo_steps_video_editor_menu,
            group,
            false
        )
        // remembers which required view was missing
        var i = R.id.closeBtn
        // i moves ahead before each check, so the error names the first missing view; for example,
        // with closeBtn and item_download present, it names item_share.
        if ((ViewBindings.findChildViewById(view, R.id.closeBtn) as ImageView?) != null) {
            i = R.id.item_download
            val itemDownload = ViewBindings.findChildViewById(view, R.id.item_download) as NavRowItemView?
            if (itemDownload != null) {
                i = R.id.item_share
                val itemShare = ViewBindings.findChildViewById(view, R.id.item_share) as NavRowItemView?
                if (itemShare != null) {
                    i = R.id.separator
                    if (ViewBindings.findChildViewById<View>(view, R.id.separator) != null) {
                        // The inflated root must be a LinearLayout, since it becomes the binding
                        // root.
                        val layout = view as LinearLayout
                        binding = FragmentPhotoStepsVideoEditorMenuBinding(layout, itemDownload, itemShare, 3)
                        return layout
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
            i
        )}")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) = binding.run {
        itemDownload.setOnClickListener(VideoEditorMenuClickListener(this@PhotoStepsVideoEditorMenuFragment, 0))
        itemShare.setOnClickListener(VideoEditorMenuClickListener(this@PhotoStepsVideoEditorMenuFragment, 1))
    }
}

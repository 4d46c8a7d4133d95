/*
 * Bottom sheet menu offering two actions, deleting the album or exporting all. A tap on either row
 * wraps the chosen PhotoDetailsMenuData in a bundle and posts it as a fragment result, then
 * dismisses the sheet. onCreateView binds the views by hand and throws if a required view is
 * missing. onViewCreated then wires the two rows through that binding.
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.viewbinding.ViewBindings

class PhotoDetailsMenuFragment : BottomSheetBase() {

    lateinit var binding: PhotoStepsPhotoDetailsMenuFragmentBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base dialog must be a BottomSheetDialog, or this cast throws.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(7))
        return dialog
    }

    /**
     * The result goes to the parent fragment's parentFragmentManager under this class's simple
     * name. A listener must be registered there with that request key, and with no parent fragment
     * nothing is posted, though the sheet still dismisses.
     */
    fun sendResultAndDismiss(data: PhotoDetailsMenuData) {
        val resultBundle = Bundle()
        // Receivers read the data under RESULT_KEY; the data must be Serializable for
        // putSerializable to accept it.
        resultBundle.putSerializable(RESULT_KEY, data)
        parentFragment?.parentFragmentManager?.setFragmentResult(
            PhotoDetailsMenuFragment::class.simpleName ?: "",
            resultBundle
        )
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_photo_steps_photo_details_menu, container, false)
        // Views are checked in this order: closeBtn, item_delete_album, item_export_all,
        // separator. closeBtn and separator must exist but are not kept in the binding.
        var missingId = R.id.closeBtn
        if ((ViewBindings.findChildViewById(view, R.id.closeBtn) as ImageView?) != null) {
            missingId = R.id.item_delete_album
            val itemDeleteAlbum = ViewBindings.findChildViewById(view, R.id.item_delete_album) as NavRowItemView?
            if (itemDeleteAlbum != null) {
                missingId = R.id.item_export_all
                val itemExportAll = ViewBindings.findChildViewById(view, R.id.item_export_all) as NavRowItemView?
                if (itemExportAll != null) {
                    missingId = R.id.separator
                    if (ViewBindings.findChildViewById<View>(view, R.id.separator) != null) {
                        // Assumes the layout root is a LinearLayout, or this cast throws.
                        val root = view as LinearLayout
                        binding = PhotoStepsPhotoDetailsMenuFragmentBinding(root, itemDeleteAlbum, itemExportAll, 2)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each row maps to one fixed PhotoDetailsMenuData value, so the receiver tells the two
        // actions apart by that value alone.
        binding.itemDeleteAlbum.setOnClickListener {
            sendResultAndDismiss(PhotoDetailsMenuData.DeleteAlbumRequested)
        }
        binding.itemExportAll.setOnClickListener {
            sendResultAndDismiss(PhotoDetailsMenuData.ExportAllRequested)
        }
    }

    companion object {
        /**
         * This is the bundle key, not the request key; the request key is the class's simple name.
         */
        const val RESULT_KEY = "PhotoStepsPhotoDetailsMenuFragmentData"
    }
}

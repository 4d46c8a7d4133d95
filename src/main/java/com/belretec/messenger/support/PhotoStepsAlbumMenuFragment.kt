/*
 * Builds a bottom sheet menu. It checks that each required child view exists before building the
 * binding. It then gives four of the bound views their own AlbumMenuItemClickListener, and makes
 * the dialog open fully expanded. The order of calls matters: onCreateView must assign binding
 * before onViewCreated reads it.
 */
package com.belretec.messenger.support

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NavRowItemView

/**
 * Bottom sheet menu whose chosen action is returned to the parent fragment's child manager as a fragment
 * result, after which the sheet closes.
 */
class PhotoStepsAlbumMenuFragment : BottomSheetBase() {

    /**
     * Assigned only in onCreateView after every required child is found; reading it earlier
     * throws, so onViewCreated relies on onCreateView having returned normally.
     */
    lateinit var binding: FeedbackButtonsBinding
    /**
     * Stores the data under the PhotoStepsAlbumMenuFragmentData key, which the receiving listener
     * must use to read it back.
     */
    fun returnResult(data: AlbumMenuData) {
        val result = Bundle().apply {
            putSerializable("PhotoStepsAlbumMenuFragmentData", data)
        }
        // A listener must register on the parent fragment's childFragmentManager (the one the sheet
        // is shown on) with this class's simple name as key. Without a parent fragment nothing is
        // delivered, but the sheet still dismisses.
        parentFragment?.childFragmentManager?.setFragmentResult(PhotoStepsAlbumMenuFragment::class.simpleName.orEmpty(), result)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet's view is looked up only once the dialog is shown; if design_bottom_sheet is
        // not found, the sheet keeps its default state.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(com.norrifen.app.android.lillydoonamesfinderapp.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_photo_steps_album_menu, container, false)
        // Tracks the id of the first required child that could not be found
        var missingId = R.id.closeBtn
        // Each nested check first records the id it is about to look up, so the lookup that
        // returns null leaves its own id in missingId; for example, a missing item_export_all
        // stops the chain with missingId set to item_export_all.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.closeBtn) != null) {
            missingId = R.id.item_delete_album
            val itemDeleteAlbum = ViewBindings.findChildViewById<NavRowItemView>(view, R.id.item_delete_album)
            if (itemDeleteAlbum != null) {
                missingId = R.id.item_export_all
                val itemExportAll = ViewBindings.findChildViewById<NavRowItemView>(view, R.id.item_export_all)
                if (itemExportAll != null) {
                    missingId = R.id.item_invite_partner
                    val itemInvitePartner = ViewBindings.findChildViewById<NavRowItemView>(view, R.id.item_invite_partner)
                    if (itemInvitePartner != null) {
                        missingId = R.id.item_reminders
                        val itemReminders = ViewBindings.findChildViewById<NavRowItemView>(view, R.id.item_reminders)
                        if (itemReminders != null) {
                            missingId = R.id.separator
                            if (ViewBindings.findChildViewById<View>(view, R.id.separator) != null) {
                                // The cast assumes the layout root is a LinearLayout and throws
                                // ClassCastException otherwise.
                                val root = view as LinearLayout
                                binding = FeedbackButtonsBinding(root, itemDeleteAlbum, itemExportAll, itemInvitePartner, itemReminders, 13)
                                return binding.view
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the resource name of missingId makes the message name
        // the absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each of the four views gets its own listener, holding this fragment and a distinct index
        // from 0 to 3.
        binding.card.setOnClickListener(AlbumMenuItemClickListener(this, 0))
        binding.expandButton.setOnClickListener(AlbumMenuItemClickListener(this, 1))
        binding.superLikedIcon.setOnClickListener(AlbumMenuItemClickListener(this, 2))
        binding.finalImage.setOnClickListener(AlbumMenuItemClickListener(this, 3))
    }
}

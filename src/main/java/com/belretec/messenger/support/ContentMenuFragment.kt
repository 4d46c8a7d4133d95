/*
 * Shows a bottom sheet menu with bookmarks and settings rows. Each row tells the parent
 * NavigationMenu which StartType to start, then closes the sheet. The parent fragment must be a
 * NavigationMenu, or a click throws ClassCastException.
 */
package com.belretec.messenger.support

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.FragmentContentMenuBinding

class ContentMenuFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and read in onViewCreated; reading it earlier throws.
     */
    private lateinit var binding: FragmentContentMenuBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener(BottomSheetShowListener(2))
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentContentMenuBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The event goes to the parent before the sheet closes.
        binding.bookmarksHolder.setOnClickListener {
            (parentFragment as NavigationMenu).startEvent(StartType.BOOKMARKS)
            closeBottomSheet()
        }
        binding.settingsHolder.setOnClickListener {
            (parentFragment as NavigationMenu).startEvent(StartType.SETTINGS)
            closeBottomSheet()
        }
    }

}

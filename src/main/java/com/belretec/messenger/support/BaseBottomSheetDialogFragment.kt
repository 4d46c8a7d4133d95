package com.belretec.messenger.support

import android.app.Dialog
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Final, so every subclass keeps the show listener. The cast requires the parent to create a
     * BottomSheetDialog.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(SheetShowListener(0, this))
        return dialog
    }
}

package com.belretec.messenger.support

import android.app.Dialog
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BottomSheetHolder
import com.google.android.material.bottomsheet.BottomSheetDialog as BottomSheet

abstract class BaseBottomSheetDialogFragment : BottomSheetHolder() {

    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Final, so every subclass keeps the show listener. The cast requires the parent to create a
     * BottomSheet.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheet
        dialog.setOnShowListener(SheetShowListener(0, this))
        return dialog
    }
}

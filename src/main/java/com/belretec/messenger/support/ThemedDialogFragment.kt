/*
 * Builds the dialog as a BottomSheetDialog with the fragment's theme and attaches
 * DialogShowListener(10) for when it shows; subclasses cannot override this.
 */
package com.belretec.messenger.support

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belretec.messenger.support.BottomSheetShowListener as DialogShowListener

open class ThemedDialogFragment : BottomSheetBase() {
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(
            requireContext(),
            theme,
        ).apply {
            setOnShowListener(DialogShowListener(10))
        }
}

package com.belretec.messenger.support;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Written: Material's BottomSheetDialogFragment under the name the app's sheets (and the Hilt
 * bases generated for them) extend; its dialog is a BottomSheetDialog.
 */
public abstract class BottomSheetBase extends BottomSheetDialogFragment {
}

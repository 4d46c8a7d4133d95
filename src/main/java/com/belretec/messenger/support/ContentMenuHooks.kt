package com.belretec.messenger.support

import androidx.fragment.app.DialogFragment

// Written: what ContentMenuFragment, the content wall's bookmarks/settings
// menu sheet, lacks (nothing shows the sheet). Its dialog type is Material's BottomSheetDialog.
typealias BottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog

/** The screens the menu starts in its parent. */
enum class StartType { BOOKMARKS, SETTINGS }

/** The menu sheet's parent fragment, which opens the picked screen. */
interface NavigationMenu {
    fun startEvent(type: StartType)
}

fun DialogFragment.closeBottomSheet() = dismiss()

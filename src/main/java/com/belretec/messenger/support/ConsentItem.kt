package com.belretec.messenger.support

import androidx.annotation.StringRes

// Written: the rows of the consent settings list. `isChecked` is the row's switch; PerformanceConsentItem is
// the performance cookies, FunctionalConsentItem the functional cookies, EssentialConsentItem.INSTANCE
// the essential cookies, which are always on.
abstract class ConsentItem(@StringRes val title: Int, @StringRes val description: Int, var isChecked: Boolean)

class PerformanceConsentItem(title: Int, description: Int, checked: Boolean) : ConsentItem(title, description, checked)

class FunctionalConsentItem(title: Int, description: Int, checked: Boolean) : ConsentItem(title, description, checked)

class EssentialConsentItem private constructor() :
    ConsentItem(
        com.norrifen.app.android.lillydoonamesfinderapp.R.string.norrifen_app_consent_settings_essential,
        com.norrifen.app.android.lillydoonamesfinderapp.R.string.norrifen_app_consent_settings_essential_description,
        true,
    ) {
    companion object {
        @JvmField
        val INSTANCE = EssentialConsentItem()
    }
}

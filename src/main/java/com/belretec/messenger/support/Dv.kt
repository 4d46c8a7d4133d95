package com.belretec.messenger.support

import androidx.annotation.StringRes

// Written: the rows of the consent settings list. `c` is the row's switch; Av is the
// performance cookies, Cv the functional cookies, Bv.d the essential cookies, which are always on.
abstract class Dv(@StringRes val title: Int, @StringRes val description: Int, var c: Boolean)

class Av(title: Int, description: Int, checked: Boolean) : Dv(title, description, checked)

class Cv(title: Int, description: Int, checked: Boolean) : Dv(title, description, checked)

class Bv private constructor() :
    Dv(
        com.norrifen.app.android.lillydoonamesfinderapp.R.string.norrifen_app_consent_settings_essential,
        com.norrifen.app.android.lillydoonamesfinderapp.R.string.norrifen_app_consent_settings_essential_description,
        true,
    ) {
    companion object {
        @JvmField
        val d = Bv()
    }
}

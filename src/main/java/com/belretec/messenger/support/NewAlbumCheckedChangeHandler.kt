package com.belretec.messenger.support

import android.widget.CompoundButton

// Written for CheckedChangeHandler's case 3 (the new-album screen's terms box), which
// CreateNewAlbumFragment names, until CheckedChangeHandler (eight screens, most not built) compiles.
class NewAlbumCheckedChangeHandler(val type: Int, val owner: CreateNewAlbumFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, newValue: Boolean) {
        val model = owner.viewModel
        model.checkboxChecked = newValue
        model.onInputChanged()
    }
}

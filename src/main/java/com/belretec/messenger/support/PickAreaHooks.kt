package com.belretec.messenger.support

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableProfileResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CoordinateResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.FamilyConfiguration
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.PLZResponse
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.area.PickAreaViewModel
import io.reactivex.rxjava3.functions.Consumer

// Written from the callers in PickAreaFragment and RadiusSaveClickListener (the area page): the
// binding's names for TpInfoBinding's area form (its layout-5 constructor), and the page's listeners,
// answer handlers and observers.

val TpInfoBinding.availableProfiles get() = countryInput as TextView
val TpInfoBinding.confirmButton get() = registerButton as Button
val TpInfoBinding.countryText get() = emailInput as TextInputEditText
val TpInfoBinding.plzText get() = firstNameInput as TextInputEditText
val TpInfoBinding.radiusTextValue get() = lastNameInput as TextView
val TpInfoBinding.seekBarRadius get() = contentView as SeekBar
val TpInfoBinding.showCountryPicker get() = sexSelector
val TpInfoBinding.toolbar get() = showCountryPicker as LilToolbar

/**
 * The page's answers: 2 the family configuration (its countries for the picker), 3 the count of
 * families in the area (resultState), 6 the postal code of a tapped point (successState).
 */
class PickAreaResultHandler(val model: PickAreaViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            2 -> model.countries = ArrayList((value as FamilyConfiguration).countries.orEmpty())
            3 -> model.resultState.updateValue(value)
            else -> model.successState.updateValue(value)
        }
    }
}

/** The radius saved (family/change-radius): 0 the answer (successState), 1 the error (errorState). */
class PickAreaCallback(val model: PickAreaViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        if (kind == 0) model.successState.updateValue(value) else model.errorState.updateValue(ErrorMapper.fromThrowable(value as Throwable))
    }
}

/**
 * 0: the coordinates of the postal code typed (the circle moves there and the count is asked again);
 * 2: the loading flag (the confirm button waits); the two-argument form: the count of families in
 * the area.
 */
class PickAreaObserver(val fragment: PickAreaFragment, val binding: TpInfoBinding, val kind: Int) : Observer<Any?> {
    constructor(binding: TpInfoBinding, fragment: PickAreaFragment) : this(fragment, binding, 1)

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as CoordinateResponse?)?.takeIf { it.latitude != null && it.longitude != null }?.let {
                fragment.latitude = it.latitude!!.toDouble()
                fragment.longitude = it.longitude!!.toDouble()
                it.country_iso?.let { iso -> fragment.pickAreaViewModel.searchText = iso }
                fragment.updateCircle()
                fragment.refreshAvailableProfiles()
            }
            1 -> (value as AvailableProfileResponse?)?.let {
                binding.availableProfiles.text = fragment.getString(R.string.babybuddies_category_search, it.count ?: 0)
            }
            else -> binding.confirmButton.isEnabled = value != true
        }
    }
}

/**
 * 0: a tapped point's postal code fills the field; the radius saved closes the page with an OK result
 * (the game loads its families again); 1: an error shows in a snackbar.
 */
class PickAreaStateObserver(val fragment: PickAreaFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value == null) return
        if (kind == 1) {
            SnackbarHelper.show(fragment.requireActivity(), fragment.binding.root, "", (value as ErrorMessage).message, MessageType.ERROR)
        } else if (value is PLZResponse) {
            fragment.binding.plzText.setText(value.zip_code)
        } else {
            fragment.requireActivity().setResult(Activity.RESULT_OK)
            fragment.requireActivity().finish()
        }
    }
}

/** 0: the toolbar's back icon closes the page; 1: the country picker (the configuration's countries). */
class PickAreaClickListener(val fragment: PickAreaFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) return fragment.requireActivity().finish()
        val model = fragment.pickAreaViewModel
        val names = model.countries.map { it?.name ?: "" }.toTypedArray()
        AlertDialog.Builder(fragment.requireContext()).setItems(names) { dialog, which ->
            model.countryIso = model.countries[which]?.iso ?: ""
            fragment.binding.countryText.setText(names[which])
            dialog.dismiss()
        }.show()
    }
}

/** The postal code typed: kept in the view model; its action key (kind 1) looks up its coordinates. */
class AreaTextWatcher(val kind: Int, val fragment: PickAreaFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.pickAreaViewModel.currentPlz = s.toString()
    }
}

class EditorActionHandler(val fragment: PickAreaFragment, val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        fragment.pickAreaViewModel.loadCoordinates(fragment.pickAreaViewModel.currentPlz)
        return true
    }
}

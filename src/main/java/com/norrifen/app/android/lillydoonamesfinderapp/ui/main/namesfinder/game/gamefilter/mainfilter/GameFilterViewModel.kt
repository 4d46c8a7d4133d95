package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.mainfilter

import androidx.lifecycle.MutableLiveData
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.ObservableState
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.FilterResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MultipartBody

// Written for the game filter screen (not in the first commit; ServiceFactory creates it with the
// content repository). Its members are those that GameFilterObserver and MultiTextWatcher use: the
// filter being edited (gender, lastName, the two switches, the selected countries, letters and
// lengths), the search query, availableNamesText, and applyFilters. filters and namesCount are the
// events GameFilterObserver's kinds 0 and 1 receive (a loaded filter; a count, -1 when unknown).
// saveFilters saves the selection as the user's filter (NamesfinderBaseActivity.applyFilters, and on
// leaving the filter, GameFilterFragment, which goes once it is saved).
class GameFilterViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {
    var gender: String? = null
    val lastName = MutableLiveData("")
    var onlyTopLastYear = true
    var allNames = true
    val selectedCountries = ArrayList<CountryResponse>()
    val selectedLetters = ArrayList<String>()
    val selectedLengths = ArrayList<Int>()
    val searchQuery = ObservableState("")
    val availableNamesText = MutableLiveData<String>()

    val filters = MutableLoadingState<Event<FilterResponse>>()
    val namesCount = MutableLoadingState<Event<Int>>()

    /** The user's saved filter, into filters. */
    fun loadFilters() {
        loadingState.updateValue(Event(true))
        disposables.add(
            contentRepository.api.getFilters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingState.updateValue(Event(false))
                    filters.updateValue(Event(it))
                }, {
                    loadingState.updateValue(Event(false))
                })
        )
    }

    /**
     * Counts the names the current selection leaves (names/calculate-count), into namesCount; a
     * failed count gives -1. The parts are named as FilterResponse's fields: only_common is 0 when
     * all names are wanted, only_top_last_year 1 when only last year's top names are.
     */
    fun applyFilters() {
        disposables.add(
            contentRepository.api.calculateNames(filterForm())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    namesCount.updateValue(Event(it.data?.count ?: -1))
                }, {
                    namesCount.updateValue(Event(-1))
                })
        )
    }

    /** Saves the selection as the user's filter (user/filter), which the game's names follow. */
    fun saveFilters(saved: () -> Unit = {}) {
        disposables.add(
            contentRepository.api.changeFilter(filterForm())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ saved() }, { saved() })
        )
    }

    private fun filterForm(): MultipartBody {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("gender", gender.orEmpty())
            .addFormDataPart("lastname", lastName.value.orEmpty().trim())
            .addFormDataPart("only_common", if (allNames) "0" else "1")
            .addFormDataPart("only_top_last_year", if (onlyTopLastYear) "1" else "0")
        selectedCountries.forEach { country -> country.id?.let { body.addFormDataPart("countries[]", it.toString()) } }
        selectedLetters.forEach { body.addFormDataPart("letters[]", it) }
        selectedLengths.forEach { body.addFormDataPart("lengths[]", it.toString()) }
        return body.build()
    }
}

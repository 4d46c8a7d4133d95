package com.belretec.messenger.support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryResponse

// Written (not in the first commit): the names filter's shared state of a BaseNavigationActivity
// (made by the default view-model factory, no repository). Each resume posts a refresh through
// refreshEvent. It also keeps the filter screen's choices of countries, letters and lengths
// (GameFilterFragment.getFilterHelper, GameFilterObserver read them), the choice screen's
// (FurtherFilterFragment, ChoiceListAdapter) pending ones, which its confirm (FilterClickListener)
// makes the choices and announces through the *Changed events, and the choice screen's "all" rows
// (FilterCheckListener, FurtherFilterObserver): all countries or all letters tapped (checked or not),
// every row chosen or not any more.
class FilterState : ViewModel() {
    @JvmField
    val refreshEvent = MutableLoadingState<OneShot>()
    val countries = ArrayList<CountryResponse>()
    val letters = ArrayList<String>()
    val lengths = ArrayList<Int>()
    val pendingCountries = ArrayList<CountryResponse>()
    val pendingLetters = ArrayList<String>()
    val pendingLengths = ArrayList<Int>()
    val countriesChanged = MutableLiveData<Event<Boolean>>()
    val lettersChanged = MutableLiveData<Event<Boolean>>()
    val lengthsChanged = MutableLiveData<Event<Boolean>>()
    val allCountriesClicked = MutableLiveData<Event<Boolean>>()
    val allItemClicked = MutableLiveData<Event<Boolean>>()
    val allSelectedChanged = MutableLiveData<Event<Boolean>>()
}

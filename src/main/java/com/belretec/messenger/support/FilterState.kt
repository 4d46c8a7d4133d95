package com.belretec.messenger.support

import androidx.lifecycle.ViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryResponse

// Written (not in the first commit): the names filter's shared state of a BaseNavigationActivity
// (made by the default view-model factory, no repository). Each resume posts a refresh through
// refreshEvent. It also keeps the filter screen's choices of countries, letters and lengths
// (GameFilterFragment.getFilterHelper, GameFilterObserver, ChoiceListAdapter read them).
class FilterState : ViewModel() {
    @JvmField
    val refreshEvent = MutableLoadingState<OneShot>()
    val countries = ArrayList<CountryResponse>()
    val letters = ArrayList<String>()
    val lengths = ArrayList<Int>()
}

package com.norrifen.app.android.lillydoonamesfinderapp.activities.pickcountry

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.CountryListAdapter
import com.belretec.messenger.support.ListAdapterBase
import com.belretec.messenger.support.PickCountryCallback
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.pickcountry.vm.PickCountryViewModel

// Written (not in the first commit): the country picker.
// BaseNavigationActivity.startPickCountryActivity opens it with "id" and, when given, "filter" (a
// String list), for result 5002. It lists the countries the server delivers to (PickCountryViewModel,
// handed on by PickCountryCallback: case 0 the countries, others the loading flag); a tap answers
// the country's id, name and iso (CountryClickListener).
class PickCountryActivity : BaseNavigationActivity() {

    @JvmField
    val viewModelLazy: Lazy<PickCountryViewModel> = viewModels()

    @JvmField
    var adapter: ListAdapterBase<*, *>? = null

    private lateinit var progress: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_country)
        progress = findViewById(R.id.pickCountryProgress)
        val list = CountryListAdapter(this)
        adapter = list
        findViewById<RecyclerView>(R.id.countryList).adapter = list
        val viewModel = viewModelLazy.value
        viewModel.countries.observe(this, Observer { PickCountryCallback(this, 0).invoke(it) })
        viewModel.loading.observe(this, Observer { PickCountryCallback(this, 1).invoke(it) })
        viewModel.loadCountries()
    }

    /** The loading flag: the progress shows while the countries load. */
    fun handleEvent(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
    }
}

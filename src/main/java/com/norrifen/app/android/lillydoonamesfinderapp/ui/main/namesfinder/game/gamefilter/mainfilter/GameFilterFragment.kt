package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.mainfilter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.belretec.messenger.support.InjectedBaseFragment
import com.belretec.messenger.support.FilterState
import com.belretec.messenger.support.GameFilterBinding
import com.belretec.messenger.support.GameFilterObserver
import com.belretec.messenger.support.IntResultListener
import com.belretec.messenger.support.ObserverAdapter
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.NamesfinderBaseActivity

// Written (not in the first commit): the names game's filter screen, which GameFilterObserver updates and
// BaseNavigationActivity.openNameFilter opens (NamesfinderBaseActivity, "type" "filter"). It shows the
// user's saved filter (GameFilterViewModel.loadFilters, GameFilterObserver kind 0) and the count of names
// the selection leaves (applyFilters, kind 1), counted again on each change of the gender, the last name
// or the two checks. The chosen countries, letters and lengths are kept in the activity's FilterState
// (getFilterHelper): their rows open their choices (NamesfinderBaseActivity.openFurtherFilter), whose
// confirm shows them here (GameFilterObserver kinds 2 and 3, the lengths alike). mode 2 (argument
// "mode") is an opening for a change of the filter, whose "filterChanges" say which sections to flash.
class GameFilterFragment() : InjectedBaseFragment(), IntResultListener {
    var mode = 0
    /** The matches screen opens the filter as FilterFragment(isFirstTime = no filter is active yet). */
    var isFirstTime = false

    constructor(isFirstTime: Boolean) : this() {
        this.isFirstTime = isFirstTime
    }
    var forceRefresh = false
    lateinit var binding: GameFilterBinding
    private val viewModel: GameFilterViewModel by viewModels()

    companion object {
        const val TAG = "FilterFragment"

        fun refreshCountries(fragment: GameFilterFragment) {
            val countries = fragment.viewModel.selectedCountries
            fragment.binding.countriesValue.text =
                if (countries.isEmpty()) fragment.getString(R.string.all_countries)
                else countries.mapNotNull { it.origin }.joinToString(", ")
        }

        fun refreshLetters(fragment: GameFilterFragment) {
            val letters = fragment.viewModel.selectedLetters
            fragment.binding.lettersValue.text =
                if (letters.isEmpty()) fragment.getString(R.string.all_letters) else letters.joinToString(", ")
        }
    }

    fun getFilterHelper(): FilterState = ViewModelProvider(requireActivity())[FilterState::class.java]

    fun refreshLengths() {
        val names = mapOf(1 to R.string.short_length, 2 to R.string.medium_length, 3 to R.string.long_length)
        val lengths = viewModel.selectedLengths.sorted().mapNotNull { names[it] }.map { getString(it) }
        binding.lengthsValue.text = if (lengths.isEmpty()) getString(R.string.all_lengths) else lengths.joinToString(", ")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GameFilterBinding.bind(inflater.inflate(R.layout.game_filter_fragment, container, false))
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mode = arguments?.getInt("mode") ?: 0
        binding.toolbar.setTitleText(getString(R.string.names_filter_title))
        binding.toolbar.setLeftClickListener { requireActivity().onBackPressed() }
        // Leaving the filter (its back arrow or the system back) saves what it shows, which the game then follows (result 113).
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.saveFilters { activity?.run { setResult(Activity.RESULT_OK); finish() } }
        }
        binding.genderSelector.populate(
            arrayListOf(getString(R.string.filter_gender_all), getString(R.string.girl), getString(R.string.boy), getString(R.string.unisex)),
            this, false, null
        )
        refreshCountries(this)
        refreshLetters(this)
        refreshLengths()
        viewModel.filters.observe(viewLifecycleOwner, ObserverAdapter(1, GameFilterObserver(binding, this, 0)))
        // Once the saved filter is shown, the names it leaves are counted.
        viewModel.filters.observe(viewLifecycleOwner, ObserverAdapter(1) { viewModel.applyFilters() })
        viewModel.namesCount.observe(viewLifecycleOwner, ObserverAdapter(1, GameFilterObserver(this, binding)))
        viewModel.availableNamesText.observe(viewLifecycleOwner, ObserverAdapter(1) { binding.countLabel.text = it })
        viewModel.lastName.observe(viewLifecycleOwner, ObserverAdapter(1) {
            if (binding.lastNameInput.text.toString() != it) binding.lastNameInput.setText(it)
        })
        binding.lastNameInput.doAfterTextChanged {
            if (viewModel.lastName.value != it.toString()) viewModel.lastName.value = it.toString()
        }
        // Only the user's taps count again; GameFilterObserver sets the checks from the saved filter.
        binding.commonCheck.setOnClickListener {
            viewModel.allNames = binding.commonCheck.isChecked
            viewModel.applyFilters()
        }
        binding.topLastYearCheck.setOnClickListener {
            viewModel.onlyTopLastYear = binding.topLastYearCheck.isChecked
            viewModel.applyFilters()
        }
        listOf(binding.countriesValue, binding.lettersValue, binding.lengthsValue).forEachIndexed { index, row ->
            row.setOnClickListener { (activity as? NamesfinderBaseActivity)?.openFurtherFilter(index + 1) }
        }
        getFilterHelper().countriesChanged.observe(viewLifecycleOwner, ObserverAdapter(1, GameFilterObserver(binding, this, 2)))
        getFilterHelper().lettersChanged.observe(viewLifecycleOwner, ObserverAdapter(1, GameFilterObserver(binding, this, 3)))
        getFilterHelper().lengthsChanged.observe(viewLifecycleOwner, ObserverAdapter(1) {
            viewModel.selectedLengths.clear()
            viewModel.selectedLengths.addAll(getFilterHelper().lengths)
            refreshLengths()
            viewModel.applyFilters()
        })
        if (savedInstanceState == null) viewModel.loadFilters()
    }

    // The gender selector's choice: 1 girls, 2 boys, 3 unisex names, 0 all (GameFilterObserver's order).
    override fun onResult(result: Int) {
        viewModel.gender = when (result) {
            1 -> "f"
            2 -> "m"
            3 -> "mf"
            else -> null
        }
        binding.genderSelector.setValue(result)
        viewModel.applyFilters()
    }
}

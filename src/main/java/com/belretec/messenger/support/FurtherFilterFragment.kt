/*
 * Opens one of three filter pickers, chosen by the Int "type" argument: 1 for countries, 2 for
 * initial letters, 3 for name lengths. Each case first adds the shared filter view model's current
 * selections into its matching pending collection, then fills a ChoiceListAdapter and sets the
 * header and toolbar texts. Toolbar back, system back, confirm and error retry all go to
 * FurtherFilterClickListener with different codes. LiveData from both view models goes to
 * FurtherFilterObserver with codes 0 to 4. The binding must be set in onCreateView before
 * onActivityCreated uses it.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.fragment.app.viewModels

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.furtherfilter.FurtherFilterViewModel

import java.util.ArrayList
import com.belretec.messenger.support.FilterClickListener as FurtherFilterClickListener
import com.belretec.messenger.support.FilterLetters as AppUtils

class FurtherFilterFragment : Hilt_FurtherFilterFragment() {

    lateinit var binding: FurtherFilterFragmentBinding
    val viewModel by viewModels<FurtherFilterViewModel>()
    /**
     * Stays 0 until onActivityCreated reads the argument; 0 or any value other than 1, 2 or 3
     * falls into the else branch with empty texts.
     */
    var filterType = 0
    lateinit var adapter: ChoiceListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.further_filter_fragment, container, false)
        binding = FurtherFilterFragmentBinding.bind(root)
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing "type" argument gives null, and the cast to Int then throws, so callers must
        // always pass it.
        filterType = arguments?.get("type") as Int
        with(binding) {
            with(errorScreen) {
                setBackground(R.color.white)
                setRetryClickListener(FurtherFilterClickListener(this@FurtherFilterFragment, 2))
            }
            // The adapter is built with the same type and with the shared filter view model that
            // holds the pending selections.
            adapter = ChoiceListAdapter(filterType, getFilterViewModel())
            mainList.adapter = adapter

            val header: String
            val setTitle: String

            when (filterType) {
                2 -> {
                    getFilterViewModel().pendingLetters.addAll(getFilterViewModel().letters)
                    adapter.submitList(AppUtils.getAllLetters(requireContext(), true) as List<Any?>)
                    header = requireContext().resources.getString(R.string.select_initial_letters_title)
                    setTitle = requireContext().resources.getString(R.string.select_initial_letters)
                }
                1 -> {
                    getFilterViewModel().pendingCountries.addAll(getFilterViewModel().countries)

                    // When no countries are cached yet, nothing is submitted here; the load result
                    // comes back through viewModel.children, observed below with code 0.
                    if (CountryList.countries.isEmpty()) {
                        viewModel.loadCountries()
                    } else {
                        // The cached list is wrapped in a new ArrayList so that inserting the
                        // extra row leaves CountryList.countries unchanged.
                        adapter.submitList(
                            ArrayList<Any?>(CountryList.countries)
                                .apply {
                                    // An entry with id -1 goes first, so three cached countries
                                    // give four rows, with the all-countries row at index 0.
                                    add(0, CountryResponse(-1, requireContext().resources.getString(R.string.all_countries)))
                                }
                        )
                    }

                    header = requireContext().resources.getString(R.string.select_countries_list_title)
                    setTitle = requireContext().resources.getString(R.string.select_countries)
                }
                3 -> {
                    getFilterViewModel().pendingLengths.addAll(getFilterViewModel().lengths)

                    // The length rows are three fixed strings in short, medium, long order and
                    // need no load.
                    adapter.submitList(
                        listOf(
                            requireContext().resources.getString(R.string.short_length),
                            requireContext().resources.getString(R.string.medium_length),
                            requireContext().resources.getString(R.string.long_length)
                        )
                    )
                    header = requireContext().resources.getString(R.string.select_length_title)
                    setTitle = requireContext().resources.getString(R.string.select_length)
                }
                else -> {
                    header = ""
                    setTitle = ""
                }
            }

            headerText.text = header
            toolbar.setTitleText(setTitle)
            // Code 0 is the same code the system back callback below passes, with a null view.
            toolbar.setLeftClickListener(FurtherFilterClickListener(this@FurtherFilterFragment, 0))
            confirmBtn.setOnClickListener(FurtherFilterClickListener(this@FurtherFilterFragment, 1))
            // The system back does what the toolbar's back does.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { FurtherFilterClickListener(this@FurtherFilterFragment, 0).onClick(null) }
        }

        with(viewModel) {
            // Observers are tied to viewLifecycleOwner, so they are removed when the view is
            // destroyed.
            children.observe(viewLifecycleOwner, FurtherFilterObserver(this@FurtherFilterFragment, 0))
            error.observe(viewLifecycleOwner, FurtherFilterObserver(this@FurtherFilterFragment, 1))
        }
        // Events from the shared filter view model use codes 2, 3 and 4 of the same observer
        // class.
        with(getFilterViewModel()) {
            allCountriesClicked.observe(viewLifecycleOwner, FurtherFilterObserver(this@FurtherFilterFragment, 2))
            allItemClicked.observe(viewLifecycleOwner, FurtherFilterObserver(this@FurtherFilterFragment, 3))
            allSelectedChanged.observe(viewLifecycleOwner, FurtherFilterObserver(this@FurtherFilterFragment, 4))
        }
    }
}

/*
 * Lets the user search for names, narrow them by gender with a three-option selector, and add one.
 * Typed text, the search icon and selector choices all call searchNames on the view model. Two
 * flows are rendered back: name suggestions go into the list, and the add-name state closes the
 * screen or shows an error. The view model's query field holds the gender code that onResult
 * writes and the suggestion filter reads.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.newname.AddNameViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AddNameFragment : InjectedBaseFragment(), IntResultListener {
    val viewModel by viewModels<AddNameViewModel>()

    lateinit var binding: AddNameBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val selectorData = arrayListOf(
            resources.getString(R.string.girl),
            resources.getString(R.string.boy),
            resources.getString(R.string.unisex)
        )
        // The fragment is passed as the IntResultListener, so selector choices reach onResult by
        // index in this order: girl, boy, unisex.
        binding.selector.populate(selectorData, this, false, null)
        binding.toolbar.setLeftClickListener { findNavController().popBackStack() }
        binding.ivSearch.setOnClickListener {
            // orEmpty turns a null text into an empty query, so a search still runs.
            viewModel.searchNames(binding.tvNameSearchInput.text?.toString().orEmpty())
        }
        // Every edit searches again, so typing and the search icon lead to the same call.
        binding.tvNameSearchInput.addTextChangedListener {
            it?.let {
                viewModel.searchNames(it.toString())
            }
        }

        // The adapter's callback hands the chosen item to addCustomName.
        val rvAdapter = NameListAdapter {
            viewModel.addCustomName(it)
        }

        binding.rvNamesResult.adapter = rvAdapter

        // Collecting in the view lifecycle scope stops when the view is destroyed, and
        // collectLatest drops the handling of an older value when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.nameSuggestions.collectLatest { suggestions ->
                when (suggestions) {
                    is NamesListUiState.Loading -> {
                        binding.tvSearchResultTitle.isVisible = false
                    }
                    is NamesListUiState.Success -> {
                        val names = suggestions.names.filter {
                            // "m" keeps male names and "f" keeps female names. Any other query
                            // keeps every name, including "mf" from the unisex choice and any
                            // value set before a selection.
                            when (viewModel.query) {
                                "m" -> {
                                    it.gender.isMale()
                                }
                                "f" -> {
                                    it.gender.isFemale()
                                }
                                else -> {
                                    true
                                }
                            }
                        }.map { it.toNamePojo() }
                        rvAdapter.submitList(names)
                        binding.tvSearchResultTitle.isVisible = true
                    }
                    else -> {
                        // Any state other than Loading or Success clears the list and hides the
                        // results title.
                        rvAdapter.submitList(emptyList<String>())
                        binding.tvSearchResultTitle.isVisible = false
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateUi.collectLatest { state ->
                when (state) {
                    is State.Success -> {
                        // Success leaves the screen through the back dispatcher, which runs any
                        // registered back callbacks first.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    State.Loading -> {}
                    is State.Failure -> {
                        showErrorSnackBar(state.error)
                    }
                }
            }
        }

        binding.addBtn.setOnClickListener {
            // Only starts verification; its outcome arrives through stateUi above.
            viewModel.verifyName()
        }
    }

    override fun onResult(i: Int) {
        // Example: index 2 (unisex) gives "mf", which the suggestion filter treats like "no
        // filter". An index outside 0–2 leaves the query unchanged.
        val gender = when (i) {
            0 -> "f"
            1 -> "m"
            2 -> "mf"
            else -> null
        }
        gender?.let { viewModel.query = it }
        // Re-runs the current text so the list reflects the new gender right away.
        viewModel.searchNames(binding.tvNameSearchInput.text?.toString().orEmpty())
    }
}

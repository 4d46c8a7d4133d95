/*
 * Collects the view model's resultState in the fragment's lifecycleScope, where collectLatest
 * drops handling of a state once a newer one arrives. A RatingListSubscriber state shows nameRV
 * with a vertical LinearLayoutManager and a NameAdapter over its data, then animates the layout
 * in; a Failure shows a snackbar and passes an empty list with noNameTV to
 * setVisibilityBasedOnData; other states are ignored.
 */
package com.belretec.messenger.support

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun AddNameFragment.observeNameSuggestions() {
    lifecycleScope.launch {
        viewModel.resultState.collectLatest { state ->
            when (state) {
              is ResultState.RatingListSubscriber -> {
                    binding.findViewById<RecyclerView>(R.id.nameRV).apply {
                        isVisible = true
                        layoutManager = LinearLayoutManager(requireContext())
                        adapter = NameAdapter(state.data, pageCoordinator)
                    }
                    animateInLayout()
                }
                is ResultState.Failure -> {
                    showSnackError(state.error)
                    binding.findViewById<RecyclerView>(R.id.nameRV)
                        .setVisibilityBasedOnData(emptyList(), binding.noNameTV, null) {}
                }
                else -> Unit
            }
        }
    }
}

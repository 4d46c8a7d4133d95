/*
 * Drives a filter screen whose pregnancy selector, age sliders, radius slider and category switch
 * each push their value into BBFilterViewModel as they change. onViewCreated wires those listeners
 * first, then collects the view model's flows for loading, interests, profile count and the
 * all-categories switch, and only then calls resetFilters, so the reset values pass through
 * listeners already in place. Applying saves the filters, marks the search as restarted and
 * navigates back.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.filter.BBFilterViewModel
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import com.belretec.messenger.support.BBFilterBinding as LayoutBinding

class BBFilterFragment : BaseFragment(), IntResultListener {
    /**
     * Assigned in onCreateView; resetFilters and every listener read it, so none of them may run
     * before the view is created.
     */
    lateinit var binding: LayoutBinding
    val viewModel: BBFilterViewModel by viewModels()

    /**
     * Restores the defaults: no pregnancy preference, adult ages 18 to 61, child ages 0 to 5, a
     * radius of 50 and all categories. Pregnancy reaches the view model directly through
     * onResult(2), which also restarts the search, while the other values reach it through the
     * change listeners registered in onViewCreated.
     */
    fun resetFilters() {
        onResult(2)
        binding.pregnancySelector.setValue(2)
        binding.seekBarAge.setValues(18f, 61f)
        binding.seekBarAgeChild.setValues(0f, 5f)
        binding.seekBarRadius.value = 50f
        binding.switchAllCategories.isChecked = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setRightClickListener { navigateBack() }
            seekBarAgeChild.addOnChangeListener { slider, _, _ ->
                val sliderValues = slider.values
                viewModel.setChildrenAgeRange(sliderValues)
                // Labels are rounded while the view model gets the raw floats, so 4.6f shows as 5.
                tvAgeChildMin.text = sliderValues[0].roundToInt().toString()
                tvAgeChildMax.text = sliderValues[1].roundToInt().toString()
            }
            seekBarAge.addOnChangeListener { slider, _, _ ->
                val sliderValues = slider.values
                viewModel.setAddAgeRange(sliderValues)
                tvAgeMin.text = sliderValues[0].roundToInt().toString()
                tvAgeMax.text = sliderValues[1].roundToInt().toString()
            }
            seekBarRadius.addOnChangeListener { slider, _, _ ->
                val sliderValue = slider.value
                // toInt truncates, so 50.9f stores a radius of 50; the search restarts on every
                // change of the slider.
                viewModel.radius = sliderValue.toInt()
                viewModel.restartSearch()
                tvRadiusMin.text =
                    context?.getString(
                        R.string.profile_screen_location_distance_unit,
                        sliderValue.toInt().toString()
                    )
            }
            switchAllCategories.setOnCheckedChangeListener { _, isChecked ->
                viewModel.changeCategoryState(isChecked)
                interestsList.adapter?.notifyDataSetChanged()
            }
        }
        val pregnancyOptions = arrayListOf(
            resources.getString(R.string.yes),
            resources.getString(R.string.no),
            resources.getString(R.string.norrifen_app_family_filter_pregnant_nevermind)
        )
        // Selector positions 0, 1 and 2 are yes, no and no preference, matching the cases in
        // onResult.
        binding.pregnancySelector.populate(pregnancyOptions, this, false, null)
        binding.interestsList.adapter =
            SelectionAdapter({ interest -> viewModel.toggleInterest(interest) }, false)

        viewLifecycleOwner.lifecycleScope.launch {
            // A null latest search puts every control back to its defaults.
            viewModel.latestSearch.collect { latestSearch ->
                if (latestSearch == null) resetFilters()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoading.collect { isLoading ->
                binding.progress.isVisible = isLoading
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.interests.collect { interests ->
                (binding.interestsList.adapter as? SelectionAdapter)?.submitList(interests)
            }
        }
        // A null profile count is shown as 0.
        viewModel.profiles.observe(viewLifecycleOwner) { profiles ->
            binding.tvProfilesToDiscover.text = getString(
                R.string.babybuddies_category_search,
                profiles ?: 0
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The switch is checked only when no category is selected; a CompoundButton calls its
            // checked-change listener only when the state actually flips, and that listener then
            // calls changeCategoryState.
            viewModel.selectedCount.collect { categoryCount ->
                binding.switchAllCategories.isChecked = categoryCount == 0
            }
        }
        binding.ivReset.setOnClickListener { resetFilters() }
        resetFilters()
        binding.btnApplyFilter.setOnClickListener {
            viewModel.saveFilters()
            viewModel.setAlreadyRestarted()
            navigateBack()
        }
    }

    /**
     * Receives the selector position; any value other than 0, 1 or 2 leaves isPregnant unchanged,
     * yet the search restarts either way.
     */
    override fun onResult(value: Int) {
        when (value) {
            0 -> viewModel.isPregnant = true
            1 -> viewModel.isPregnant = false
            2 -> viewModel.isPregnant = null
        }
        viewModel.restartSearch()
    }

}

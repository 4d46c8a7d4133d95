package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.belretec.messenger.support.findNavController
import com.belretec.messenger.support.PerformanceConsentItem
import com.belretec.messenger.support.EssentialConsentItem
import com.belretec.messenger.support.FunctionalConsentItem
import com.belretec.messenger.support.ConsentItem
import com.belretec.messenger.support.InjectedBaseFragment
import com.belretec.messenger.support.hasFunctionalCookiesConsent
import com.belretec.messenger.support.hasPerformanceCookiesConsent
import com.belretec.messenger.support.hasUserConsentComplete
import com.belretec.messenger.support.ConsentSettingsAdapter
import com.belretec.messenger.support.PreferenceStore
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.FragmentUserConsentSettingsBinding
import kotlinx.coroutines.launch

class ConsentManagerSettingsFragment : InjectedBaseFragment(){
    private val viewModelDelegate by viewModels<ConsentManagerSettingsViewModel>()
    private val viewModel get() = viewModelDelegate
    private lateinit var binding: FragmentUserConsentSettingsBinding

    /**
     * Assigned in onCreateView. onViewCreated, the listeners and saveUserConsents all read it
     * after that.
     */
    private lateinit var userConsentList: List<ConsentItem>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentUserConsentSettingsBinding.inflate(inflater, container, false)
        viewModel
        val isPerformanceChecked = hasPerformanceCookiesConsent()
        val performanceItem = PerformanceConsentItem(
            R.string.norrifen_app_consent_settings_app_performance,
            R.string.norrifen_app_consent_settings_app_performance_description,
            isPerformanceChecked,
        )
        viewModel
        val isFunctionalChecked = hasFunctionalCookiesConsent()
        // The order is performance item, functional item, then the essential item. Essential items are left out of
        // the master switch check and write nothing on save.
        userConsentList = listOf(
            performanceItem,
            FunctionalConsentItem(
                R.string.norrifen_app_consent_settings_functional,
                R.string.norrifen_app_consent_settings_functional_description,
                isFunctionalChecked,
            ),
            EssentialConsentItem.INSTANCE,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel
        val isConsentComplete = hasUserConsentComplete()
        // Sets isChecked on every item, the essential one included, then redraws the whole list. The edit view saves
        // each change at once, so leaving by system back keeps it too.
        val switchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            userConsentList.forEach { item -> item.isChecked = isChecked }
            binding.rvConsentManagerItems.adapter?.notifyDataSetChanged()
            if (isConsentComplete) saveUserConsents()
        }
        // The agree button and divider show only while hasUserConsentComplete() is false. Once it is true, the
        // screen is an edit view with the edit title.
        binding.btnConsentAgree.visibility = if (!isConsentComplete) View.VISIBLE else View.GONE
        binding.viewFooterDivider.visibility = if (!isConsentComplete) View.VISIBLE else View.GONE
        val title = getString(
            if (isConsentComplete) {
                R.string.norrifen_app_consent_settings_edit_title
            } else {
                R.string.norrifen_app_consent_settings
            },
        )
        binding.toolbar.setTitle(title)
        binding.toolbar.setLeftClickListener {
            if (isConsentComplete) {
                saveUserConsents()
            }
            // Opened from the settings (added on their holder), the screen has no NavController.
            if (parentFragment is NavHostFragment) findNavController().popBackStack() else parentFragmentManager.popBackStack()
        }

        // The switch is checked only when every non-essential item has isChecked true. An empty filtered list
        // also gives true.
        val adapter = ConsentSettingsAdapter {
            setSwitchChecked(userConsentList.filter { it !is EssentialConsentItem }.all { it.isChecked }, switchListener)
            if (isConsentComplete) saveUserConsents()
        }
        adapter.submitList(userConsentList)
        binding.rvConsentManagerItems.adapter = adapter

        // Collection pauses below STARTED. The StateFlow replays its current value, so the switch
        // syncs each time the screen starts.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.consentGiven.collect {
                setSwitchChecked(it, switchListener)
            }
        }

        binding.switchConsent.setOnCheckedChangeListener(switchListener)

        binding.btnConsentAgree.setOnClickListener {
            saveUserConsents()
            // Consents are saved before popping, so they are written before the screen is left.
            findNavController().popBackStack()
        }
    }

    // Updates the switch without notifying its listener
    private fun setSwitchChecked(isChecked: Boolean, listener: CompoundButton.OnCheckedChangeListener) {
        // Detaching first keeps this change from running switchListener, which would overwrite isChecked
        // on every item.
        binding.switchConsent.setOnCheckedChangeListener(null)
        binding.switchConsent.isChecked = isChecked
        binding.switchConsent.setOnCheckedChangeListener(listener)
    }

    private fun saveUserConsents() {
        for (item in userConsentList) {
            when (item) {
                is PerformanceConsentItem -> {
                    val model = viewModel
                    PreferenceStore.putPref(item.isChecked, "IS_PERFORMANCE_COOKIES_CONSENT")
                    PreferenceStore.putPref(true, "IS_USER_CONSENT_COMPLETE+")
                    model.viewModelScope.launch {
                    }
                    // Same expression as the view model's init, so both places apply one rule.
                    model.consentGiven.value = hasFunctionalCookiesConsent() && hasPerformanceCookiesConsent()
                    PreferenceStore.putPref(true, "IS_UPDATE_CONSENT_TO_API+")
                }
                is FunctionalConsentItem -> {
                    val model = viewModel
                    PreferenceStore.putPref(item.isChecked, "IS_FUNCTIONAL_COOKIES_CONSENT")
                    PreferenceStore.putPref(true, "IS_USER_CONSENT_COMPLETE+")
                    model.viewModelScope.launch {
                    }
                    model.consentGiven.value = hasFunctionalCookiesConsent() && hasPerformanceCookiesConsent()
                    PreferenceStore.putPref(true, "IS_UPDATE_CONSENT_TO_API+")
                }
                EssentialConsentItem.INSTANCE -> {}
            }
        }
    }
}

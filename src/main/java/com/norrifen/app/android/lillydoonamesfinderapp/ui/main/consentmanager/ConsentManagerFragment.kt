/*
 * Runs the first consent screen: onCreateView inflates the binding and sets the header title from
 * the detected country. onViewCreated then wires the back callback and three buttons. Accept-all
 * and essential first write preference flags through storeConsents, then navigate to welcome. The
 * settings button only navigates. The binding is assigned in onCreateView, so it must run before
 * onViewCreated reads the binding.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.belretec.messenger.support.findNavController
import com.belretec.messenger.support.InjectedBaseFragment
import com.belretec.messenger.support.AppUtilsCopy
import com.belretec.messenger.support.ConsentBackPressedCallback
import com.belretec.messenger.support.PreferenceStore
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.toCountry
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.FragmentUserConsentBinding

/**
 * Entry consent screen. Accept-all and essential store their choice (all consents, or only the
 * essential ones) as the settings screen does, then both go to the welcome destination, which
 * completes the consent; only the settings button opens the settings screen.
 */
class ConsentManagerFragment : InjectedBaseFragment() {

    private val viewModelDelegate by viewModels<ConsentManagerViewModel>()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentUserConsentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentUserConsentBinding.inflate(inflater, container, false)
        AppUtilsCopy.setLinkSpans(
            binding.tvDescription,
            Pair(
                resources.getString(R.string.privacy_policy),
            ) {
            },
        )

        // Header title depends on the detected country code
        val title = when (context?.let { AppUtilsCopy.getCountryCode(it) }?.toCountry()?.ordinal?.plus(1) ?: -1) {
            -1 -> getString(R.string.norrifen_app_consent_intro_screen_title_1)
            // A null context, country code or country gives -1 and title 1. Otherwise the value is
            // the country's ordinal plus one: ordinal 3 gives 4 and title 2, ordinal 5 gives 6 and
            // title 4. Anything outside -1 to 7 throws.
            1, 2, 3 -> getString(R.string.norrifen_app_consent_intro_screen_title_3)
            4 -> getString(R.string.norrifen_app_consent_intro_screen_title_2)
            5 -> getString(R.string.norrifen_app_consent_intro_screen_title_3)
            6 -> getString(R.string.norrifen_app_consent_intro_screen_title_4)
            7 -> getString(R.string.norrifen_app_consent_intro_screen_title_3)
            else -> throw NoWhenBranchMatchedException()
        }

        binding.tvHeader.text = title

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered with viewLifecycleOwner, so the dispatcher drops the callback when this view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ConsentBackPressedCallback(true))
        binding.btnConsentAcceptAll.setOnClickListener {
            // Stored before navigating, so the welcome destination reads the new flags.
            storeConsents(true)
            findNavController().navigate(ConsentManagerFragmentDirections.actionUserConsentManagerToWelcome())
        }
        binding.btnConsentSettings.setOnClickListener {
            findNavController().navigate(
                ConsentManagerFragmentDirections.actionUserConsentManagerToUserConsentSettings(
                    false,
                ),
            )
        }
        binding.btnConsentEssential.setOnClickListener {
            // Same path as accept-all, but both cookie consents are written as false.
            storeConsents(false)
            findNavController().navigate(ConsentManagerFragmentDirections.actionUserConsentManagerToWelcome())
        }
    }

    /** Stores the choice as the settings screen does: every consent, or only the essential ones. */
    private fun storeConsents(all: Boolean) {
        // Both cookie keys take the argument, so true grants performance and functional consent
        // and false refuses both.
        PreferenceStore.putPref(all, "IS_PERFORMANCE_COOKIES_CONSENT")
        PreferenceStore.putPref(all, "IS_FUNCTIONAL_COOKIES_CONSENT")
        // Set to true for either choice.
        PreferenceStore.putPref(true, "IS_UPDATE_CONSENT_TO_API+")
    }
}

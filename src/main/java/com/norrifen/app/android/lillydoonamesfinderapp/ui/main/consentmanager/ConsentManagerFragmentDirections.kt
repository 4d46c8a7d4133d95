package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written by hand (no Safe Args generator here): the entry consent screen's actions in
// res/navigation/consent_manager_graph.xml.
class ConsentManagerFragmentDirections private constructor() {
    private data class ActionUserConsentManagerToUserConsentSettings(val isFromSettings: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_userConsentManager_to_userConsentSettings
        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("isFromSettings", isFromSettings) }
    }

    companion object {
        fun actionUserConsentManagerToWelcome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_userConsentManager_to_welcome)

        fun actionUserConsentManagerToUserConsentSettings(isFromSettings: Boolean): NavDirections =
            ActionUserConsentManagerToUserConsentSettings(isFromSettings)
    }
}

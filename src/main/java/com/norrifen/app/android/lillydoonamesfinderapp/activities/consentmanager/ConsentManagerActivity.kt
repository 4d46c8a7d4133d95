package com.norrifen.app.android.lillydoonamesfinderapp.activities.consentmanager

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.belretec.messenger.support.ActivityComponentBuilder
import com.belretec.messenger.support.AppComponent
import com.belretec.messenger.support.FilteringViewModelFactory
import com.belretec.messenger.support.GeneratedComponentOwner
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.ScopeStore
import com.norrifen.app.android.lillydoonamesfinderapp.R

/**
 * Written: the host of the consent screens, which the splash starts for a result. It holds
 * the consent graph (the entry screen and its settings). Reaching the graph's welcome destination
 * (accept all or essential) completes the consent and returns RESULT_OK; leaving any other way
 * returns RESULT_CANCELED with the consent still incomplete, and the splash closes the app.
 */
class ConsentManagerActivity : AppCompatActivity() {

    /** The graph's view models (ConsentManagerSettingsViewModel), as HiltActivity's factory gives them to the other hosts. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val graph = ActivityComponentBuilder((application as GeneratedComponentOwner).generatedComponent() as AppComponent, null).holder
            @Suppress("UNCHECKED_CAST")
            return FilteringViewModelFactory(graph.savedStateHolder as Set<String>, super.defaultViewModelProviderFactory, graph.scopeStore as ScopeStore)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_consent_manager)
        val host = supportFragmentManager.findFragmentById(R.id.consentNavHost) as NavHostFragment?
            ?: NavHostFragment.create(R.xml.consent_manager_graph).also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.consentNavHost, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        host.navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.welcome) {
                PreferenceStore.putPref(true, "IS_USER_CONSENT_COMPLETE+")
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}

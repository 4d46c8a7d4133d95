/*
 * Decides where a launch of the app goes. A first launch leads to the intro screen. Later launches
 * check the network and then ask the server for the current user: success goes to Home, an HTTP
 * 401 goes to Login, and any other error shows the error screen. The activity posts loading, error
 * and navigation values into SplashViewModel and observes them, so request results return to
 * navigate through the view model. Every route passes through navigate, which first opens the
 * consent manager when consent is incomplete.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.splash

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.belretec.messenger.support.ContentWallTracker as AnalyticsTracker
import com.belretec.messenger.support.BaseInjectableActivity
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.EventTracker as EventLogger
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.hasUserConsentComplete
import com.belretec.messenger.support.buildNotificationBundle
import com.belretec.messenger.support.parseStringList
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.IntroActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.consentmanager.ConsentManagerActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.login.LoginActivity
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException

@AndroidEntryPoint
class SplashActivity : BaseInjectableActivity(1) {
    private val viewModel: SplashViewModel by viewModels()
    private lateinit var iv_splash: ImageView
    private lateinit var errorScreen: CustomErrorScreen
    private lateinit var flowerLayout: RelativeLayout
    private val analyticsTracker = AnalyticsTracker(2)

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash screen must be installed before super.onCreate so its theme applies
        // before any view is set.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        iv_splash = findViewById(R.id.iv_splash)
        errorScreen = findViewById(R.id.errorScreen)
        flowerLayout = findViewById(R.id.flowerIcon)

        iv_splash.setImageResource(R.drawable.splash)

        // Deep links may arrive via the launch intent (cold start).
        // Persist the full URI for later handling.
        intent?.data?.let { uri ->
            PreferenceStore.putPref(uri.toString(), "pending_deep_link")
        }

        // Retry reruns the whole network check and user request, not just the error view.
        errorScreen.setRetryClickListener { checkConnectivity() }

        // Defaults to true when the preference was never written, so a fresh install counts as a
        // first opening; it only turns false in showDestination for SHOW_INTRO.
        val isFirstOpening = PreferenceStore.getPref(true, "first_opening") as Boolean

        // Observers are registered only on the later-launch path; a first opening runs no
        // connectivity check or user request.
        if (isFirstOpening) {
            EventLogger.trackEvent("first_open", "<EVENT_TOKEN>", null)
            navigate(Destination.SHOW_INTRO)
        } else {
            viewModel.loadingState.observe(this) { loadingEvent ->
                handleLoadingState(loadingEvent.peekContent())
            }

            viewModel.errorEvent.observe(this) { error ->
                handleError(error)
            }

            viewModel.navigationEvent.observe(this) { destination ->
                navigate(destination)
            }

            checkConnectivity()
        }
    }

    enum class Destination {
        SHOW_LOGIN,
        SHOW_HOME,
        SHOW_INTRO
    }

    /**
     * Set by navigate before the consent screen opens, and read by the consent callback to resume
     * the same route.
     */
    private var pendingDestination: Destination? = null

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val consentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val destination = pendingDestination ?: return@registerForActivityResult
        // Both the result code and the stored consent must agree. When consent is declined on the
        // SHOW_INTRO route, the activity just stays open; on other routes every activity in the
        // task is closed.
        if (result.resultCode == Activity.RESULT_OK &&
            hasUserConsentComplete()
        ) {
            showDestination(destination)
        } else if (destination != Destination.SHOW_INTRO) {
            // Consent was not completed, so close the app
            finishAffinity()
        }
    }

    private fun navigate(destination: Destination) {
        pendingDestination = destination

        if (hasUserConsentComplete()) {
            showDestination(destination)
        } else {
            consentLauncher.launch(Intent(this, ConsentManagerActivity::class.java))
        }
    }

    private fun checkConnectivity() {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Only cellular, Wi-Fi and Ethernet transports count, and null capabilities mean no
        // network, so the error screen shows the network message.
        val hasNetwork = capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

        if (hasNetwork) {
            errorScreen.visibility = View.GONE
            val splashViewModel = viewModel
            // Fades in the flower layout through the loadingState observer before the request
            // starts.
            splashViewModel.loadingState.postValue(Event(true))

            // Load the current user in the background and report the result on the main thread
            val disposable = splashViewModel.contentRepository.api.getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A signed-in user: proceed to the Home screen
                    splashViewModel.loadingState.postValue(Event(false))
                    splashViewModel.navigationEvent.postValue(Destination.SHOW_HOME)
                }, { error ->
                    // No valid token (HTTP 401): proceed to the Login screen. On any other error
                    // stay on this screen and report the error
                    splashViewModel.loadingState.postValue(Event(false))
                    // The safe cast turns non-HTTP errors, such as an IOException, into null,
                    // which never equals 401, so they fall through to the error screen.
                    if ((error as? HttpException)?.code() == 401) return@subscribe splashViewModel.navigationEvent.postValue(Destination.SHOW_LOGIN)
                    // A null error message becomes an empty string, so the error screen still
                    // appears but shows no text.
                    splashViewModel.errorEvent.postValue(error.message.orEmpty())
                })
            // Stored in the view model's disposables, so the subscription belongs to the view
            // model rather than to this activity instance.
            splashViewModel.disposables.add(disposable)
        } else {
            errorScreen.setMessage(getString(R.string.norrifen_app_error_network))
            errorScreen.visibility = View.VISIBLE
        }
    }

    private fun handleError(error: String) {
        errorScreen.setMessage(error)
        errorScreen.visibility = View.VISIBLE
    }

    private fun handleLoadingState(isLoading: Boolean) {
        // Only fades the layout; at alpha 0 it stays laid out and is not set to GONE.
        flowerLayout.animate()
            .alpha(if (isLoading) 1f else 0f)
            .start()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Each new intent overwrites the stored link, so only the most recent URI is kept.
        intent?.data?.let { uri ->
            PreferenceStore.putPref(uri.toString(), "pending_deep_link")
        }
    }

    /**
     * Takes the first entry parsed from body_loc_args, falling back to NOTIFICATION_DATA. It uses
     * the generic partner string when neither value is a String or the parsed list is empty.
     */
    private fun getPartnerName(bundle: Bundle): String {
        val name = (bundle.get("body_loc_args") as? String)
            ?: (bundle.get("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_DATA") as? String)
        return if (name != null && parseStringList(name).isNotEmpty())
            parseStringList(name)[0] else this.resources.getString(R.string.partner)
    }

    private fun showDestination(destination: Destination) {
        when (destination) {
            Destination.SHOW_LOGIN -> {
                val loginIntent =
                    Intent(this, LoginActivity::class.java).apply {
                        putExtra("fromSplash", true)
                    }
                startActivity(loginIntent)
                finish()
            }
            Destination.SHOW_HOME -> {
                val homeIntent = Intent(this, HomeActivity::class.java)

                // A true inbuilt flag means the extras already form the Home bundle. Otherwise
                // every extra is mapped to its String value, with non-String values becoming empty
                // strings, and passed to buildNotificationBundle; extras {a="x", b=5} give {a="x",
                // b=""}.
                val notifBundle = if (intent?.extras?.getBoolean("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_INBUILT") == true)
                    intent?.extras
                else
                    intent?.extras?.keySet()?.associateWith {
                        (intent?.extras?.get(it) as? String).orEmpty()
                    }?.let { buildNotificationBundle(it) }

                // Use the notification bundle, or an empty one if there is none.
                val homeBundle = notifBundle ?: Bundle()
                // NOTIFICATION_TYPE takes priority over NOTIFICATION_CATEGORY, and a non-String
                // value yields null.
                val type = (homeBundle.get("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_TYPE")
                    ?: homeBundle.get("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_CATEGORY")) as? String

                type?.let {
                    // Only the partner, reminder and shipping types add a message; the no-op types
                    // and unknown types leave the bundle unchanged.
                    when (it) {
                        "NEW_MATCH" -> {
                            // no-op
                        }

                        "NEW_INVITE" -> {
                            // no-op
                        }

                        "NAMES_LEFT" -> {
                            // no-op
                        }

                        "FILTERS_CHANGED" -> {
                            // no-op
                        }

                        "PARTNER_CONNECTED" -> {
                            homeBundle.putString(
                                "message", this.resources.getString(
                                    R.string.notification_invite_accepted_body,
                                    getPartnerName(homeBundle)
                                )
                            )
                        }

                        "PARTNER_DISCONNECTED" -> {
                            homeBundle.putString(
                                "message",
                                this.resources.getString(
                                    R.string.notification_partner_disconnected_body,
                                    getPartnerName(homeBundle)
                                )
                            )
                        }

                        "INVITE_ACCEPTED" -> {
                            homeBundle.putString(
                                "message",
                                this.resources.getString(
                                    R.string.notification_invite_accepted_body,
                                    getPartnerName(homeBundle)
                                )
                            )
                        }

                        "SUBSCRIPTION_REMINDER" -> {
                            // Here the message is the partner name itself, or the generic partner
                            // string when none is parsed.
                            homeBundle.putString("message", getPartnerName(homeBundle))
                        }

                        "SHIPPING_CONFIRMATION" -> {
                            homeBundle.putString("message", getPartnerName(homeBundle))
                        }
                    }

                    // Extras reach Home only when a type was found; with a null type Home starts
                    // without them.
                    homeIntent.putExtras(homeBundle)
                }

                // Start Home in a fresh task, clearing the existing back stack.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(homeIntent)
                finish()
            }
            Destination.SHOW_INTRO -> {
                // The flag is cleared only once the intro is actually shown, so declining consent
                // on a first launch leads to the intro path again on the next start.
                PreferenceStore.putPref(false, "first_opening")
                startActivity(Intent(this, IntroActivity::class.java))
                finish()
            }
        }
    }
}

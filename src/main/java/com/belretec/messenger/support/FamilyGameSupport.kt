package com.belretec.messenger.support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen

// Written for the family game (FamilyGameFragment): the pieces it calls that are in no
// file, each with only the members it uses.

/** Whether a screen's NPS survey may still show: its IS_<SCREEN>_NPS_SHOWN flag is not set. */
object NpsEligibility {
    fun isEligible(screen: RatingScreen): Boolean =
        PreferenceStore.getPref(false, "IS_${screen.name}_NPS_SHOWN") != true
}

object BaseExtensions {
    fun isNotNull(value: Any?): Boolean = value != null
}

/** The game's event log (an AnalyticsTracker instance): the event goes to EventTracker with the user's params. */
fun ContentWallTracker.logEvent(name: String, token: String?) {
    EventTracker.trackEvent(name, token, EventTracker.getUserParams())
}

/** A reaction given outside the card stack (the expanded card): the family, like or not, and its card's index. */
class FamilySwipe(val id: Long, val reaction: Boolean, val index: Int)

/** A family card opened: its id and the names the single-family screen shows. */
class FamilySelection(val id: String?, val first_name: String?, val family_kid_name: String?)

/**
 * Written: the state the baby buddies' screens share through their host activity (the game reads
 * and writes it; sharedViewModel() in the game's hooks).
 */
class BabyBuddiesSharedViewModel : ViewModel() {
    val matchState = MutableLiveData<FamilySwipe>()
    val matchEvents = MutableLiveData<Int>()
    val matchCount = MutableLiveData<Any?>()
    val matchSelection = MutableLiveData<FamilySelection>()
    val matchError = MutableLiveData<Any?>()
    val notificationCount = MutableLiveData<Any?>()
    /** A change that the buddies' lists load again for (the messages list observes both). */
    val refreshState = MutableLiveData<Any?>()
    val actionEvent = MutableLiveData<Any?>()
    /** The menu's reset confirmed (NavigationRowClickListener): the game clears its dislikes. */
    val resetEvent = MutableLiveData<Event<Unit>>()
    /** A result OK under 114 (BaseNavigationActivity: the filter applied, the own profile changed): the game loads its families again. */
    val reloadEvent = MutableLiveData<Event<Unit>>()
    /** The ad card shown expanded (BabyBuddiesAdsCardFragment reads it; nothing built sets it yet) and its event. */
    var babyBuddiesResponse: com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse? = null
    val expandedCardEvent = MutableLoadingState<Event<Boolean>>()
}

/** LiveData's postValue under the name the menu's listener calls. */
fun <T> MutableLiveData<T>.post(value: T) = postValue(value)

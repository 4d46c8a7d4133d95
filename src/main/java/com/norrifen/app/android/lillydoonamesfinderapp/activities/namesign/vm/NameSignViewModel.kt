package com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.vm

import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OneShot
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameResponse
import java.util.Calendar

// Written for the name-sign screens (not in the first commit; ServiceFactory creates it with the
// content repository). Only what its callers use: NameSectionsHandler fills the three name
// sections and clears loading; AppBroadcastReceiver switches the tab through tabEvent; the pick page
// (PickNameFragment) fills the form (state) and moves on.
class NameSignViewModel(
    val contentRepository: NotificationRepository
) : ViewModel() {
    @JvmField val loading = MutableLoadingState<OneShot>()
    @JvmField val firstSection = MutableLoadingState<OneShot>()
    @JvmField val secondSection = MutableLoadingState<OneShot>()
    @JvmField val thirdSection = MutableLoadingState<OneShot>()
    val tabEvent = MutableLoadingState<OneShot>()

    val state = MutableLiveData(NameSignState())
    /** The page to show after the pick page (1: the next page; it is in no file yet). */
    val pageEvent = MutableLoadingState<OneShot>()

    /** The form changes only when a value differs, as the page writes back what it shows. */
    private fun update(change: NameSignState.() -> NameSignState) {
        val next = state.value!!.change()
        if (next != state.value) state.value = next
    }

    fun setCustomName(name: String, favourite: NameResponse?) = update { copy(firstName = name, favourite = favourite) }
    fun setIsFavorite(isFavorite: Boolean) = update { copy(isFavorite = isFavorite) }
    fun setIsName(isName: Boolean) = update { copy(isName = isName) }
    fun setBirthday(birthday: Calendar) = update { copy(birthday = birthday) }
    fun setBirth(birth: Calendar) = update { copy(birth = birth) }
    fun moveToGenderFragment(root: Boolean) = pageEvent.updateValue(OneShot(1))
}

/** The name sign's form: the child's first name (typed, or a favourite), birth day and time of birth. */
data class NameSignState(
    val firstName: String? = null,
    val favourite: NameResponse? = null,
    val isFavorite: Boolean = false,
    val isName: Boolean = false,
    val birthday: Calendar? = null,
    val birth: Calendar? = null,
)

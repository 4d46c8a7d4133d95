/*
 * Holds a likes StateFlow that starts at null, and runs the family likes fetch in viewModelScope,
 * which is cancelled when the ViewModel is cleared.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.likes

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.fetchFamilyLikes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FamilyLikesViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    val likes = MutableStateFlow<Any?>(null)

    fun loadLikes() {
        viewModelScope.launch { fetchFamilyLikes() }
    }

}

package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.newname

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.BaseViewModel as Xe
import com.belretec.messenger.support.NotificationRepository as Xw
import com.belretec.messenger.support.runNameSearch
import com.belretec.messenger.support.ErrorMessage
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddNameViewModel @Inject constructor(val contentRepository: Xw
) : Xe() {
    val resultState = MutableStateFlow<Any?>(null)
    private var searchJob: Job? = null
    val events = MutableSharedFlow<Any>()
    var query = ("f")
    // The failure of adding a name (addNewName), as the error it maps to.
    val errorState = MutableLoadingState<Event<ErrorMessage>>()

    // Cancels any running search and starts a new one for a non-empty query.
    fun searchNames(query: String) {
        // Cancelling before the empty check means an empty query stops any pending search without
        // starting another.
        searchJob?.cancel()
        if (query.isNotEmpty()) {
            // The job is kept so the next call can cancel this search first.
            searchJob = viewModelScope.launch {
                runNameSearch(query)
            }
        }
    }
}

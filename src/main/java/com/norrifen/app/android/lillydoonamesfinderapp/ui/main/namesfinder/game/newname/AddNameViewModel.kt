package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.newname

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.runNameSearch
import com.belretec.messenger.support.ErrorMessage
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NameGender
import com.belretec.messenger.support.NameSuggestion
import com.belretec.messenger.support.NamesListUiState
import com.belretec.messenger.support.State
import com.belretec.messenger.support.addNewName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddNameViewModel @Inject constructor(val contentRepository: NotificationRepository
) : BaseViewModel() {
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
        typedName = query
        if (query.isNotEmpty()) {
            // The job is kept so the next call can cancel this search first.
            searchJob = viewModelScope.launch {
                runNameSearch(query)
            }
        }
    }

    // Written: the members the add-name screen (AddNameFragment) reads. The suggestions are the last
    // answer (resultState) with the gender asked for; the add call's outcome is its success (events' Unit)
    // or a thrown failure (events' Event of the error).
    private var typedName = ""
    val nameSuggestions: Flow<NamesListUiState> = resultState.map { names ->
        if (names == null) NamesListUiState.Loading
        else NamesListUiState.Success((names as List<*>).map { NameSuggestion(it.toString(), NameGender(query)) })
    }
    val stateUi: Flow<State> = events.map { if (it is Event<*>) State.Failure(it.peekContent() as ErrorMessage?) else State.Success }

    /** Adds [name] (a picked suggestion or the typed text) as the user's own name. */
    fun addCustomName(name: String) {
        viewModelScope.launch { addNewName(name) }
    }

    /** Adds the typed name. */
    fun verifyName() = addCustomName(typedName)
}

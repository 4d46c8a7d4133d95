package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.ideas

import com.belretec.messenger.support.InnovationClubRepository as O70
import com.belretec.messenger.support.BaseViewModel as Xe
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class InnovationClubNewIdeaViewModel(
    val innovationClubRepository: O70,
) : Xe() {
    val events = MutableSharedFlow<Any>()
    val ideas = MutableStateFlow(emptyList<Any>())
    val isLoading = MutableStateFlow(false)
    val canSubmit = MutableStateFlow(false)

    var hasName: Boolean = false
    var hasDescription: Boolean = false
    var ideaName: String? = null
    var ideaDescription: String? = null

    /**
     * Only hasName and ideaName decide the result; the description fields never affect it. A name
     * of only whitespace counts as empty after trimming.
     */
    fun validateForm() {
        // The form can only be submitted once a non-blank name has been entered
        val isValid = if (hasName) {
            (ideaName ?: "").trim().length > 0
        } else {
            false
        }

        canSubmit.value = isValid
    }
}

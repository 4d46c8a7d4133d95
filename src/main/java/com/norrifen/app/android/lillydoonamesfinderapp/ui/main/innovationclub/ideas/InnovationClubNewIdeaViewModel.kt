package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.ideas

import com.belretec.messenger.support.FD1
import com.belretec.messenger.support.O70
import com.belretec.messenger.support.Xe
import com.belretec.messenger.support.sD1

class InnovationClubNewIdeaViewModel(
    val innovationClubRepository: O70,
) : Xe() {
    val events = sD1.b(0, 7, null)
    val ideas = FD1.a(emptyList<Any>())
    val isLoading = FD1.a(false)
    val canSubmit = FD1.a(false)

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

        canSubmit.l(isValid)
    }
}

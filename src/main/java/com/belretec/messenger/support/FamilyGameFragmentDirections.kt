/*
 * Provides the family game's navigation actions as NavDirections objects. The constructor is
 * private, so callers use only the companion's two factories. One action carries no arguments; the
 * other packs a family id and two optional names into a Bundle.
 */
package com.belretec.messenger.support

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written by hand (no Safe Args generator here): the family game's actions in
// res/navigation/family_game_graph.xml.
class FamilyGameFragmentDirections private constructor() {
    /**
     * As a data class it compares by its three values. The arguments getter builds a new Bundle on
     * every read and stores null names as null strings.
     */
    private data class ActionFamilyGameFragmentToSingleFamilyFragment(
        val familyId: String,
        val firstName: String?,
        val familyKidName: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_familyGameFragment_to_singleFamilyFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("familyId", familyId)
                putString("firstName", firstName)
                putString("familyKidName", familyKidName)
            }
    }

    companion object {
        /**
         * An action with no arguments, so the library's ActionOnlyNavDirections suffices.
         */
        fun actionLilNotificationActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_lilNotificationActivity)

        fun actionFamilyGameFragmentToSingleFamilyFragment(
            familyId: String,
            firstName: String?,
            familyKidName: String?,
        ): NavDirections = ActionFamilyGameFragmentToSingleFamilyFragment(familyId, firstName, familyKidName)
    }
}

/*
 * Turns a profile-screen result into UI updates. Mode 0 reads a loaded profile from an Event and
 * spreads its name, image, block and super-like flags over the fragment, its view model and the
 * binding. Mode 1 takes an error from a OneShot once and shows it as an error snackbar on the main
 * view.
 */
package com.belretec.messenger.support

import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar

// ProfileBuddyBinder's two modes, picked by the argument order: (binding, fragment) binds the loaded
// family profile (mode 0), (fragment, binding) shows a failed block's error as a snackbar (mode 1).
class ProfileResultHandler private constructor(
    val mode: Int,
    val binding: CommentBinding,
    val fragment: MatchProfileFragment
) {
    constructor(binding: CommentBinding, fragment: MatchProfileFragment) : this(0, binding, fragment)
    constructor(fragment: MatchProfileFragment, binding: CommentBinding) : this(1, binding, fragment)

    operator fun invoke(value: Any?) {
        if (mode == 0) {
            // A null value or null profile returns before any view is touched.
            val profile = (value as Event<*>?)?.peekContent() as ProfileBabyBuddiesResponse? ?: return
            binding.loadHolder.visibility = View.GONE
            val name = profile.name ?: ""
            // A missing is_blocked counts as not blocked, and it reaches updateBlockState before
            // the view model's isBlocked is set.
            val blocked = profile.is_blocked ?: false
            fragment.profileImage = profile.image_url ?: ""
            fragment.profileName = name
            fragment.getProfileViewModel().profileName = name
            (binding.toolbar as LilToolbar).setTitle(name)
            fragment.updateBlockState(blocked)
            fragment.getProfileViewModel().isBlocked = blocked
            val card = binding.lytFamilyGameItemNew as FeedbackButtonsBinding
            card.getView().findViewById<TextView>(R.id.nameText).text = name
            binding.profileHolder.visibility = View.VISIBLE
            // The icon shows when either super-like flag is true; null flags count as false.
            card.superLikedIcon.visibility =
                if (profile.is_superlike == true || profile.is_superlike_pending == true) View.VISIBLE else View.GONE
            fragment.updateToolbar(profile)
        } else {
            val error = (value as OneShot?)?.take() as ErrorMessage? ?: return
            SnackbarHelper.showSnackbar(
                fragment.requireActivity(), binding.mainView as CoordinatorLayout, null, error.message, MessageType.ERROR, null, 64
            )
        }
    }
}

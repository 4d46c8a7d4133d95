/*
 * Handles clicks for several controls on the family game screen, choosing the action from the
 * integer type fixed at construction. 0 goes back, and 1 and 3 both show the same bottom sheet
 * under the tag "bottomFragment". 4 logs an event and resets dislikes through the owner's view
 * model. 2 and any other value open BBAdditionalActivity with different screenType extras.
 */
package com.belretec.messenger.support

import android.content.Intent
import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.BBAdditionalActivity
import androidx.fragment.app.FragmentActivity
import com.belretec.messenger.ofs.BabyBuddiesNavigationSheet as BabyBuddyProfileFragment

class FamilyGameClickListener(
    val owner: FamilyGameFragment,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> { owner.activity?.onBackPressed() }
            1 -> { BabyBuddyProfileFragment().show(owner.parentFragmentManager, "bottomFragment") }
            // Throws if the fragment is detached or its host is not a FragmentActivity.
            2 -> { val hostActivity = owner.activity as FragmentActivity
                // Started on the host activity, so the result with request code 114 reaches the
                // activity's onActivityResult, not the fragment's.
                hostActivity.startActivityForResult(Intent(hostActivity.applicationContext, BBAdditionalActivity::class.java).apply {
                    putExtra("screenType", "filters")
                }, 114)
            }
            3 -> { BabyBuddyProfileFragment().show(owner.parentFragmentManager, "bottomFragment") }
            4 -> { EventTracker.trackEvent("bb_reset_dislikes", null, EventTracker.getUserParams())
                owner.viewModel.resetDislikes()
            }
            else -> { val hostActivity = owner.requireActivity()
                hostActivity.startActivity(Intent(hostActivity.applicationContext, BBAdditionalActivity::class.java).apply {
                    putExtra("screenType", "notification_screen")
                })
            }
        }
    }
}

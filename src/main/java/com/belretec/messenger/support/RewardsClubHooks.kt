package com.belretec.messenger.support

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.norrifen.app.android.lillydoonamesfinderapp.NorrifenApp
import com.norrifen.app.android.lillydoonamesfinderapp.activities.FragmentHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import kotlinx.coroutines.CoroutineScope

// Written: what RewardsClubFragment, the rewards club screen (the settings' rewards row),
// names and the tree lacks.

/** The views of fragment_rewards_club that the fragment binds (the root is passed twice). */
class RewardsClubBinding(
    val root: CoordinatorLayout,
    val rewardShopButton: Button,
    val coordinator: CoordinatorLayout,
    val toolbar: LilToolbar,
    val noRewardsText: TextView
) {
    val tvNoRewards get() = noRewardsText
}

/** Where a link was opened (the screens that hand links on). */
enum class LinkOrigin {
    REWARDS_CLUB
}

/** A screen that takes the links opened on it (the rewards club's ContentWallActionListener). */
interface LinkClickListener {
    fun onLinkClicked(origin: LinkOrigin?, link: String, title: String?, openExternal: Boolean)
}

/** Opens a link: outside the app in the browser, else on the app's web screen (FragmentHolderActivity's type 8). */
class ContentWallActionDelegate : LinkClickListener {
    override fun onLinkClicked(origin: LinkOrigin?, link: String, title: String?, openExternal: Boolean) {
        val context = NorrifenApp.getAppContext()
        val intent = if (openExternal) {
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
        } else {
            Intent(context, FragmentHolderActivity::class.java).putExtra("type", 8).putExtra("url", link).putExtra("title", title)
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The toolbar's right icon (kind 0): it closes the screen, as customer care's does. */
class RewardsClubAction(private val fragment: RewardsClubFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) fragment.parentFragmentManager.popBackStack()
    }
}

/**
 * The screen's buttons: 0 the back arrow; 1 the reward shop, which opens the shop's holder
 * (FragmentHolderActivity's type 15, as the subscription details' shop entry, RewardsShopLauncher, does).
 */
class RewardsClubClickListener(private val fragment: RewardsClubFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            fragment.parentFragmentManager.popBackStack()
            return
        }
        val activity = fragment.requireActivity()
        activity.startActivity(Intent(activity, FragmentHolderActivity::class.java).putExtra("type", 15))
        EventTracker.trackEvent("rewards_shop_tapped", null, EventTracker.getUserParams())
    }
}

/**
 * The screen's start task (run while it is started): the view model's error, when there is one, is
 * shown as a message.
 */
@Suppress("UNUSED_PARAMETER")
fun RewardsClubStartTask(fragment: RewardsClubFragment, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.error.collect { message ->
        if (message != null && fragment.view != null) {
            SnackbarHelper.show(fragment.requireActivity(), fragment.binding.root, "", message, MessageType.ERROR, null, 64)
        }
    }
}

/** MultiLambda's case 13: the loading flag goes to Home's loading view, else the screen's own. */
fun rewardsLoading(fragment: RewardsClubFragment, event: OneShot) {
    val loading = event.take() as Boolean? ?: return
    val home = fragment.activity as? HomeActivity
    if (home != null) home.showLoading(loading) else fragment.onToggled(loading)
}

/** Without a host loading view: the shop button takes no tap while loading. */
fun RewardsClubFragment.onToggled(loading: Boolean) {
    binding.rewardShopButton.isEnabled = !loading
}

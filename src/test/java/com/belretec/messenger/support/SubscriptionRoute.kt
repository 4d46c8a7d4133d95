package com.belretec.messenger.support

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ShopifyConfiguratorService
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/*
 * Test helper: the subscription screens' shared route. The user signed in with the shop's repository
 * (ShopifySubDetailsRepository.getInstance) on this test's server and stubs.Subscriptions seeded, then
 * home -> subscriptions tab -> the first subscription's details.
 */

/** Signs the user in ([user]'s fields), puts the shop's repository on this server and seeds the shop's [shop] and the [subscriptions]. */
fun SignedInBackend.signInToShop(
    subscriptions: String? = null,
    shop: String? = null,
    user: Array<Pair<String, Any>> = arrayOf("firstname" to "Anna"),
) {
    addUser(*user)
    signIn()
    useSingleton(ShopifySubDetailsRepository(retrofit().create(ShopifyConfiguratorService::class.java)))
    if (shop != null) post("/_stub/shop/de", shop)
    if (subscriptions != null) post("/_stub/subscriptions", subscriptions)
}

/** Lays [list] out on a tall screen and answers how many rows it shows. */
fun RecyclerView.laidOut(): Int {
    measure(0, 0)
    layout(0, 0, 1000, 5000)
    return childCount
}

/** Home, on its subscriptions tab. */
fun openSubscriptionsTab(): HomeActivity {
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.subscription_screen
    shadowOf(Looper.getMainLooper()).idle()
    return home
}

/** The route's screens: home, the subscriptions tab's holder and the opened details. */
data class SubscriptionRoute(val home: HomeActivity, val holder: SubListHolderFragment, val details: SubscriptionDetailsFragment) {

    /** A tap on [button] of the details: the order-in-progress notice continued, the request for the screen it opens. */
    fun continueToScreen(button: View): ShadowActivity.IntentForResult {
        button.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(ModularScreenHolderActivity::class.java.name, request.intent.component?.className)
        return request
    }
}

/** Home -> subscriptions tab -> a tap on the first subscription: its details. */
fun SignedInBackend.openSubscriptionDetails(): SubscriptionRoute {
    val home = openSubscriptionsTab()
    val list = home.findViewById<RecyclerView>(R.id.mainList)
    awaitMain { list.laidOut() > 0 }
    list.getChildAt(0).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val holder = home.supportFragmentManager.fragments.filterIsInstance<SubListHolderFragment>().single()
    return SubscriptionRoute(home, holder, holder.childFragmentManager.fragments.last() as SubscriptionDetailsFragment)
}

/** Home's subscriptions tab: a tap on [button] starts [type], built and set up. */
fun <T : Activity> openFromSubscriptionsTab(button: Int, type: Class<T>): T {
    val home = openSubscriptionsTab()
    home.findViewById<View>(button).performClick()
    val opened = shadowOf(home).nextStartedActivity
    assertEquals(type.name, opened.component!!.className)
    return Robolectric.buildActivity(type, opened).setup().get()
}

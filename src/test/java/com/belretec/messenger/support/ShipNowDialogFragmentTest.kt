/*
 * Tests the ship-now dialog on Robolectric with a Hilt test application and a signed-in backend
 * whose user has country code DE. HostActivity gives Hilt a fragment component whose builder makes
 * empty components. It also gives the dialog a ShipNowDialogViewModel built on the Retrofit in the
 * companion, which start fills before any activity exists. Subscriptions come from the variant and
 * subscription helpers and go in as the dialog's serialized "data" argument. The tests read the
 * radio rows, tap one, and check what reaches the backend's ship-now endpoint; they also bind
 * ShipNowAdapter directly to check rows that can't ship.
 */
package com.belretec.messenger.support

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ShopifyConfiguratorService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShipNowStatus
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.DesignVariant
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionItem
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.shipnow.ShipNowDialogViewModel
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ship-now dialog with several subscriptions: the row the user picks is the one sent to the shop (stubs.AppBackend). */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class ShipNowDialogFragmentTest {

    /** The host: Hilt's fragment component for the dialog's base, and the graph's view models as ServiceFactory builds them. */
    class HostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        /**
         * Implements the fragment-component builder entry point so a Hilt fragment hosted here can
         * get a component. The builder returns itself for any fragment and builds an empty
         * FragmentComponent.
         */
        private val component = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
                override fun build(): FragmentComponent = object : FragmentComponent, GeneratedComponent {}
            }
        }

        /**
         * Hilt reaches the component above through this override.
         */
        override fun generatedComponent(): Any = component

        /**
         * Any view model asked of this activity's default factory is made here. The ship-now one
         * gets both repositories over the companion's Retrofit; any other class, such as the
         * FeedbackViewModel read at the end of the first test, is made with its no-argument
         * constructor.
         */
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                ShipNowDialogViewModel::class.java -> ShipNowDialogViewModel(
                    NotificationRepository(retrofit.create(ContentService::class.java)),
                    ShopifySubDetailsRepository(retrofit.create(ShopifyConfiguratorService::class.java))
                )
                else -> modelClass.newInstance()
            } as T
        }
    }

    private val backend = SignedInBackend()
    /**
     * The backend's context, used below for string resources and a plain parent view.
     */
    private val context = backend.context

    @Before
    fun start() {
        backend.addUser("country_code" to "DE")
        backend.signIn()
        // Stored in the companion before any HostActivity is built, because the factory reads it
        // when the view model is first requested.
        retrofit = backend.retrofit()
    }

    @After
    fun stop() = backend.shutdown()

    /**
     * A design variant with only its id, the true flag, product type and size set. The id is "v"
     * plus type plus size, for example vdiapers4.
     */
    private fun variant(type: String, size: Int) = DesignVariant(
        "v$type$size", null, null, null, null, null, true, null, null, type, size, null, null, null, null, null, null, null
    )

    /**
     * A shippable subscription with one item per variant, each with item id "i" plus the variant
     * id and quantity 1.
     */
    private fun subscription(id: String, vararg variants: DesignVariant) = BridgeSubscriptionsObject.NewSubscriptionObject(
        ShopifySubscriptionObject(
            id, null, null, null, null, ShipNowStatus.SHIPPABLE, 4, null, true,
            variants.map { ShopifySubscriptionItem("i${it.id}", 1, it) }, null, null
        )
    )

    @Test
    fun theRowTheUserPicksIsShippedAndTheActivityToldSo() {
        // The first subscription has diapers in sizes 4 and 3 plus pants in size 5. Its row lists
        // each product once with its sizes in ascending order: Diapers N°3 & N°4, then Pants N°5.
        val first = subscription("8811", variant("diapers", 4), variant("diapers", 3), variant("pants", 5))
        val second = subscription("8812", variant("diapers", 2))
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val dialog = ShipNowDialogFragment()
        // The subscriptions go in under "data" as a serializable ArrayList, in display order.
        dialog.arguments = Bundle().apply { putSerializable("data", arrayListOf(first, second)) }
        dialog.show(activity.supportFragmentManager, "shipNow")
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_subscriptions)
        // The list has no rows until it is measured and laid out.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) as RadioButton }
        // One row a subscription, its sizes by product; the first is the default choice.
        assertEquals(listOf("Diapers N°3 & N°4| Pants N°5", "Diapers N°2"), rows.map { it.text.toString() })
        assertEquals(listOf(true, false), rows.map { it.isChecked })

        // Picking the second row unchecks the first.
        rows[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Laid out again so the rows are rebound with the new choice before they are read.
        list.layout(0, 0, 1000, 1000)
        assertEquals(listOf(false, true), (0 until list.childCount).map { (list.getChildAt(it) as RadioButton).isChecked })
        // assertSame requires the very object that was picked, not an equal one.
        assertSame(second, dialog.getSelectedSubscription(listOf(first, second)))

        dialog.requireView().findViewById<View>(R.id.btn_ship_now).performClick()
        // Waits until the dialog is gone before reading what the backend received.
        backend.awaitMain { activity.supportFragmentManager.findFragmentByTag("shipNow") == null }

        // The backend records each ship-now request. Exactly one was sent, for the picked
        // subscription 8812.
        val sent = backend.getJson("/_stub/ship-now").asJsonArray
        assertEquals(listOf("8812"), sent.map { it.asJsonObject["subscription"].asString })
        assertNull(activity.supportFragmentManager.findFragmentByTag("shipNow"))
        // The confirmation reaches the activity's FeedbackViewModel as a snackbar message, and
        // take() reads it.
        val message = ViewModelProvider(activity)[FeedbackViewModel::class.java].snackBarMessages.value
        assertEquals(context.getString(R.string.shipping__confirmation_dialog__feedback__shipped), message?.take())
    }

    @Test
    fun aSubscriptionThatCantShipCantBePicked() {
        // A subscription with DISABLED status and no items.
        val blocked = BridgeSubscriptionsObject.NewSubscriptionObject(
            ShopifySubscriptionObject("8813", null, null, null, null, ShipNowStatus.DISABLED, 4, null, true, emptyList(), null, null)
        )
        // The adapter is bound by hand, without a dialog, so the row states are checked on their
        // own.
        val adapter = ShipNowAdapter(SubscriptionDiffCallback())
        adapter.submitList(listOf(subscription("8811", variant("pants", 6)), blocked))
        val parent = FrameLayout(context)
        // Each position gets its own holder, created on a plain FrameLayout parent with view type
        // 0 and then bound.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, position) }.itemView as RadioButton
        }
        // The row that can't ship is disabled and unchecked, while the open first row is checked
        // by default.
        assertEquals(listOf(true, false), rows.map { it.isEnabled })
        assertTrue(rows[0].isChecked)
        assertFalse(rows[1].isChecked)
    }

    @Test
    fun aFirstSubscriptionThatCantShipIsNotTheDefaultChoice() {
        val blocked = BridgeSubscriptionsObject.NewSubscriptionObject(
            ShopifySubscriptionObject("8813", null, null, null, null, ShipNowStatus.DISABLED, 4, null, true, emptyList(), null, null)
        )
        val open = subscription("8811", variant("pants", 6))
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val dialog = ShipNowDialogFragment()
        dialog.arguments = Bundle().apply { putSerializable("data", arrayListOf(blocked, open)) }
        dialog.show(activity.supportFragmentManager, "shipNow")
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_subscriptions)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // Nothing is checked, so ship now has nothing to send until the user picks the open row.
        assertEquals(listOf(false, false), (0 until list.childCount).map { (list.getChildAt(it) as RadioButton).isChecked })
        // getSelectedSubscription gives null when no row is checked.
        assertNull(dialog.getSelectedSubscription(listOf(blocked, open)))
    }

    companion object {
        /**
         * Robolectric builds HostActivity, not the test, so the test hands the Retrofit over
         * through this field.
         */
        lateinit var retrofit: retrofit2.Retrofit
    }
}

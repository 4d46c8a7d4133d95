package com.belretec.messenger.support

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.time.LocalDate

/**
 * The details' "additional products" opens the add-on screen on the subscription: it lists what the
 * shop offers with the subscription's picks, a product's picker changes its quantity, and saving sends
 * the picks (an add-on the shop no longer offers leaves the subscription); the details load it again.
 */
@RunWith(RobolectricTestRunner::class)
class ShopifyEditAdditionalProductsFragmentTest {

    private val backend = SignedInBackend()

    @Before
    fun start() = backend.signInToShop(
        shop = """{"additional_products":[{"caption":"Care","products":[{"id":"w","variant_id":"w1","variants":[
            {"id":"w1","title":"Wipes","product_title":"Sensitive","price":3.5,"regular_price":4.0,"available":true},
            {"id":"c1","title":"Cream","product_title":"Soft","price":5.0,"regular_price":5.0,"available":true}]}]}]}""",
        subscriptions = """{"subscriptions":[{"id":"s7","next_charge_at":"${LocalDate.now().plusDays(9)}T10:00:00Z","interval":4,
            "main_product_variants":[{"id":"v1","quantity":1,"product_variant":{"id":"p3","title":"Size 3","product_title":"Diapers","product_type":"diapers","size":3}}],
            "additional_product_variants":[{"id":"a1","quantity":2,"product_variant":{"id":"w1","title":"Wipes","product_title":"Sensitive"}},
              {"id":"a2","quantity":1,"product_variant":{"id":"old1","title":"Old lotion","product_title":"Lotion"}}]}]}""",
    )

    @After
    fun stop() = backend.shutdown()

    @Test
    fun aPickedAddOnIsSavedToTheSubscription() {
        val (home, details, request, screen, products) = openAddOns()
        fun row(i: Int, id: Int) = products.getChildAt(i).findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Wipes Sensitive", "Cream Soft"), listOf(row(0, R.id.productTitle), row(1, R.id.productTitle)))
        assertEquals(listOf("2 × monthly", ""), listOf(row(0, R.id.productQuantity), row(1, R.id.productQuantity)))

        // Two creams a month: the product's picker, one step up from its first pack.
        val picker = pick(screen, products, 1)
        assertEquals("Cream Soft", picker.requireView().findViewById<TextView>(R.id.productName).text.toString())
        picker.requireView().findViewById<android.view.View>(R.id.plusBtn).performClick()
        assertEquals("2", picker.requireView().findViewById<TextView>(R.id.qtyNumber).text.toString())
        picker.requireView().findViewById<android.view.View>(R.id.confirmBtn).performClick()
        backend.awaitMain { products.laidOut(); row(1, R.id.productQuantity) == "2 × monthly" }
        assertEquals("2 × monthly", row(1, R.id.productQuantity))

        screen.findViewById<android.view.View>(R.id.saveButton).performClick()
        assertTrue(backend.awaitMain { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // The details load the subscription again: the creams are in, the add-on the shop dropped is gone.
        shadowOf(home).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertTrue(backend.awaitMain { details.additionalMonthlyAdapter.items == listOf("Sensitive" to 2, "Soft" to 2) })
    }

    @Test
    fun thePickersInfoLinkShowsTheProductsPage() {
        val (_, _, _, screen, products) = openAddOns()
        val picker = pick(screen, products, 1)

        picker.requireView().findViewById<android.view.View>(R.id.tv_more_info).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val info = picker.parentFragmentManager.findFragmentByTag("bottomProductFragment") as ProductInfoWebFragment
        val page = info.childFragmentManager.fragments.filterIsInstance<SheetFragment>().single()
        val web = page.requireView().findViewById<android.webkit.WebView>(R.id.web_view_info)
        assertTrue(backend.awaitMain { shadowOf(web).lastLoadedUrl != null })
        assertEquals(backend.api.resolve("/shop/product/c1").toString(), shadowOf(web).lastLoadedUrl)
    }

    /** The product's quantity picker, from a tap on its row. */
    private fun pick(screen: ModularScreenHolderActivity, products: RecyclerView, row: Int): EditAdditionalProductsFragment {
        products.getChildAt(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = screen.supportFragmentManager.fragments.filterIsInstance<ShopifyEditAdditionalProductsFragment>().single()
        return edit.childFragmentManager.findFragmentByTag("EditAdditionalProductsFragment") as EditAdditionalProductsFragment
    }

    /** The add-on screen with its products laid out, and the details and request it was opened from. */
    private data class AddOns(val home: HomeActivity, val details: SubscriptionDetailsFragment,
        val request: ShadowActivity.IntentForResult, val screen: ModularScreenHolderActivity, val products: RecyclerView)

    /** Home, subscriptions tab, the subscription's details, "additional products": the add-on screen. */
    private fun openAddOns(): AddOns {
        val route = backend.openSubscriptionDetails()
        backend.awaitMain { route.details.additionalMonthlyAdapter.items.size == 2 }
        // The first tap tells that an order may be in progress; continuing opens the add-on screen.
        val request = route.continueToScreen(route.details.requireView().findViewById(R.id.additionalProductsButton))
        val screen = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, request.intent).setup().get()
        val products = screen.findViewById<RecyclerView>(R.id.rvProducts)
        backend.awaitMain { products.laidOut() == 2 }
        return AddOns(route.home, route.details, request, screen, products)
    }
}

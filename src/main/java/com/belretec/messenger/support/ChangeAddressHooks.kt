package com.belretec.messenger.support

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyShippingAddress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.AddressView
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

// Written for ChangeAddressBottomSheet under the names it gives them (import aliases
// in the sheet), as their calls say; none of them is in the tree: the sheet's binding
// (AddressSheetBinding, its ViewBindingHolder form), its argument (AddressBundleExtras, the address
// case of BundleExtras, which can't compile yet), and listenerHost(), the one its confirm and close
// report to: the subscription details that opened it (SubscriptionAddressSheetListener) save the
// address through the shop's address endpoint (ShopifyEditAddressLambda) and load the details again.

/** The sheet's views: its root, close button (firstChild), address form (secondChild) and save button (thirdChild). */
class AddressSheetBinding(
    val root: NestedScrollView,
    val firstChild: View,
    val thirdChild: View,
    val secondChild: View,
    val kind: Int
)

object AddressBundleExtras {
    /** The shipping address the sheet is opened with (argument "data"). */
    fun getShippingAddress(bundle: Bundle): ShopifyShippingAddress? =
        bundle.getSerializable("data", ShopifyShippingAddress::class.java)
}

/** What the sheet reports: the form's address on save, or its close. */
interface AddressSheetListener {
    fun onSheetConfirm(address: ShopifyShippingAddress)
    fun onSheetClose()
}

/** The fragment that opened the sheet (its parent) hears it; without one the sheet only closes. */
fun ChangeAddressBottomSheet.listenerHost(): AddressSheetListener = when (val host = parentFragment) {
    is AddressSheetListener -> host
    is SubscriptionDetailsFragment -> SubscriptionAddressSheetListener(host, this)
    else -> object : AddressSheetListener {
        override fun onSheetConfirm(address: ShopifyShippingAddress) = dismiss()
        override fun onSheetClose() = dismiss()
    }
}

/**
 * The subscription details' sheet: a form with an empty required field is refused before any
 * call; else the address is saved as the shown subscription's, the sheet closes and the details
 * load again (the ADDRESS_CHANGE_RESULT the screen listens for). A refusal is shown and the sheet stays.
 */
class SubscriptionAddressSheetListener(
    val fragment: SubscriptionDetailsFragment,
    val sheet: ChangeAddressBottomSheet
) : AddressSheetListener {
    override fun onSheetConfirm(address: ShopifyShippingAddress) {
        if (!(sheet.binding.secondChild as AddressView).showRequiredErrors()) return
        val addressId = fragment.getViewModel().shippingAddress.value?.id ?: return
        fragment.lifecycleScope.launch {
            val error = fragment.getViewModel().saveShippingAddress(addressId, address)
            if (error == null) {
                sheet.dismiss()
                fragment.childFragmentManager.setFragmentResult(ADDRESS_CHANGE_RESULT, Bundle())
            } else {
                Toast.makeText(fragment.requireContext(), error, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onSheetClose() = sheet.dismiss()
}

/**
 * Posts [address] as address [addressId] (the shop's fields; parts the form leaves out are not
 * sent) and keeps the answer as the shown address (as ShippingAddressSaver does); null when saved,
 * else the error's message.
 */
suspend fun ShopifySubDetailsViewModel.saveShippingAddress(addressId: String, address: ShopifyShippingAddress): String? {
    val form = MultipartBody.Builder().setType(MultipartBody.FORM)
    listOf(
        "first_name" to address.first_name, "last_name" to address.last_name, "address1" to address.address1,
        "address2" to address.address2, "company" to address.company, "city" to address.city,
        "zip" to address.zip, "country_iso" to address.country_iso
    ).forEach { (name, value) -> if (value != null) form.addFormDataPart(name, value) }
    return try {
        val response = ShopifyEditAddressLambda(this, addressId, form).invoke() as retrofit2.Response<*>
        if (response.isSuccessful) {
            ShopifySubDetailsViewModel.applyShippingAddress(this, response.body() as ShopifyShippingAddress?)
            null
        } else {
            ErrorMapper.getErrorMessage(response).message
        }
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        ErrorMapper.fromThrowable(error).message
    }
}

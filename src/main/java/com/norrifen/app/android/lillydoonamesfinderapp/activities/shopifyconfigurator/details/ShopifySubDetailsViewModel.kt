package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details

import com.belretec.messenger.support.B90
import com.belretec.messenger.support.FD1
import com.belretec.messenger.support.IM
import com.belretec.messenger.support.N31
import com.belretec.messenger.support.P11
import com.belretec.messenger.support.QI1
import com.belretec.messenger.support.T31
import com.belretec.messenger.support.TI1
import com.belretec.messenger.support.Xe
import com.belretec.messenger.support.Xw
import com.belretec.messenger.support.sD1
import com.belretec.messenger.support.tu0
import com.belretec.messenger.support.z31
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingAddress
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionDetailsObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionDetailsObject.NewSubscriptionObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyShippingAddress
import java.util.Calendar

class ShopifySubDetailsViewModel constructor(
    contentRepository: Xw,
    val shopifyConfiguratorRepository: P11,
    val isShowFriendReferralUseCase: B90
) : Xe() {

    private val subscriptionDetails = FD1.a<BridgeSubscriptionDetailsObject?>(null)

    private val shippingAddress = FD1.a<ShopifyShippingAddress?>(null)

    init {
        // Created without being kept.
        tu0<Any?>()
    }

    val subscriptionEvents = sD1.b<Boolean>(0, 7, null)

    var isLoaded = false

    private var calendar: Calendar = Calendar.getInstance()

    val sharedEvents = tu0<BridgeSubscriptionDetailsObject>()

    val isLoading = FD1.a(true)

    val errors = tu0<String?>(null)

    val countryEvents = sD1.b<String>(0, 7, null)

    val addressEvents = sD1.b<ShippingAddress?>(0, 7, null)

    val referralEvents = sD1.b<Boolean>(0, 7, null)

    var selectedId = "-1"

    var countryCode: String = CountryCode.DE.code

    val detailsChannel = tu0<Any?>()

    val summaryChannel = tu0<Any?>()

    private var isReady = true

    private var isActive = true

    companion object {
        // Stores the address and rebuilds the pending subscription object around it.
        fun applyShippingAddress(viewModel: ShopifySubDetailsViewModel, shippingAddress: ShopifyShippingAddress?) {
            // The address is stored even when no subscription is pending; in that case
            // subscriptionDetails becomes null.
            viewModel.shippingAddress.l(shippingAddress)
            // Precondition: the current details must be null or a NewSubscriptionObject. Any other
            // subtype makes this cast throw.
            val obj = viewModel.subscriptionDetails.k() as NewSubscriptionObject?
            val subscription = obj?.subItem
            viewModel.subscriptionDetails.l(
                if (subscription != null) {
                    // A null address still produces a ShippingAddress, with every field null.
                    // country_iso fills both code fields of the country.
                    NewSubscriptionObject(
                        subscription,
                        ShippingAddress(
                            shippingAddress?.first_name,
                            shippingAddress?.last_name,
                            shippingAddress?.address1,
                            shippingAddress?.zip,
                            shippingAddress?.city,
                            AvailableCountryResponse(
                                null,
                                shippingAddress?.country_iso,
                                shippingAddress?.country_iso
                            ),
                            shippingAddress?.company,
                            null
                        )
                    )
                } else {
                    null
                }
            )
        }
    }

    init {
        QI1.c(TI1.a(this), null, null, z31(this, null), 3)
    }

    fun loadDetails(id: String) {
        b.c(IM(true))
        QI1.c(TI1.a(this), null, null, N31(this, id, null), 3)
    }

    fun refreshDetails() {
        QI1.c(TI1.a(this), null, null, T31(this, null), 3)
    }
}

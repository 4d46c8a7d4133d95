/*
 * Turns a CheckoutData and the couponCode field into a multipart form and sends it to create a
 * subscription. buildRequestBody returns a builder that the caller must build. The caller then
 * passes the result to createSubscription. On success, createSubscription emits a credit-card
 * confirmation through creditCardConfirmation. On failure, it forwards the error message. Both
 * callbacks clear isLoading.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.checkout.payment.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.belretec.messenger.ofs.CheckoutData
import com.belretec.messenger.ofs.ContentRepository
import com.belretec.messenger.ofs.Event
import com.belretec.messenger.ofs.PayOneRepository
import com.belretec.messenger.ofs.ViewModelBase
import com.belretec.messenger.ofs.c9
import com.belretec.messenger.ofs.nc4
import com.belretec.messenger.ofs.ue0
import com.belretec.messenger.ofs.xk4
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MondialAddressResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.PackConfResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.PacketCreditCardConfirmation
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.gifts.VerifyCouponResponse
import okhttp3.MultipartBody

class PaymentViewModel(
    val contentRepository: ContentRepository,
    val payOneRepository: PayOneRepository
) : ViewModelBase() {

    val mondialAddresses: MutableLiveData<Event<ArrayList<MondialAddressResponse>>> = MutableLiveData()
    val packConfResult: MutableLiveData<Event<PackConfResponse>> = MutableLiveData()
    val validationResult: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val couponResult: MutableLiveData<Event<VerifyCouponResponse>> = MutableLiveData()
    val couponValid: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val statusCode: MutableLiveData<Event<Int>> = MutableLiveData()
    val errorMessage: MutableLiveData<Event<String>> = MutableLiveData()
    val creditCardConfirmation: MutableLiveData<Event<PacketCreditCardConfirmation>> = MutableLiveData()
    /**
     * Set this before calling buildRequestBody, because the value is read while the form is built.
     * An empty value leaves coupon_code out of the form.
     */
    var couponCode: String = ""


    /**
     * The response value is ignored. On success, a new PacketCreditCardConfirmation is emitted
     * with paymentMethod 3, which is the only field set here.
     */
    fun createSubscription(requestBody: MultipartBody) {

        val single = xk4(contentRepository.api.createSubscription(requestBody).c(nc4.a_4), c9.a())
        val observer = ue0<Any?>({
                isLoading.value = Event(false)
                creditCardConfirmation.value = Event(PacketCreditCardConfirmation().also {
                    it.paymentMethod = 3
                })

            }, {
                isLoading.value = Event(false)
                errorEvent.value = Event(it.message)

            })
        single.a(observer)
        disposables.b(observer)
    }

     fun buildRequestBody(
         packet: CheckoutData
    ): MultipartBody.Builder {

        val requestbody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("firstname", packet.firstName)
            .addFormDataPart("lastname", packet.lastName)
            .addFormDataPart("street", packet.street) // street
            .addFormDataPart("city", packet.city) // ort
            .addFormDataPart("zip", packet.zip) // postalcode
            .addFormDataPart("country", packet.country?.id.toString())
            .addFormDataPart(
                "shop_identifier", packet.shopIdentifier
            ) // shop identifier
        // TextUtils.isEmpty treats null as empty too, so a null or empty company adds no part.
        if (!TextUtils.isEmpty(packet.company)){
           requestbody.addFormDataPart("company", packet.company)
        }

        // The comparison ignores case, so "standard" sends "1". Any other value, such as
        // "Express", sends "2".
        if (packet.shippingMethod.equals("Standard", ignoreCase = true)){
            requestbody.addFormDataPart("shipping_method", "1")
        }else{
            requestbody.addFormDataPart("shipping_method", "2")
        }



        // A null subscriptionRequest or interval is sent as the text "null", in the same way as
        // country.
        requestbody.addFormDataPart("interval", packet.subscriptionRequest?.interval.toString())
        if (!TextUtils.isEmpty(couponCode))
            requestbody.addFormDataPart("coupon_code", couponCode)

        // Designs must be present, because !! throws NullPointerException if subscriptionRequest
        // or designs is null. Each design adds a sku part and a quantity part under its index. For
        // example, two designs give main_products[0][sku], main_products[0][quantity],
        // main_products[1][sku] and main_products[1][quantity]. A null sku is sent as an empty
        // string.
        packet.subscriptionRequest?.designs?.withIndex()!!.forEach { (index, ds) ->
            requestbody

                .addFormDataPart(
                    "main_products[$index][sku]", ds.sku.orEmpty()
                )
                .addFormDataPart(
                    "main_products[$index][quantity]", ds.quantity.toString()
                )
        }

        // Products are split by isMonthlySubscription, and each group is numbered from zero on its
        // own. For example, [monthly, one-time, monthly] yields additional_products[0],
        // additional_products[1] and one_time_products[0]. Items whose flag is null fall into
        // neither group. A null sku in either group throws at its !!.
        packet.subscriptionRequest?.additionalProducts?.let { list ->

            list.filter { it.isMonthlySubscription == true }.forEachIndexed { index, ds ->

                requestbody
                    .addFormDataPart(
                        "additional_products[$index][sku]", ds.sku!!
                    )
                    .addFormDataPart(
                        "additional_products[$index][quantity]", ds.quantity.toString()
                    )
            }

            list.filter { it.isMonthlySubscription == false }.forEachIndexed { index, ds ->

                requestbody
                    .addFormDataPart(
                        "one_time_products[$index][sku]", ds.sku!!
                    )
                    .addFormDataPart(
                        "one_time_products[$index][quantity]", ds.quantity.toString()
                    )
            }
        }
        // The result is still a builder, so the caller must call build() before passing it to
        // createSubscription.
        return requestbody
    }

}

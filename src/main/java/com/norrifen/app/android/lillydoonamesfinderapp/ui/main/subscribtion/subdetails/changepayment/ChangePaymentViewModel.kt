/*
 * Holds the state of a change-payment screen: t63 holders wrapping x21 values for paying methods,
 * results, loading and errors, plus plain fields for card input, address input and the selected
 * up3 method. changePaymentMethod sends a multipart body for the stored paymentId through
 * contentRepository's a_4. It then registers an observer built from AddressResultHandler and
 * AddressErrorHandler, so paymentId must be set before the call. createFormBuilder supplies the
 * starting builder for that body.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.changepayment

import com.belretec.messenger.ofs.ab
import com.belretec.messenger.ofs.AddressErrorHandler
import com.belretec.messenger.ofs.c9
import com.belretec.messenger.ofs.dn
import com.belretec.messenger.ofs.ef0
import com.belretec.messenger.ofs.AddressResultHandler
import com.belretec.messenger.ofs.nc4
import com.belretec.messenger.ofs.t63
import com.belretec.messenger.ofs.ue0
import com.belretec.messenger.ofs.up3
import com.belretec.messenger.ofs.wp3
import com.belretec.messenger.ofs.x21
import com.belretec.messenger.ofs.xk4
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailablePayingMethods
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.PacketCreditCardConfirmation
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.PaymentMethodsWithImages
import okhttp3.MultipartBody

class ChangePaymentViewModel(
    val contentRepository: ef0,
    val payOneRepository: wp3
) : dn() {

    val availablePayingMethods = t63<x21<AvailablePayingMethods>>()
    val paymentMethodsWithImages = t63<x21<PaymentMethodsWithImages>>()
    val paymentResult = t63<x21<ab.a?>>()
    var paymentId: String? = null
    val loading = t63<x21<Boolean>>()
    var lastRequestTime: Long = 0
    val creditCardConfirmation = t63<x21<PacketCreditCardConfirmation>>()
    val errorMessage = t63<x21<String>>()
    val errorCode = t63<x21<Int>>()
    var cardholderName: String = ""
    var cardNumber: String = ""
    var expiryDate: String = ""
    var cvc: String = ""

    var street: String = ""
    var city: String = ""
    var postalCode: String = ""
    var selectedMethod: up3 = up3.NONE

    fun changePaymentMethod(body: MultipartBody) {
        // With paymentId null the call does nothing: no request is built, no handler runs and no
        // error is reported.
        paymentId?.let { paymentId ->
            val request = contentRepository.a_4.changePaymentMethod(
                paymentId,
                body
            ).c(nc4.a_4)
            val observed = xk4(request, c9.a())
            // The result handler and error handler each receive this view model plus a number, so
            // results come back through them rather than through a return value.
            val observer = ue0(
                AddressResultHandler(this, 26),
                AddressErrorHandler(this, 22)
            )
            observed.a(observer)
            // The observer is subscribed and also handed to a_4, which keeps a reference to it
            // beyond this call.
            a_4.b(observer)
        }
    }

    /**
     * Creates a new multipart form builder initialized for form data.
     */
    fun createFormBuilder(): MultipartBody.Builder {
        // Each call returns a new builder already typed as FORM, so parts added by one caller
        // never carry over to another. Callers must add at least one part before build(), because
        // OkHttp rejects an empty multipart body.
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
    }
}

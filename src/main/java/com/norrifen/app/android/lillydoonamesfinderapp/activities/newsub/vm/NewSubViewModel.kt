/*
 * Backs a subscription checkout screen. On creation it starts two background requests and ignores
 * their results. It then holds the form fields, their error texts and a set of LiveValue holders
 * that the screen observes. Callers fill the fields, call buildMultipartBody, finish the returned
 * builder with build() and pass the body to submitTestPackage. That outcome arrives on
 * testPacketLiveData as Resource.Success or Resource.Error, and every subscription's observer is
 * added to the inherited disposables collection.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.newsub.vm

import android.text.TextUtils
import com.belretec.messenger.ofs.BaseViewModel
import com.belretec.messenger.ofs.CallbackObserver
import com.belretec.messenger.ofs.CheckoutStatus
import com.belretec.messenger.ofs.ContentRepository
import com.belretec.messenger.ofs.LiveValue
import com.belretec.messenger.ofs.MainThreadSchedulers
import com.belretec.messenger.ofs.ObserveOnSource
import com.belretec.messenger.ofs.PayOneRepository
import com.belretec.messenger.ofs.Payment
import com.belretec.messenger.ofs.Resource
import com.belretec.messenger.ofs.WorkSchedulers
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallPreferencesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MondialAddressResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.PackConfResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TestPacketConfirmation
import okhttp3.MultipartBody

class NewSubViewModel(
    val contentRepository: ContentRepository,
    val payOneRepository: PayOneRepository
) : BaseViewModel() {

    /**
     * Kotlin runs init blocks and property initializers in source order, so this block runs before
     * the LiveValue and form fields declared below are initialized. Callbacks here must not touch
     * those fields; both observers here ignore their results and errors.
     */
    init {
        // Requests run on the IO scheduler, results are delivered on the main thread
        val preferencesObserver = CallbackObserver<ContentWallPreferencesResponse>({ }, { })
        ObserveOnSource(
            contentRepository.api.getContentWallPreferences().subscribeOn(WorkSchedulers.io),
            MainThreadSchedulers.mainThread()
        ).subscribe(preferencesObserver)
        disposables.add(preferencesObserver)

        val contentObserver = CallbackObserver<Any?>({ }, { })
        ObserveOnSource(
            contentRepository.loadContent().subscribeOn(WorkSchedulers.io),
            MainThreadSchedulers.mainThread()
        ).subscribe(contentObserver)
        disposables.add(contentObserver)
    }

    /**
     * Of these holders, this class itself writes only testPacketLiveData. Each one wraps its value
     * in Resource so observers can tell success from error.
     */
    val packConfigLiveData = LiveValue<Resource<PackConfResponse>>()
    val firstDeliveryLiveData = LiveValue<Resource<Boolean>>()
    val addressLiveData = LiveValue<Resource<Payment.PaymentResult>>()
    val addressErrorLiveData = LiveValue<Resource<Payment.PaymentResult>>()
    val paymentLiveData = LiveValue<Resource<Payment.PaymentResult>>()
    val confirmationLiveData = LiveValue<Resource<Boolean>>()
    val testPacketLiveData = LiveValue<Resource<TestPacketConfirmation>>()
    val submitLiveData = LiveValue<Resource<Boolean>>()
    val mondialAddressesLiveData = LiveValue<Resource<ArrayList<MondialAddressResponse>>>()
    val stepLiveData = LiveValue<Resource<Int>>()

    val errorLiveData = LiveValue<Resource<String>>()

    /**
     * The first-delivery timestamp is sent only when this flag is true and the timestamp is
     * non-null; either one alone adds nothing to the body.
     */
    var hasFirstDelivery = false
    var firstDeliveryTimestamp: Long? = null

    var firstName = ""
    var lastName = ""
    var street = ""
    var city = ""
    var zip = ""
    var country = ""
    var sku = ""
    var deliveryTime: Long = 0
    var company = ""
    var shopIdentifier = ""
    var shippingMethod = "Standard"

    var couponCode = ""

    var firstNameError = ""
    var streetError = ""
    var cityError = ""
    var zipError = ""
    var countryError = ""
    var companyError = ""
    var couponError = ""

    var checkoutStatus: CheckoutStatus = CheckoutStatus.NONE

    /**
     * Required fields are always added, even when empty, while coupon and company are added only
     * when non-empty. The builder is returned unbuilt, so the caller can add parts before calling
     * build(). The shipping match ignores case: "standard" gives shipping_method=1, and "express"
     * or any other value gives 2.
     */
    fun buildMultipartBody(): MultipartBody.Builder {
        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)

        multipartBody.addFormDataPart("firstname", firstName)
        multipartBody.addFormDataPart("lastname", lastName)
        multipartBody.addFormDataPart("street", street)
        multipartBody.addFormDataPart("city", city)
        multipartBody.addFormDataPart("zip", zip)
        multipartBody.addFormDataPart("country", country)
        multipartBody.addFormDataPart("sku", sku)
        multipartBody.addFormDataPart("shop_identifier", shopIdentifier)

        if (couponCode.isNotEmpty()) {
            multipartBody.addFormDataPart("coupon_code", couponCode)
        }

        if (!TextUtils.isEmpty(company)) {
            multipartBody.addFormDataPart("company", company)
        }
        if (shippingMethod.equals("Standard", ignoreCase = true)) {
            multipartBody.addFormDataPart("shipping_method", "1")
        } else {
            multipartBody.addFormDataPart("shipping_method", "2")
        }

        // The timestamp is written as its decimal string, for example 1700000000 becomes
        // "1700000000".
        if (hasFirstDelivery && firstDeliveryTimestamp != null) {
            multipartBody.addFormDataPart("first_delivery_timestamp", "$firstDeliveryTimestamp")
        }

        return multipartBody
    }

    /**
     * Each call starts an independent request and earlier ones are not cancelled. Two quick calls
     * can each post a result, and the last one to finish sets the final value.
     */
    fun submitTestPackage(multipartBody: MultipartBody) {
        val testPackageObserver = CallbackObserver<TestPacketConfirmation>(
            {
                testPacketLiveData.value = Resource.Success(it)
            },
            {
                testPacketLiveData.value = Resource.Error(it)
            }
        )
        ObserveOnSource(
            contentRepository.api.requestTestPackage(multipartBody).subscribeOn(WorkSchedulers.io),
            MainThreadSchedulers.mainThread()
        ).subscribe(testPackageObserver)
        disposables.add(testPackageObserver)
    }
}

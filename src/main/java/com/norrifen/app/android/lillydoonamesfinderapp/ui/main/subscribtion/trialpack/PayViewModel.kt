/*
 * Works out trial-pack prices by country and the part of that price a gift card covers, and
 * verifies coupon codes. The price comes from prices when it is set, with per-country fallbacks.
 * Gift card balances are read from the user profile in hundredths and divided by 100. applyCoupon
 * posts a multipart form off the main thread and hands the response to CouponResultHandler along
 * with the code.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.trialpack

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.getUserProfile
import com.belretec.messenger.ofs.CouponResultHandler
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import com.belretec.messenger.support.Event
import com.belretec.messenger.ofs.PayErrorHandler
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TPPrices
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.gifts.VerifyCouponResponse
import okhttp3.MultipartBody

class PayViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {
    var prices: TPPrices? = null
    var countryCode: CountryCode? = null
    val couponResult = MutableLiveData<Event<VerifyCouponResponse?>>()
    val couponMessage = MutableLiveData<Event<String>>()

    /**
     * Returns the smaller of the price and the gift card credit. For a price of 3.90, a balance of
     * 250 gives a credit of 2.50 and a remainder of 1.40, so the result is 2.50. A balance of 500
     * gives a credit of 5.00 and a remainder of -1.10, so the result is 3.90. Without an
     * applicable card the result is 0.0.
     */
    fun getPayableAmount(): Double {
        return  if (hasApplicableGiftCard()) {
            val price = getPriceForCountry()
            val creditBalance = getUserProfile()?.gift_card?.balance?.let { it/100 } ?: 0.0
            val remainingAmount = price - creditBalance
            if(remainingAmount < 0) {
                getPriceForCountry()
            } else {
                getUserProfile()?.gift_card?.balance?.div(100) ?: 0.0
            }
        } else {
            0.0
        }
    }

    fun getPriceForCountry(): Double {
        // Each country uses its value from prices when present, and otherwise a fixed fallback. A
        // null countryCode yields 0.0.
        return when (countryCode) {
            CountryCode.DE -> prices?.de ?: 3.90
            CountryCode.AT -> prices?.at ?: 3.90
            CountryCode.CH -> prices?.ch ?: 4.90
            CountryCode.FR -> prices?.fr ?: 3.90
            CountryCode.IT -> prices?.it ?: 3.90
            CountryCode.ES -> prices?.es ?: 4.90
            CountryCode.NL -> prices?.nl ?: 3.90
            null -> 0.0 //  Handle null explicitly
        }
    }

    fun applyCoupon(code: String) {
        loadingState.setValue(Event(true))
        // Create the request body
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", code)
            .addFormDataPart("customer_id", getUserProfile()?.customer_id.toString())
            .build()
        val request = contentRepository.api.verifyCoupon(requestBody)
            .subscribeOn(Schedulers.io())
        val observed = request.observeOn(AndroidSchedulers.mainThread())
        // CouponResultHandler is given the submitted code, so the result can be matched to the
        // code the user entered.
        val observer = ConsumerSingleObserver(
            CouponResultHandler(this, code),
            PayErrorHandler(this, 22)
        )
        observed.subscribe(observer)
        disposables.add(observer)
    }

    fun hasApplicableGiftCard(): Boolean {
        // Elvis binds tighter than the comparison, so a null balance counts as 0.0 and fails the
        // check. The card's currency must also equal the currency of countryCode.
        return getUserProfile()?.gift_card
            ?.let { it.balance ?: 0.0  > 0.0 && it.currency == countryCode?.currencyCode }
            ?: false
    }
}

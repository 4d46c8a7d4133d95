package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.trialpack

import com.belretec.messenger.ofs.c9
import com.belretec.messenger.ofs.dn
import com.belretec.messenger.ofs.ef0
import com.belretec.messenger.ofs.fz1
import com.belretec.messenger.ofs.lo3
import com.belretec.messenger.ofs.nc4
import com.belretec.messenger.ofs.t63
import com.belretec.messenger.ofs.ue0
import com.belretec.messenger.ofs.x21
import com.belretec.messenger.ofs.xk4
import com.belretec.messenger.ofs.xo
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TPPrices
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.gifts.VerifyCouponResponse
import okhttp3.MultipartBody

class PayViewModel(
    val contentRepository: ef0
) : dn() {
    var prices: TPPrices? = null
    var countryCode: CountryCode? = null
    val couponResult = t63<x21<VerifyCouponResponse?>>()
    val couponMessage = t63<x21<String>>()

    /**
     * Balance is in hundredths, so it is divided by 100. The result is the part of the price the
     * gift card covers, capped at the price. At price 3.90, a balance of 250 gives 2.5, and a
     * balance of 500 (5.0 > 3.90) gives 3.90. It is 0.0 when no card applies.
     */
    fun getPayableAmount(): Double {
        return  if (hasApplicableGiftCard()) {
            val price = getPriceForCountry()
            val creditBalance = fz1.x()?.gift_card?.balance?.let { it/100 } ?: 0.0
            val remainingAmount = price - creditBalance
            if(remainingAmount < 0) {
                getPriceForCountry()
            } else {
                fz1.x()?.gift_card?.balance?.div(100) ?: 0.0
            }
        } else {
            0.0
        }
    }

    /**
     * Fixed prices are used when prices or the country's field is null. A null country yields 0.0,
     * so the payable amount above is 0.0 too.
     */
    fun getPriceForCountry(): Double {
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
        b_3.setValue(x21(true))
        // Create the request body
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", code)
            .addFormDataPart("customer_id", fz1.x()?.customer_id.toString())
            .build()
        val request = contentRepository.a_4.verifyCoupon(requestBody)
            .c(nc4.a_4)
        val observed = xk4(request, c9.a())
        val observer = ue0(
            lo3(this, code),
            xo(this, 22)
        )
        observed.a(observer)
        a_4.b(observer)
    }

    fun hasApplicableGiftCard(): Boolean {
        // Elvis binds tighter than the comparison, so a null balance counts as 0.0 and makes the
        // card inapplicable. The card currency must also equal the selected country's currency.
        return fz1.x()?.gift_card
            ?.let { it.balance ?: 0.0  > 0.0 && it.currency == countryCode?.currencyCode }
            ?: false
    }
}

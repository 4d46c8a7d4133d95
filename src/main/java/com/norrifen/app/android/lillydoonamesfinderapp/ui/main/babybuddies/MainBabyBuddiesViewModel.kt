package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies

import com.belretec.messenger.support.B41
import com.belretec.messenger.support.Fw
import com.belretec.messenger.support.HW0
import com.belretec.messenger.support.IM
import com.belretec.messenger.support.R5
import com.belretec.messenger.support.Vn0
import com.belretec.messenger.support.Xe
import com.belretec.messenger.support.Xw
import com.belretec.messenger.support.qX
import com.belretec.messenger.support.tu0
import com.belretec.messenger.support.x1

class MainBabyBuddiesViewModel(
    val contentRepository: Xw
) : Xe() {

    val pending: tu0<Any> = tu0()

    /**
     * Every call subscribes anew, so calling it twice sends two getMyProfile requests.
     */
    fun loadMyProfile() {
        b.c(IM(true))
        val single = contentRepository.a.getMyProfile().c(HW0.a)
        val scheduler = R5.a()
        val observer = Fw(qX(27, Vn0(this, 0)), qX(28, Vn0(this, 1)))
        // NullPointerException passes through, any other failure is wrapped
        try {
            single.a(B41(observer, scheduler))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw x1.l(e, "subscribeActual failed", e)
        }
        // Reached only when subscribing did not throw, so a never receives an observer whose
        // subscription failed.
        a.a(observer)
    }
}

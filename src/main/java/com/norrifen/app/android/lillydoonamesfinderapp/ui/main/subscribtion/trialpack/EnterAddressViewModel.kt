package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.trialpack

import com.belretec.messenger.ofs.ap
import com.belretec.messenger.ofs.c9
import com.belretec.messenger.ofs.dn
import com.belretec.messenger.ofs.ef0
import com.belretec.messenger.ofs.fz0
import com.belretec.messenger.ofs.fz1
import com.belretec.messenger.ofs.gt
import com.belretec.messenger.ofs.nc4
import com.belretec.messenger.ofs.ue0
import com.belretec.messenger.ofs.x21
import com.belretec.messenger.ofs.xk4

class EnterAddressViewModel(contentRepository: ef0) : dn() {

    // Holds the loaded address; starts out as null
    val addressState = gt.r0(null)

    init {
        // Only fetch the address if the user is a registered member
        if (fz1.x()?.is_guest == false) {
            b_3.setValue(x21(true))
            val request = contentRepository.a_4.getBillingAddress()
                .c(nc4.a_4)
            val observed = xk4(request, c9.a())
            val observer = ue0(
                fz0(this, 29),
                ap(this, 24)
            )
            observed.a(observer)
            a_4.b(observer)
        }
    }
}

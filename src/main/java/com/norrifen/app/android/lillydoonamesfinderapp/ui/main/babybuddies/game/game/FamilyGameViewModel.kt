package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game

import com.belretec.messenger.support.AA
import com.belretec.messenger.support.B41
import com.belretec.messenger.support.Fw
import com.belretec.messenger.support.HW0
import com.belretec.messenger.support.IM
import com.belretec.messenger.support.M01
import com.belretec.messenger.support.R5
import com.belretec.messenger.support.Xe
import com.belretec.messenger.support.Xw
import com.belretec.messenger.support.cP
import com.belretec.messenger.support.sB
import com.belretec.messenger.support.sD1
import com.belretec.messenger.support.tu0
import com.belretec.messenger.support.x1
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import okhttp3.MultipartBody

class FamilyGameViewModel(
    val contentRepository: Xw
) : Xe() {

    val liveState: tu0<Any> = tu0()
    val familiesState: tu0<Any> =
        tu0()
    val reactionState: tu0<Any> = tu0()
    val notificationState: tu0<Any> = tu0()
    val errorState: tu0<Any> = tu0()

    val reactionEvents: M01<Any> = sD1.b(0, 7, null)
    val navigationEvents: M01<Any> = sD1.b(0, 7, null)
    /**
     * Rebuilt from scratch by collectUserIds, so it reflects only the most recent families list.
     */
    val userIds: ArrayList<Long> = ArrayList<Long>()
    var currentProfile: ProfileBabyBuddiesResponse? = null
    var isFirstLoad = true
    var initialized: Boolean = false
    val countState = tu0<Any>()

    fun loadFamiliesInitial() {
        b.c(IM(true))
        val single = contentRepository.a.getFamiliesInitial()
            .c(HW0.a)
        val scheduler = R5.a()
        val observer = Fw(sB(24, cP(this, 3)), sB(25, cP(this, 4)))
        // NullPointerException passes through, any other failure is wrapped
        try {
            single.a(B41(observer, scheduler))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw x1.l(e, "subscribeActual failed", e)
        }
        a.a(observer)
    }

    /**
     * Reacts to a family by calling the API.
     */
    fun reactToFamily(familyId: Long, status: Boolean) {
        val requestBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)

        // True sends reaction "1" and false sends "0", then family_id follows as a decimal string,
        // so 42 becomes "42".
        if (status == true) {
            requestBuilder.addFormDataPart("reaction", "1")
        } else {
            requestBuilder.addFormDataPart("reaction", "0")
        }
        requestBuilder.addFormDataPart("family_id", familyId.toString())
        val requestBody = requestBuilder.build()


        // Unlike loadFamiliesInitial, no b.c(IM(true)) call runs before this request, and the same
        // holds for the two requests below.
        val single = contentRepository.a
            .reactFamily(requestBody)
            .c(HW0.a)
        val scheduler = R5.a()
        val observer = Fw(sB(23, cP(this, 5)), AA(14))
        try {
            single.a(B41(observer, scheduler))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw x1.l(e, "subscribeActual failed", e)
        }
        // The observer is added to a only after subscribing returned without throwing.
        a.a(observer)
    }

    fun loadNotificationCount() {
        val single = contentRepository.a.getNotificationCount()
            .c(HW0.a)
        val scheduler = R5.a()
        val observer = Fw(sB(20, cP(this, 6)), AA(13))
        try {
            single.a(B41(observer, scheduler))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw x1.l(e, "subscribeActual failed", e)
        }
        a.a(observer)
    }


    fun clearDislikes() {
        val single = contentRepository.a
            .clearDislikes()
            .c(HW0.a)
        val scheduler = R5.a()
        val observer = Fw(sB(22, cP(this, 0)), AA(12))
        try {
            single.a(B41(observer, scheduler))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw x1.l(e, "subscribeActual failed", e)
        }
        a.a(observer)
    }

    companion object {
        /**
         * Keeps one id per family with a non-null user_id, so positions need not match families.
         * For example, three families with the second lacking user_id give two ids.
         */
        @JvmStatic
        fun collectUserIds(
            familyGameViewModel: FamilyGameViewModel,
            families: ArrayList<ProfileBabyBuddiesResponse>
        ) {
            // Without the clear, ids from earlier calls would pile up alongside the new ones.
            familyGameViewModel.userIds.clear()
            families.forEach { family ->
                if (family.user_id != null) {
                    familyGameViewModel.userIds.add(family.user_id)
                }
            }
        }
    }
}

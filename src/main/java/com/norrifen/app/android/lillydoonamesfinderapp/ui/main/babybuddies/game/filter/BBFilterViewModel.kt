package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.filter

import com.belretec.messenger.support.B41
import com.belretec.messenger.support.FD1
import com.belretec.messenger.support.Fo0
import com.belretec.messenger.support.Fw
import com.belretec.messenger.support.HW0
import com.belretec.messenger.support.IM
import com.belretec.messenger.support.Id
import com.belretec.messenger.support.Jd
import com.belretec.messenger.support.Ld
import com.belretec.messenger.support.M01
import com.belretec.messenger.support.Md
import com.belretec.messenger.support.QI1
import com.belretec.messenger.support.R5
import com.belretec.messenger.support.TI1
import com.belretec.messenger.support.Xe
import com.belretec.messenger.support.Xw
import com.belretec.messenger.support.cF
import com.belretec.messenger.support.sD1
import com.belretec.messenger.support.x1
import com.belretec.messenger.support.x71
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TargetResponse
import kotlin.coroutines.suspendCoroutine
import okhttp3.MultipartBody

class BBFilterViewModel(val contentRepository: Xw) : Xe() {

    val profileState: x71<ProfileBabyBuddiesResponse?> = FD1.a(null)

    val latestState: x71<Any?> = FD1.a(null)
    val countState: x71<Int> =
        FD1.a(0)

    val eventChannel: M01<Any> = sD1.b(0, 7, null)
    var searchJob: cF? = null

    /**
     * These defaults are sent when nothing is changed: radius 50, parent age 0 to 60, child age 0
     * to 5.
     */
    var radius = 50
    var ageFrom = 0
    var ageTo = 60
    var childAgeFrom = 0
    var childAgeTo = 5
    /**
     * Null leaves is_pregnant out of the request entirely, while true or false sends the text
     * "true" or "false".
     */
    var isPregnant: Boolean? = null
    /**
     * Each entry is sent as its own part, keyed by its list position, and an empty list sends no
     * category parts.
     */
    var selectedCategories: ArrayList<TargetResponse> = ArrayList()


    init {
        b.c(IM(true))
        QI1.c(
            TI1.a(this),
            null,
            null,
            Jd(this, null),
            3
        )
    }

    fun restartSearch() {
        // Only the newest job is kept, and the previous one gets f(null) before its reference is
        // overwritten.
        searchJob?.f(null)
        searchJob = QI1.c(
            TI1.a(this),
            null,
            null,
            Md(this, null),
            3
        )
    }

    companion object {

        // Suspends until the request has either succeeded or failed
        @JvmStatic
        suspend fun fetchAvailableProfiles(bbFilterViewModel: BBFilterViewModel) {
            // A throw while building or subscribing escapes this block, so the caller gets that
            // exception instead of suspending.
            suspendCoroutine<Unit> { continuation ->
                val requestBuilder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "radius",
                        bbFilterViewModel.radius.toString()
                    )
                    .addFormDataPart(
                        "age_from",
                        bbFilterViewModel.ageFrom.toString()
                    )
                    .addFormDataPart(
                        "age_to",
                        bbFilterViewModel.ageTo.toString()
                    )
                    .addFormDataPart(
                        "child_age_from",
                        bbFilterViewModel.childAgeFrom.toString()
                    )
                    .addFormDataPart(
                        "child_age_to",
                        bbFilterViewModel.childAgeTo.toString()
                    )
                    .addFormDataPart(
                        "longitude",
                        bbFilterViewModel.profileState.k()?.longitude.toString()
                    )
                    .addFormDataPart(
                        "latitude",
                        bbFilterViewModel.profileState.k()?.latitude.toString()
                    )


                if (bbFilterViewModel.isPregnant != null) {
                    requestBuilder.addFormDataPart("is_pregnant", bbFilterViewModel.isPregnant.toString())
                }

                // For example, categories with ids 4 and 9 become categories[0]=4 and
                // categories[1]=9.
                bbFilterViewModel.selectedCategories.forEachIndexed { index, targetResponse ->
                    requestBuilder
                        .addFormDataPart(
                            "categories[$index]",
                            targetResponse.id.toString()
                        )
                }

                val requestBody = requestBuilder.build()

                val single = bbFilterViewModel.contentRepository.a
                    .getAvailableProfiles(requestBody)
                    .c(HW0.a)
                val scheduler = R5.a()
                // Both handlers receive the continuation, and a continuation may be resumed only
                // once.
                val observer = Fw(
                    Fo0(Id(bbFilterViewModel, continuation, 2)),
                    Fo0(Ld(continuation, 0))
                )
                // NullPointerException passes through, any other failure is wrapped
                try {
                    single.a(B41(observer, scheduler))
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw x1.l(e, "subscribeActual failed", e)
                }
                bbFilterViewModel.a.a(observer)
            }
        }
    }
}

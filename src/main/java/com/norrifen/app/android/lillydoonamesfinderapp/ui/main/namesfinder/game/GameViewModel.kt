package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game

import com.belretec.messenger.support.B41
import com.belretec.messenger.support.Fw
import com.belretec.messenger.support.HW0
import com.belretec.messenger.support.IM
import com.belretec.messenger.support.R5
import com.belretec.messenger.support.Xe
import com.belretec.messenger.support.Xw
import com.belretec.messenger.support.iM1
import com.belretec.messenger.support.tu0
import com.belretec.messenger.support.us0
import com.belretec.messenger.support.x1
import com.belretec.messenger.support.z41
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.BadgeResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameNameResponse
import okhttp3.MultipartBody

class GameViewModel(
    val contentRepository: Xw,
) : Xe() {
    val clearState = tu0()
    val loadState = tu0()
    val reactState = tu0()
    val badgesState = tu0()
    val gameState = tu0()

    val nameIds = arrayListOf<String>()
    var hasLoaded = false
    var badgeResponse: BadgeResponse? = null
    var loading = true

    fun clearDislikes() {
        b.c(IM(true))
        loading = true

        // Success does not reset loading; it starts loadGame, which sets loading to false when it
        // finishes. Only a failure resets it here.
        val single = contentRepository.a
            .clearNameDislikes()
            .c(HW0.a)
        val scheduler = R5.a()
        val observer = Fw(
            {
                loadGame()
            },
            {
                loading = false
                clearState.postValue(IM(false))
            }
        )
        // Failures thrown while subscribing are rethrown wrapped
        try {
            single.a(B41(observer, scheduler))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw x1.l(e, "subscribeActual failed", e)
        }
        a.a(observer)
    }

    fun loadGame() {
        b.c(IM(true))
        loading = true

        val contentService = contentRepository.a
        val nameUrl = contentService.getGameNames()
        val badgesUrl = contentService.getBadges()
        val gameUrl = contentService.getGame()

        // Each source is checked before combining, so a null request fails here with a message
        // naming its position rather than inside the zip.
        iM1.f(nameUrl, "source1 is null")
        iM1.f(badgesUrl, "source2 is null")
        iM1.f(gameUrl, "source3 is null")
        // The three results are packed in the order names, badges, game. The success handler reads
        // them by index 0, 1 and 2, so this order must match.
        val single = z41
            .d(
                us0 { names, badges, game -> listOf(names, badges, game) },
                nameUrl,
                badgesUrl,
                gameUrl
            )
            .c(HW0.a)
        val scheduler = R5.a()
        val observer = Fw(
            { result ->
                val results = result as List<*>
                @Suppress("UNCHECKED_CAST")
                updateNameIds(this, results[0] as ArrayList<GameNameResponse>)

                // Replaces whatever loadBadges stored earlier; whichever request finishes last
                // wins.
                badgeResponse = results[1] as BadgeResponse
                // Set only on success. A failed load leaves hasLoaded unchanged and reports
                // through loadState instead.
                hasLoaded = true

                loading = false
                b.c(IM(false))
                gameState.postValue(IM(results[2]))
            },
            {
                loading = false
                b.c(IM(false))
                loadState.postValue(IM(false))
            }
        )
        // Failures thrown while subscribing are rethrown wrapped
        try {
            single.a(B41(observer, scheduler))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw x1.l(e, "subscribeActual failed", e)
        }
        a.a(observer)
    }

    fun reactToName(reaction: Int, nameId: String) {
        // The reaction is sent as its decimal text, e.g. 1 becomes "1".
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("name_id", nameId)
            .addFormDataPart("reaction", reaction.toString())
            .build()

        val single = contentRepository.a
            .react(requestBody)
            .c(HW0.a)
        val scheduler = R5.a()
        // Failures are dropped: reactState only ever receives successful responses.
        val observer = Fw(
            { response ->
                reactState.postValue(IM(response))
            },
            {}
        )
        // Failures thrown while subscribing are rethrown wrapped
        try {
            single.a(B41(observer, scheduler))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw x1.l(e, "subscribeActual failed", e)
        }
        a.a(observer)
    }

    fun loadBadges() {
        val single = contentRepository.a
            .getBadges()
            .c(HW0.a)
        val scheduler = R5.a()
        val observer = Fw(
            { response ->
                badgeResponse = response as BadgeResponse
                badgesState.postValue(IM(response))
            },
            {}
        )
        // Failures thrown while subscribing are rethrown wrapped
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
        // Replaces the stored name ids with the non-null ids of the given names
        @JvmStatic
        fun updateNameIds(model: GameViewModel, list: ArrayList<GameNameResponse>) {
            val nameIds = model.nameIds
            // Clearing first keeps ids from an earlier load from piling up. Names without an id
            // are skipped, e.g. ids "a", null, "c" give ["a", "c"].
            nameIds.clear()
            for (name in list) {
                val id = name.id
                if (id != null) {
                    nameIds.add(id)
                }
            }
        }
    }
}

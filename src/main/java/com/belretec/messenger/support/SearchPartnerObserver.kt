/*
 * Routes the events SearchPartnerFragment observes into effects on that fragment, its view model
 * and the shared view model. These cover analytics for connection changes, state updates after a
 * game response, loading and snackbar feedback, confirmation dialogs and navigation to login.
 * Cases 1, 4 and 5 clear the shared loading state once their response arrives. Case 4 relies on
 * gameData and connectionQuery, which case 1 fills.
 */
package com.belretec.messenger.support

import androidx.lifecycle.Observer
import com.belretec.messenger.ofs.SessionManager
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MatchesDataResponse

/**
 * One class serves several event streams of SearchPartnerFragment, and caseIndex selects the
 * handler. A value that is no OneShot (the view model's plain states and Events) is read as a
 * OneShot of it; a null from take(), or a value of another type than the case reads, is ignored.
 */
class SearchPartnerObserver(val owner: SearchPartnerFragment, val caseIndex: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // A plain Event is unwrapped with getContentIfNotHandled before wrapping, so every case
        // reads its value the same way through take().
        val im = value as? OneShot ?: OneShot(if (value is Event<*>) value.getContentIfNotHandled() else value)
        when (caseIndex) {
            0 -> {
                // Both outcomes send the same user parameters plus initiator_gender, which is null
                // without a user profile; only the event name differs.
                val connected = im.take() as? Boolean
                if (connected != null) {
                    when (connected) {
                        true -> {
                            EventTracker.getUserParams().apply {
                                this["initiator_gender"] = SessionManager.userProfile?.gender
                            }.let {
                                EventTracker.trackEvent(
                                    "partner_connected",
                                    null,
                                    it
                                )
                            }
                        }
                        else -> {
                            EventTracker.getUserParams().apply {
                                this["initiator_gender"] = SessionManager.userProfile?.gender
                            }.let {
                                EventTracker.trackEvent(
                                    "partner_disconnected",
                                    null,
                                    it
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                val b = owner
                val response = im.take() as? GameResponse
                if (response != null) {
                    val data = response.data
                    // gameData is kept on the fragment even when null, and case 4 later checks it
                    // before storing the partner name.
                    b.gameData = data
                    when {
                        // With no game data, the invited partners are loaded instead.
                        data == null -> b.viewModel.loadInvitedPartners(b.requireContext())
                        else -> {
                            b.viewModel.isLoading.set(false)
                            b.viewModel.lastPartnerKey = b.gameData?.id.toString()
                            // The partner's first name, or the generic partner string when it is
                            // missing, becomes connectionQuery and is also posted on partnerError.
                            b.connectionQuery = b.gameData?.partner?.firstname
                                ?: b.resources.getString(R.string.partner)
                            b.viewModel.partnerError.postValue(b.connectionQuery)
                            b.viewModel.isConnected.postValue(true)
                            b.viewModel.connectError.postValue(b.requireContext().resources.getString(R.string.disconnect))
                            b.viewModel.isConnected.set(true)
                        }
                    }
                    // Runs for null and non-null data alike, hiding the shared loading state.
                    b.sharedViewModel().loadingEvent.updateValue(OneShot(false))
                }
            }
            2 -> {
                val b = owner
                val isLoading = im.take() as? Boolean
                if (isLoading != null) {
                    // Forwards the local loading flag to the shared view model unchanged.
                    b.sharedViewModel().loadingEvent.updateValue(OneShot(isLoading))
                }
            }
            3 -> {
                val b = owner
                val q = im.take() as? ErrorMessage
                if (q != null) {
                    val iu = b.requireActivity()
                    val layout = b.binding.root
                    // The error snackbar is anchored at the fragment's root view and shows the
                    // error's title and message.
                    SnackbarHelper.show(iu, layout, q.title, q.message, MessageType.ERROR, null)
                }
            }
            4 -> {
                val b = owner
                val response = im.take() as? GameResponse
                if (response != null) {
                    b.sharedViewModel().loadingEvent.updateValue(OneShot(false))
                    // Stored only when case 1 left non-null game data, so a response arriving
                    // without it leaves the key untouched.
                    if (b.gameData != null) {
                        PreferenceStore.putPref(b.connectionQuery, "user_namesfinder_partner")
                    }
                    // The same response goes out twice, first as matches with an empty list, then
                    // as the game event.
                    b.sharedViewModel().matchesEvent.updateValue(OneShot(MatchesDataResponse(response, ArrayList())))
                    b.sharedViewModel().gameEvent.updateValue(OneShot(response))
                }
            }
            5 -> {
                val b = owner
                // Only the arrival of a String matters; its text is not used, and the snackbar
                // shows a fixed success message.
                val response = im.take() as? String
                if (response != null) {
                    SnackbarHelper.show(
                        b.requireActivity(), b.binding.root, "", b.resources.getString(R.string.partner_invited_successfully),
                        MessageType.SUCCESS,
                        null
                    )
                    b.sharedViewModel().loadingEvent.updateValue(OneShot(false))
                    b.viewModel.isLoading.set(false)
                    b.viewModel.isConnected.postValue(false)
                    // The first entry of partnerResults gives the name, or null when the list is
                    // empty or unset.
                    b.viewModel.partnerError.postValue(b.viewModel.partnerResults.value?.firstOrNull()?.firstname)

                }
            }
            6 -> {
                val b = owner
                // True and false alike switch the shared page event to 1.
                val response = im.take() as? Boolean
                if (response != null) {
                    b.sharedViewModel().pageEvent.updateValue(OneShot(1))
                }
            }
            // Case 7 asks before disconnecting and names the partner stored by case 4, or "" if
            // none was stored. The dialog's button only closes it: the view model has no disconnect.
            7 -> {
                val b = owner
                val response = im.take() as? Boolean
                if (response != null) {
                    DialogHelper.showDialog(
                        b.requireContext(),
                        b.requireContext().resources.getString(
                            R.string.are_you_sure_you_want_to_disconnect,
                            PreferenceStore.getPref("", "user_namesfinder_partner") as String
                        ),
                        b.requireContext().resources.getString(R.string.disconnect),
                        b.requireContext().resources.getString(R.string.close),
                        ActionCallback(0),
                        ActionCallback(3),
                        null,
                        null
                    )
                }
            }
            // Case 8 asks before cancelling an invite; the button only closes it (no invite cancel in
            // the view model).
            8 -> {
                val b = owner
                val response = im.take() as? Boolean
                if (response != null) {
                    DialogHelper.showDialog(
                        b.requireContext(),
                        b.requireContext().resources.getString(R.string.are_you_sure_you_want_to_cancel_invite),
                        b.requireContext().resources.getString(R.string.yes),
                        b.requireContext().resources.getString(R.string.close),
                        ActionCallback(0),
                        ActionCallback(2),
                        null,
                        null
                    )
                }
            }
            else -> {
                // Any caseIndex outside 0..8, negative ones included, lands here.
                val b = owner
                val response = im.take() as? Boolean
                if (response != null) {
                    // Needs the host activity to be a BaseNavigationActivity, or the cast throws
                    // ClassCastException.
                    BaseNavigationActivity.`startLoginActivity$default`(b.requireActivity() as BaseNavigationActivity, 2, null, 6)
                }
            }
        }
    }
}

/*
 * Runs one suspended callback chosen by an integer kind. transform casts the incoming value and
 * the stored target to the types that kind expects, then updates views, writes state or emits to a
 * flow or channel. Kinds 1 and 9 hand off to logoutAndRestart and handleVerification, and the
 * other numbered kinds are handled inline. Any kind outside 0 to 10 falls to the else branch,
 * which acts only on a true value. Kinds 1, 8 and 9 return the result of their last call and the
 * rest return Unit, and a target or value of the wrong type fails at its cast with
 * ClassCastException.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.a
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription.SubscriptionMainProductCollectionType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription.toSubscriptionMainProductCollectionType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ProductDetails

/**
 * kind picks the branch in transform, and target must be the object that branch casts to, so each
 * instance serves exactly one kind.
 */
public class CallbackDispatcher(public val kind: Int, public val target: Any) : Transformer {

    /**
     * Maps a verification outcome onto the socket component's state flow: success restarts the
     * sync job, and every SessionError cancels the current job after emitting its status.
     */
    public suspend fun handleVerification(result: IdentifiedLabel) {
        val service = target as SocketComponent
        when (result) {
            is VerificationSucceeded -> {
                service.stateFlow.emit(VerificationResult.VERIFICATION_SUCCEED)
                // The earlier job is cancelled before its reference is overwritten, so it is not
                // left running once the new launch replaces it.
                service.job?.cancel()
                service.job = CoroutineLauncher.launch(
                    scope = service.scope,
                    parser = ConversationSyncCoroutine(service = service, omemoManager = null)
                )
            }

            is SessionError -> {
                when (val reason = result.reason) {
                    FailedReason -> {
                        service.stateFlow.emit(VerificationResult.VERIFICATION_FAILED)
                    }

                    WasNotVerified -> {
                        service.stateFlow.emit(VerificationResult.NOT_VERIFIED)
                        // NOT_VERIFIED is emitted before reconnect is called.
                        service.reconnect()
                    }

                    is LevelReason -> {
                        // The level is stored and the credentials cleared before
                        // VERIFICATION_DELAYED is emitted, so collectors that react to it read the
                        // new values.
                        service.identificationLevel = reason.level
                        service.credentials = EmptyCredentials
                        service.stateFlow.emit(VerificationResult.VERIFICATION_DELAYED)
                    }

                    else -> {}
                }
                // This runs for every SessionError, including reasons that fall to the empty else
                // and emit nothing.
                service.job?.cancel()
            }

            else -> {}
        }
    }

    /**
     * Logs out through the settings view model and then restarts through the host activity;
     * requireActivity throws if the fragment is detached, and the cast needs a
     * BaseNavigationActivity.
     */
    public suspend fun logoutAndRestart() {
        val fragment = target as MainSettingsFragment
        fragment.viewModel.logoutUserUseCase()
        (fragment.requireActivity() as BaseNavigationActivity).restartApp()
    }

    override suspend fun transform(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // A null ProductDetails leaves the dialog untouched and still returns Unit.
                val result = value as ProductDetails?
                if (result != null) {
                    val fragment = target as ProductDetailsDialogFragment
                    val subscriptionMainProductCollectionType =
                        result.sub_brand.toSubscriptionMainProductCollectionType()
                    // UNKNOWN hides the header and secondary views; otherwise the header is
                    // selected for PREMIUM or STANDARD and the secondary view for GREEN, so GREEN
                    // selects only the secondary view.
                    if (subscriptionMainProductCollectionType == SubscriptionMainProductCollectionType.UNKNOWN) {
                        fragment.binding.headerView.visibility = View.GONE
                        fragment.binding.secondaryView.visibility = View.GONE
                    } else {
                        fragment.binding.headerView.isSelected =
                            subscriptionMainProductCollectionType == SubscriptionMainProductCollectionType.PREMIUM || subscriptionMainProductCollectionType == SubscriptionMainProductCollectionType.STANDARD
                        fragment.binding.secondaryView.isSelected =
                            subscriptionMainProductCollectionType == SubscriptionMainProductCollectionType.GREEN
                    }
                    ImageLoader.instance().load(result.sub_brand_image)
                        .intoView(fragment.binding.imageView, null)
                    fragment.binding.actionView.text = result.description
                    // title_tag wins, and title is shown only when title_tag is null.
                    fragment.binding.footerView.text = result.title_tag ?: result.title
                    val layoutHighlights = fragment.binding.bodyView
                    // Clearing first stops rows from an earlier call from piling up when this runs
                    // again.
                    layoutHighlights.removeAllViews()
                    val inflater = LayoutInflater.from(fragment.requireContext())
                    // A null highlights list adds no rows, and null entries are skipped.
                    result.highlights?.filterNotNull()?.forEach { highlight ->
                        // Inflate the highlight row; both child views are required
                        val view = inflater.inflate(
                            R.layout.item_product_details_highlight, layoutHighlights, false
                        )
                        val root = view as LinearLayout
                        // missingId starts at the icon id and moves to the text id once the icon
                        // is found, so the exception names whichever child is absent first.
                        var missingId = R.id.iv_highlight
                        val ivHighlight = ViewLookup.findChildView(view, R.id.iv_highlight) as ImageView?
                        if (ivHighlight != null) {
                            missingId = R.id.tv_highlight
                            val tvHighlight = ViewLookup.findChildView(view, R.id.tv_highlight) as TextView?
                            if (tvHighlight != null) {
                                tvHighlight.text = highlight.title
                                val context = fragment.requireContext()
                                a.c(context).f(context).y(highlight.icon)
                                    .H(ivHighlight)
                                layoutHighlights.addView(root)
                                // Skips the throw below, which is reached only when one of the two
                                // children is not found.
                                return@forEach
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }
                }
                Unit
            }

            1 -> {
                logoutAndRestart()
            }

            2 -> {
                // Shows the message in a dialog whose primary button uses the switch-account text,
                // and LoginSwitchListener with kind 1 receives the button callback.
                val message = value as String
                val fragment = target as LoginFragment
                val dialogContext = fragment.requireContext()
                val primaryText =
                    fragment.getString(R.string.norrifen_app_switch_account_ok)
                DialogHelper.show(
                    dialogContext,
                    message,
                    primaryText,
                    null,
                    null,
                    LoginSwitchListener(fragment, 1),
                    null,
                    null
                )
                Unit
            }

            3 -> {
                val showNoRewards = value as Boolean
                val tvNoRewards = (target as RewardsClubFragment).binding.tvNoRewards
                // true shows the empty-rewards label, and false removes it from layout.
                tvNoRewards.visibility = if (showNoRewards) View.VISIBLE else View.GONE
                Unit
            }

            4 -> {
                val fragment = target as PhotoStepsFragment2
                // If the fragment has no activity, no result is set and nothing is finished.
                fragment.activity?.setResult(Activity.RESULT_OK)
                fragment.activity?.finish()
                Unit
            }

            5 -> {
                // The cast accepts null, so a null request is stored as well.
                val settings = value as PendingSettingsRequest?
                (target as SettingsStore).pendingRequest.set(settings)
                Unit
            }

            6 -> {
                val message = value as String
                val fragment = target as RegistrationFragment
                val dialogContext = fragment.requireContext()
                // Same dialog as kind 2, but RegistrationButtonsListener with kind 3 handles the
                // button.
                val primaryText = fragment.getString(R.string.norrifen_app_switch_account_ok)
                DialogHelper.show(
                    dialogContext,
                    message,
                    primaryText,
                    null,
                    null,
                    RegistrationButtonsListener(fragment, 3),
                    null,
                    null
                )
                Unit
            }

            7 -> {
                val fragment = target as EditIntervalSheetFragment
                val bundle = Bundle()
                // Posts an empty bundle under the sheet's simple class name; if either parent link
                // is null the result is dropped, but the sheet is still dismissed.
                fragment.parentFragment?.parentFragmentManager?.setFragmentResult(
                    EditIntervalSheetFragment::class.simpleName ?: "",
                    bundle,
                )
                fragment.dismiss()
                Unit
            }

            8 -> {
                val socketState = value as SocketState;
                // ConnectedState with VERIFICATION_SUCCEED maps to OPTION_FOURTH, any other
                // ConnectedState to OPTION_SECOND, and Idle or Starting to OPTION_FIRST; every
                // other state emits a CheckoutError built from the state's string form.
                val option = when (socketState) {
                    IdleState, StartingState -> ChoiceOption.OPTION_FIRST
                    is ConnectedState -> when (socketState.verificationState) {
                        VerificationResult.VERIFICATION_SUCCEED -> ChoiceOption.OPTION_FOURTH
                        else -> ChoiceOption.OPTION_SECOND
                    }

                    else -> CheckoutError(socketState.toString())
                }
                (target as SocketEventSender).eventChannel.emit(option)
            }

            9 -> {
                val result = value as IdentifiedLabel
                handleVerification(result)
            }

            10 -> {
                val choiceOption = value as Base2
                val contactManagerImpl = target as NotificationSyncOwner;
                contactManagerImpl.choiceUpdates.post(choiceOption)
                Unit
            }

            else -> {
                // A false value returns Unit without touching the target, so the target is cast
                // only when the value is true.
                val shouldAccept = value as Boolean
                if (shouldAccept) {
                    (target as ContinuationAction).transform(shouldAccept)
                }
                Unit
            }
        }
    }
}

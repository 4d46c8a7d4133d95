/*
 * Handles taps on the partner-search screen's dialog buttons, picking the action from the id fixed
 * at construction. Each branch reads the fragment's view model, context or helpers at tap time.
 * Depending on the id, it copies the partner key, starts the QR scanner or asks for camera
 * permission, cancels a mail invitation or running game over the API, or opens the app's settings
 * page. Both cancel requests post a progress event first. They then run on the IO scheduler,
 * deliver results on the main thread, and are kept in the view model's disposables.
 */
package com.belretec.messenger.support

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.search.SearchPartnerViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.search.scanner.SearchPartnerScannerActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody

/**
 * The id is not validated. Any value other than 0 to 3 falls through to the settings branch, so a
 * new action needs its own case before the else.
 */
internal class DialogClickListener internal constructor(private val fragment: SearchPartnerFragment, private val id: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            ID_CANCEL -> {
                val clipboard = fragment.requireContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the partner key text the view model holds at the moment of the tap, then
                // confirms with a short toast.
                clipboard.text = fragment.viewModel.partnerKeyText.value
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.resources.getString(R.string.copied_to_clipboard),
                    Toast.LENGTH_SHORT
                ).show()
            }
            ID_CONFIRM -> {
                val hasPermission = fragment.activityHelper.hasPermission(fragment)
                // The result is compared with true and false explicitly, so a null result shows
                // neither the scanner nor the dialog.
                if (hasPermission == true) {
                    // The scan result comes back through the fragment's qrResult launcher, not
                    // through this listener.
                    fragment.qrResult.launch(
                        Intent(
                            fragment.context,
                            SearchPartnerScannerActivity::class.java
                        )
                    )
                } else if (hasPermission == false) {
                    // The dialog is given a new listener with ID_OPEN_SETTINGS, so that button
                    // leads to the else branch below.
                    fragment.requireContext().createAlertBuilder(
                        fragment.getString(R.string.norrifen_app_family_permission_camera_required),
                        fragment.getString(R.string.norrifen_app_family_permission_ok),
                        fragment.getString(R.string.dismiss),
                        ClickAction(0),
                        DialogClickListener(fragment, ID_OPEN_SETTINGS),
                        null,
                        null,
                    )
                }
            }
            ID_CANCEL_MAIL -> {
                val viewModel: SearchPartnerViewModel = fragment.viewModel
                val context = fragment.requireContext()
                // The progress event is posted before subscribing, so it is raised even if the
                // request fails at once.
                viewModel.progressEvents.post(Event(true))
                val disposable = viewModel.repository.api.cancelMailInvitation()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        FunctionConsumer(23, SearchPartnerContextCallback(viewModel, context, 0)),
                        FunctionConsumer(24, SearchPartnerCallback(viewModel, 2))
                    )
                // Keeping the subscription in the view model ties its lifetime to the view model
                // rather than to this short-lived listener.
                viewModel.disposables.add(disposable)
            }
            ID_CANCEL_GAME -> {
                val viewModel: SearchPartnerViewModel = fragment.viewModel
                // Without a game id, nothing is sent and no progress event is posted.
                if (viewModel.gameId != null) {
                    viewModel.progressEvents.post(Event(true))
                    // The id is sent as a single multipart form field named game_id.
                    val requestBody = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("game_id", viewModel.gameId!!)
                        .build()
                    val disposable = viewModel.repository.api.cancelGame(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            FunctionConsumer(25, SearchPartnerCallback(viewModel, 0)),
                            FunctionConsumer(26, SearchPartnerCallback(viewModel, 1))
                        )
                    viewModel.disposables.add(disposable)
                }
            }
            else -> {
                // Reached for ID_OPEN_SETTINGS and for any unknown id. It opens this app's details
                // page in system settings, using a package URI built from the fragment's package
                // name.
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", fragment.context?.packageName, null)
                intent.data = uri
                fragment.startActivity(intent)
            }
        }
    }

    internal companion object {
        const val ID_CANCEL = 0
        const val ID_CONFIRM = 1

        // Id for cancelling the mail invitation
        const val ID_CANCEL_MAIL = 2

        // Id for cancelling the running game
        const val ID_CANCEL_GAME = 3

        // Id for opening the app's system settings
        const val ID_OPEN_SETTINGS = 4
    }
}

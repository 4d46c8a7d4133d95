package com.belretec.messenger.support

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NewsLetterStatusResponse
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen

// Written: what PersonalDataFragment calls and the tree lacks.

/** The newsletter state the personal-data screen shows (its sub icon), from the newsletter status. */
class User(val isSubscriber: Boolean) {
    companion object {
        const val SUBSCRIBED = "subscribed"

        fun from(status: NewsLetterStatusResponse) = User(status.status == SUBSCRIBED)
    }
}

/** A view model's navigation event: a one-shot navigation action id of the fragment's graph. */
fun BaseFragment.navigate(event: Any?) {
    val target = (event as? OneShot)?.take() ?: return
    if (target is Int) openDestination(target)
}

/**
 * Opens the destination [id]. The settings screens sit on the profile holder's back stack, not in a
 * nav host, so the explanation sheet (DeleteAccountFragment, the password form that asks for the
 * deletion) is added there as the settings rows' screens are; other ids go to the fragment's graph.
 */
fun BaseFragment.openDestination(id: Int) {
    if (id == R.id.openExplanationSheet) {
        val sheet = DeleteAccountFragment()
        parentFragmentManager.beginTransaction()
            .add(R.id.container_profile_holder, sheet, sheet.javaClass.simpleName)
            .addToBackStack(sheet.javaClass.simpleName)
            .commit()
    } else {
        findNavController().navigate(id)
    }
}

/** A view model's dialog event: a one-shot message (ErrorMessage or text) in an alert. */
fun BaseFragment.showDialog(event: Any?) {
    val content = (event as? OneShot)?.take() ?: return
    val message = if (content is ErrorMessage) content.message else content.toString()
    AlertDialog.Builder(requireContext())
        .setTitle((content as? ErrorMessage)?.title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

/** A view model's toast event: a one-shot text, or a string resource id. */
fun BaseFragment.showToast(event: Any?) {
    val content = (event as? OneShot)?.take() ?: return
    val text = if (content is Int) getString(content) else content.toString()
    Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
}

/** Shows the error screen for a failed load, with the HTTP code (0 when there was no answer). */
fun CustomErrorScreen.handleErrorResponse(httpErrorCode: Int) {
    setMessage(context.getString(R.string.norrifen_app_personal_data_load_error, httpErrorCode))
    visibility = View.VISIBLE
}

fun CustomErrorScreen.hide() {
    visibility = View.GONE
}

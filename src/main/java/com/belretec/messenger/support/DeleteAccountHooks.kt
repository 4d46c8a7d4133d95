package com.belretec.messenger.support

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.login.DeleteUserAccountViewModel
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

// Written: what DeleteAccountFragment calls and the tree lacks.

// Its binding is AddEmojiBinding's FrameLayout form (mode 8: root, cancel, next, flower, password,
// progress, root); the fragment reads the views under these names.
val AddEmojiBinding.cancelButton: Button get() = bodyView as Button
val AddEmojiBinding.nextButton: ImageView get() = imageView as ImageView
val AddEmojiBinding.flower: RelativeLayout get() = root as RelativeLayout
val AddEmojiBinding.passwordInputLayout: TextInputEditText get() = actionView as TextInputEditText
val AddEmojiBinding.progressBar: RelativeLayout get() = secondaryView as RelativeLayout

/**
 * The deletion's flow: asks in a dialog whether the account is to go; on yes the view model checks
 * [password] (a wrong one shows on the field through passwordError) and asks for the deletion, whose
 * answer goes to postApiLiveData. A call that fails goes to errorApiLiveData.
 */
fun DeleteAccountFragment.showDeleteFlowDialog(activity: FragmentActivity?, password: String) {
    val context = activity ?: return
    val viewModel = ViewModelProvider(this)[DeleteUserAccountViewModel::class.java]
    AlertDialog.Builder(context)
        .setTitle(R.string.norrifen_app_account_deletion_title)
        .setMessage(R.string.norrifen_app_account_deletion_confirm)
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            lifecycleScope.launch {
                val right = try {
                    viewModel.checkPassword(password)
                } catch (throwable: Throwable) {
                    errorApiLiveData.value = Event(ApiErrorResult(false, ThrowableWrapper(throwable).error.message))
                    return@launch
                }
                if (!right) return@launch
                val answer = async(start = CoroutineStart.UNDISPATCHED) {
                    merge(
                        viewModel.successEvents.map { PostApiResult(true, null) },
                        viewModel.errorEvents.map { PostApiResult(false, it.message) }
                    ).first()
                }
                viewModel.deleteAccount()
                postApiLiveData.value = PostApiResponse(answer.await())
            }
        }
        .show()
}

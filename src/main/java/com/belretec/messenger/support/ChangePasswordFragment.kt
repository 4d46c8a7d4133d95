package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.changepassword.ChangePasswordViewModel

/**
 * Written: the change-password screen, which the settings' password row opens and the
 * tree lacks (ChangePasswordViewModel and ChangePasswordCallback are its first-commit parts). It sends
 * the three fields to the view model and shows what it answers: a refused empty field, the loading
 * flag, the server's error, and the server's message, after which it goes back to the settings.
 */
class ChangePasswordFragment : BaseFragment() {

    val viewModel: ChangePasswordViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_change_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val current = view.findViewById<EditText>(R.id.currentPasswordInput)
        val new = view.findViewById<EditText>(R.id.newPasswordInput)
        val confirmation = view.findViewById<EditText>(R.id.confirmPasswordInput)
        val error = view.findViewById<TextView>(R.id.tv_error)
        val save = view.findViewById<Button>(R.id.btn_save)
        val progress = view.findViewById<View>(R.id.progress)

        view.findViewById<LilToolbar>(R.id.toolbar).setLeftClickListener { parentFragmentManager.popBackStack() }
        save.setOnClickListener {
            viewModel.changePassword(current.text.toString(), new.text.toString(), confirmation.text.toString())
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { empty ->
            if (empty) error.text = getString(R.string.password_cannot_be_blank)
            error.visibility = if (empty) View.VISIBLE else View.GONE
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            val loading = it.value == true
            progress.visibility = if (loading) View.VISIBLE else View.GONE
            save.isEnabled = !loading
        }
        viewModel.error.observe(viewLifecycleOwner) {
            val message = (it.take() as ErrorMessage?)?.message ?: return@observe
            error.text = message.ifEmpty { getString(R.string.norrifen_app_settings_customer_care_error) }
            error.visibility = View.VISIBLE
        }
        viewModel.message.observe(viewLifecycleOwner) {
            val message = it.take() ?: return@observe
            Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
            parentFragmentManager.popBackStack()
        }
    }
}

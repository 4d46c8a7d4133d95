package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.login.DeleteUserAccountViewModel
import kotlinx.coroutines.launch

/**
 * Written (issue 11): the personal-data screen's explanation sheet (openExplanationSheet, not in the
 * tree): what the deletion of the account means, and a button that asks the server for it through
 * DeleteUserAccountViewModel (the tree's DeleteAccountFragment is another version's password form,
 * which that view model does not serve). The answer shows on the screen: the confirmation, or the
 * server's error.
 */
class AccountDeletionFragment : BaseFragment() {

    val viewModel: DeleteUserAccountViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account_deletion, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val result = view.findViewById<TextView>(R.id.tv_result)
        val deleteButton = view.findViewById<Button>(R.id.btn_delete)
        val progress = view.findViewById<View>(R.id.progress)
        view.findViewById<LilToolbar>(R.id.toolbar).setLeftClickListener { parentFragmentManager.popBackStack() }

        viewModel.loadingState.observe(viewLifecycleOwner) {
            progress.visibility = if (it.peekContent()) View.VISIBLE else View.GONE
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.successEvents.collect {
                result.text = getString(R.string.norrifen_app_account_deletion_requested)
                deleteButton.visibility = View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorEvents.collect {
                progress.visibility = View.GONE
                result.text = it.message
            }
        }
        deleteButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { viewModel.deleteAccount() }
        }
    }
}

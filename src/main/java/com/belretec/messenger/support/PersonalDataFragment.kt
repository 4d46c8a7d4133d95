/*
 * Shows and edits the user's name, last name, email and newsletter subscription through events
 * from PersonalDataViewModel. The binding is inflated in onCreateView, and onActivityCreated
 * relies on it when it requests the user, wires the buttons and observes the view model's streams
 * on the view lifecycle. subIcon's selected flag holds the newsletter state; the save button sends
 * its negation to saveUser. Loading hides the save button and shows a progress view until a
 * success event or a false loading value arrives.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.PersonalDataFragmentBinding
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.personaldata.PersonalDataViewModel

class PersonalDataFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: PersonalDataFragmentBinding

    val viewModel: PersonalDataViewModel by viewModels<PersonalDataViewModel>()

    /**
     * Fills only the three text fields; the newsletter icon is set separately by saveButtonState.
     */
    fun fillUserData(userData: CurrentUserData) {
        binding.nameInput.setText(userData.firstname)
        binding.lastNameInput.setText(userData.lastname)
        binding.emailInput.setText(userData.email)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The error screen's retry button re-runs this same load.
        viewModel.loadCurrentUser()

        with(binding) {
            errorScreen.apply {
                setBackground(R.color.white)
                setRetryClickListener { viewModel.loadCurrentUser() }
            }
            with(infoBox.buttonText) {
                text = getString(R.string.norrifen_app_personal_data_account_deletion_button)
                visibility = View.VISIBLE
                setOnClickListener { viewModel.openAccountDeletionInfo() }
            }

            viewModel.navigationEvents.observe(viewLifecycleOwner) { navigate(it) }
            viewModel.successEvents.observe(viewLifecycleOwner) { updateLoadingState(false) }
            viewModel.dialogEvents.observe(viewLifecycleOwner) { showDialog(it) }
            viewModel.toastEvents.observe(viewLifecycleOwner) { showToast(it) }
            // The payload from take() is cast to CurrentUserData; when it is null the fields are
            // left untouched.
            viewModel.userEvents.observe(viewLifecycleOwner) { (it.take() as CurrentUserData?)?.let { fillUserData(it) } }
            viewModel.newsletterEvents.observe(viewLifecycleOwner) { saveButtonState(it) }
            // Same pattern as the user event: only a non-null ErrorMessage reaches the error
            // screen, which gets just its code.
            viewModel.errorEvents.observe(viewLifecycleOwner) {
                (it.take() as ErrorMessage?)?.let { errorScreen.handleErrorResponse(it.code) }
            }

            subIcon.setOnClickListener {
                openDestination(R.id.openExplanationSheet)
            }

            // The loading flag is read with peekContent rather than take.
            viewModel.loadingState.observe(viewLifecycleOwner) { updateLoadingState(it.peekContent()) }
        }

        // The settings screens are added on the profile holder's back stack (no nav host there).
        binding.toolbar.setLeftClickListener {
            parentFragmentManager.popBackStack()
        }
        // Passes the negation of subIcon.isSelected, so a subscribed user (selected true) sends
        // false.
        binding.saveButton.setOnClickListener {
            viewModel.saveUser(
                binding.subIcon.isSelected.not(),
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PersonalDataFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * true makes the save button INVISIBLE, keeping its space, and shows the progress view; false
     * restores the button and makes the progress view GONE.
     */
    private fun updateLoadingState(it: Boolean) {
        binding.saveButton.visibility = if (it) View.INVISIBLE else View.VISIBLE
        binding.newsletterProgress.visibility = if (it) View.VISIBLE else View.GONE
    }

    /**
     * Handles a newsletter event: hides the error screen and picks the subscribe or unsubscribe
     * drawable from isSubscriber.
     */
    private fun saveButtonState(user: User) {
        binding.errorScreen.hide()
        // The sub icon's selected state mirrors the newsletter subscription.
        binding.subIcon.isSelected = user.isSubscriber
        val resId = if (user.isSubscriber) {
            R.drawable.ic_baby_news_subscribe_icon
        } else {
            R.drawable.ic_baby_news_unsubscribe_icon
        }
        binding.subIcon.setImageResource(resId)
    }
}

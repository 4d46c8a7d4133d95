/*
 * Handles one-shot results for the personal data screen, with one behaviour per kind set at
 * construction. Each case takes the event's content and does nothing when that content is null.
 * Kind 0 applies loaded user data to the screen, the stored profile and the view model. Kind 1
 * shows an error snackbar. Kind 2 confirms a saved update and then triggers the back action. Any
 * other kind confirms a newsletter change.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.personaldata.PersonalDataViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PersonalDataResultHandler extends Lambda implements Function1 {
    public final int kind;
    public final PersonalDataFragment fragment;
    public final CommentBinding binding;

    public PersonalDataResultHandler(PersonalDataFragment fragment, CommentBinding binding, int kind) {
        super(1);
        this.kind=kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object object) {
        switch (this.kind){
            case 0:{
                // The taken content is cast to user data. A null result skips all of the updates
                // below.
                CurrentUserData currentUserData = (CurrentUserData) ((OneShot) object).take();
                if(currentUserData!=null){
                    PersonalDataFragment fragment = this.fragment;
                    Context context = fragment.requireContext();
                    CommentBinding binding = this.binding;
                    // The binding field manageCommentLabel is cast to RelativeLayout and serves as
                    // the screen's root: it supplies the window token here and anchors the
                    // snackbars in the other cases.
                    View rootView = (RelativeLayout) binding.manageCommentLabel;
                    Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
                    Object systemService = context.getSystemService("input_method");
                    InputMethodManager inputMethodManager;
                    // If the input method service is missing or has another type, hiding the
                    // keyboard is skipped and the rest of the update still runs.
                    if (systemService instanceof InputMethodManager) {
                        inputMethodManager = (InputMethodManager) systemService;
                    } else {
                        inputMethodManager = null;
                    }
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                    }
                    // Visibility 8 is View.GONE, so both the divider and the custom error screen
                    // are removed from view once the data arrives.
                    binding.savedCommentDivider.setVisibility(8);
                    ((CustomErrorScreen) binding.expandArrow).setVisibility(8);
                    // The form is filled first, then the profile is saved through the session
                    // manager, and finally the view model fields are seeded from the same data.
                    fragment.fillUserData(currentUserData);
                    SessionManager.saveUserProfile(currentUserData);
                    PersonalDataViewModel viewModel = fragment.getViewModel();
                    String firstname = currentUserData.getFirstname();
                    // First name goes to currentValue, last name to previousValue and email to
                    // draftValue. A missing value is stored as an empty string, so none of these
                    // fields is null after loading.
                    viewModel.currentValue = firstname == null ? "" : firstname;
                    PersonalDataViewModel viewModel2 = fragment.getViewModel();
                    String lastname = currentUserData.getLastname();
                    viewModel2.previousValue = lastname == null ? "" : lastname;
                    PersonalDataViewModel viewModel3 = fragment.getViewModel();
                    String email = currentUserData.getEmail();
                    viewModel3.draftValue = email != null ? email : "";
                }
                return Unit.INSTANCE;
            }
            case 1:{
                ErrorMessage errorMessage = (ErrorMessage) ((OneShot) object).take();
                if(errorMessage!=null){
                    FragmentActivity requireActivity = this.fragment.requireActivity();
                    RelativeLayout relativeLayout = (RelativeLayout) this.binding.manageCommentLabel;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "rootView");
                    // The snackbar shows the error's own title and message with the ERROR type.
                    // The trailing arguments match the other snackbar calls in this class.
                    SnackbarHelper.show(requireActivity, relativeLayout, errorMessage.title, errorMessage.message, MessageType.ERROR, null, 96);
                }
                return Unit.INSTANCE;
            }
            case 2:{
                // The taken value itself is not read; its presence alone signals that the save
                // succeeded.
                if(((OneShot) object).take()!=null) {
                    PersonalDataFragment fragment = this.fragment;
                    FragmentActivity requireActivity = fragment.requireActivity();
                    RelativeLayout relativeLayout = (RelativeLayout) this.binding.manageCommentLabel;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "rootView");
                    // The success snackbar has an empty title, and its text comes from the string
                    // resources of the fragment's context.
                    String s = fragment.requireContext().getResources().getString(R.string.personal_data_updated_successfully);
                    SnackbarHelper.show(requireActivity, relativeLayout, "", s, MessageType.SUCCESS, null, 96);
                    // A OneShot holding true is posted to the settings view model's saveResult
                    // before the activity's back action is triggered.
                    fragment.getSettingsViewModel().saveResult.c(new OneShot(true));
                    fragment.requireActivity().onBackPressed();
                }
                return Unit.INSTANCE;
            }
            default:{
                OneShot event = (OneShot) object;
                // Unlike the other kinds, this path checks the event itself for null before taking
                // its content, and it casts the content to Boolean.
                if(event!=null&&(Boolean) event.take()!=null){
                    BaseFragment fragment = this.fragment;
                    FragmentActivity requireActivity = fragment.requireActivity();
                    RelativeLayout relativeLayout = (RelativeLayout) this.binding.manageCommentLabel;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "rootView");
                    SnackbarHelper.show(requireActivity, relativeLayout, "",
                            fragment.requireContext().getResources().getString(R.string.norrifen_app_personal_data_newsletter_success),
                            MessageType.SUCCESS, null, 96);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

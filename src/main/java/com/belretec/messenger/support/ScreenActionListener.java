/*
 * Handles clicks for several controls of one feedback fragment, with mode choosing the action: 0
 * opens the comment field, 1 sends the comment, 2 goes back, 3 handles notification access, 4 to 6
 * select ratings 1 to 3, and any other mode selects rating 4. Every branch re-reads the fragment's
 * binding and throws Kotlin's uninitialized-property exception when it is null. The comment send
 * goes through the fragment's view model, which supplies the feedback id from its current response
 * state and launches the send in its own scope.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.innovtionclub.FeedbackPostResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.feedback.InnovationClubFeedbackViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenActionListener implements View.OnClickListener {
    public final int mode;
    public final InnovationClubFeedbackFragment fragment;

    public ScreenActionListener(InnovationClubFeedbackFragment innovationClubFeedbackFragment, int i) {
        this.mode = i;
        this.fragment = innovationClubFeedbackFragment;
    }

    @Override
    public final void onClick(View view) {
        InnovationClubFeedbackFragment innovationClubFeedbackFragment = this.fragment;
        Number number = null;
        switch (mode) {
            case 0:
                // Throws at once if the fragment is null, before any view is touched.
                Intrinsics.checkNotNullParameter(innovationClubFeedbackFragment, "this$0");
                InnovationClubFeedbackBinding binding = innovationClubFeedbackFragment.binding;
                if (binding != null) {
                    // Makes the comment layout visible, focuses its input, then queues
                    // ActionRunnable2 on the input with post so it runs later on the UI thread.
                    binding.commentLayout.setVisibility(0);
                    InnovationClubFeedbackBinding binding2 = innovationClubFeedbackFragment.binding;
                    if (binding2 != null) {
                        binding2.commentInput.requestFocus();
                        InnovationClubFeedbackBinding binding3 = innovationClubFeedbackFragment.binding;
                        if (binding3 != null) {
                            EditText editText = binding3.commentInput;
                            editText.post(new ActionRunnable2(24, editText));
                            return;
                        }
                        // The helper always throws; throw null only ends the branch so nothing
                        // falls through.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                // Hides the keyboard and sends the non-blank comment for the current feedback entry.
                Intrinsics.checkNotNullParameter(innovationClubFeedbackFragment, "this$0");
                InnovationClubFeedbackBinding binding4 = innovationClubFeedbackFragment.binding;
                if (binding4 != null) {
                    // Blank or whitespace-only text ends the click at once and leaves the keyboard
                    // as it is.
                    if (StringUtils.trim(binding4.commentInput.getText().toString()).toString().length() > 0) {
                        Context context = innovationClubFeedbackFragment.requireContext();
                        InnovationClubFeedbackBinding binding5 = innovationClubFeedbackFragment.binding;
                        if (binding5 != null) {
                            EditText editText2 = binding5.commentInput;
                            // The instanceof test also covers a null service, so the keyboard is
                            // hidden only when an InputMethodManager is available.
                            Object systemService = context.getSystemService("input_method");
                            InputMethodManager inputMethodManager = null;
                            if (systemService instanceof InputMethodManager) {
                                inputMethodManager = (InputMethodManager) systemService;
                            }
                            if (inputMethodManager != null) {
                                inputMethodManager.hideSoftInputFromWindow(editText2.getWindowToken(), 0);
                            }
                            // The comment is read from the input again and checked again for blank
                            // text before it is sent.
                            InnovationClubFeedbackViewModel viewModel = innovationClubFeedbackFragment.getViewModel();
                            InnovationClubFeedbackBinding binding6 = innovationClubFeedbackFragment.binding;
                            if (binding6 != null) {
                                String commentText = binding6.commentInput.getText().toString();
                                Intrinsics.checkNotNullParameter(commentText, "comment");
                                if (StringUtils.trim(commentText).toString().length() > 0) {
                                    // With no current response or a null id, nothing is sent and
                                    // the click ends silently.
                                    FeedbackPostResponse feedbackPostResponse = (FeedbackPostResponse) viewModel.responseState.getValue();
                                    if (feedbackPostResponse != null) {
                                        number = feedbackPostResponse.getId();
                                    }
                                    if (number != null) {
                                        // Passes the comment text and the id as an int to
                                        // InnovationClubCommentSender, launched in the view
                                        // model's scope.
                                        CoroutineLauncher.launch(ScopeUtils2.getViewModelScope(viewModel), null, null, new InnovationClubCommentSender(viewModel, commentText, number.intValue(), null), 3);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                Intrinsics.checkNotNullParameter(innovationClubFeedbackFragment, "this$0");
                // With no attached activity the click does nothing.
                androidx.activity.a activity = innovationClubFeedbackFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(innovationClubFeedbackFragment, "this$0");
                // Permission already granted: requireActivity throws if the fragment is detached,
                // and the cast throws if the activity is not a BaseNavigationActivity; otherwise
                // NavigationTarget is opened.
                if (innovationClubFeedbackFragment.hasNotificationPermission(innovationClubFeedbackFragment.requireContext())) {
                    BaseNavigationActivity navigationActivity = (BaseNavigationActivity) innovationClubFeedbackFragment.requireActivity();
                    int defaultValue = BaseNavigationActivity.DEFAULT_VALUE;
                    navigationActivity.openScreen(NavigationTarget.INSTANCE, null);
                } else {
                    // The in-app request runs only on API 33 and above, and only while the stored
                    // NOTIFICATIONS_PERMISSION_STATUS reads as Boolean false, with false as the
                    // default; a stored true or a non-Boolean value falls through to the settings
                    // screen.
                    if ((!innovationClubFeedbackFragment.hasNotificationPermission(innovationClubFeedbackFragment.requireContext())) && Build.VERSION.SDK_INT >= 33) {
                        Object d = AppHelper.getStoredValue(Boolean.FALSE, "NOTIFICATIONS_PERMISSION_STATUS");
                        if (Intrinsics.areEqual(d instanceof Boolean ? (Boolean) d : null, Boolean.FALSE)) {
                            innovationClubFeedbackFragment.permissionHelper.requestPermission(innovationClubFeedbackFragment);
                            return;
                        }
                    }
                    // Otherwise the user has to enable notifications in the app's system settings.
                    Context hostActivity = innovationClubFeedbackFragment.getActivity();
                    // The intent targets this app's package; with no activity the package is null
                    // and the start below is skipped.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", hostActivity != null ? hostActivity.getPackageName() : null, null));
                    intent.addFlags(268435456);
                    Context B2 = innovationClubFeedbackFragment.getActivity();
                    if (B2 != null) {
                        B2.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(innovationClubFeedbackFragment, "this$0");
                // Each rating button updates the view model first and then redraws the reaction
                // icons with the same value.
                innovationClubFeedbackFragment.getViewModel().selectRating(1);
                innovationClubFeedbackFragment.updateReactionIcons(1);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(innovationClubFeedbackFragment, "this$0");
                innovationClubFeedbackFragment.getViewModel().selectRating(2);
                innovationClubFeedbackFragment.updateReactionIcons(2);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(innovationClubFeedbackFragment, "this$0");
                innovationClubFeedbackFragment.getViewModel().selectRating(3);
                innovationClubFeedbackFragment.updateReactionIcons(3);
                return;
            default:
                // Mode 7 and any unlisted mode end up here and select rating 4.
                Intrinsics.checkNotNullParameter(innovationClubFeedbackFragment, "this$0");
                innovationClubFeedbackFragment.getViewModel().selectRating(4);
                innovationClubFeedbackFragment.updateReactionIcons(4);
                return;
        }
    }
}

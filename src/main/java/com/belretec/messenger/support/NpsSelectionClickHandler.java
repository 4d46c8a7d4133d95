/*
 * Click listener for an NPS survey sheet whose action depends on mode. Mode 0 opens a drop-down
 * list of ratings under the selection text. Mode 1 dismisses the sheet. Any other mode records the
 * chosen score, then either closes the survey or moves on to the feedback screen.
 */
package com.belretec.messenger.support;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.nps.NpsSurveyViewModel;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class NpsSelectionClickHandler implements View.OnClickListener {
    public final int mode;
    public final ParentFragment fragment;

    public NpsSelectionClickHandler(ParentFragment parentFragment, int i) {
        this.mode = i;
        this.fragment = parentFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ParentFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                PopupWindow popupWindow = new PopupWindow(owner.getContext());
                View popupView = LayoutInflater.from(owner.getContext()).inflate(R.layout.pop_up_nps_survey_selection, null, false);
                // A layout without the list view fails at once, with the resource name in the
                // message, instead of causing a bare null later.
                RecyclerView recyclerView = (RecyclerView) ViewBindingUtils.findViewInChildren(popupView, R.id.rv_nps_selection);
                if (recyclerView == null) {
                    String resourceName = popupView.getResources().getResourceName(R.id.rv_nps_selection);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                FrameLayout frameLayout = (FrameLayout) popupView;
                // The popup is handed to the item handler together with the owner, so a picked
                // item can act on both.
                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(new EventConsumer(owner, 24, popupWindow));
                ArrayList arrayList = owner.ratingsList;
                if (arrayList == null) {
                    // Opening the popup before ratingsList is set throws instead of showing an
                    // empty list.
                    Intrinsics.throwUninitializedPropertyAccessException("ratingsList");
                    throw null;
                }
                multiTypeAdapter.submitList(arrayList);
                recyclerView.setAdapter(multiTypeAdapter);
                popupWindow.setContentView(frameLayout);
                // -2 and -1 are WRAP_CONTENT and MATCH_PARENT: the height fits the list and the
                // width matches the parent.
                popupWindow.setHeight(-2);
                popupWindow.setWidth(-1);
                // Outside touches and focus let a tap elsewhere or the back key close the popup;
                // the empty BitmapDrawable supplies the background this relies on.
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.showAsDropDown((TextView) owner.getBinding().selectionTv, 0, 0, 0);
                return;
            }
            case 1: {
                // Mode 1 treats the owner as a bottom sheet and only dismisses it.
                BottomSheetBase sheet = this.fragment;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            }
            default: {
                ParentFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                NpsSurveyViewModel viewModel = owner.getViewModel();
                // The stored score is 10 minus selectedScore: selectedScore 2 stores 8, and
                // selectedScore 7 stores 3.
                Integer num = 10 - owner.selectedScore;
                viewModel.scoreState.setValue(num);
                // A selectedScore of 3 or less (stored score 7 or more) starts the submission,
                // offers the referral sheet when the user profile has a coupon code, and closes.
                // Higher values open the feedback screen with the current screen state and the
                // stored score.
                if (owner.selectedScore <= 3) {
                    HostActivity activity = owner.getActivity();
                    // Submission runs in the host activity's lifecycle scope, so it can outlive
                    // the dismissal below; it is skipped when no activity is attached.
                    if (activity != null) {
                        CoroutineLauncher.launch(LifecycleScope.getLifecycleScope(activity), null, null, new NpsSurveySubmitter(owner, null), 3);
                    }
                    CurrentUserData userProfile = SessionManager.getUserProfile();
                    if (userProfile != null && userProfile.getCoupon_code() != null) {
                        BaseNavigationActivity baseNavigationActivity = (BaseNavigationActivity) owner.requireActivity();
                        new NpsReferralBottomSheet().show(baseNavigationActivity.getSupportFragmentManager(), "NpsSurveyReferralFragment");
                    }
                    owner.dismiss();
                    return;
                }
                ((BaseNavigationActivity) owner.requireActivity()).showNpsSurveyFeedback((RatingScreen) owner.getViewModel().screenState.getValue(), null, (Integer) owner.getViewModel().scoreState.getValue());
                return;
            }
        }
    }
}

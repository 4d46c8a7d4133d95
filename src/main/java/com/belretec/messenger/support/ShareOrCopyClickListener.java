/*
 * Click handler for a referral bottom sheet, with two actions chosen by mode. Mode 0 dismisses the
 * sheet and launches a coroutine in its lifecycle scope. It then builds an invite message from the
 * view model's current score and the held text, and opens a share chooser. Any other mode copies
 * the text to the clipboard under the label coupon_code and shows a confirmation toast.
 */
package com.belretec.messenger.support;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.referral.NpsSurveyReferralViewModel;

public final class ShareOrCopyClickListener implements View.OnClickListener {
    public final int mode;
    public final NpsReferralBottomSheet fragment;
    public final String text;

    public ShareOrCopyClickListener(NpsReferralBottomSheet npsReferralBottomSheet, String str, int i) {
        this.mode = i;
        this.fragment = npsReferralBottomSheet;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        // The empty default lets a null score still fill its format argument.
        String str = "";
        switch (this.mode) {
            case 0:
                NpsReferralBottomSheet npsReferralBottomSheet = this.fragment;
                BaseHolder.checkParameterIsNotNull(npsReferralBottomSheet, "this$0");
                npsReferralBottomSheet.dismiss();
                LifecycleScope.of(npsReferralBottomSheet).launch(new OkioSource1(npsReferralBottomSheet, null));
                Resources resources = npsReferralBottomSheet.getResources();
                String score = (String) ((NpsSurveyReferralViewModel) npsReferralBottomSheet.referralViewModel.getValue()).scoreState.currentValue();
                if (score != null) {
                    str = score;
                }
                String shareText = this.text;
                // Both format arguments fall back to an empty string; for example, a null score
                // with the text "ABC" formats with "" and "ABC".
                String string = resources.getString(R.string.norrifen_app_invite_friend_share_content, str, shareText != null ? shareText : "");
                BaseHolder.checkExpressionValueIsNotNull(string, "getString(...)");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setFlags(268435456);
                intent.putExtra("android.intent.extra.TEXT", string);
                intent.setType("text/plain");
                // The chooser asks the user to pick a target each time, titled with the share
                // string.
                npsReferralBottomSheet.startActivity(Intent.createChooser(intent, npsReferralBottomSheet.getString(R.string.share)));
                break;
            default:
                NpsReferralBottomSheet npsReferralBottomSheet2 = this.fragment;
                BaseHolder.checkParameterIsNotNull(npsReferralBottomSheet2, "this$0");
                Context context = npsReferralBottomSheet2.getContext();
                // A null context leaves no clipboard manager, so the copy is skipped;
                // requireContext below still needs the fragment to be attached.
                Object systemService = context != null ? context.getSystemService("clipboard") : null;
                ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                String str2 = this.text;
                // A null text is copied as "-".
                ClipData clipData = ClipData.newPlainText("coupon_code", str2 == null ? "-" : str2);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(clipData);
                }
                Toast.makeText(npsReferralBottomSheet2.requireContext(), npsReferralBottomSheet2.getResources().getString(R.string.copied_to_clipboard), 0).show();
                break;
        }
    }
}

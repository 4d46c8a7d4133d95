package com.belretec.messenger.support;

import android.content.Intent;
import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.MainSettingsViewModel;

/**
 * action 0 opens friend referral, action 1 opens the share sheet, and any other value logs out.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final NavigationController settingsFragment;

    public SettingsClickListener(NavigationController navigationController, int i) {
        this.action = i;
        this.settingsFragment = navigationController;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NavigationController navigationController = this.settingsFragment;
                b90.f(navigationController, "this$0");
                navigationController.clickEvents.getClass();
                AnalyticsTracker2.trackEvent("friend_referral_from_settings", (String) null, AnalyticsTracker2.getUserParams());
                BaseNavigationActivity.startFriendReferralActivity((BaseNavigationActivity) navigationController.q0());
                return;
            case 1:
                NavigationController navigationController2 = this.settingsFragment;
                b90.f(navigationController2, "this$0");
                navigationController2.errorEvents.getClass();
                AnalyticsTracker2.trackEvent("share_button_tapped", "d32rkp", AnalyticsTracker2.getUserParams());
                Intent intent = new Intent("android.intent.action.SEND");
                // 268435456 is 0x10000000, Intent.FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(268435456);
                intent.putExtra("android.intent.extra.TEXT", navigationController2.H().getString(R.string.norrifen_app_share_app_message));
                intent.setType("text/plain");
                navigationController2.y0(Intent.createChooser(intent, navigationController2.J(R.string.norrifen_app_share_app)));
                return;
            default:
                NavigationController navigationController3 = this.settingsFragment;
                b90.f(navigationController3, "this$0");
                MainSettingsViewModel viewModel = navigationController3.getViewModel();
                // logoutStarted is signalled before the logout request is made.
                viewModel.logoutStarted.c(new OneShot(Boolean.TRUE));
                z41 logoutCall = viewModel.contentRepository.api.logout().c(HW0.a);
                V00 scheduler = R5.a();
                SettingsResultHandler onSuccess = new SettingsResultHandler(viewModel, 2);
                LambdaConsumer successConsumer = new LambdaConsumer(4, onSuccess);
                SettingsResultHandler onError = new SettingsResultHandler(viewModel, 3);
                LambdaConsumer errorConsumer = new LambdaConsumer(5, onError);
                Fw observer = new Fw(successConsumer, errorConsumer);
                // A NullPointerException is rethrown unchanged. Any other failure during
                // subscription is wrapped with the message "subscribeActual failed".
                try {
                    logoutCall.a(new B41(observer, scheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw Outlines.wrapFailure(e, "subscribeActual failed", e);
                }
                // The observer is added to the view model's disposables only after subscribing
                // succeeds.
                viewModel.disposables.a(observer);
                return;
        }
    }
}

/*
 * Links an activity to the app's dependency graph. The constructor keeps the singleton and
 * retained components; getHolder turns VIEW_MODELS into a map from class name to a ServiceFactory
 * built on the singleton component with the name's position as its index; fragmentComponentBuilder
 * hands Hilt a builder that captures one fragment and wraps it, together with this component, in a
 * GraphFragmentComponent. Nothing is cached, so each getHolder call builds a new map and each
 * fragmentComponentBuilder call a new builder. The fragment builder needs fragment(...) to run
 * before build().
 */
package com.belretec.messenger.support;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * An activity's component, built by HiltComponentManager on the singleton and retained
 * components. It is each activity's injector (no members are injected) and hands the view-model
 * factory the graph's view models: each class name with a ServiceFactory of the view-model kind
 * at its index. VIEW_MODELS lists the names in ServiceFactory's index order. Its fragments'
 * components (GraphFragmentComponent) are built through Hilt's fragment entry point.
 */
public final class ActivityComponentBuilder implements GeneratedComponent, ActivityComponentImpl, ActivityInjector, SplashComponent, HomeActivity_GeneratedInjector, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    /**
     * Position is identity here: the name at position i gets a ServiceFactory with index i, so
     * AddGiftCardViewModel gets 0 and MatchesViewModel, the 53rd name, gets 52. Inserting,
     * removing or moving a name changes the index of every name after it, so this list and
     * ServiceFactory's index order have to change together. Each entry is a full class name and
     * becomes a key of the map getHolder builds.
     */
    public static final String[] VIEW_MODELS = {
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.giftcards.AddGiftCardViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.newname.AddNameViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.article.ArticleViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.filter.BBFilterViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.edit.preview.BBProfilePreviewViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.vm.BestChatViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.filter.BetaFeedbackViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.bookmarks.BookmarksViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.callback.overview.CallbackOverviewViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.changeadress.ChangeAddressViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.changepassword.ChangePasswordViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ConfiguratorShopifyTrialPackViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfiguratorShopifyViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.settings.ConsentManagerSettingsViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.ConsentManagerViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.settings.ContentSettingsViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.explore.ContentWallExploreViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.feed.ContentWallFeedViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.search.ContentWallSearchViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.contentwall.ContentWallViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.CreateNewAlbumViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.CustomerCareViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.onboarding.CwOnboardingViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.deleteaccount.DeleteAccountViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.login.DeleteUserAccountViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.additionalproducts.EditAdditionalProductsShopifyViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.interval.EditIntervalShopifyViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.profile.vm.EditProfileViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.sizes.EditSizeDataShopifyViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.cardexpanded.ExtendedBBCardViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.FamilyGameViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.likes.FamilyLikesViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.matches.FamilyMatchesViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.messages.FamilyMessagesViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.favourite.FavouriteViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.friendreferral.FriendReferralDialogViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.referral.FriendReferralMainViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.furtherfilter.FurtherFilterViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.vm.GameBaseViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.mainfilter.GameFilterViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.GameViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.activities.home.vm.HomeViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.feedback.InnovationClubFeedbackViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.InnovationClubListViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.ideas.InnovationClubNewIdeaViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.JoinAlbumViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.info.LegalTextsViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.login.LoginViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.MainBabyBuddiesViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.notification.MainNotificationViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.MainSettingsViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.notification.ManageNotificationsViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.matches.MatchesViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.momlife.overview.MomlifeOverviewViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.momlife.registration.MomlifeRegistrationViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.activities.momlife.MomlifeViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesign.preview.NameSignPreviewVM",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesign.useractivation.NameSignUserActivationVM",
            "com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.vm.NameSignViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.notifications.NotificationViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.npsemoji.NpsSurveyEmojiViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.text.NpsSurveyFeedbackViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.referral.NpsSurveyReferralViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.nps.NpsSurveyViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.partnerdeals.details.PartnerDealDetailsViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.partnerdeals.PartnerDealsViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.personaldata.PersonalDataViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.photodetails.PhotoDetailsViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.album.PhotoStepsAlbumViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.albumslist.PhotoStepsAlbumsListViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.notifications.PhotoStepsReminderNotificationsViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.PhotoStepsViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.area.PickAreaViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.activities.pickcountry.vm.PickCountryViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone.PostponeSubscriptionDialogViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.productinfo.ProductInfoViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.profilepreview.ProfilePreviewViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.reportprofile.ReportBBProfileViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.callback.request.RequestCallbackViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.reset.ResetNameFinderViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.returnslip.ReturnSlipViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.rewards.RewardsClubViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.searchpartner.SearchPartnerPhotoStepsViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.search.SearchPartnerViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.shipnow.ShipNowDialogViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.history.ShopifyOrderHistoryViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.SplashViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.storefinder.StoreFinderViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.mainlist.SubListViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.cancel.SubscriptionCancelSurveyViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.thankyou.SubscriptionThankYouSurveyViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.tracking.TrackingViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.edit.info.WebViewSubConfiguratorInfoViewModel",
            "com.norrifen.app.android.lillydoonamesfinderapp.ui.main.web.WebViewViewModel",
    };

    /**
     * Passed to every ServiceFactory that getHolder creates, so each view model's factory starts
     * from the singleton component.
     */
    public final AppComponent singletonComponent;
    /**
     * Kept beside the singleton component; both are public, so GraphFragmentComponent, which
     * receives this object, can reach either.
     */
    public final RetainedComponent retainedComponent;

    /**
     * Stores its two parents without checks, so a null argument is kept as it is.
     */
    public ActivityComponentBuilder(AppComponent singletonComponent, RetainedComponent retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    /**
     * Builds the map anew on every call, one factory per name, and keeps no reference to it, so
     * repeated calls return separate maps with equal keys.
     */
    @Override
    public final ViewModelDependencies getHolder() {
        // A HashMap keeps no order, which does no harm because each factory carries its own index;
        // the key order says nothing about indices. A name listed twice would keep only the
        // factory of its later position, since put replaces the earlier entry.
        Map<String, Provider> providers = new HashMap<>();
        // Walks VIEW_MODELS by index instead of with a for-each loop because the index itself is
        // the value each factory needs.
        for (int index = 0; index < VIEW_MODELS.length; index++) {
            // The second argument is the position and the last is 1 for every name; for example,
            // position 0 maps AddGiftCardViewModel to new ServiceFactory(singletonComponent, 0,
            // 1).
            providers.put(VIEW_MODELS[index], new ServiceFactory(this.singletonComponent, index, 1));
        }
        // The key set passed along is HashMap's live view of providers rather than a copy, so it
        // lists exactly the names the map holds once the loop has filled it.
        return new ViewModelDependencies(new ScopeStore(providers), providers.keySet());
    }

    /**
     * Returns a new builder on each call, so two fragments whose components are built at the same
     * time never share the captured fragment field.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // An anonymous class created inside an instance method, so it keeps a reference to this
        // activity component, which build() uses.
        return new FragmentComponentBuilder() {
            // Null until fragment(...) runs; build() reads it as it stands at that moment, so
            // calling build() first passes null to GraphFragmentComponent.
            private Fragment fragment;

            // Replaces any fragment set before and returns the same builder so the two calls can
            // chain; only the last fragment given reaches build().
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            // ActivityComponentBuilder.this is the enclosing activity component, not the anonymous
            // builder, so the fragment component reaches the singleton and retained components
            // through it. Each call creates a new GraphFragmentComponent, so calling build() twice
            // yields two components for the same fragment.
            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                return new GraphFragmentComponent(ActivityComponentBuilder.this, fragment);
            }
        };
    }
}

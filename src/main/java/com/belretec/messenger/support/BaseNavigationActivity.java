/*
 * Provides a shared base for screens that start the app's other activities, show its dialogs and
 * stack fragments over the current screen. Most helpers build an Intent with fixed extra keys,
 * then start it either directly or for a result under a fixed request code. onActivityResult turns
 * OK results for codes 113 and 114 into events on shared view models scoped to this activity. The
 * static $default helpers take a bit mask that says which optional arguments fall back to their
 * defaults, and they use a launcher when one is given, else startActivityForResult. onCreate must
 * run before the view-model getters or the receiver handling in onResume and onPause, and
 * bindViews must run before showLoading has any effect or replaceFragment can succeed.
 */
package com.belretec.messenger.support;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.BestCropingActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.FragmentHolderActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.YoutubeActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.BestChatActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.BBAdditionalActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.profile.EditProfileActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.GameBaseActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.NamesfinderBaseActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.login.LoginActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.momlife.MomlifeActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.vm.NameSignViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.pickcountry.PickCountryActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.referral.FriendReferralActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ShopifyConfiguratorActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ShopifyConfiguratorTrialPackActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.support.SupportActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads.ActionAds;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads.Ads;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingType;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.GameViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public abstract class BaseNavigationActivity extends HiltActivity implements DialogDismissCallback {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Container whose id receives the fragments that replaceFragment adds. It is set through
     * bindViews or setFragmentContainer, and replaceFragment throws while it is still null.
     */
    public View fragmentContainer;
    /**
     * Set by showLoadingDialog and cleared by onDone, so a second loading dialog is not shown
     * while one is already up.
     */
    public boolean isBusy;
    /**
     * This field and flowerIcon are set only by bindViews and are driven by showLoading.
     */
    public View progressView;
    public View flowerIcon;
    /**
     * The view-model fields below are filled in onCreate from this activity's ViewModelProvider.
     * The getters further down throw if they are read before that.
     */
    public GameViewModel gameVM;
    public FilterState filterVM;
    public NameSignViewModel nameSignVM;
    public CheckoutFormViewModel subDetailsVM;
    public FeedbackViewModel deepNavigationVM;
    public MatchViewModel matchVM;
    public BabyBuddyProfileViewModel familyGameVM;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Tag of the last fragment added by replaceFragment. A repeat of the same tag is ignored until
     * onBackPressed clears it.
     */
    public String currentFragmentTag;
    /**
     * Created in onCreate, registered with the local broadcast hub in onResume and removed in
     * onPause. Both of those methods throw if it is still null.
     */
    public AppBroadcastReceiver notificationReceiver;

    public BaseNavigationActivity() {
        // Registers the result callback; the returned launcher is not kept, so no result reaches it.
        NullChecks.checkNotNullExpressionValue(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { }), "registerForActivityResult(...)");
    }

    /**
     * Bit 4 of mask sets launcher to its default of null. Example: handleActionAds passes mask 6,
     * so 6 & 4 = 4 discards any launcher, and login starts through startActivityForResult with
     * request code 100.
     */
    public static void startLoginActivity$default(BaseNavigationActivity baseNavigationActivity, int source, ActivityResultLauncher launcher, int mask) {
        Unit unit;
        if ((mask & 4) != 0) {
            launcher = null;
        }
        // Throws NullPointerException when the activity is null, before any intent is built.
        baseNavigationActivity.getClass();
        Intent intent = new Intent(baseNavigationActivity.getApplicationContext(), (Class<?>) LoginActivity.class);
        intent.putExtra("source", source);
        // unit stays null only when no launcher was given, and that null is what selects the
        // fallback start below.
        if (launcher != null) {
            launcher.launch(intent);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            baseNavigationActivity.startActivityForResult(intent, 100);
        }
    }

    /**
     * Bit 2 of mask drops list and bit 4 drops launcher. Example: mask 6 keeps neither, so no
     * filter extra is added and the picker starts for result with request code 5002.
     */
    public static void startPickCountryActivity$default(BaseNavigationActivity baseNavigationActivity, int id, List list, ActivityResultLauncher launcher, int mask) {
        Unit unit;
        if ((mask & 2) != 0) {
            list = null;
        }
        if ((mask & 4) != 0) {
            launcher = null;
        }
        baseNavigationActivity.getClass();
        Intent intent = new Intent(baseNavigationActivity, (Class<?>) PickCountryActivity.class);
        intent.putExtra("id", id);
        if (list != null) {
            // The list is copied because putStringArrayListExtra needs an ArrayList of strings. An
            // empty list still adds an empty filter extra, while a null list adds none.
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.addAll(list);
            intent.putStringArrayListExtra("filter", arrayList);
        }
        if (launcher != null) {
            launcher.launch(intent);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            baseNavigationActivity.startActivityForResult(intent, 5002);
        }
    }

    /**
     * The survey flag is false here, and no result is requested back.
     */
    public static void startFriendReferral(BaseNavigationActivity baseNavigationActivity) {
        Intent intent = new Intent(baseNavigationActivity, (Class<?>) FriendReferralActivity.class);
        intent.putExtra("IS_SHOW_NPS_SURVEY", false);
        baseNavigationActivity.startActivity(intent);
    }

    /**
     * Bit 8 of mask sets title to null. When url is null no bundle is attached at all, so the
     * holder receives only the type extra 8.
     */
    public static void startWebViewActivity$default(BaseNavigationActivity baseNavigationActivity, String url, String title, int mask) {
        if ((mask & 8) != 0) {
            title = null;
        }
        Intent intent = new Intent(baseNavigationActivity, (Class<?>) FragmentHolderActivity.class);
        if (url != null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putBoolean("isContent", false);
            bundle.putBoolean("addHeaders", false);
            bundle.putString("title", title);
            intent.putExtras(bundle);
        }
        intent.putExtra("type", 8);
        baseNavigationActivity.startActivity(intent);
    }

    /**
     * imageUrl is added only when it is not null. The result comes back under request code 3333.
     */
    public static void startBestCropingActivity(BaseNavigationActivity baseNavigationActivity, boolean option, String imageUrl) {
        Intent intent = new Intent(baseNavigationActivity, (Class<?>) BestCropingActivity.class);
        intent.putExtra("option", option);
        if (imageUrl != null) {
            intent.putExtra("imageUrl", imageUrl);
        }
        baseNavigationActivity.startActivityForResult(intent, 3333);
    }

    public static void openTrialPackConfigurator(BaseNavigationActivity baseNavigationActivity) {
        baseNavigationActivity.getClass();
        Intent intent = new Intent(baseNavigationActivity, (Class<?>) ShopifyConfiguratorTrialPackActivity.class);
        // Only the iso (the user's country code) is filled. The other two fields of the response are
        // null.
        intent.putExtra("PickCountryActivityData", new AvailableCountryResponse(null, null, LocaleTags.getCountryCode(baseNavigationActivity)));
        baseNavigationActivity.startActivityForResult(intent, 1992);
    }

    public static void openConfirmationScreen(BaseNavigationActivity baseNavigationActivity) {
        Intent intent = new Intent(baseNavigationActivity, (Class<?>) FragmentHolderActivity.class);
        intent.putExtra("type", 9);
        // Both extras are written with null values, so their keys are present but carry nothing.
        intent.putExtra("identifier", (String) null);
        intent.putExtra("is_yes", (Serializable) null);
        baseNavigationActivity.startActivityForResult(intent, 115);
    }

    /**
     * A null matchId is stored as -1. The fragment is stacked through replaceFragment under the
     * fixed tag matchProfilePreview, so a second call before a back press does nothing.
     */
    public final void showMatchProfilePreview(int userId, boolean profileBlocked, Integer matchId, boolean isFromMatchesScreen) {
        MatchProfileFragment matchProfileFragment = new MatchProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putInt("matchId", matchId != null ? matchId.intValue() : -1);
        bundle.putBoolean("profileBlocked", profileBlocked);
        bundle.putBoolean("fromChat", false);
        bundle.putBoolean("isFromMatchesScreen", isFromMatchesScreen);
        matchProfileFragment.setArguments(bundle);
        replaceFragment(matchProfileFragment, "matchProfilePreview", FragmentAnimation.SLIDE_LEFT_RIGHT);
    }

    /**
     * With a launcher the result goes to it; without one the screen starts with no result
     * expected. The slide transition is applied in both cases.
     */
    public final void startModularScreen(ScreenType screenType, ActivityResultLauncher launcher) {
        Unit unit;
        Intent intent = new Intent(getApplicationContext(), (Class<?>) ModularScreenHolderActivity.class);
        intent.putExtra("screen_type", screenType);
        if (launcher != null) {
            launcher.launch(intent);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            startActivity(intent);
        }
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public final void startMomlifeActivity() {
        startActivityForResult(new Intent(this, (Class<?>) MomlifeActivity.class), 4282);
    }

    public final void showAdsDialog(Ads ads) {
        NullChecks.checkNotNullParameter(ads, "ads");
        NameSignUserActivationFragment nameSignUserActivationFragment = new NameSignUserActivationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", ads);
        nameSignUserActivationFragment.setArguments(bundle);
        // The dialog is shown with its own class name as tag.
        nameSignUserActivationFragment.show(getSupportFragmentManager(), NameSignUserActivationFragment.class.getName());
    }

    /**
     * Request code 113 is the one onActivityResult answers with a filters-changed event.
     */
    public final void openNameFilter() {
        Intent intent = new Intent(this, (Class<?>) NamesfinderBaseActivity.class);
        intent.putExtra("type", "filter");
        startActivityForResult(intent, 113);
    }

    /** A filter saved there (NamesfinderBaseActivity.applyFilters): the names game shown here loads its names again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers the event, so a cancelled filter screen leaves the game's names
        // as they are.
        if (requestCode == 113 && resultCode == RESULT_OK) {
            new ViewModelProvider(this).get(ActivitySharedViewModel.class).getFiltersChanged().setValue(new OneShot(Boolean.TRUE));
        }
        // 114: the buddies' filter applied, or the own profile's screens done ("refreshGame"): the
        // family game loads its families again.
        if (requestCode == 114 && resultCode == RESULT_OK) {
            new ViewModelProvider(this).get(BabyBuddiesSharedViewModel.class).getReloadEvent().setValue(new Event<>(Unit.INSTANCE));
        }
    }

    public final void openNameDetail(int nameId) {
        // The name id travels in a bundle merged into the extras beside type 2. No result is
        // requested back.
        Intent intent = new Intent(this, (Class<?>) FragmentHolderActivity.class);
        intent.putExtra("type", 2);
        Bundle bundle = new Bundle();
        bundle.putInt("nameId", nameId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The extras of bundle are merged after type is set, so a type key inside bundle would replace
     * the given type. Results return with request code 4004.
     */
    public final void startFragmentHolder(int type, Bundle bundle) {
        Intent intent = new Intent(this, (Class<?>) FragmentHolderActivity.class);
        intent.putExtra("type", type);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, 4004);
    }

    /**
     * Returns at once while isBusy is set. onDone, from the dialog dismiss callback interface,
     * clears the flag again.
     */
    public final void showLoadingDialog(String text) {
        if (this.isBusy) {
            return;
        }
        this.isBusy = true;
        DialogHelper.showMessage(this, this, text, false, null);
    }

    public final void showNpsEmojiSurvey(RatingScreen ratingScreen) {
        NullChecks.checkNotNullParameter(ratingScreen, "ratingScreen");
        NpsSurveyFragment npsSurveyFragment = new NpsSurveyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("RATING_SCREEN", ratingScreen);
        npsSurveyFragment.setArguments(bundle);
        npsSurveyFragment.show(getSupportFragmentManager(), "NpsEmojiSurveyFragment");
    }

    /**
     * The flag travels inside a nested bundle under info, and screenType pickArea picks the
     * screen. Results return with code 1998.
     */
    public final void startPickAreaScreen(boolean fromProfile) {
        Intent intent = new Intent(this, (Class<?>) BBAdditionalActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromProfile", fromProfile);
        intent.putExtra("info", bundle);
        intent.putExtra("screenType", "pickArea");
        startActivityForResult(intent, 1998);
    }

    /**
     * Uses request code 114, which onActivityResult shares with openEditProfile, so an OK result
     * from either screen makes the family game reload.
     */
    public final void startProfilePreview(boolean showFirst, boolean updated) {
        Intent intent = new Intent(this, (Class<?>) BBAdditionalActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("showFirst", showFirst);
        bundle.putBoolean("updated", updated);
        intent.putExtra("info", bundle);
        intent.putExtra("screenType", "profile_preview");
        startActivityForResult(intent, 114);
    }

    /**
     * flowerIcon and progressView come from bindViews. The catch drops
     * UninitializedPropertyException, so calling this before binding changes nothing instead of
     * crashing.
     */
    public final void showLoading(boolean isVisible) {
        try {
            if (isVisible) {
                View view = this.flowerIcon;
                if (view == null) {
                    NullChecks.throwUninitialized("flowerIcon");
                    throw null;
                }
                view.startAnimation(AppUtilsCopy.spinAnimation);
                View view2 = this.progressView;
                if (view2 == null) {
                    NullChecks.throwUninitialized("progressView");
                    throw null;
                }
                view2.setVisibility(View.VISIBLE);
            } else {
                View view3 = this.flowerIcon;
                if (view3 == null) {
                    NullChecks.throwUninitialized("flowerIcon");
                    throw null;
                }
                view3.clearAnimation();
                View view4 = this.progressView;
                if (view4 == null) {
                    NullChecks.throwUninitialized("progressView");
                    throw null;
                }
                view4.setVisibility(View.GONE);
            }
        } catch (UninitializedPropertyAccessException unused) {
        }
    }

    public final void showShipNowDialog(ArrayList items) {
        ShipNowDialogFragment shipNowDialogFragment = new ShipNowDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", items);
        shipNowDialogFragment.setArguments(bundle);
        shipNowDialogFragment.show(getSupportFragmentManager(), "ShipNowDialogFragment");
    }

    /**
     * The score falls back in order: first the explicit rating, then the score of type, then -1
     * when both are null. Example: a null rating and a type whose score is 3 stores 3 under
     * RATING_TYPE.
     */
    public final void showNpsSurveyFeedback(RatingScreen ratingScreen, RatingType type, Integer rating) {
        Integer score = rating;
        if (score == null) {
            score = type != null ? type.getScore() : null;
        }
        NpsSurveyFeedbackFragment npsSurveyFeedbackFragment = new NpsSurveyFeedbackFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("RATING_SCREEN", ratingScreen);
        bundle.putInt("RATING_TYPE", score != null ? score.intValue() : -1);
        npsSurveyFeedbackFragment.setArguments(bundle);
        npsSurveyFeedbackFragment.show(getSupportFragmentManager(), "NpsSurveyFeedbackFragment");
    }

    public final void showSubscriptionSurvey() {
        CurrentUserData currentUser = SessionManager.getUserProfile();
        // Only a profile whose is_guest is exactly FALSE gets the thank-you survey. A missing
        // profile, or a guest or unknown flag, gets the registration dialog instead.
        if (currentUser != null ? NullChecks.areEqual(currentUser.is_guest(), Boolean.FALSE) : false) {
            SubscriptionThankYouSurveyFragment subscriptionThankYouSurveyFragment = new SubscriptionThankYouSurveyFragment();
            subscriptionThankYouSurveyFragment.setArguments(new Bundle());
            subscriptionThankYouSurveyFragment.show(getSupportFragmentManager(), "SubscriptionThankYouSurveyFragment");
        } else {
            new SubscriptionRegistrationDialogFragment().show(getSupportFragmentManager(), Reflection.getOrCreateKotlinClass(SubscriptionRegistrationDialogFragment.class).getQualifiedName());
        }
    }

    public final void startSupportActivity() {
        startActivity(new Intent(getApplicationContext(), (Class<?>) SupportActivity.class));
    }

    public final void openSecondaryScreen() {
        Intent intent = new Intent(this, (Class<?>) FragmentHolderActivity.class);
        intent.putExtra("type", 7);
        startActivity(intent);
    }

    public final void openYoutube(String externalUrl) {
        NullChecks.checkNotNullParameter(externalUrl, "externalUrl");
        Intent intent = new Intent(this, (Class<?>) YoutubeActivity.class);
        intent.putExtra("externalUrl", externalUrl);
        startActivity(intent);
    }

    public final void replaceFragment(InjectedBaseFragment fragment, String tag, FragmentAnimation animation) {
        // Skips the whole transaction when tag equals the current one, so repeated calls do not
        // stack the same screen twice.
        if (NullChecks.areEqual(currentFragmentTag, tag)) {
            return;
        }
        currentFragmentTag = tag;
        androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Animation values other than the two slide kinds add no custom animations.
        switch (animation) {
            case SLIDE_BOTTOM_TOP:
                fragmentTransaction.setCustomAnimations(R.anim.push_up_in, R.anim.push_down_out, R.anim.push_up_in, R.anim.push_down_out);
                break;
            case SLIDE_LEFT_RIGHT:
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            default:
                break;
        }
        View view = this.fragmentContainer;
        if (view == null) {
            NullChecks.throwUninitialized("fragmentContainer");
            throw null;
        }
        // add keeps the earlier fragment under the new one rather than removing it, and
        // addToBackStack lets a back press pop it. commitAllowingStateLoss lets the commit run
        // even after the activity state was saved, but then the change may not be restored.
        fragmentTransaction.add(view.getId(), fragment, tag);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Each of these getters returns the view model stored in onCreate and throws if called before
     * onCreate has run.
     */
    public final FeedbackViewModel getDeepNavigationVM() {
        FeedbackViewModel feedbackViewModel = this.deepNavigationVM;
        if (feedbackViewModel != null) {
            return feedbackViewModel;
        }
        NullChecks.throwUninitialized("deepNavigationVM");
        throw null;
    }

    public final BabyBuddyProfileViewModel getFamilyGameVM() {
        BabyBuddyProfileViewModel babyBuddyProfileViewModel = this.familyGameVM;
        if (babyBuddyProfileViewModel != null) {
            return babyBuddyProfileViewModel;
        }
        NullChecks.throwUninitialized("familyGameVM");
        throw null;
    }

    public final GameViewModel getGameVM() {
        GameViewModel gameViewModel = this.gameVM;
        if (gameViewModel != null) {
            return gameViewModel;
        }
        NullChecks.throwUninitialized("gameVM");
        throw null;
    }

    public final NameSignViewModel getNameSignVM() {
        NameSignViewModel nameSignViewModel = this.nameSignVM;
        if (nameSignViewModel != null) {
            return nameSignViewModel;
        }
        NullChecks.throwUninitialized("nameSignVM");
        throw null;
    }

    public final CheckoutFormViewModel getSubDetailsVM() {
        CheckoutFormViewModel checkoutFormViewModel = this.subDetailsVM;
        if (checkoutFormViewModel != null) {
            return checkoutFormViewModel;
        }
        NullChecks.throwUninitialized("subDetailsVM");
        throw null;
    }

    public final void handleActionAds(ActionAds ads) {
        // Values other than the three handled ones cause no navigation.
        switch (ads) {
            case BABY_BUDDIES: {
                CurrentUserData currentUser = SessionManager.getUserProfile();
                if (currentUser != null && NullChecks.areEqual(currentUser.is_guest(), Boolean.TRUE)) {
                    // A guest goes to login with source 2. Mask 6 leaves the launcher null, so the
                    // result returns under code 100.
                    startLoginActivity$default(this, 2, null, 6);
                } else {
                    CurrentUserData currentUser2 = SessionManager.getUserProfile();
                    // A signed-in user without baby buddies is sent to create a profile. A user
                    // who already has one, or a missing user, gets no navigation.
                    if (currentUser2 != null && !NullChecks.areEqual(currentUser2.getHas_baby_buddies(), Boolean.TRUE)) {
                        openEditProfile("new");
                    }
                }
                break;
            }
            case TRIAL_PACK:
                openTrialPackConfigurator(this);
                break;
            case CONFIGURATOR:
                openShopifyConfigurator();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Clearing the tag lets replaceFragment show the same screen again after it was popped.
        // The loading indicator is hidden before the back action runs.
        currentFragmentTag = null;
        showLoading(false);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextInitializer.initialize(getApplicationContext());
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        NullChecks.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
        this.firebaseAnalytics = firebaseAnalytics;
        CurrentUserData userData = SessionManager.getUserProfile();
        // The analytics user id is set only when a profile with a non-null id exists. The profile
        // is then read again to get that id.
        if ((userData != null ? userData.getId() : null) != null) {
            FirebaseAnalytics firebaseAnalytics2 = this.firebaseAnalytics;
            if (firebaseAnalytics2 == null) {
                NullChecks.throwUninitialized("firebaseAnalytics");
                throw null;
            }
            CurrentUserData userData2 = SessionManager.getUserProfile();
            Integer userId = userData2 != null ? userData2.getId() : null;
            String num = userId != null ? userId.toString() : null;
            // Reports the current user id to analytics.
            firebaseAnalytics2.setUserId(num);
        }
        this.notificationReceiver = new AppBroadcastReceiver(3, this);
        // Each view model comes from a provider scoped to this activity. Fragments asking this
        // activity's provider get the same instances, and the instances outlive configuration
        // changes.
        this.gameVM = new ViewModelProvider(this).get(GameViewModel.class);
        this.filterVM = new ViewModelProvider(this).get(FilterState.class);
        this.nameSignVM = new ViewModelProvider(this).get(NameSignViewModel.class);
        this.subDetailsVM = new ViewModelProvider(this).get(CheckoutFormViewModel.class);
        this.deepNavigationVM = new ViewModelProvider(this).get(FeedbackViewModel.class);
        this.matchVM = new ViewModelProvider(this).get(MatchViewModel.class);
        this.familyGameVM = new ViewModelProvider(this).get(BabyBuddyProfileViewModel.class);
    }

    @Override
    public final void onPause() {
        super.onPause();
        LocalBroadcastHub manager = LocalBroadcastHub.getInstance(getApplicationContext());
        // Requires onCreate to have run, because a null receiver throws at the end of this method.
        AppBroadcastReceiver appBroadcastReceiver = this.notificationReceiver;
        if (appBroadcastReceiver != null) {
            // Unregisters the notification receiver from every action it was listening to.
            HashMap map = (HashMap) manager.receivers;
            // The receivers map is the lock, the same one onResume takes when registering, so both
            // maps change together under it.
            synchronized (map) {
                ArrayList arrayList = (ArrayList) ((HashMap) manager.receivers).remove(appBroadcastReceiver);
                if (arrayList != null) {
                    // Walks backwards so that removing entries by index does not shift ones still
                    // to be visited. Each record is also marked dead.
                    for (int size = arrayList.size() - 1; size >= 0; size--) {
                        ReceiverRecord record = (ReceiverRecord) arrayList.get(size);
                        record.dead = true;
                        for (int i = 0; i < record.filter.countActions(); i++) {
                            String action = record.filter.getAction(i);
                            ArrayList arrayList2 = (ArrayList) ((HashMap) manager.actions).get(action);
                            if (arrayList2 != null) {
                                for (int size2 = arrayList2.size() - 1; size2 >= 0; size2--) {
                                    ReceiverRecord record2 = (ReceiverRecord) arrayList2.get(size2);
                                    if (record2.receiver == appBroadcastReceiver) {
                                        record2.dead = true;
                                        arrayList2.remove(size2);
                                    }
                                }
                                // An action with no receivers left is removed from the map, so the
                                // map keeps no empty list for it.
                                if (arrayList2.size() <= 0) {
                                    ((HashMap) manager.actions).remove(action);
                                }
                            }
                        }
                    }
                }
            }
            return;
        }
        NullChecks.throwUninitialized("notificationBroadcastNotification");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastHub manager = LocalBroadcastHub.getInstance(getApplicationContext());
        AppBroadcastReceiver appBroadcastReceiver = this.notificationReceiver;
        if (appBroadcastReceiver != null) {
            // Registers one record for this single action, adding it both under the receiver and
            // under the action. onPause takes apart that same state.
            IntentFilter intentFilter = new IntentFilter("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_EVENT");
            HashMap map = (HashMap) manager.receivers;
            synchronized (map) {
                ReceiverRecord record = new ReceiverRecord(intentFilter, appBroadcastReceiver);
                ArrayList arrayList = (ArrayList) ((HashMap) manager.receivers).get(appBroadcastReceiver);
                if (arrayList == null) {
                    arrayList = new ArrayList(1);
                    ((HashMap) manager.receivers).put(appBroadcastReceiver, arrayList);
                }
                arrayList.add(record);
                for (int i = 0; i < intentFilter.countActions(); i++) {
                    String action = intentFilter.getAction(i);
                    ArrayList arrayList2 = (ArrayList) ((HashMap) manager.actions).get(action);
                    if (arrayList2 == null) {
                        arrayList2 = new ArrayList(1);
                        ((HashMap) manager.actions).put(action, arrayList2);
                    }
                    arrayList2.add(record);
                }
            }
            FilterState filterState = this.filterVM;
            if (filterState == null) {
                NullChecks.throwUninitialized("filterVM");
                throw null;
            }
            // After registering, posts a fresh refresh event to the filter state and a -1 to the
            // game view model's error holder.
            filterState.refreshEvent.updateValue(new OneShot(Boolean.TRUE));
            getGameVM().error.updateValue(new OneShot(-1));
            return;
        }
        NullChecks.throwUninitialized("notificationBroadcastNotification");
        throw null;
    }

    public final void restartApp() {
        // Starts the app's launch activity as a new task that replaces the old one, then ends the
        // process with exit code 0.
        Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(Intent.makeRestartActivityTask(launchIntentForPackage != null ? launchIntentForPackage.getComponent() : null));
        Runtime.getRuntime().exit(0);
    }

    public final void setFragmentContainer(View fragmentContainer) {
        NullChecks.checkNotNullParameter(fragmentContainer, "fragmentContainer");
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public final void onDone() {
        // Clears the busy flag so the next showLoadingDialog call shows a dialog again.
        isBusy = false;
    }

    /**
     * All three views are required to be non-null. Until this runs, showLoading changes nothing
     * and replaceFragment throws.
     */
    public final void bindViews(View fragmentContainer, View progressView, View flowerIcon) {
        NullChecks.checkNotNullParameter(fragmentContainer, "fragmentContainer");
        NullChecks.checkNotNullParameter(progressView, "progressView");
        NullChecks.checkNotNullParameter(flowerIcon, "flowerIcon");
        this.progressView = progressView;
        this.flowerIcon = flowerIcon;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Parameters land under other keys: free under type, paid under subTitle and button under
     * hint, with header as title and text as text. Results return with code 1999.
     */
    public final void openDescriptionScreen(String header, int free, String paid, String button, String text) {
        Intent intent = new Intent(this, (Class<?>) BBAdditionalActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", header);
        bundle.putString("subTitle", paid);
        bundle.putString("hint", button);
        bundle.putInt("type", free);
        bundle.putString("text", text);
        intent.putExtra("info", bundle);
        intent.putExtra("screenType", "description");
        startActivityForResult(intent, 1999);
    }

    public final void openBestChat(Integer id, String avatar, Integer matchId, String name, boolean blocked) {
        NullChecks.checkNotNullParameter(name, "name");
        // Does nothing unless both id and matchId are set. A null avatar is sent as an empty
        // string, and the chat result returns with code 3019.
        if (id != null && matchId != null) {
            Bundle bundle = new Bundle();
            if (avatar == null) {
                avatar = "";
            }
            bundle.putString("icon", avatar);
            bundle.putString("name", name);
            bundle.putInt("id", id.intValue());
            bundle.putInt("matchId", matchId.intValue());
            bundle.putBoolean("blocked", blocked);
            Intent intent = new Intent(this, (Class<?>) BestChatActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 3019);
        }
    }

    public final void openShopifyConfigurator() {
        Intent intent = new Intent(this, (Class<?>) ShopifyConfiguratorActivity.class);
        // Sends the same country payload as openTrialPackConfigurator, with only the country code
        // filled, but uses request code 4000.
        intent.putExtra("PickCountryActivityData", new AvailableCountryResponse(null, null, LocaleTags.getCountryCode(this)));
        startActivityForResult(intent, 4000);
    }

    /**
     * from is sent as status; handleActionAds passes new. Request code 114 makes an OK result
     * reload the family game.
     */
    public final void openEditProfile(String from) {
        Intent intent = new Intent(this, (Class<?>) EditProfileActivity.class);
        intent.putExtra("status", from);
        startActivityForResult(intent, 114);
    }

    public final void openUrl(String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public final void openFilterScreen(ArrayList filterValues) {
        NullChecks.checkNotNullParameter(filterValues, "filterValues");
        Intent intent = new Intent(this, (Class<?>) FragmentHolderActivity.class);
        intent.putExtra("type", 1);
        ArrayList<String> arrayList = new ArrayList<>();
        Iterator it = filterValues.iterator();
        while (it.hasNext()) {
            // Each number becomes the text of its double value, so 3 becomes 3.0 and 2.5 stays
            // 2.5. The list must hold only Number values.
            arrayList.add(String.valueOf(((Number) it.next()).doubleValue()));
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("filterValues", arrayList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public final void openGameBase(int id) {
        Intent intent = new Intent(this, (Class<?>) GameBaseActivity.class);
        // id is sent as position, and results return under code 3009.
        intent.putExtra("position", id);
        startActivityForResult(intent, 3009);
    }

    public final void navigateHome(Integer navigationId) {
        Intent intent = new Intent(this, (Class<?>) HomeActivity.class);
        // These clear the activities above an existing HomeActivity and reuse it. navigationId
        // must not be null, since intValue is called on it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("navigationId", navigationId.intValue());
        startActivity(intent);
    }
}

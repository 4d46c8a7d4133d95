/*
 * Turns a link string into a DeepLinkType using ordered, case-sensitive substring checks, then
 * opens the matching screen on the given activity. A link is classified only when
 * forceInternalRoute is set or it contains the app scheme; otherwise it becomes Unknown. The first
 * matching check wins, so a link containing both "profile" and "article" routes to Profile. Every
 * branch that returns normally ends with the same PreferenceStore call for pending_deep_link.
 */
package com.belretec.messenger.support;

import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.FragmentHolderActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ShopifyConfiguratorTrialPackActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.DeepLinkType;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.DeepLinkTypeKt;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall.TrackingScreen;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeepLinkRouter implements ContentWallActionListener {
    /**
     * A substring may match anywhere in the link, including in its host or query.
     */
    @Override
    public final void route(BaseNavigationActivity baseActivity, String link, String source, boolean forceInternalRoute) {
        DeepLinkType type;
        // A link that lacks the scheme and is not forced skips every check below.
        if ((forceInternalRoute) || StringsKt.contains(link, "nurseryapp://", false)) {
            // The first fragment found in the link decides the deep link type
            resolve:
            {
                // Subscription keywords are tested first, so they override all later keywords.
                String[] subscriptionStringsToCheck = {"?view=orders", "sub-overview"};
                for (String v : subscriptionStringsToCheck) {
                    if (!StringsKt.contains(link, v, false)) {
                        continue;
                    }
                    type = DeepLinkType.Subscription.INSTANCE;
                    break resolve;
                }
                // The configurator type carries the result of LinkParser.parse for the whole link.
                if (StringsKt.contains(link, "sub-configurator", false)) {
                    type = new DeepLinkType.SubscriptionConfigurator(LinkParser.parse(link));
                } else {
                    // Profile precedes the referral checks. Any link containing "profile" anywhere
                    // resolves here.
                    String[] vList = {"account?view=profile", "profile"};
                    for (String v : vList) {
                        if (!StringsKt.contains(link, v, false)) {
                            continue;
                        }
                        else
                        {
                            type = DeepLinkType.Profile.INSTANCE;
                            break resolve;
                        }
                    }
                    // These longer localized paths must be tested before the bare ones below. For
                    // example, "/pages/freunde-einladen" also contains "/freunde-einladen" and
                    // would otherwise become FriendReferralInfo.
                    String[] staticList = {
                            "/pages/freunde-einladen",
                            "/pages/parrainage",
                            "/pages/vrienden-uitnodigen",
                            "/cuenta/invita-amigos",
                            "/pages/invita-amici",
                    };
                    for (String v : staticList) {
                        if (!StringsKt.contains(link, v, false)) {
                            continue;
                        }
                        type = DeepLinkType.FriendReferral.INSTANCE;
                        break resolve;
                    }
                    // FriendReferralInfo is routed to the same startFriendReferral call as
                    // FriendReferral.
                    vList = new String[]{"/freunde-einladen", "/parrainage", "/vrienden-uitnodigen", "/invita-amigos", "/invita-amici", "friend-referral"};
                    for (String v : vList) {
                        if (!StringsKt.contains(link, v, false)) {
                            continue;
                        }
                        type = DeepLinkType.FriendReferralInfo.INSTANCE;
                        break resolve;
                    }
                    // Localized trial-pack paths; the TrialPack type keeps the parsed link.
                    String[] trialPackStrings = {
                            "/testpaket",
                            "/kitdessai",
                            "/testpakket",
                            "/paquete-de-prueba",
                            "/pacchetto-prova",
                            "trial-pack"
                    };
                    for (String v : trialPackStrings) {
                        if (!StringsKt.contains(link, v, false)) {
                            continue;
                        }
                        type = new DeepLinkType.TrialPack(LinkParser.parse(link));
                        break resolve;
                    }
                    vList = new String[]{
                            "rewards-1",
                            "rewards-acfbf9",
                            "loyalty-europa"
                    };
                    for (String v : vList) {
                        if (!StringsKt.contains(link, v, false)) {
                            continue;
                        }
                        type = DeepLinkType.Rewards.INSTANCE;
                        break resolve;
                    }
                    // From here a single chain runs, so "article" is tested before "namesign",
                    // "partnerdeals" and the rest.
                    if (StringsKt.contains(link, "baby-buddies", false)) {
                        type = DeepLinkType.BabyBuddies.INSTANCE;
                    }
                    else if (StringsKt.contains(link, "content-wall", false)) {
                        type = DeepLinkType.ContentWall.INSTANCE;
                    }
                    else if (StringsKt.contains(link, "namefinder", false)) {
                        type = DeepLinkType.NameFinder.INSTANCE;
                    }
                    else if (StringsKt.contains(link, "article", false)) {
                        type = DeepLinkType.Article.INSTANCE;
                    }
                    else if (StringsKt.contains(link, "namesign", false)) {
                        type = DeepLinkType.NameSign.INSTANCE;
                    }
                    else {
                        String[] partnerDealsStrings = new String[]{"partnerdeals", "partner-deals"};
                        for (String v : partnerDealsStrings) {
                            if (!StringsKt.contains(link, v, false)) {
                                continue;
                            }
                            type = DeepLinkType.PartnerDeals.INSTANCE;
                            break resolve;
                        }
                        // For example, ".../photosteps/album/42" yields album_id "42", while
                        // ".../photosteps" yields a null map.
                        if (StringsKt.contains(link, "photosteps", false)) {
                            // An album_id map is built only when the link contains "album"; its
                            // value is the text after the last "/" of the whole link.
                            type = new DeepLinkType.PhotoSteps(StringsKt.contains(link, "album", false) ? MapsKt.mapOf(new Pair("album_id", StringsKt.substringAfterLast(link, "/", link))) : null);
                        }
                        else if (StringsKt.contains(link, "storefinder", false)) {
                            type = DeepLinkType.StoreFinder.INSTANCE;
                        }
                        else {
                            // The feedback path must be tested before plain "innovationclub",
                            // which it contains.
                            if (StringsKt.contains(link, "innovationclub/feedback", false)) {
                                type = new DeepLinkType.InnovationClub(InnovationClubScreens.FEEDBACK);
                            }
                            else if (StringsKt.contains(link, "innovationclub", false)) {
                                type = new DeepLinkType.InnovationClub(null);
                            }
                            else {
                                type = DeepLinkType.Unknown.INSTANCE;
                            }
                        }
                    }
                }
            }
        }
        else {
            type = DeepLinkType.Unknown.INSTANCE;
        }
        // Shared by the Profile and ContentWall branches; it stays null unless the activity is a
        // HomeActivity, so those links do nothing elsewhere.
        HomeActivity homeActivity = null;
        if (Intrinsics.areEqual(type, DeepLinkType.Subscription.INSTANCE)) {
            // Subscriptions can only be opened from a HomeActivity; elsewhere this type has no
            // effect.
            HomeActivity activity = baseActivity instanceof HomeActivity ? ((HomeActivity)baseActivity) : null;
            if (activity != null) {
                activity.openSubscriptions();
            }
        }
        else if (type instanceof DeepLinkType.SubscriptionConfigurator) {
            DeepLinkTypeKt.getCode(type);
            baseActivity.openShopifyConfigurator();
        }
        else if (Intrinsics.areEqual(type, DeepLinkType.Profile.INSTANCE)) {
            if (baseActivity instanceof HomeActivity) {
                homeActivity = (HomeActivity)baseActivity;
            }

            if (homeActivity != null) {
                ((BottomNavigationView)homeActivity.binding.expandButton).setSelectedItemId(R.id.account_screen);
            }
        }
        else if (Intrinsics.areEqual(type, DeepLinkType.FriendReferral.INSTANCE)) {
            BaseNavigationActivity.startFriendReferral(baseActivity);
        }
        else if (Intrinsics.areEqual(type, DeepLinkType.FriendReferralInfo.INSTANCE)) {
            BaseNavigationActivity.startFriendReferral(baseActivity);
        }
        else if (type instanceof DeepLinkType.TrialPack) {
            DeepLinkTypeKt.getCode(type);
            DeepLinkTypeKt.hasBirthDate(type);
            // The result returns to baseActivity under request code 1992. The country comes from
            // LocaleTags for this activity.
            Intent trialPackIntent = new Intent(baseActivity, ShopifyConfiguratorTrialPackActivity.class);
            trialPackIntent.putExtra("PickCountryActivityData", new AvailableCountryResponse(null, null, LocaleTags.getCountryCode(baseActivity)));
            baseActivity.startActivityForResult(trialPackIntent, 1992);
        }
        else if (Intrinsics.areEqual(type, DeepLinkType.Rewards.INSTANCE)) {
            Intent rewardsIntent = new Intent(baseActivity, FragmentHolderActivity.class);
            rewardsIntent.putExtra("type", 15);
            baseActivity.startActivity(rewardsIntent);
        }
        else if (Intrinsics.areEqual(type, DeepLinkType.BabyBuddies.INSTANCE)) {
            baseActivity.startModularScreen(BabyBuddiesScreen.INSTANCE, null);
        }
        else if (Intrinsics.areEqual(type, DeepLinkType.ContentWall.INSTANCE)) {
            if (baseActivity instanceof HomeActivity) {
                homeActivity = (HomeActivity)baseActivity;
            }

            if (homeActivity != null) {
                ((BottomNavigationView)homeActivity.binding.expandButton).setSelectedItemId(R.id.home_screen);
            }
        }
        else if (Intrinsics.areEqual(type, DeepLinkType.NameFinder.INSTANCE)) {
            baseActivity.startModularScreen(DefaultScheme.INSTANCE, null);
        }
        else if (Intrinsics.areEqual(type, DeepLinkType.Article.INSTANCE)) {
            // Article id: last path segment of the link, without its query
            String lastSegment = CollectionsKt.lastOrNull(StringsKt.split(link, new String[]{"/"}, false, 0));
            String articleId = CollectionsKt.firstOrNull(StringsKt.split(lastSegment == null ? "" : lastSegment, new String[]{"?"}, false, 0));
            ScreenNameItem articleScreen = new ScreenNameItem(articleId == null ? "" : articleId, TrackingScreen.DEEPLINK.getScreenName());
            baseActivity.startModularScreen(articleScreen, null);
        }
        else if (Intrinsics.areEqual(type, DeepLinkType.Unknown.INSTANCE)) {
            // An empty link is dropped silently; any other link opens in a web view tagged with
            // source.
            if (link.length() > 0) {
                BaseNavigationActivity.startWebViewActivity$default(baseActivity, link, source, 6);
            }
        }
        else if (Intrinsics.areEqual(type, DeepLinkType.NameSign.INSTANCE)) {
            baseActivity.startModularScreen(EmptyPayload.INSTANCE, null);
        }
        else if (Intrinsics.areEqual(type, DeepLinkType.PartnerDeals.INSTANCE)) {
            baseActivity.startModularScreen(PartnerDealsScreen.INSTANCE, null);
        }
        else if (type instanceof DeepLinkType.PhotoSteps) {
            baseActivity.startModularScreen(new PhotoStepsScreen(DeepLinkTypeKt.getAlbumId(type)), null);
        }
        else if (Intrinsics.areEqual(type, DeepLinkType.StoreFinder.INSTANCE)) {
            baseActivity.startModularScreen(StoreFinderScreen.INSTANCE, null);
        }
        else if (type instanceof DeepLinkType.InnovationClub) {
            baseActivity.startModularScreen(new InnovationClubScreen(((DeepLinkType.InnovationClub)type).getScreen()), null);
        }
        else {
            // Every type the classification above can assign has a branch, so this throw is
            // reached only if the two chains fall out of step. It also skips the preference call
            // below.
            throw new NoWhenBranchMatchedException();
        }
        // Runs even when the branch did nothing, such as Profile outside a HomeActivity.
        PreferenceStore.INSTANCE.putPref("", "pending_deep_link");
    }
}

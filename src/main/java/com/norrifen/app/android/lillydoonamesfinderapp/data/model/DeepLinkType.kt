/*
 * Models each deep link target as a sealed hierarchy. Most targets are parameterless singletons.
 * TrialPack, PhotoSteps and SubscriptionConfigurator carry a nullable string map that the
 * extension accessors read. InnovationClub carries a screen instead.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import com.belretec.messenger.support.InnovationClubScreens

sealed class DeepLinkType(val params: Map<String, String>?) {
    object StoreFinder : DeepLinkType(null)
    object BabyBuddies : DeepLinkType(null)
    object Article : DeepLinkType(null)
    object ContentWall : DeepLinkType(null)
    object NameSign : DeepLinkType(null)
    object Profile : DeepLinkType(null)
    object PartnerDeals : DeepLinkType(null)
    object NameFinder : DeepLinkType(null)
    object Rewards : DeepLinkType(null)
    object Subscription : DeepLinkType(null)
    object FriendReferral : DeepLinkType(null)
    object FriendReferralInfo : DeepLinkType(null)

    class TrialPack(params: Map<String, String>?) : DeepLinkType(params)
    class PhotoSteps(params: Map<String, String>?): DeepLinkType(params)
    class SubscriptionConfigurator(params: Map<String, String>?) : DeepLinkType(params)
    /**
     * Passes null as params, so albumId and code always return null for this target and
     * hasBirthDate returns false.
     */
    class InnovationClub(val screen: InnovationClubScreens?) : DeepLinkType(null)
    object Unknown : DeepLinkType(null)
}

package com.belretec.messenger.support

/**
 * Written for the build: the class was missing. The screen of the Innovation Club that a deep link
 * or a push notification opens (DeepLinkType.InnovationClub, PushNotificationType.InnovationClub);
 * a null screen opens the club's list. Its callers name only the feedback screen
 * (DeepLinkRouter: "innovationclub/feedback").
 */
enum class InnovationClubScreens {
    FEEDBACK
}

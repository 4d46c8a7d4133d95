/*
 * Serves several unrelated interfaces from one class, with the integer variant picking some of the
 * behaviour. Time conversion is the identity, and create() hands out a new SHA-256 digest wrapper
 * on each call. The track methods turn content-wall taps and banner impressions into analytics
 * events: each fills the map returned by EventTracker.getUserParams() and passes it to
 * EventTracker.trackEvent with an event name and a fixed second string. selectVersion chooses
 * between a local and a remote version number, using a remote-first rule for variant 5 and a
 * highest-wins rule otherwise; variant 4 only changes toString.
 */
package com.belretec.messenger.support;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;

public final class ContentWallTracker implements DigestSupplier, TimeConverter, ContentWallTrackingListener, VersionPolicy {
    public final int variant;

    public ContentWallTracker(int variant) {
        this.variant = variant;
    }

    @Override
    public final long convert(long time) {
        return time;
    }

    @Override
    public final Object create() {
        try {
            // Java platforms are required to provide SHA-256, so this catch only rethrows the
            // checked exception as an unchecked one.
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void trackBookmark(String contentId, String screenName, String context, String isWithinArticle, String videoId, String videoContext, String identifier) {
        LinkedHashMap userParams = EventTracker.getUserParams();
        userParams.put("content_id", contentId);
        userParams.put("content_type", screenName);
        // A null context is stored as an empty string, whereas null video fields leave their keys
        // out of the map.
        userParams.put("context", context == null ? "" : context);
        userParams.put("is_within_article", isWithinArticle);
        userParams.put("identifier", identifier);
        if (videoId != null) {
            userParams.put("video_id", videoId);
        }
        if (videoContext != null) {
            userParams.put("video_context", videoContext);
        }
        EventTracker.trackEvent("cw_did_tap_bookmark", "kzozk4", userParams);
    }

    @Override
    public final void trackContentTap(String contentId, String screenName, String isWithinArticle, String context, String coopBannerId, String coopBannerContext, String videoId, String videoContext, String identifier) {
        LinkedHashMap userParams = EventTracker.getUserParams();
        // Here content_id, context and coop_banner_id are omitted when null, while the banner
        // context and both video fields are always sent, with null written as an empty string.
        if (contentId != null) {
            userParams.put("content_id", contentId);
        }
        userParams.put("content_type", screenName);
        userParams.put("is_within_article", isWithinArticle);
        if (context != null) {
            userParams.put("context", context);
        }
        if (coopBannerId != null) {
            userParams.put("coop_banner_id", coopBannerId);
        }
        if (coopBannerContext == null) {
            coopBannerContext = "";
        }
        userParams.put("coop_banner_context", coopBannerContext);
        userParams.put("video_id", videoId != null ? videoId : "");
        userParams.put("video_context", videoContext != null ? videoContext : "");
        userParams.put("identifier", identifier);
        EventTracker.trackEvent("cw_did_tap_content", "5vj42o", userParams);
    }

    public final void trackCoopBannerImpression(String coopBannerId, String coopBannerContext, String isWithinArticle, String screenName, String context, String contentId) {
        LinkedHashMap userParams = EventTracker.getUserParams();
        // The banner id and context are sent exactly as passed, null included, while context and
        // content_id are left out when null.
        userParams.put("coop_banner_id", coopBannerId);
        userParams.put("coop_banner_context", coopBannerContext);
        userParams.put("is_within_article", isWithinArticle);
        userParams.put("content_type", screenName);
        if (context != null) {
            userParams.put("context", context);
        }
        if (contentId != null) {
            userParams.put("content_id", contentId);
        }
        EventTracker.trackEvent("cw_ad_impression", "b80921", userParams);
    }

    /**
     * Same keys and null handling as trackBookmark, but the second and third parameters are
     * context then screenName, the reverse of trackBookmark's order.
     */
    @Override
    public final void trackUnbookmark(String contentId, String context, String screenName, String isWithinArticle, String videoId, String videoContext, String identifier) {
        LinkedHashMap userParams = EventTracker.getUserParams();
        userParams.put("content_id", contentId);
        userParams.put("context", context == null ? "" : context);
        userParams.put("content_type", screenName);
        userParams.put("is_within_article", isWithinArticle);
        userParams.put("identifier", identifier);
        if (videoId != null) {
            userParams.put("video_id", videoId);
        }
        if (videoContext != null) {
            userParams.put("video_context", videoContext);
        }
        EventTracker.trackEvent("cw_did_tap_unbookmark", "tbsljv", userParams);
    }

    @Override
    public final AvailabilityResult selectVersion(Context context, String name, AvailabilityChecker availabilityChecker) {
        switch (this.variant) {
            case 5: {
                AvailabilityResult availabilityResult = new AvailabilityResult();
                // Remote-first: the remote lookup is called with true, and the local version is
                // read only when the remote one is 0, so a non-zero remote leaves localVersion at
                // its default. If both are 0, no selection is assigned here.
                if ((availabilityResult.remoteVersion = availabilityChecker.getRemoteVersion(context, name, true)) != 0) {
                    availabilityResult.selection = 1;
                } else if ((availabilityResult.localVersion = availabilityChecker.getLocalVersion(context, name)) != 0) {
                    availabilityResult.selection = -1;
                }
                return availabilityResult;
            }
            default: {
                // pick whichever of the local and remote versions is higher
                AvailabilityResult availabilityResult2 = new AvailabilityResult();
                int localVersion = availabilityChecker.getLocalVersion(context, name);
                availabilityResult2.localVersion = localVersion;
                // The flag passed to the remote lookup is true only when the local version is 0.
                int remoteVersion = localVersion != 0 ? availabilityChecker.getRemoteVersion(context, name, false) : availabilityChecker.getRemoteVersion(context, name, true);
                availabilityResult2.remoteVersion = remoteVersion;
                if (availabilityResult2.localVersion == 0 && remoteVersion == 0) {
                    availabilityResult2.selection = 0;
                } else if (localVersion >= remoteVersion) {
                    availabilityResult2.selection = -1;
                } else {
                    availabilityResult2.selection = 1;
                }
                return availabilityResult2;
            }
        }
    }

    @Override
    public final String toString() {
        // Variant 4 prints as NULL_VALUE; any other variant uses Object's default text.
        switch (this.variant) {
            case 4:
                return "NULL_VALUE";
            default:
                return super.toString();
        }
    }
}

package com.belretec.messenger.support;

/**
 * Written for the build: the content wall's tracking calls (bookmark, unbookmark, tap on
 * content) that ContentWallTracker sends on and the content-wall screens implement; only the members
 * ContentWallTracker overrides.
 */
public interface ContentWallTrackingListener {
    void trackBookmark(String contentId, String screenName, String context, String isWithinArticle, String videoId, String videoContext, String identifier);

    void trackContentTap(String contentId, String screenName, String isWithinArticle, String context, String coopBannerId, String coopBannerContext, String videoId, String videoContext, String identifier);

    void trackUnbookmark(String contentId, String context, String screenName, String isWithinArticle, String videoId, String videoContext, String identifier);
}

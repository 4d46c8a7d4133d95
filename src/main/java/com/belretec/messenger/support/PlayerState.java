/*
 * Seven player states; their ordinals run from UNKNOWN (0) to VIDEO_CUED (6).
 */
package com.belretec.messenger.support;

public enum PlayerState {
    UNKNOWN,
    UNSTARTED,
    ENDED,
    PLAYING,
    PAUSED,
    BUFFERING,
    VIDEO_CUED
}

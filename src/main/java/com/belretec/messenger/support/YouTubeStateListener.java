/*
 * Records YouTube player callbacks into public fields that other code reads: the current second,
 * the latest video id, whether the video is playing, and the last error kept. The fields change
 * only as these callbacks fire.
 */
package com.belretec.messenger.support;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import kotlin.jvm.internal.Intrinsics;

public final class YouTubeStateListener extends AbstractYouTubePlayerListener {
    public String videoId;
    public boolean ready;
    public float currentTime;
    public boolean playing;
    public PlayerError error;

    @Override
    public final void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        this.currentTime = second;
    }

    @Override
    public final void onError(YouTubePlayer youTubePlayer, PlayerError error) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(error, "error");
        // Only the HTML5 player error is kept; other errors leave the field as it was, and nothing
        // here resets it.
        if (error == PlayerError.HTML_5_PLAYER) {
            this.error = error;
        }
    }

    @Override
    public final void onStateChange(YouTubePlayer youTubePlayer, PlayerState state) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(state, "state");
        // Only ENDED and PAUSED clear the flag and only PLAYING sets it; buffering and other
        // states keep the last value.
        switch (state) {
            case ENDED:
            case PAUSED:
                this.playing = false;
                return;
            case PLAYING:
                this.playing = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onVideoId(YouTubePlayer youTubePlayer, String text) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(text, "videoId");
        this.videoId = text;
    }
}

/*
 * Runs one of several player callbacks on a YouTubePlayerView, with the choice fixed by kind at
 * construction. Kind 0 hands the player to the init listener and throws if that listener was never
 * set. Kind 3 calls onPlay on each registered listener. Kinds 1, 2 and any other value walk the
 * listeners and only null-check the player instance for each one. The two constructors differ only
 * in that the first accepts a float it does not keep.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerCallbackRunnable implements Runnable {
    public final int kind;
    public final YouTubePlayerView view;

    /**
     * The float argument is not stored; only the view and kind are kept.
     */
    public PlayerCallbackRunnable(YouTubePlayerView youTubePlayerView, float ignoredValue, int i) {
        this.kind = i;
        this.view = youTubePlayerView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                YouTubePlayerView this$0 = this.view;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PlayerState playerState = this$0.playerState;
                IndexedLambda initListener = playerState.youTubePlayerInitListener;
                if (initListener != null) {
                    initListener.invoke(playerState.youTubePlayer);
                    return;
                } else {
                    // This call always throws, so the throw that follows is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("youTubePlayerInitListener");
                    throw null;
                }
            case 1:
                YouTubePlayerView this$02 = this.view;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                PlayerState playerState2 = this$02.playerState;
                // Each pass fetches the player and null-checks it; no method is called on the
                // listener.
                for (PlayerListener listener : playerState2.getListeners()) {
                    YouTubePlayer instance = playerState2.getInstance();
                    Intrinsics.checkNotNullParameter(instance, "youTubePlayer");
                }
                return;
            case 2:
                YouTubePlayerView this$03 = this.view;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                PlayerState playerState3 = this$03.playerState;
                for (PlayerListener listener : playerState3.getListeners()) {
                    YouTubePlayer instance = playerState3.getInstance();
                    Intrinsics.checkNotNullParameter(instance, "youTubePlayer");
                }
                return;
            case 3:
                YouTubePlayerView this$04 = this.view;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                PlayerState playerState4 = this$04.playerState;
                for (PlayerListener listener : playerState4.getListeners()) {
                    // The instance is fetched again for each listener, so every onPlay call
                    // receives the current player.
                    listener.onPlay(playerState4.getInstance());
                }
                return;
            // Any kind other than 0 to 3 lands here.
            default:
                YouTubePlayerView this$05 = this.view;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                PlayerState playerState5 = this$05.playerState;
                for (PlayerListener listener : playerState5.getListeners()) {
                    YouTubePlayer instance = playerState5.getInstance();
                    Intrinsics.checkNotNullParameter(instance, "youTubePlayer");
                }
                return;
        }
    }

    public PlayerCallbackRunnable(YouTubePlayerView youTubePlayerView, int i) {
        this.kind = i;
        this.view = youTubePlayerView;
    }
}

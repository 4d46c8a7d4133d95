/*
 * Switches a video player between inline and fullscreen display, with the behavior chosen by mode.
 * In mode 0 the host is a player view, and the helper only forwards enter and exit calls to each
 * listener in the view's list a, throwing if that list is empty. In any other mode the host is an
 * activity, and the helper does the actual work. It sets the orientation, hides or shows the
 * system bars through a window controller picked by platform level, and moves the given fullscreen
 * view into or out of the activity's content frame while toggling the inline player.
 * exitFullscreen reverses the view swap and bar hiding that enterFullscreen performs.
 */
package com.belretec.messenger.support;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.YoutubeActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class FullscreenHelper {
    /**
     * 0 treats host as a player view that fans calls out to listeners; any other value treats host
     * as an activity.
     */
    public final int mode;
    /**
     * Its actual class must match mode, because each method casts it without a check and a
     * mismatch throws ClassCastException.
     */
    public final KeyEvent.Callback host;

    public FullscreenHelper(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.host = callback;
    }

    /**
     * The second argument is not used by the activity path; in mode 0 it is passed unchanged to
     * each listener together with the view.
     */
    public final void enterFullscreen(View view, SwitchInvoker swipeToDismissOnScrollListener) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "fullscreenView");
                YouTubePlayerView player = (YouTubePlayerView) this.host;
                // Entering with no registered listener is an error rather than a no-op, so the
                // player view needs a listener before fullscreen is requested.
                if (player.a.isEmpty()) {
                    throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
                }
                for (FullscreenHelper listener : (ArrayList<FullscreenHelper>) player.a) {
                    listener.enterFullscreen(view, swipeToDismissOnScrollListener);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "fullscreenView");
                YoutubeActivity activity = (YoutubeActivity) this.host;
                // 0 is the platform's landscape orientation constant, so the activity turns to
                // landscape while in fullscreen.
                activity.setRequestedOrientation(0);
                PermissionChecker.setFullscreen(activity.getWindow(), false);
                Window window = activity.getWindow();
                View decorView = activity.getWindow().getDecorView();
                SearchFilterHolder keyboardController = new SearchFilterHolder(decorView);
                // Platform level 30 and above gets the WindowInsetsController variant, 26 to 29
                // get WindowFlagHelper, and older levels get the plain flag-based controller. The
                // switches below use impl 0 for the system UI flag path and any other value for
                // the insets controller path.
                int sdkInt = Build.VERSION.SDK_INT;
                WindowController insets;
                if (sdkInt >= 30) {
                    insets = new WindowController(window, keyboardController, 1);
                } else if (sdkInt >= 26) {
                    insets = new WindowFlagHelper(window, keyboardController, 0);
                } else {
                    insets = new WindowController(window, keyboardController, 0);
                }
                // Hide status bars, navigation bars and caption bar (type mask 7)
                switch (insets.impl) {
                    case 0:
                        // On the flag path each single bit from 1 to 256 is tested against the
                        // mask. Bit 1 (status bars) maps to the system UI fullscreen flag 4, and
                        // bit 2 (navigation bars) maps to the hide-navigation flag 2.
                        for (int type = 1; type <= 256; type <<= 1) {
                            if ((7 & type) != 0) {
                                if (type != 1) {
                                    if (type != 2) {
                                        if (type == 8) {
                                            ((KeyboardImpl) ((SearchFilterHolder) insets.handle).impl).hide();
                                        }
                                    } else {
                                        insets.setSystemUiFlag(2);
                                    }
                                } else {
                                    insets.setSystemUiFlag(4);
                                }
                            }
                        }
                        break;
                    default:
                        ((WindowInsetsController) insets.handle).hide(7);
                        break;
                }
                // Let the hidden bars reappear transiently on swipe
                switch (insets.impl) {
                    case 0:
                        // The immersive flag 2048 is cleared and the immersive-sticky flag 4096 is
                        // set, so only the sticky mode is active.
                        insets.unsetSystemUiFlag(2048);
                        insets.setSystemUiFlag(4096);
                        break;
                    default:
                        InsetsApiHelper.applyBarsBehavior((WindowInsetsController) insets.handle);
                        break;
                }
                View view2 = activity.youtubePlayer;
                // youtubePlayer and binding are late-initialized activity fields; if this runs
                // before the activity sets them, it throws UninitializedPropertyAccessException.
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("youtubePlayer");
                    throw null;
                }
                // The inline player is set to GONE and the content frame to VISIBLE before the
                // fullscreen view is placed in the frame, so only one of the two is on screen.
                view2.setVisibility(8);
                MultiLayoutBinding multiLayoutBinding = activity.binding;
                if (multiLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) multiLayoutBinding.contentView).setVisibility(0);
                MultiLayoutBinding multiLayoutBinding2 = activity.binding;
                if (multiLayoutBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) multiLayoutBinding2.contentView).addView(view);
                return;
            }
        }
    }

    /**
     * Mirrors enterFullscreen. Mode 0 forwards to each registered listener and throws when none is
     * registered. Any other mode hands orientation back to the sensor (constant 4), shows the bars
     * again and reverses the view swap.
     */
    public final void exitFullscreen() {
        switch (this.mode) {
            case 0: {
                YouTubePlayerView player = (YouTubePlayerView) this.host;
                if (player.a.isEmpty()) {
                    throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
                }
                for (FullscreenHelper listener : (ArrayList<FullscreenHelper>) player.a) {
                    listener.exitFullscreen();
                }
                return;
            }
            default: {
                YoutubeActivity activity = (YoutubeActivity) this.host;
                activity.setRequestedOrientation(4);
                PermissionChecker.setFullscreen(activity.getWindow(), true);
                Window window = activity.getWindow();
                View decorView = activity.getWindow().getDecorView();
                SearchFilterHolder keyboardController = new SearchFilterHolder(decorView);
                int sdkInt = Build.VERSION.SDK_INT;
                WindowController insets;
                if (sdkInt >= 30) {
                    insets = new WindowController(window, keyboardController, 1);
                } else if (sdkInt >= 26) {
                    insets = new WindowFlagHelper(window, keyboardController, 0);
                } else {
                    insets = new WindowController(window, keyboardController, 0);
                }
                // Show status bars, navigation bars and caption bar (type mask 7)
                switch (insets.impl) {
                    case 0:
                        for (int type = 1; type <= 256; type <<= 1) {
                            if ((7 & type) != 0) {
                                if (type != 1) {
                                    if (type != 2) {
                                        if (type == 8) {
                                            ((KeyboardImpl) ((SearchFilterHolder) insets.handle).impl).show();
                                        }
                                    } else {
                                        insets.unsetSystemUiFlag(2);
                                    }
                                } else {
                                    // Besides dropping the system UI fullscreen flag, the
                                    // window-level fullscreen flag 1024 is cleared, so the status
                                    // bar can return on this path.
                                    insets.unsetSystemUiFlag(4);
                                    insets.window.clearFlags(1024);
                                }
                            }
                        }
                        break;
                    default:
                        ((WindowInsetsController) insets.handle).show(7);
                        break;
                }
                View view = activity.youtubePlayer;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("youtubePlayer");
                    throw null;
                }
                // The inline player returns to VISIBLE and the content frame goes back to GONE.
                view.setVisibility(0);
                MultiLayoutBinding multiLayoutBinding = activity.binding;
                if (multiLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) multiLayoutBinding.contentView).setVisibility(8);
                MultiLayoutBinding multiLayoutBinding2 = activity.binding;
                if (multiLayoutBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) multiLayoutBinding2.contentView).removeAllViews();
                return;
            }
        }
    }
}

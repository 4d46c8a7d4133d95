/*
 * Gesture listener shared by two image views and selected by mode: mode 0 drives a TouchImageView
 * and mode 1 a ZoomPanImageView. Each callback acts only for the mode it serves and otherwise
 * falls back to the SimpleOnGestureListener default. Mode 0 raises the view's zoomLevel on double
 * tap and scroll, and it records scroll distances. Mode 1 tracks single-tap-up and up-event flags
 * on the view, which the view reads elsewhere.
 */
package com.belretec.messenger.support;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.videocreator.widgets.TouchImageView;
import com.norrifen.app.android.lillydoonamesfinderapp.util.uicomponents.ZoomPanImageView;
import kotlin.jvm.internal.Intrinsics;

public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int mode;

    public final View view;

    public ZoomGestureListener(View view,int i) {
        super();
        this.mode = i;
        this.view = view;
    }


    @Override
    public boolean onDoubleTap(MotionEvent e) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(e, "e");
                TouchImageView touchImageView = (TouchImageView) this.view;
                // Math.max only ever raises the level: a zoomLevel of 10 becomes 11, while 12
                // stays 12.
                touchImageView.zoomLevel = Math.max(touchImageView.zoomLevel, 11);
                return true;
            default:
                return super.onDoubleTap(e);
        }

    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(e, "e");
                int action = e.getAction();
                ZoomPanImageView zoomPanImageView = (ZoomPanImageView) this.view;
                // Action 1 is MotionEvent.ACTION_UP, which marks the end of the double tap. Any
                // double-tap event clears singleTapUp, so a double tap is never also seen as a
                // single tap.
                if (action == 1) {
                    zoomPanImageView.upReceived = true;
                }
                zoomPanImageView.singleTapUp = false;
                return false;
            default:
                return super.onDoubleTapEvent(e);
        }

    }

    @Override
    public boolean onDown(MotionEvent e) {
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(e, "e");
                // Returning true claims the down event in mode 1; the other mode keeps the default
                // result.
                return true;
            default:
                return super.onDown(e);
        }

    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent e2, float f, float f2) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(e2, "e2");
                TouchImageView touchImageView = (TouchImageView) this.view;
                // Scrolling sets a lower floor than double tap, 10 instead of 11, and stores the
                // raw distanceX and distanceY deltas of this scroll step.
                touchImageView.zoomLevel = Math.max(touchImageView.zoomLevel, 10);
                touchImageView.scrollOffset.set(f, f2);
                return true;
            default:
                return super.onScroll(motionEvent, e2, f, f2);
        }

    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(e, "e");
                ((ZoomPanImageView) this.view).singleTapUp = false;
                return false;
            default:
                return super.onSingleTapConfirmed(e);
        }

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(e, "e");
                ((ZoomPanImageView) this.view).singleTapUp = true;
                return false;
            default:
                return super.onSingleTapUp(e);
        }

    }

}

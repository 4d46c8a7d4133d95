/*
 * Drives one view transition per frame by moving progress between 0 and 1 and handing the eased
 * value to MotionState.interpolate. Each instance adds itself to the scheduler's extra list on
 * construction and takes a first step at once. When it finishes, it is added to the scheduler's
 * extraTwo list. Each step asks the host MotionLayout to redraw while work remains, which triggers
 * the next step.
 */
package com.belretec.messenger.support;

import android.graphics.Rect;
import android.view.animation.Interpolator;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.util.ArrayList;

public final class MotionTimer {

    public final TagPool tagPool = new TagPool(5);
    public final FlexLayoutHelper scheduler;
    public final MotionState state;
    public final Interpolator interpolator;
    public final int startTag;
    public final int endTag;
    public boolean repeat;
    public long lastNanos;
    public float progress;
    public float speed;
    public boolean running;
    public final int duration;
    public final Rect bounds;

    public MotionTimer(FlexLayoutHelper timers, MotionState state, int delay, int duration, int repeatMode, Interpolator interpolator, int startTag, int endTag) {
        this.running = false;
        this.bounds = new Rect();
        this.repeat = false;
        this.scheduler = timers;
        this.state = state;
        this.duration = duration;
        this.lastNanos = System.nanoTime();
        // The shared list of timers is created on first use, so the first timer on a scheduler
        // initialises it.
        ArrayList<MotionTimer> usersFrames = (ArrayList<MotionTimer>) scheduler.extra;
        if (usersFrames == null) {
            usersFrames = (ArrayList<MotionTimer>) (scheduler.extra = new ArrayList<>());
        }
        usersFrames.add(this);
        this.interpolator = interpolator;
        this.startTag = startTag;
        this.endTag = endTag;
        // Only repeatMode 3 keeps a finished forward run out of the extraTwo list.
        this.repeat = repeatMode == 3;
        // Speed is progress per millisecond. A delay of 300 gives 1/300, so a 16 ms frame adds
        // about 0.053. A delay of 0 gives Float.MAX_VALUE and finishes in one step.
        this.speed = delay == 0 ? Float.MAX_VALUE : (1f / delay);
        advance();
    }

    public final void advance() {
        if (running) {
            long now = System.nanoTime();
            long delta = now - lastNanos;
            lastNanos = now;
            float locProgress = progress;
            // Counts down while running. The nanosecond delta times 1e-6 gives milliseconds, and
            // the result is clamped at 0 below.
            progress = locProgress - (float) (delta * 1e-06) * speed;
            if (progress < 0) {
                progress = 0;
            }
            boolean tween = state.interpolate(interpolator != null ? interpolator.getInterpolation(progress) : progress, now, state.view, tagPool);

            // On reaching 0, startTag gets the finish time, endTag is cleared, and the timer is
            // always queued regardless of repeat. A tag of -1 means no tag.
            if (progress <= 0) {
                if (startTag != -1) {
                    state.view.setTag(startTag, System.nanoTime());
                }
                if (endTag != -1) {
                    state.view.setTag(endTag, null);
                }
                FlexLayoutHelper timers = this.scheduler;
                ((ArrayList) timers.extraTwo).add(this);

            }

            // Keeps redrawing while progress is above 0 or the state still reports motion.
            if (progress > 0 || tween) {
                ((MotionLayout) this.scheduler.host).invalidate();
            }
        } else {
            long now = System.nanoTime();
            long delta = now - lastNanos;
            lastNanos = now;
            progress = progress + (float) (delta * 1e-06) * speed;

            if (progress >= 1f) {
                progress = 1f;
            }
            boolean tween = state.interpolate((interpolator == null) ? progress : interpolator.getInterpolation(progress), now, state.view, tagPool);
            if (progress >= 1f) {
                if (startTag != -1) {
                    state.view.setTag(startTag, System.nanoTime());
                }
                if (endTag != -1) {
                    state.view.setTag(endTag, null);
                }
                // A repeating forward timer is not queued, so it stays active after reaching 1.
                if (!repeat) {

                    FlexLayoutHelper timers = this.scheduler;
                    ((ArrayList) timers.extraTwo).add(this);
                }
            }
            if ((progress < 1f) || tween) {

                ((MotionLayout) this.scheduler.host).invalidate();
            }
        }
    }

    /**
     * Switches to counting down, using duration as the new speed unless it is -1. Resetting
     * lastNanos stops the time before the reverse from counting against progress.
     */
    public final void reverse() {
        running = true;
        if (duration != -1) {
            this.speed = duration == 0 ? Float.MAX_VALUE : (1f / duration);

        }
        ((MotionLayout) this.scheduler.host).invalidate();
        lastNanos = System.nanoTime();
    }

}

/*
 * Runs one item's settle animation for an ItemTouchHelper. A ValueAnimator over 0..1 targets the
 * item view, feeds each frame to a ProgressUpdateListener and reports start, cancel and end back
 * here. The public constructors set the kind and store the helper, the target holder and the
 * direction. On end, the holder becomes recyclable again. Unless overridden is set, the target
 * view is then either queued in pendingViews with a follow-up action posted, or handed to the
 * callback's clearView. A static flag tracks whether an animation is running.
 */
package com.belretec.messenger.support;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ItemAnimatorListener implements Animator.AnimatorListener {
    /**
     * A single flag shared by all instances, not a count: each start sets it and each finish
     * clears it.
     */
    public static boolean isAnimating;
    public final int state;
    public final RecyclerView.ViewHolder viewHolder;
    public final float startX;
    public final float startY;
    public final float targetX;
    public final float targetY;
    /**
     * Animation progress from 0 to 1; it is forced to 1 when the animation is cancelled.
     */
    public float fraction;
    public float currentX;
    public float currentY;
    public final ValueAnimator animator;
    public int kind;
    public ItemTouchHelper helper;
    public int direction;
    public RecyclerView.ViewHolder targetHolder;
    /**
     * Set once the target view has been queued for the posted follow-up action.
     */
    public boolean pendingCleanup;
    /**
     * When set before the animation ends, onAnimationEnd skips queueing, clearing and releasing
     * the view.
     */
    public boolean overridden = false;
    /**
     * Ensures recyclability is restored only once, even if finish runs more than once.
     */
    public boolean ended = false;

    public ItemAnimatorListener(RecyclerView.ViewHolder gVar, int i, int i2, float f, float f2, float f3, float f4) {
        this.state = i2;
        this.viewHolder = gVar;
        this.startX = f;
        this.startY = f2;
        this.targetX = f3;
        this.targetY = f4;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.animator = ofFloat;
        ofFloat.addUpdateListener(new ProgressUpdateListener(0, this));
        ofFloat.setTarget(gVar.itemView);
        // Registering this listener is what routes start, cancel and end back into this object.
        ofFloat.addListener(this);
        this.fraction = 0.0f;
    }

    public final void onFinished(Animator animator) {
        switch (this.kind) {
            case 1:
                // Only the first finish restores recyclability; later calls just keep ended true
                // and clear the shared flag.
                if (!this.ended) {
                    this.viewHolder.setIsRecyclable(true);
                }
                this.ended = true;
                isAnimating = false;
                return;
            default:
                if (!this.ended) {
                    this.viewHolder.setIsRecyclable(true);
                }
                this.ended = true;
                isAnimating = false;
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                // Cancel only marks progress as complete. The animator still calls onAnimationEnd
                // afterwards, and that handler does the cleanup.
                this.fraction = 1.0f;
                return;
            default:
                this.fraction = 1.0f;
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ItemTouchHelper itemTouchHelper = this.helper;
        switch (this.kind) {
            case 0:
                // Finishing first makes the holder recyclable again before the helper queues or
                // releases its view.
                onFinished(animator);
                if (!this.overridden) {
                    ArrayList arrayList = itemTouchHelper.pendingViews;
                    RecyclerView.ViewHolder gVar = this.targetHolder;
                    View view = gVar.itemView;
                    arrayList.add(view);
                    this.pendingCleanup = true;
                    // The follow-up action is posted to the RecyclerView's queue, so it runs later
                    // rather than inside the animator callback.
                    itemTouchHelper.recyclerView.post(new ActionRunnable(itemTouchHelper, this, this.direction, 4, false));
                    View view2 = itemTouchHelper.selectedView;
                    View view3 = gVar.itemView;
                    if (view2 == view3) {
                        // If the finished item is still the helper's selected view, it is
                        // released.
                        itemTouchHelper.releaseView(view3);
                    }
                    return;
                }
                return;
            default:
                onFinished(animator);
                if (!this.overridden) {
                    int i2 = this.direction;
                    RecyclerView.ViewHolder gVar2 = this.targetHolder;
                    // A direction of 0 or below means no queued action: the callback clears the
                    // view instead. Only a positive direction queues the view and posts the
                    // action.
                    if (i2 <= 0) {
                        ((SwipeCardCallback) itemTouchHelper.callback).clearView(gVar2);
                    } else {
                        itemTouchHelper.pendingViews.add(gVar2.itemView);
                        this.pendingCleanup = true;
                        if (i2 > 0) {
                            itemTouchHelper.recyclerView.post(new ActionRunnable(itemTouchHelper, this, i2, 4, false));
                        }
                    }
                    View view4 = itemTouchHelper.selectedView;
                    View view5 = gVar2.itemView;
                    if (view4 == view5) {
                        itemTouchHelper.releaseView(view5);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.kind;
        switch (i) {
            case 0:
                isAnimating = true;
                return;
            default:
                isAnimating = true;
                return;
        }
    }

    public ItemAnimatorListener(ItemTouchHelper itemTouchHelper, RecyclerView.ViewHolder gVar, float f, float f2, float f3, float f4, RecyclerView.ViewHolder gVar2, int i) {
        // Kind 0 fixes state at 1 and keeps the holder, positions, helper, target and direction
        // given by the caller.
        this(gVar, 2, 1, f, f2, f3, f4);
        this.kind = 0;
        this.helper = itemTouchHelper;
        this.targetHolder = gVar2;
        this.direction = i;
    }

    public ItemAnimatorListener(ItemTouchHelper itemTouchHelper, RecyclerView.ViewHolder gVar, int i, int i2, float f, float f2, float f3, float f4, int i3, RecyclerView.ViewHolder gVar2) {
        // Kind 1 keeps the caller's state value instead of fixing it.
        this(gVar, i, i2, f, f2, f3, f4);
        this.kind = 1;
        this.helper = itemTouchHelper;
        this.direction = i3;
        this.targetHolder = gVar2;
    }
}

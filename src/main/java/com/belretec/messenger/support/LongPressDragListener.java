/*
 * Gesture listener that, on a long press, finds the RecyclerView item under the touch and asks an
 * ItemTouchHelper to select it. The mode picks where the movement flags come from: mode 0 uses
 * SwipeCardCallback with a fixed rule based on adapter position, and any other mode asks
 * SwipeCallback for the holder's flags. Selection happens only when the listener is enabled, the
 * flags keep a bit in bits 16 to 23 after conversion for layout direction, and the first pointer
 * of the event is the helper's active pointer.
 */
package com.belretec.messenger.support;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class LongPressDragListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Must be an ItemTouchHelper whose callback is a SwipeCardCallback in mode 0 or a
     * SwipeCallback otherwise; onLongPress casts without checks.
     */
    public final ItemDecoration handler;
    public final int mode;
    /**
     * Starts true; when false, onLongPress does nothing.
     */
    public boolean enabled;

    public LongPressDragListener(ItemDecoration handler, int mode) {
        super();
        this.mode = mode;
        this.enabled = true;
        this.handler = handler;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // Both modes return true, so the down event is always reported as handled.
        switch (this.mode) {
            case 0:
                return true;
            default:
                return true;
        }
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        ItemDecoration itemDecoration = this.handler;
        switch (this.mode) {
            case 0:
                if (this.enabled) {
                    ItemTouchHelper itemTouchHelper = (ItemTouchHelper) itemDecoration;
                    // No child under the touch, or no holder for it, ends the call without
                    // selecting.
                    View child = itemTouchHelper.findChildView(motionEvent);
                    if (child != null) {
                        RecyclerView.ViewHolder viewHolder = itemTouchHelper.recyclerView.getChildViewHolder(child);
                        if (viewHolder != null) {
                            SwipeCardCallback swipeCardCallback = (SwipeCardCallback) itemTouchHelper.callback;
                            RecyclerView recyclerView = itemTouchHelper.recyclerView;
                            swipeCardCallback.getClass();
                            // Only the item at adapter position 0 gets flags: 15 there, so i = 15
                            // | (15 << 8) = 3855; every other position gets i = 0.
                            int makeFlag = viewHolder.getAdapterPosition() == 0 ? 15 : 0;
                            int i = makeFlag | (makeFlag << 8);
                            WeakHashMap weakHashMap = ViewPropertyCache.entries;
                            // The mask keeps bits 16 to 23 of the direction-adjusted flags; the
                            // pointer test ties selection to the helper's active pointer, which
                            // also guarantees findPointerIndex below finds that pointer.
                            if (((SwipeCardCallback.getRelativeFlags(i, recyclerView.getLayoutDirection()) & 16711680) != 0) && motionEvent.getPointerId(0) == itemTouchHelper.activePointerId) {
                                int findPointerIndex = motionEvent.findPointerIndex(itemTouchHelper.activePointerId);
                                float x = motionEvent.getX(findPointerIndex);
                                float y = motionEvent.getY(findPointerIndex);
                                // Records the press point as the start and zeroes both offsets, so
                                // they start from this point.
                                itemTouchHelper.initialTouchX = x;
                                itemTouchHelper.initialTouchY = y;
                                itemTouchHelper.dy = 0.0f;
                                itemTouchHelper.dx = 0.0f;
                                ((SwipeCardCallback) itemTouchHelper.callback).getClass();
                                itemTouchHelper.select(viewHolder, 2);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                if (this.enabled) {
                    ItemTouchHelper itemTouchHelper2 = (ItemTouchHelper) itemDecoration;
                    View child2 = itemTouchHelper2.findChildView(motionEvent);
                    if (child2 != null) {
                        RecyclerView.ViewHolder viewHolder2 = itemTouchHelper2.recyclerView.getChildViewHolder(child2);
                        if (viewHolder2 != null) {
                            SwipeCallback swipeCallback = (SwipeCallback) itemTouchHelper2.callback;
                            RecyclerView recyclerView2 = itemTouchHelper2.recyclerView;
                            // Unlike mode 0, the flags come from the callback for this holder and
                            // RecyclerView.
                            int flags = swipeCallback.getAbsoluteMovementFlags(recyclerView2, viewHolder2);
                            WeakHashMap weakHashMap2 = ViewPropertyCache.entries;
                            if (((16711680 & SwipeCallback.getRelativeFlags(flags, recyclerView2.getLayoutDirection())) != 0) && motionEvent.getPointerId(0) == itemTouchHelper2.activePointerId) {
                                int findPointerIndex2 = motionEvent.findPointerIndex(itemTouchHelper2.activePointerId);
                                float x2 = motionEvent.getX(findPointerIndex2);
                                float y2 = motionEvent.getY(findPointerIndex2);
                                itemTouchHelper2.initialTouchX = x2;
                                itemTouchHelper2.initialTouchY = y2;
                                itemTouchHelper2.dy = 0.0f;
                                itemTouchHelper2.dx = 0.0f;
                                ((SwipeCallback) itemTouchHelper2.callback).getClass();
                                itemTouchHelper2.select(viewHolder2, 2);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

/*
 * Touch handling that lets an app bar be dragged directly. The intercept method g decides from
 * down and move events whether a vertical drag has started. r then shifts the header offset on
 * each move, flings it on release and resets state on cancel. Both methods share the drag flag,
 * the active pointer id, the last touch y and a lazily obtained VelocityTracker, which r recycles
 * at the end of each gesture. The subclass must also be an AppBarLayout.BaseBehavior attached to
 * an AppBarLayout, since both methods cast to those types, and it supplies the offset setter and
 * getter.
 */
package com.belretec.messenger.support;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.belretec.messenger.support.nl1;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public abstract class AppBarDragBehavior extends nl1 {
   public int activePointerId;
   public FlingRunnable flingRunnable;
   public boolean isBeingDragged;
   public int lastTouchY;
   public OverScroller scroller;
   public int touchSlop;
   public VelocityTracker velocityTracker;

   public AppBarDragBehavior() {
   }

   public AppBarDragBehavior(int value) {
      super(value);
   }

   @Override
   public final boolean g(CoordinatorLayout parent, View child, MotionEvent ev) {
      // A negative slop means it has not been read yet; it is loaded once from ViewConfiguration
      // and cached, after which this branch is skipped.
      int slop = this.touchSlop;
      if (slop < 0) {
         slop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
         this.touchSlop = slop;
      }

      // Action 2 is ACTION_MOVE: during a drag, the event is intercepted only once the finger has
      // moved more than the slop from the last y, e.g. slop 8, last y 300 and y 291 give 9, so it
      // intercepts.
      if (ev.getActionMasked() == 2 && this.isBeingDragged) {
         int pointerId = this.activePointerId;
         if (pointerId == -1) {
            return false;
         }

         int pointerIndex = ev.findPointerIndex(pointerId);
         if (pointerIndex == -1) {
            return false;
         }

         int y = (int)ev.getY(pointerIndex);
         if (Math.abs(y - this.lastTouchY) > slop) {
            this.lastTouchY = y;
            return true;
         }
      }

      // Action 0 is ACTION_DOWN: a new gesture clears the pointer and decides afresh whether this
      // touch can start a drag.
      if (ev.getActionMasked() == 0) {
         this.activePointerId = -1;
         int x = (int)ev.getX();
         int y = (int)ev.getY();
         AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior)this;
         final AppBarLayout appBarLayout = (AppBarLayout)child;
         Reference scrollingChildRef = behavior.n;
         // With no view reference, any touch inside the child may start a drag. Otherwise the
         // referenced view must exist, be shown and be unable to scroll further up, so the bar is
         // dragged only while that content sits at its top.
         if (scrollingChildRef == null) {
            this.isBeingDragged = parent.isPointInChildBounds(child, x, y);
         } else {
            View scrollingChild = (View)scrollingChildRef.get();
            boolean blocked;
            if (scrollingChild != null && scrollingChild.isShown() && !scrollingChild.canScrollVertically(-1)) {
               blocked = false;
            } else {
               blocked = true;
            }

            this.isBeingDragged = blocked ^ true && parent.isPointInChildBounds(child, x, y);
         }

         if (this.isBeingDragged) {
            this.lastTouchY = y;
            this.activePointerId = ev.getPointerId(0);
            if (this.velocityTracker == null) {
               this.velocityTracker = VelocityTracker.obtain();
            }

            // A touch that lands while a fling is still running stops it and is intercepted at
            // once, so the bar halts under the finger.
            OverScroller currentScroller = this.scroller;
            if (currentScroller != null && !currentScroller.isFinished()) {
               this.scroller.abortAnimation();
               return true;
            }
         }
      }

      // Events that reach this point, including the down just handled, go to the tracker so the
      // velocity measured at release covers the gesture.
      VelocityTracker tracker = this.velocityTracker;
      if (tracker != null) {
         tracker.addMovement(ev);
         return false;
      } else {
         return false;
      }
   }

   @Override
   public final boolean r(CoordinatorLayout parent, View child, MotionEvent ev) {
      boolean flung = false;
      switch (ev.getActionMasked()) {
         // Action 1 is ACTION_UP: the velocity is computed in pixels per second and used to fling
         // the offset between minus the total scroll range and 0.
         case 1:
            if (velocityTracker != null) {
               velocityTracker.addMovement(ev);
               velocityTracker.computeCurrentVelocity(1000);
               float yvel = velocityTracker.getYVelocity(activePointerId);
               final AppBarLayout appBarLayout = (AppBarLayout)child;
               int minOffset = -appBarLayout.getTotalScrollRange();
               // Any earlier fling runnable is removed first, so two flings never drive the offset
               // together.
               if (flingRunnable != null) {
                  child.removeCallbacks(flingRunnable);
                  flingRunnable = null;
               }

               if (scroller == null) {
                  scroller = new OverScroller(child.getContext());
               }

               scroller.fling(0, s(), 0, Math.round(yvel), 0, 0, minOffset, 0);
               // When computeScrollOffset returns false the fling has nothing to animate, so the
               // two calls in the else branch run at once instead of a runnable being posted for
               // later frames.
               if (scroller.computeScrollOffset()) {
                  flingRunnable = new FlingRunnable(this, parent, child, 2);
                  WeakHashMap viewCache = ViewPropertyCache.cache;
                  child.postOnAnimation(flingRunnable);
               } else {
                  ((AppBarLayout.BaseBehavior)this).B(parent, appBarLayout);
                  if (appBarLayout.l) {
                     appBarLayout.f(appBarLayout.g(AppBarLayout.BaseBehavior.y(parent)));
                  }
               }

               // Marks the gesture as handled, so the method returns true even though the drag
               // flag is cleared below.
               flung = true;
            }

            // Nulling the tracker ends its use for this gesture; the next down in g obtains a new
            // one.
            isBeingDragged = false;
            activePointerId = -1;
            if (velocityTracker != null) {
               velocityTracker.recycle();
               velocityTracker = null;
            }
            break;
         // Action 2 is ACTION_MOVE: a finger moving up gives a positive dy that lowers the offset,
         // e.g. last y 300, y 280 and offset 0 give -20, clamped between minus the down nested
         // scroll range and 0.
         case 2: {
            int pointerIndex = ev.findPointerIndex(activePointerId);
            if (pointerIndex == -1) {
               return false;
            }

            int y = (int)ev.getY(pointerIndex);
            int dy = lastTouchY - y;
            lastTouchY = y;
            int minOffset = -((AppBarLayout)child).getDownNestedScrollRange();
            setHeaderOffsetClamped(parent, child, getTopBottomOffset() - dy, minOffset, 0);
            break;
         }
         // Action 3 is ACTION_CANCEL: the same reset as after a release, but without a fling.
         case 3:
            isBeingDragged = false;
            activePointerId = -1;
            if (velocityTracker != null) {
               velocityTracker.recycle();
               velocityTracker = null;
            }
            break;
         case 6: {
            // the other pointer takes over when the active one goes up
            int newIndex = ev.getActionIndex() == 0 ? 1 : 0;
            activePointerId = ev.getPointerId(newIndex);
            // Adding 0.5 before the cast rounds to the nearest pixel, where the other reads
            // truncate.
            lastTouchY = (int)(ev.getY(newIndex) + 0.5F);
            break;
         }
         default:
            break;
      }

      // This also runs for up and cancel, but the tracker is already null there, so those events
      // are not added twice.
      if (velocityTracker != null) {
         velocityTracker.addMovement(ev);
      }

      return this.isBeingDragged || flung;
   }

   /**
    * Passing the full int range as bounds leaves the new offset effectively unclamped.
    */
   public final void setHeaderOffsetNoBounds(CoordinatorLayout parent, View child, int newOffset) {
      this.setHeaderOffsetClamped(parent, child, newOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
   }

   /**
    * The calls in r pass 0 as the upper bound, so a drag never makes the offset positive.
    */
   public abstract int setHeaderOffsetClamped(CoordinatorLayout coordinatorLayout, View view, int newOffset, int minOffset, int maxOffset);

   public abstract int getTopBottomOffset();
}

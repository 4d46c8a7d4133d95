/*
 * Base callbacks for a view placed in a CoordinatorLayout. Subclasses must implement onLayoutChild
 * and may override the rest, whose defaults do nothing, return false or return the empty saved
 * state. onNestedScroll is the one default that changes its arguments.
 */
package com.belretec.messenger.support;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior {
   public void onAttachedToLayoutParams(SavedStateHolder params) {
   }

   public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency, int type) {
   }

   public boolean onDependencyCheck(View child, View dependency) {
      return false;
   }

   public boolean onInterceptTouch(CoordinatorLayout parent, View child, MotionEvent event) {
      return false;
   }

   public boolean onRequestRectChild(CoordinatorLayout parent, View child, Rect rect, boolean immediate) {
      return false;
   }

   public boolean onRequestRect(View child, Rect rect) {
      return false;
   }

   public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View dependency) {
      return false;
   }

   public void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed, int type) {
   }

   /**
    * Writes the whole offered scroll into consumed, so by default the child takes all of it: with
    * dx 5, dy 12 and consumed {0, 0} the array ends as {5, 12}. consumed needs at least two slots.
    */
   public void onNestedScroll(CoordinatorLayout parent, View child, int mode, int dx, int dy, int[] consumed) {
      consumed[0] += dx;
      consumed[1] += dy;
   }

   public boolean onStartNestedFling(CoordinatorLayout parent, View child, View target, int axes, int type) {
      return false;
   }

   public void onStopNestedScroll(CoordinatorLayout parent, View child) {
   }

   public abstract boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection);

   public boolean onMeasureChild(CoordinatorLayout parent, View child, int widthSpec, int widthUsed, int heightSpec) {
      return false;
   }

   public boolean onTouchEventAlt(CoordinatorLayout parent, View child, MotionEvent event) {
      return false;
   }

   public void onDetach() {
   }

   public void onRestoreViewState(View child, Parcelable state) {
   }

   /**
    * Returns the platform's shared empty state instead of null, so a caller saving state gets a
    * non-null value even when there is nothing to store.
    */
   public Parcelable onSaveViewState(View child) {
      return View.BaseSavedState.EMPTY_STATE;
   }

   public boolean isDirty(View child) {
      return false;
   }
}

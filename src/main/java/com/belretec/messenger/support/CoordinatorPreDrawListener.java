/*
 * Before each draw pass, asks the coordinator layout to re-run its child-change handling with
 * event type 0, then returns true so the pending draw goes ahead.
 */
package com.belretec.messenger.support;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   public final CoordinatorLayout coordinatorLayout;

   public CoordinatorPreDrawListener(CoordinatorLayout coordinatorLayout) {
      this.coordinatorLayout = coordinatorLayout;
   }

   @Override
   public final boolean onPreDraw() {
      this.coordinatorLayout.onChildViewsChanged(0);
      return true;
   }
}

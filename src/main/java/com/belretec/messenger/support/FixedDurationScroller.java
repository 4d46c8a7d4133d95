/*
 * Forces every five-argument startScroll call to run for 350 milliseconds, whatever duration the
 * caller asks for; a request for 1000 ms still ends after 350.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {
   @Override
   public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
      super.startScroll(startX, startY, dx, dy, 350);
   }

   public FixedDurationScroller(Context context, Interpolator interpolator) {
      super(context, interpolator);
   }
}

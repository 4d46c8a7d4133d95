/*
 * Contract for intercepting, handling and enabling or disabling touch events.
 */
package com.belretec.messenger.support;

import android.view.MotionEvent;

public interface TouchEventListener
{
    boolean onInterceptTouch(final MotionEvent event);
    
    void onTouch(final MotionEvent event);
    
    void setEnabled(final boolean enabled);
}

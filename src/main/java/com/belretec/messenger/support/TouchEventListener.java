package com.belretec.messenger.support;

import android.view.MotionEvent;

/**
 * Touch callbacks; setEnabled switches the listener on or off.
 */
public interface TouchEventListener
{
    boolean onInterceptTouch(final MotionEvent p0);
    
    void onTouch(final MotionEvent p0);
    
    void setEnabled(final boolean p0);
}

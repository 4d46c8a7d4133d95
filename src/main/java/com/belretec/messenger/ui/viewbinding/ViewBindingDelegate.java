/*
 * Lazily produces a binding object for a reference and caches it in the binding field, so later
 * calls return the same object while that field stays non-null. Subclasses supply the lifecycle
 * owner for a reference. On the first getValue call the delegate either passes its
 * clear-on-destroy observer to that owner's lifecycle or, when the lifecycle is already destroyed,
 * posts a DelegateRunnable built from this delegate to the main-thread handler.
 */
package com.belretec.messenger.ui.viewbinding;

import android.os.Handler;
import android.os.Looper;

import com.belretec.messenger.support.CU;
import com.belretec.messenger.support.DelegateRunnable;
import com.belretec.messenger.support.Ef0;
import com.belretec.messenger.support.JV;
import com.belretec.messenger.support.Oh0;
import com.belretec.messenger.support.b90;
import com.belretec.messenger.support.iW;
import com.belretec.messenger.support.pj0;
import com.belretec.messenger.support.yk1;

public abstract class ViewBindingDelegate {

    public CU thisRef;
    public final Oh0 bindingFactory;
    public final ViewBindingProperty$ClearOnDestroyLifecycleObserver clearOnDestroyObserver;
    public yk1 binding;
    /**
     * One handler on the main looper, shared by every delegate instance, so posted runnables run
     * on the main thread whichever thread called getValue.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ViewBindingDelegate(iW bindingFactory) {
        this.bindingFactory = (Oh0) bindingFactory;
        this.clearOnDestroyObserver = new ViewBindingProperty$ClearOnDestroyLifecycleObserver(this);
    }

    public abstract JV getLifecycleOwner(CU thisRef);

    public final yk1 getValue(CU thisRef, Ef0 property) {
        b90.f(property, "property");
        yk1 binding = this.binding;
        if (binding == null) {
            this.thisRef = thisRef;
            JV lifecycleOwner = this.getLifecycleOwner(thisRef);
            lifecycleOwner.b();
            androidx.lifecycle.a lifecycle = lifecycleOwner.d;
            b90.e(lifecycle, "getLifecycleOwner(thisRef).lifecycle");
            // An owner that is already destroyed gets no observer; a runnable is posted to the main thread instead.
            if (lifecycle.d == pj0.DESTROYED) {
                DelegateRunnable runnable = new DelegateRunnable(this, 0);
                mainHandler.post(runnable);
            } else {
                lifecycle.a(this.clearOnDestroyObserver);
            }
            // The factory runs and its result is cached on both branches above, so a destroyed
            // owner still gets a binding on this call.
            binding = (yk1) ((iW) this.bindingFactory).invoke(thisRef);
            this.binding = binding;
        }
        return binding;
    }
}

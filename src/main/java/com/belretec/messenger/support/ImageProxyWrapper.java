package com.belretec.messenger.support;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Kind 1 closes the wrapped proxy at most once; kind 0 keeps a weak reference to its owner
 * and registers a close listener.
 */
public final class ImageProxyWrapper extends CompleterScope {
   public final int kind;
   public final Object state;

   /**
    * Kind 1 stores an AtomicBoolean. Kind 0 stores a WeakReference to the host, so state must be
    * cast to match kind.
    */
   public ImageProxyWrapper(ImageProxy proxy) {
      super(proxy);
      kind = 1;
      state = new AtomicBoolean(false);
   }

   public ImageProxyWrapper(ImageProxy proxy, CameraSessionHost host) {
      super(proxy);
      kind = 0;
      // The host is held weakly, so this wrapper does not keep it reachable.
      state = new WeakReference<>(host);
      addCloseListener(new ImageCloseListener(0, this));
   }

   @Override
   public void close() {
      switch (kind) {
         case 1:
            // getAndSet lets only the first caller, across threads, reach super.close(). Later
            // calls do nothing. Kind 0 closes on every call.
            if (!((AtomicBoolean) state).getAndSet(true)) {
               super.close();
            }
            return;
         default:
            super.close();
            return;
      }
   }
}

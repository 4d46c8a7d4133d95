package com.belretec.messenger.support;

import android.view.Surface;

import java.util.concurrent.Executor;

/** A class which contains a real {@link Subscription} to which this object delegates method calls. */
public final class ImageReaderProxy implements Subscription {
  /**
   * Guards mPendingCount, mClosed and every call into the delegate.
   */
  public final Object lock = new Object();

  public final Subscription mDelegate;

  /**
   * Raised for each non-null image handed out by either acquire method.
   */
  public int mPendingCount = 0;

  /** The surface that this instance wraps. */
  public final Surface mSurface;

  /** Flag whether this proxy will be closed after all acquired images are closed. */
  public boolean mClosed = false;

  /**
   * One shared listener is attached to every wrapped image handed out.
   */
  public final CloseCallback mOnImageCloseListener = new CloseCallback(1, this);

  /** Creates a new instance of this class, delegating all method calls to the given object. */
  public ImageReaderProxy(Subscription delegate) {
    mDelegate = delegate;
    // Surface is captured once here and released in close.
    mSurface = delegate.getSurface();
  }

  @Override
  public final ImageProxy acquireLatestImage() {
    synchronized (lock) {
      ImageProxy image = mDelegate.acquireLatestImage();
      ImageProxyWrapper wrappedImage;
      // A null from the delegate is returned as null and leaves the count untouched.
      if (image != null) {
        mPendingCount++;
        wrappedImage = new ImageProxyWrapper(image);
        wrappedImage.addCloseListener(mOnImageCloseListener);
      } else {
        wrappedImage = null;
      }
      return wrappedImage;
    }
  }

  @Override
  public final ImageProxy acquireNextImage() {
    synchronized (lock) {
      ImageProxy image = mDelegate.acquireNextImage();
      ImageProxyWrapper wrappedImage;
      if (image != null) {
        mPendingCount++;
        wrappedImage = new ImageProxyWrapper(image);
        wrappedImage.addCloseListener(mOnImageCloseListener);
      } else {
        wrappedImage = null;
      }
      return wrappedImage;
    }
  }

  @Override
  public final void clearOnImageAvailableListener() {
    synchronized (lock) {
      mDelegate.clearOnImageAvailableListener();
    }
  }

  @Override
  public final int getHeight() {
    synchronized (lock) {
      return mDelegate.getHeight();
    }
  }

  @Override
  public final int getWidth() {
    synchronized (lock) {
      return mDelegate.getWidth();
    }
  }

  @Override
  public final int getImageFormat() {
    synchronized (lock) {
      return mDelegate.getImageFormat();
    }
  }

  @Override
  public final int getMaxImages() {
    synchronized (lock) {
      return mDelegate.getMaxImages();
    }
  }

  @Override
  public final Surface getSurface() {
    synchronized (lock) {
      return mDelegate.getSurface();
    }
  }

  @Override
  public final void setOnImageAvailableListener(EventListener2 listener, Executor executor) {
    synchronized (lock) {
      // The caller's listener reaches the delegate only wrapped together with this proxy.
      mDelegate.setOnImageAvailableListener(new IndexedCallback(this, 18, listener), executor);
    }
  }

  /**
   * If there are no open images, close immediately, otherwise wait until all images have been
   * closed.
   */
  public final void closeWhenIdle() {
    synchronized (lock) {
      // Set before the count check so an image closed later can still see the pending shutdown.
      mClosed = true;
      mDelegate.clearOnImageAvailableListener();
      // With images still out, close is deferred; the listener is already cleared so no new images
      // are announced.
      if (mPendingCount == 0) {
        close();
      }
    }
  }

  /**
   * Releases the captured surface, then closes the delegate, all under the lock.
   */
  @Override
  public final void close() {
    synchronized (lock) {
      Surface surface = mSurface;
      if (surface != null) {
        surface.release();
      }
      mDelegate.close();
    }
  }
}

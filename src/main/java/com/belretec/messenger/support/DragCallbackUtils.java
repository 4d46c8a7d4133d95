/*
 * Abstract drag callback base: subclasses supply capture, clamping, position-change and release
 * handling, while both drag ranges default to 0 and onViewCaptured does nothing. It also carries
 * static helpers, namely a recursive walk over a directory's files and a pending counter whose
 * decrement stops at zero.
 */
package com.belretec.messenger.support;

import android.view.View;

import java.io.File;

public abstract class DragCallbackUtils {

  public static volatile DragHelper instance;

  public static int pendingCount;

  /**
   * A null listing returns false; the recursive call comes first in the condition, so every child
   * is still visited after one fails, and the result is true only if all children returned true.
   */
  public static boolean deleteRecursively(File directory) {
    if (directory.isDirectory()) {
      File[] files = directory.listFiles();
      if (files == null) {
        return false;
      }
      boolean success = true;
      for (File file : files) {
        if (!deleteRecursively(file) || !success) {
          success = false;
        }
      }
      return success;
    } else {
      directory.delete();
      return true;
    }
  }

  public abstract void onViewDragStateChanged(int state);

  public abstract boolean tryCaptureView(View child, int pointerId);

  public abstract int clampViewPositionHorizontal(View child, int left);

  public abstract int clampViewPositionVertical(View child, int top);

  public int getViewVerticalDragRange() {
    return 0;
  }

  public abstract void onViewPositionChanged(View changedView, int left, int top);

  public void onViewCaptured(View capturedChild, int activePointerId) {}

  public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

  public int getViewHorizontalDragRange(View child) {
    return 0;
  }

  public static void decrementPendingCount() {
    // A count of 2 becomes 1, while a count of 0 stays at 0.
    if (pendingCount  > 0) {
      pendingCount -= 1;
    }
  }
}

/*
 * Scale-gesture listener for a PreviewView whose onScale reports every scale event as handled
 * without touching the view.
 */
package com.belretec.messenger.support;

import android.view.ScaleGestureDetector;

import androidx.camera.view.PreviewView;

public final class PreviewScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
   public final PreviewView previewView;

   public PreviewScaleListener(PreviewView previewView) {
      super();
      this.previewView = previewView;
   }

   @Override
   public final boolean onScale(ScaleGestureDetector detector) {
      // The gesture is always consumed.
      return true;
   }
}

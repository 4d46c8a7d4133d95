/*
 * Holder whose five Object fields and three ints are filled differently by its two constructors.
 * The no-arg one builds a Path and four Paints for shadow drawing. The other stores two thread
 * pools, a clock, a factory and a scheduler, plus fixed numbers. Users must cast each field to
 * what their constructor stored.
 */
package com.belretec.messenger.support;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.concurrent.Executors;

public final class RenderResources {
   public static final int[] shadowColors = new int[3];
   public static final float[] shadowStops = new float[]{0.0F, 0.5F, 1.0F};
   public static final int[] spotColors = new int[4];
   public static final float[] spotStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
   public final Object path;
   public final Object clearPaint;
   public final Object shadowPaint;
   public final Object fillPaint;
   public final Object copyPaint;

   public int shadowAlpha;
   public int shadowRed;
   public int shadowGreen;

   public RenderResources() {
      this.path = new Path();
      this.clearPaint = new Paint();
      this.shadowPaint = new Paint();
      // Must come after shadowPaint is created, since setShadowColor casts and colors it.
      this.setShadowColor(-16777216);
      ((Paint)this.clearPaint).setColor(0);
      this.fillPaint = new Paint(4);
      ((Paint)this.fillPaint).setStyle(Paint.Style.FILL);
      // The copy takes fillPaint's settings as they are now; later changes to fillPaint do not
      // reach it.
      this.copyPaint = new Paint((Paint)this.fillPaint);
   }

   /**
    * Stores three variants of the color made by ColorHelper.withAlpha with 68, 20 and 0, and gives
    * shadowPaint the first; this works only on instances from the no-arg constructor, where
    * shadowPaint is a Paint.
    */
   public void setShadowColor(int color) {
      this.shadowAlpha = ColorHelper.withAlpha(color, 68);
      this.shadowRed = ColorHelper.withAlpha(color, 20);
      this.shadowGreen = ColorHelper.withAlpha(color, 0);
      ((Paint)this.shadowPaint).setColor(this.shadowAlpha);
   }

   public RenderResources(ExceptionHandlerKey message) {
      // Pool size is the processor count minus one, kept between 2 and 4: 8 processors give 4, and
      // 2 processors give 2.
      this.shadowPaint = Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), new WorkerThreadFactory(false));
      this.fillPaint = Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), new WorkerThreadFactory(true));
      this.copyPaint = new DefaultClock();
      this.clearPaint = new DefaultFactory(25);
      this.path = new DefaultScheduler();
      this.shadowAlpha = 4;
      this.shadowRed = Integer.MAX_VALUE;
      this.shadowGreen = 20;
   }
}

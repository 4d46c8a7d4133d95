/*
 * Draws the ShapeDrawableBase shape with an optional rectangular hole. setCutout stores the
 * rectangle, and drawShape clips that area out of the canvas before the base class draws, then
 * restores the canvas. An empty rectangle, which is the starting state, draws the shape unchanged.
 */
package com.belretec.messenger.support;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

public final class CutoutDrawable extends ShapeDrawableBase {
    public final RectF cutoutBounds;

    public CutoutDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        // A null model is replaced by a fresh ShapeAppearanceModel before it reaches the base
        // class.
        super(shapeAppearanceModel == null ? new ShapeAppearanceModel() : shapeAppearanceModel);
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(-1);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.cutoutBounds = new RectF();
    }

    @Override // com.belretec.messenger.support.ShapeDrawableBase
    public final void drawShape(Canvas canvas) {
        RectF rectF = this.cutoutBounds;
        // RectF.isEmpty is true when left is not less than right or top is not less than bottom,
        // so the zero rectangle from the constructor skips clipping entirely.
        if (rectF.isEmpty()) {
            super.drawShape(canvas);
            return;
        }
        // save and restore bracket the clip so that the hole does not carry over to later drawing
        // on the same canvas.
        canvas.save();
        // clipOutRect exists from API 26, and older versions get the same effect with
        // Region.Op.DIFFERENCE.
        if (Build.VERSION.SDK_INT >= 26) {
            CompatHelper.clipOutRect(canvas, rectF);
        } else {
            canvas.clipRect(rectF, Region.Op.DIFFERENCE);
        }
        super.drawShape(canvas);
        canvas.restore();
    }

    public final void setCutout(float f, float f2, float f3, float f4) {
        RectF rectF = this.cutoutBounds;
        // The rectangle changes and invalidateSelf triggers a redraw only when at least one edge
        // differs, so repeated identical calls cost nothing.
        if (f != rectF.left || f2 != rectF.top || f3 != rectF.right || f4 != rectF.bottom) {
            rectF.set(f, f2, f3, f4);
            invalidateSelf();
        }
    }
}

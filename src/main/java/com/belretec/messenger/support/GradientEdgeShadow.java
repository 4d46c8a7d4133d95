/*
 * Draws a shadow strip along the straight edge from (x, y) to the origin point: the canvas is
 * moved to (x, y) and rotated to the edge's angle, and an edge-long band is filled with a
 * three-colour gradient.
 */
package com.belretec.messenger.support;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientEdgeShadow extends DrawOperation {
    public final LineToPointOp origin;
    public final float x;
    public final float y;

    public GradientEdgeShadow(LineToPointOp lineToPointOp, float x, float y) {
        this.origin = lineToPointOp;
        this.x = x;
        this.y = y;
    }

    public final float getAngle() {
        // Slope angle via atan; e.g. origin (3, 4) from (0, 0) gives atan(4/3) ≈ 53.13°. Equal x
        // with different y divides to ±Infinity in float math, giving ±90° rather than an
        // exception.
        return (float) Math.toDegrees(Math.atan((this.origin.y - this.y) / (this.origin.x - this.x)));
    }

    @Override
    public final void draw(Matrix matrix, RenderResources renderResources, int elevation, Canvas canvas) {
        // Edge length; the 3-4 example yields 5.
        float hypot = (float) Math.hypot(this.origin.y - this.y, this.origin.x - this.x);
        RectF rectF = new RectF(0.0f, 0.0f, hypot, 0.0f);
        Matrix matrix2 = new Matrix(matrix);
        matrix2.preTranslate(this.x, this.y);
        matrix2.preRotate(getAngle());
        rectF.bottom += elevation;
        // The band grows to elevation tall, then shifts up so it spans -elevation to 0, just above
        // the edge in the rotated frame.
        rectF.offset(0.0f, -elevation);
        int[] colors = RenderResources.shadowColors;
        colors[0] = renderResources.shadowGreen;
        colors[1] = renderResources.shadowRed;
        colors[2] = renderResources.shadowAlpha;
        Paint paint = (Paint) renderResources.copyPaint;
        float left = rectF.left;
        Paint paint2 = paint;
        paint2.setShader(new LinearGradient(left, rectF.top, left, rectF.bottom, colors, RenderResources.shadowStops, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix2);
        canvas.drawRect(rectF, paint2);
        canvas.restore();
    }
}

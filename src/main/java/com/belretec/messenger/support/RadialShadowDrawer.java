/*
 * Paints a soft radial-gradient shadow for an arc or wedge described by an ArcPathOperation,
 * inside the transform given by the caller. draw picks the gradient's color order from the sign of
 * the sweep. It then computes gradient stops from the shadow size i and writes both into static
 * arrays on RenderResources before building the shader.
 */
package com.belretec.messenger.support;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class RadialShadowDrawer extends DrawOperation {
    public final ArcPathOperation state;

    public RadialShadowDrawer(ArcPathOperation arcPathOperation) {
        this.state = arcPathOperation;
    }

    @Override
    public final void draw(Matrix matrix, RenderResources renderResources, int i, Canvas canvas) {
        ArcPathOperation arcPathOperation = this.state;
        float f = arcPathOperation.startAngle;
        float f2 = arcPathOperation.sweepAngle;
        RectF rectF = new RectF(arcPathOperation.left, arcPathOperation.top, arcPathOperation.right, arcPathOperation.bottom);
        // A negative sweep takes the reversed color order and skips the wedge clipping below.
        int i2 = f2 < 0.0f ? 1 : 0;
        Path path = (Path) renderResources.path;
        int[] iArr = RenderResources.spotColors;
        if (i2 != 0) {
            iArr[0] = 0;
            iArr[1] = renderResources.shadowGreen;
            iArr[2] = renderResources.shadowRed;
            iArr[3] = renderResources.shadowAlpha;
        } else {
            // Builds a closed wedge from the oval's centre along the arc, then grows the oval by i
            // on every side so the gradient reaches i beyond it.
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, f, f2);
            path.close();
            float f3 = -i;
            rectF.inset(f3, f3);
            iArr[0] = 0;
            iArr[1] = renderResources.shadowAlpha;
            iArr[2] = renderResources.shadowRed;
            iArr[3] = renderResources.shadowGreen;
        }
        float width = rectF.width() / 2.0f;
        // Stops before building the shader, because RadialGradient rejects a radius that is not
        // positive.
        if (width <= 0.0f) {
            return;
        }
        // The gradient starts at fraction f4 of the radius. Example: an 80-wide oval with i = 10
        // grows to 100 wide, radius 50, so f4 = 0.8 and the middle stop is 0.9.
        float f4 = 1.0f - (i / width);
        float[] fArr = RenderResources.spotStops;
        fArr[1] = f4;
        fArr[2] = (((1.0f - f4) / 2.0f) + f4);
        Paint paint = (Paint) renderResources.fillPaint;
        paint.setShader(new RadialGradient(rectF.centerX(), rectF.centerY(), width, iArr, fArr, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        // Scaling y by height over width stretches the circular gradient to the oval's shape.
        canvas.scale(1.0f, rectF.height() / rectF.width());
        if (i2 == 0) {
            // Clipping out the wedge keeps the shadow outside the arc's own area.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, (Paint) renderResources.clearPaint);
        }
        canvas.drawArc(rectF, f, f2, true, paint);
        canvas.restore();
    }
}

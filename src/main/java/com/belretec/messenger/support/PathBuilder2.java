/*
 * Builds an outline step by step: lineTo appends a drawing operation to points and an edge shadow
 * to segments, and rotateTo adds an arc to segments when the heading turns. drawTo replays points
 * onto a Path under a Matrix; reset clears both lists, and the constructor starts at the origin
 * with heading 270.
 */
package com.belretec.messenger.support;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder2 {

    public float currentAngle;

    public float currentX;

    public float currentY;

    public float endAngle;

    public final ArrayList points = new ArrayList();

    public final ArrayList segments = new ArrayList();

    public float startX;

    public float startY;

    public PathBuilder2() {
        reset(0.0f, 0.0f, 270.0f, 0.0f);
    }

    public final void rotateTo(float angle) {
        float current = this.currentAngle;
        if (current == angle) {
            return;
        }
        // Turn is (angle - current + 360) % 360: from 270 to 30 gives 120 and adds an arc; from 30
        // to 270 gives 240, over 180, so nothing is added and currentAngle stays 30.
        float value = (angle - current) + 360.0f;
        float value2 = value % 360.0f;
        if (value2 > 180.0f) {
            return;
        }
        float x = this.currentX;
        float y = this.currentY;
        ArcPathOperation arcPathOperation = new ArcPathOperation(x, y, x, y);
        arcPathOperation.startAngle = this.currentAngle;
        arcPathOperation.sweepAngle = value2;
        this.segments.add(new RadialShadowDrawer(arcPathOperation));
        this.currentAngle = angle;
    }

    public final void drawTo(Matrix matrix, Path path) {
        ArrayList operations = this.points;
        int size = operations.size();
        for (int index = 0; index < size; index++) {
            ((PathTransform) operations.get(index)).transformPath(matrix, path);
        }
    }

    public final void lineTo(float x, float y) {
        LineToPointOp lineToPointOp = new LineToPointOp();
        lineToPointOp.x = x;

        lineToPointOp.y = y;

        this.points.add(lineToPointOp);
        GradientEdgeShadow gradientEdgeShadow = new GradientEdgeShadow(lineToPointOp, this.currentX, this.currentY);
        // Before and after the edge the heading is the shadow's angle plus 270, so the next lineTo
        // measures its turn from this edge.
        float startAngle = gradientEdgeShadow.getAngle() + 270.0f;
        float shadowAngle = gradientEdgeShadow.getAngle() + 270.0f;
        rotateTo(startAngle);
        this.segments.add(gradientEdgeShadow);
        this.currentAngle = shadowAngle;

        // The point moves only after the shadow captured the old one as the edge's start.
        this.currentX = x;

        this.currentY = y;
    }

    public final void reset(float startX, float startY, float startAngle, float sweepAngle) {
        this.startX = startX;

        this.startY = startY;

        this.currentX = startX;

        this.currentY = startY;

        this.currentAngle = startAngle;

        this.endAngle = (startAngle + sweepAngle) % 360.0f;
        this.points.clear();
        this.segments.clear();
    }
}

/*
 * Turns a shape keyframe into a Path at progress f. The start and end ShapeData of the keyframe
 * are lerped point by point into one ShapeData, held in a field, and that shape is then traced
 * into one Path, also held in a field. Both objects are reused on every call, so the returned Path
 * is overwritten by the next interpolation.
 */
package com.belretec.messenger.support;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public final class ShapeKeyframeAnimation extends OutlineProvider {
    public final Path interpolatedPath = new Path();
    public final ShapeData interpolatedShape = new ShapeData();

    public ShapeKeyframeAnimation(ArrayList list) {
        super(list);
    }

    @Override
    public final Object interpolateValue(Keyframe keyframe, float f) {
        ShapeData startShape = (ShapeData) keyframe.startValue;
        ShapeData endShape = (ShapeData) keyframe.endValue;
        ShapeData shape = this.interpolatedShape;
        if (shape.startPoint == null) {
            shape.startPoint = new PointF();
        }
        shape.closed = startShape.closed || endShape.closed;
        ArrayList startCurves = startShape.curves;
        int size = startCurves.size();
        ArrayList endCurves = endShape.curves;
        // Mismatched curve counts are only logged. The blend then uses the shorter count, so with
        // 4 start curves and 3 end curves the last start curve is dropped.
        if (size != endCurves.size()) {
            Logger.warning("Curves must have the same number of control points. Shape 1: " + startCurves.size() + "\tShape 2: " + endCurves.size());
        }
        int min = Math.min(startCurves.size(), endCurves.size());
        ArrayList curves = shape.curves;
        // Resizes the reused curve list to exactly min. It grows by appending new CubicCurveData
        // or shrinks by removing from the end, so existing entries can be overwritten in place.
        if (curves.size() < min) {
            for (int index = curves.size(); index < min; index++) {
                curves.add(new CubicCurveData());
            }
        } else if (curves.size() > min) {
            for (int index = curves.size() - 1; index >= min; index--) {
                curves.remove(curves.size() - 1);
            }
        }
        PointF startPoint = startShape.startPoint;
        PointF endPoint = endShape.startPoint;
        float x = MathUtils.lerp(startPoint.x, endPoint.x, f);
        float y = MathUtils.lerp(startPoint.y, endPoint.y, f);
        if (shape.startPoint == null) {
            shape.startPoint = new PointF();
        }
        shape.startPoint.set(x, y);
        // Each index is written independently, so the reverse order has no effect on the result.
        for (int index = curves.size() - 1; index >= 0; index--) {
            CubicCurveData startCurve = (CubicCurveData) startCurves.get(index);
            CubicCurveData endCurve = (CubicCurveData) endCurves.get(index);
            PointF startControl1 = startCurve.controlPoint1;
            PointF endControl1 = endCurve.controlPoint1;
            CubicCurveData target1 = (CubicCurveData) curves.get(index);
            float control1X = MathUtils.lerp(startControl1.x, endControl1.x, f);
            float control1Y = MathUtils.lerp(startControl1.y, endControl1.y, f);
            target1.controlPoint1.set(control1X, control1Y);
            CubicCurveData target2 = (CubicCurveData) curves.get(index);
            PointF startControl2 = startCurve.controlPoint2;
            float startControl2X = startControl2.x;
            PointF endControl2 = endCurve.controlPoint2;
            float control2X = MathUtils.lerp(startControl2X, endControl2.x, f);
            float control2Y = MathUtils.lerp(startControl2.y, endControl2.y, f);
            target2.controlPoint2.set(control2X, control2Y);
            CubicCurveData target3 = (CubicCurveData) curves.get(index);
            PointF startVertex = startCurve.vertex;
            float startVertexX = startVertex.x;
            PointF endVertex = endCurve.vertex;
            float vertexX = MathUtils.lerp(startVertexX, endVertex.x, f);
            float vertexY = MathUtils.lerp(startVertex.y, endVertex.y, f);
            target3.vertex.set(vertexX, vertexY);
        }
        Path path = this.interpolatedPath;
        path.reset();
        PointF initialPoint = shape.startPoint;
        path.moveTo(initialPoint.x, initialPoint.y);
        // Uses the shared static MathUtils.currentPoint as a scratch pen position. It is reset
        // here before tracing.
        PointF currentPoint = MathUtils.currentPoint;
        currentPoint.set(initialPoint.x, initialPoint.y);
        for (int index = 0; index < curves.size(); index++) {
            CubicCurveData curve = (CubicCurveData) curves.get(index);
            PointF controlPoint1 = curve.controlPoint1;
            PointF controlPoint2 = curve.controlPoint2;
            PointF vertex = curve.vertex;
            // A segment whose first control point sits on the pen position and whose second sits
            // on its vertex is drawn as a straight line instead of a cubic.
            if (controlPoint1.equals(currentPoint) && controlPoint2.equals(vertex)) {
                path.lineTo(vertex.x, vertex.y);
            } else {
                path.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, vertex.x, vertex.y);
            }
            currentPoint.set(vertex.x, vertex.y);
        }
        if (shape.closed) {
            path.close();
        }
        return path;
    }
}

/*
 * Builds an Android Path that outlines a rectangle from a shape model. Each of the four corners is
 * generated in a local frame, placed with a translate-and-rotate matrix, and joined to the next
 * corner by an edge shape sized to the gap between them. The same Object-typed fields also serve a
 * second role, set up by the Size constructor, where they hold the futures and completer holders
 * of a surface request that provideSurface then consults. buildPath and hasCornerIntersection need
 * an instance from the no-argument constructor, and provideSurface needs one from the Size
 * constructor, because each method casts the shared fields to the types that its constructor
 * stored.
 */
package com.belretec.messenger.support;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class CornerPathBuilder {
    /**
     * The fields are typed Object so that one slot can serve either role; the types named below
     * are those of the path-building role.
     */
    public final Object boundsPath;
    public final Object cornerMatrices;
    public final Object cornerPaths;
    public final Object cornerPath;
    /**
     * Edge builder reused for every edge and reset before each one is built.
     */
    public Object edgeShape;
    public final Object edgeMatrices;
    public final Object intersectPath;
    /**
     * Always true for path building; in the surface role it holds the constructor flag.
     */
    public final boolean clipEnabled;
    public final Object tempPath;
    /**
     * Two-element scratch arrays used to map one point at a time through a matrix.
     */
    public Object tempPoints;
    public final Object tempPoint;
    public Object edgePoints;

    /**
     * Allocates all scratch objects once, with one builder and two matrices per corner, so
     * repeated buildPath calls reuse them.
     */
    public CornerPathBuilder() {
        this.cornerPaths = new PathBuilder2[4];
        this.cornerMatrices = new Matrix[4];
        this.edgeMatrices = new Matrix[4];
        this.tempPoint = new PointF();
        this.cornerPath = new Path();
        this.boundsPath = new Path();
        this.edgeShape = new PathBuilder2();
        this.tempPoints = new float[2];
        this.edgePoints = new float[2];
        this.tempPath = new Path();
        this.intersectPath = new Path();
        this.clipEnabled = true;
        for (int i = 0; i < 4; i++) {
            ((PathBuilder2[]) this.cornerPaths)[i] = new PathBuilder2();
            ((Matrix[]) this.cornerMatrices)[i] = new Matrix();
            ((Matrix[]) this.edgeMatrices)[i] = new Matrix();
        }
    }

    public void buildPath(ShapeAppearanceModel shapeAppearanceModel, float f, RectF rectF, MultiRoleHandler multiRoleHandler, Path path) {
        // The output path and the scratch cornerPath are rewound so each call starts empty;
        // boundsPath holds the plain rectangle that is subtracted when an edge is clipped.
        path.rewind();
        Path cornerPath = (Path) this.cornerPath;
        cornerPath.rewind();
        Path boundsPath = (Path) this.boundsPath;
        boundsPath.rewind();
        boundsPath.addRect(rectF, Path.Direction.CW);
        Matrix[] edgeMatrices = (Matrix[]) this.edgeMatrices;
        Matrix[] cornerMatrices = (Matrix[]) this.cornerMatrices;
        PathBuilder2[] cornerPaths = (PathBuilder2[]) this.cornerPaths;
        float[] tempPoints = (float[]) this.tempPoints;
        // The first pass places every corner before any edge is drawn, because each edge needs the
        // start point of the following corner. Index 0 is top right, 1 bottom right, 2 bottom left
        // and 3 top left, so the corners run clockwise.
        for (int i = 0; i < 4; i++) {
            CornerSize cornerSize;
            CardViewUtils cardViewUtils;
            switch (i) {
                case 1:
                    cornerSize = shapeAppearanceModel.bottomRightSize;
                    break;
                case 2:
                    cornerSize = shapeAppearanceModel.bottomLeftSize;
                    break;
                case 3:
                    cornerSize = shapeAppearanceModel.topLeftSize;
                    break;
                default:
                    cornerSize = shapeAppearanceModel.topRightSize;
                    break;
            }
            switch (i) {
                case 1:
                    cardViewUtils = shapeAppearanceModel.bottomRightCorner;
                    break;
                case 2:
                    cardViewUtils = shapeAppearanceModel.bottomLeftCorner;
                    break;
                case 3:
                    cardViewUtils = shapeAppearanceModel.topLeftCorner;
                    break;
                default:
                    cardViewUtils = shapeAppearanceModel.topRightCorner;
                    break;
            }
            PathBuilder2 pathBuilder2 = cornerPaths[i];
            // getClass() only forces a NullPointerException when the model has no treatment for
            // this corner.
            cardViewUtils.getClass();
            cardViewUtils.applyCorner(pathBuilder2, f, cornerSize.resolve(rectF));
            // The rotation grows by 90 degrees per corner, giving 90, 180, 270 and 360 for indices
            // 0 to 3, so that one local corner shape can serve all four corners.
            float angle = (i + 1) * 90;
            cornerMatrices[i].reset();
            PointF pointF = (PointF) this.tempPoint;
            switch (i) {
                case 1:
                    pointF.set(rectF.right, rectF.bottom);
                    break;
                case 2:
                    pointF.set(rectF.left, rectF.bottom);
                    break;
                case 3:
                    pointF.set(rectF.left, rectF.top);
                    break;
                default:
                    pointF.set(rectF.right, rectF.top);
                    break;
            }
            // Because the rotation is pre-applied, local points are rotated first and then moved
            // to the rectangle corner.
            cornerMatrices[i].setTranslate(pointF.x, pointF.y);
            cornerMatrices[i].preRotate(angle);
            PathBuilder2 pathBuilder22 = cornerPaths[i];
            // The edge frame starts where this corner's shape ends in view space and keeps the
            // corner's rotation.
            tempPoints[0] = pathBuilder22.currentX;
            tempPoints[1] = pathBuilder22.currentY;
            cornerMatrices[i].mapPoints(tempPoints);
            edgeMatrices[i].reset();
            edgeMatrices[i].setTranslate(tempPoints[0], tempPoints[1]);
            edgeMatrices[i].preRotate(angle);
        }

        // The second pass walks the corners clockwise, appending each corner and then the edge
        // that leads to the next corner.
        int i3 = 0;
        while (i3 < 4) {
            int i = i3 + 1;
            PathBuilder2 pathBuilder22 = cornerPaths[i3];
            tempPoints[0] = pathBuilder22.startX;
            tempPoints[1] = pathBuilder22.startY;
            cornerMatrices[i3].mapPoints(tempPoints);
            // The first corner opens the subpath; every later corner is joined by a straight line
            // from the end of the previous edge.
            if (i3 == 0) {
                path.moveTo(tempPoints[0], tempPoints[1]);
            } else {
                path.lineTo(tempPoints[0], tempPoints[1]);
            }
            cornerPaths[i3].drawTo(cornerMatrices[i3], path);
            // When a collector is supplied, it stores a snapshot of the corner with copies of its
            // matrix and segment list, since both are reused on the next call. Corner i clears bit
            // i, and edges use bits 4 to 7.
            if (multiRoleHandler != null) {
                PathBuilder2 cornerShape = cornerPaths[i3];
                Matrix matrix = cornerMatrices[i3];
                PathCollector pathCollector = (PathCollector) multiRoleHandler.target;
                BitSet bitSet = pathCollector.filled;
                cornerShape.getClass();
                bitSet.set(i3, false);
                cornerShape.commit(cornerShape.consumer);
                Matrix matrix2 = new Matrix(matrix);
                ArrayList list = new ArrayList<>(cornerShape.segments);
                pathCollector.cornerOps[i3] = new CompositeDrawOperation(list, matrix2);
            }
            // i4 is the following corner; the modulo wraps it so that corner 3's edge runs to
            // corner 0.
            int i4 = i % 4;
            PathBuilder2 pathBuilder2 = cornerPaths[i3];
            tempPoints[0] = pathBuilder2.currentX;
            tempPoints[1] = pathBuilder2.currentY;
            cornerMatrices[i3].mapPoints(tempPoints);
            pathBuilder2 = cornerPaths[i4];
            float[] edgePoints = (float[]) this.edgePoints;
            edgePoints[0] = pathBuilder2.startX;
            edgePoints[1] = pathBuilder2.startY;
            cornerMatrices[i4].mapPoints(edgePoints);
            // The edge length is the gap between this corner's end and the next corner's start,
            // less 0.001 and never below zero; mapped points (100,0) and (100,50) give 49.999.
            float max = Math.max((float) Math.hypot(tempPoints[0] - edgePoints[0], tempPoints[1] - edgePoints[1]) - 0.001F, 0.0F);
            PathBuilder2 cornerShape2 = cornerPaths[i3];
            tempPoints[0] = cornerShape2.currentX;
            tempPoints[1] = cornerShape2.currentY;
            cornerMatrices[i3].mapPoints(tempPoints);
            float distance;
            // The second measure is how far the corner's end lies from the rectangle's centre
            // line. Corners 0 and 2 use the vertical offset from centerY, and corners 1 and 3 use
            // the horizontal offset from centerX; an end at y=0 with centerY 25 gives 25.
            if (i3 != 1 && i3 != 3) {
                distance = Math.abs(rectF.centerY() - tempPoints[1]);
            } else {
                distance = Math.abs(rectF.centerX() - tempPoints[0]);
            }
            PathBuilder2 edgeShape = (PathBuilder2) this.edgeShape;
            edgeShape.reset(0.0F, 0.0F, 270.0F, 0.0F);
            EdgeTreatment edgeTreatment;
            // Edge i3 follows corner i3: 0 is the right edge, 1 the bottom, 2 the left and 3 the
            // top.
            switch (i3) {
                case 1:
                    edgeTreatment = shapeAppearanceModel.bottomEdge;
                    break;
                case 2:
                    edgeTreatment = shapeAppearanceModel.leftEdge;
                    break;
                case 3:
                    edgeTreatment = shapeAppearanceModel.topEdge;
                    break;
                default:
                    edgeTreatment = shapeAppearanceModel.rightEdge;
                    break;
            }
            edgeTreatment.buildEdge(max, distance, f, edgeShape);
            Path tempPath = (Path) this.tempPath;
            tempPath.reset();
            edgeShape.drawTo(edgeMatrices[i3], tempPath);
            // The edge is first drawn into tempPath only to test it. When clipping is on and the
            // edge is curved or overlaps either neighbouring corner, the edge goes into the
            // separate cornerPath; otherwise it is appended to the main outline.
            if (this.clipEnabled && (edgeTreatment.hasCurve() || this.hasCornerIntersection(tempPath, i3) || this.hasCornerIntersection(tempPath, i4))) {
                tempPath.op(tempPath, boundsPath, Path.Op.DIFFERENCE);
                tempPoints[0] = edgeShape.startX;
                tempPoints[1] = edgeShape.startY;
                edgeMatrices[i3].mapPoints(tempPoints);
                // A fresh moveTo is needed because cornerPath collects separate pieces rather than
                // one continuous outline.
                cornerPath.moveTo(tempPoints[0], tempPoints[1]);
                edgeShape.drawTo(edgeMatrices[i3], cornerPath);
            } else {
                edgeShape.drawTo(edgeMatrices[i3], path);
            }
            if (multiRoleHandler != null) {
                Matrix matrix3 = edgeMatrices[i3];
                PathCollector pathCollector2 = (PathCollector) multiRoleHandler.target;
                pathCollector2.filled.set(i3 + 4, false);
                edgeShape.commit(edgeShape.consumer);
                Matrix matrix4 = new Matrix(matrix3);
                ArrayList list2 = new ArrayList<>(edgeShape.segments);
                pathCollector2.edgeOps[i3] = new CompositeDrawOperation(list2, matrix4);
            }
            i3 = i;
        }

        // The routed edges are merged back by a union only when at least one edge was routed
        // aside, so plain shapes skip the path operation.
        path.close();
        cornerPath.close();
        if (!cornerPath.isEmpty()) {
            path.op(cornerPath, Path.Op.UNION);
        }
    }

    /**
     * Draws corner i in view space into intersectPath, intersects the given path with it in place,
     * and reports an overlap when the resulting bounds are non-empty; the caller's path is left
     * holding the intersection.
     */
    public boolean hasCornerIntersection(Path path, int i) {
        Path intersectPath = (Path) this.intersectPath;
        intersectPath.reset();
        ((PathBuilder2[]) this.cornerPaths)[i].drawTo(((Matrix[]) this.cornerMatrices)[i], intersectPath);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        intersectPath.computeBounds(rectF, true);
        path.op(intersectPath, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        return !rectF.isEmpty() || rectF.width() > 1.0F && rectF.height() > 1.0F;
    }

    /**
     * Offers the surface to the holder stored in cornerPath. If the holder refuses and the
     * previous stage in tempPoint is not cancelled, that stage's outcome picks result code 0 on
     * success or 1 on failure for the consumer, run on the executor. In every other case the
     * consumer is notified through a listener on boundsPath once that future completes.
     */
    public void provideSurface(Surface surface, Executor executor, Consumer consumer) {
        if (!((ListenerHolder) this.cornerPath).accept(surface)) {
            ListenableFuture previousStage = (ListenableFuture) this.tempPoint;
            if (!previousStage.isCancelled()) {
                // checkState fails while the stage is still pending, so the get() below never
                // blocks.
                SupportUtils.checkState(null, previousStage.delegate.isDone());
                try {
                    previousStage.get();
                    executor.execute(new SurfaceResultRunnable(consumer, surface, 0));
                    return;
                } catch (InterruptedException | ExecutionException ignored) {
                    executor.execute(new SurfaceResultRunnable(consumer, surface, 1));
                    return;
                }
            }
        }
        CounterIterator counterIterator = new CounterIterator(consumer, 12, surface);
        ListenableFuture boundsFuture = (ListenableFuture) this.boundsPath;
        boundsFuture.addListener(new TaskRunnable3(boundsFuture, 0, counterIterator), executor);
    }

    // Surface request setup: the shared fields hold the request's size, camera, completers and futures.
    public CornerPathBuilder(Size size, CameraHandle camera, boolean flag) {
        this.cornerPaths = new Object();
        this.cornerMatrices = size;
        this.edgeMatrices = camera;
        this.clipEnabled = flag;
        // For a 640x480 size and a hash of 12345 the label reads SurfaceRequest[size:
        // 640x48012345].
        String description = "SurfaceRequest[size: " + size + "" + hashCode() + "]";
        AtomicReference reference = new AtomicReference<>(null);
        // The holder is read as soon as launchRequest returns, so the resolver must have filled
        // the reference by then; getClass() throws NullPointerException otherwise.
        ListenableFuture sessionFuture = TagLogUtil.launchRequest(new CompleterResolver(reference, description, 0));
        ListenerHolder holder = (ListenerHolder) reference.get();
        holder.getClass();
        this.tempPath = holder;
        AtomicReference reference1 = new AtomicReference<>(null);
        // The second request: when it completes, work with code 11 runs on the main executor with
        // the first holder and the session future.
        this.boundsPath = TagLogUtil.launchRequest(new CompleterResolver(reference1, description, 1));
        CounterIterator counterIterator = new CounterIterator(this.tempPath, 11, sessionFuture);
        MainExecutor executor = AppHolder.mainExecutor();
        ((ListenableFuture) this.boundsPath).addListener(new TaskRunnable3(this.boundsPath, 0, counterIterator), executor);
        ListenerHolder holder1 = (ListenerHolder) reference1.get();
        holder1.getClass();
        AtomicReference reference2 = new AtomicReference<>(null);
        // The third request: its holder is stored in cornerPath, where provideSurface offers
        // surfaces to it.
        this.tempPoint = TagLogUtil.launchRequest(new CompleterResolver(reference2, description, 2));
        ListenerHolder holder2 = (ListenerHolder) reference2.get();
        holder2.getClass();
        this.cornerPath = holder2;
        this.intersectPath = new SurfaceOutputSpec(this, size);
        CancelableTask2 task = ParcelWriter.fromRequest(((SurfaceSpecBase) this.intersectPath).spec);
        HandlerHolder handlerHolder = new HandlerHolder(task, holder1, description, 21);
        MainExecutor executor1 = AppHolder.mainExecutor();
        ((ListenableFuture) this.tempPoint).addListener(new TaskRunnable3(this.tempPoint, 0, handlerHolder), executor1);
        // Completion of the task is also reported back to this instance through a dispatch with
        // code 5 on the main executor.
        task.addListener(new DispatchRunnable(5, this), AppHolder.mainExecutor());
    }
}

/*
 * Builds a 2-D path through points placed at knot values, with one SplineSegment per pair of
 * neighbouring knots, each either a straight line or an arc. The constructor precomputes each
 * arc's length and a table that maps even steps of that length back to angle fractions. The
 * evaluators pick the first segment whose end knot reaches the offset and ask it for position or
 * rate. Offsets outside the knot range are extended straight along the end tangent, except in
 * tangentAt, which clamps them.
 */
package com.belretec.messenger.support;

import java.util.Arrays;

public final class SplineCurve extends BaseCurve {
    /**
     * Segment i spans knots[i] to knots[i+1], so there is one segment fewer than there are knots.
     */
    public final double[] knots;
    public final SplineSegment[] segments;

    /**
     * Returns the constructor's array itself; writing to it changes what later callers read but
     * not the knots already copied into the segments.
     */
    @Override
    public final double[] getLengths() {
        return this.knots;
    }

    @Override
    public final void pointAtFloat(double offset, float[] points) {
        SplineSegment head = this.segments[0];
        double headStartValue = head.startKnot;
        // Before the first knot the point continues along the start tangent: for a straight first
        // segment starting at knot 0, with value 10 there and slopeX 2, an offset of -0.5 gives 10
        // + 2 * -0.5 = 9.
        if (offset < headStartValue) {
            double relativeOffset = offset - headStartValue;
            if (head.linear) {
                double headOffsetValue = head.valueAt(headStartValue);
                SplineSegment head2 = this.segments[0];
                points[0] = (float) ((head2.slopeX * relativeOffset) + headOffsetValue);
                double headOffsetValue2 = head2.valueYAt(headStartValue);
                points[1] = (float) ((this.segments[0].slopeY * relativeOffset) + headOffsetValue2);
                return;
            }
            // getX, getY, getDx and getDy take no offset, so they read what prepare just left on
            // the segment; prepare has to be called first.
            head.prepare(headStartValue);
            double headOffsetValue3 = this.segments[0].getX();
            points[0] = (float) ((this.segments[0].getDx() * relativeOffset) + headOffsetValue3);
            double headOffsetValue4 = this.segments[0].getY();
            points[1] = (float) ((this.segments[0].getDy() * relativeOffset) + headOffsetValue4);
            return;
        }
        SplineSegment split = this.segments[this.segments.length - 1];
        // Past the last knot, the same straight extension is taken from the last segment's end
        // knot.
        if (offset > split.endKnot) {
            double splitStartValue = this.segments[this.segments.length - 1].endKnot;
            double splitOffset = offset - splitStartValue;
            SplineSegment split2 = this.segments[this.segments.length - 1];
            if (split2.linear) {
                double splitStartValue2 = split2.valueAt(splitStartValue);
                SplineSegment split3 = this.segments[this.segments.length - 1];
                points[0] = (float) ((split3.slopeX * splitOffset) + splitStartValue2);
                double splitOffsetValue = split3.valueYAt(splitStartValue);
                points[1] = (float) ((this.segments[this.segments.length - 1].slopeY * splitOffset) + splitOffsetValue);
                return;
            }
            split2.prepare(splitStartValue);
            double splitX = this.segments[this.segments.length - 1].getX();
            points[0] = (float) ((this.segments[this.segments.length - 1].getDx() * splitOffset) + splitX);
            double splitY = this.segments[this.segments.length - 1].getY();
            points[1] = (float) ((this.segments[this.segments.length - 1].getDy() * splitOffset) + splitY);
            return;
        }
        SplineSegment[] splineSegmentArr = this.segments;
        int length = splineSegmentArr.length;
        int i = 0;
        while (i < length) {
            SplineSegment segment = splineSegmentArr[i];
            // The first segment whose end knot reaches the offset is used, so a shared knot
            // belongs to the earlier segment: with knots 0, 1, 2, an offset of 1 uses segment 0
            // and an offset of 1.5 uses segment 1.
            if (offset <= segment.endKnot) {
                if (segment.linear) {
                    points[0] = (float) segment.valueAt(offset);
                    points[1] = (float) this.segments[i].valueYAt(offset);
                    return;
                }
                segment.prepare(offset);
                points[0] = (float) this.segments[i].getX();
                points[1] = (float) this.segments[i].getY();
                return;
            }
            i++;
        }
    }

    @Override
    public final void tangentAt(double offset, double[] tangents) {
        double endValue = this.segments[0].startKnot;
        // Out-of-range offsets are clamped to the nearest end, so the tangent there equals the end
        // tangent that the point methods extend along.
        if (offset < endValue) {
            offset = endValue;
        } else if (offset > this.segments[this.segments.length - 1].endKnot) {
            offset = this.segments[this.segments.length - 1].endKnot;
        }
        SplineSegment[] splineSegmentArr = this.segments;
        int length = splineSegmentArr.length;
        int i = 0;
        while (i < length) {
            SplineSegment segment = splineSegmentArr[i];
            if (offset <= segment.endKnot) {
                if (segment.linear) {
                    // A straight segment has one fixed rate per knot unit, its dx and dy divided
                    // by the knot span.
                    tangents[0] = segment.slopeX;
                    tangents[1] = segment.slopeY;
                    return;
                }
                segment.prepare(offset);
                tangents[0] = this.segments[i].getDx();
                tangents[1] = this.segments[i].getDy();
                return;
            }
            i++;
        }
    }

    /**
     * Double-precision form of pointAtFloat, with the same extension outside the knots and the
     * same segment choice inside.
     */
    @Override
    public final void pointAt(double offset, double[] points) {
        SplineSegment head = this.segments[0];
        double headStartValue = head.startKnot;
        if (offset < headStartValue) {
            double relativeOffset = offset - headStartValue;
            if (head.linear) {
                double headOffsetValue = head.valueAt(headStartValue);
                SplineSegment head2 = this.segments[0];
                points[0] = (head2.slopeX * relativeOffset) + headOffsetValue;
                double headOffsetValue2 = head2.valueYAt(headStartValue);
                points[1] = (this.segments[0].slopeY * relativeOffset) + headOffsetValue2;
                return;
            }
            head.prepare(headStartValue);
            double headX = this.segments[0].getX();
            points[0] = (this.segments[0].getDx() * relativeOffset) + headX;
            double headY = this.segments[0].getY();
            points[1] = (relativeOffset * this.segments[0].getDy()) + headY;
            return;
        }
        SplineSegment split = this.segments[this.segments.length - 1];
        if (offset > split.endKnot) {
            double splitStartValue = this.segments[this.segments.length - 1].endKnot;
            double splitOffset = offset - splitStartValue;
            SplineSegment split2 = this.segments[this.segments.length - 1];
            if (split2.linear) {
                double splitStartValue2 = split2.valueAt(splitStartValue);
                SplineSegment split3 = this.segments[this.segments.length - 1];
                points[0] = (split3.slopeX * splitOffset) + splitStartValue2;
                double splitOffsetValue = split3.valueYAt(splitStartValue);
                points[1] = (this.segments[this.segments.length - 1].slopeY * splitOffset) + splitOffsetValue;
                return;
            }
            split2.prepare(splitStartValue);
            double splitX = this.segments[this.segments.length - 1].getX();
            points[0] = (this.segments[this.segments.length - 1].getDx() * splitOffset) + splitX;
            double splitY = this.segments[this.segments.length - 1].getY();
            points[1] = (splitOffset * this.segments[this.segments.length - 1].getDy()) + splitY;
            return;
        }
        SplineSegment[] splineSegmentArr = this.segments;
        int length = splineSegmentArr.length;
        int i = 0;
        while (i < length) {
            SplineSegment segment = splineSegmentArr[i];
            if (offset <= segment.endKnot) {
                if (segment.linear) {
                    points[0] = segment.valueAt(offset);
                    points[1] = this.segments[i].valueYAt(offset);
                    return;
                }
                segment.prepare(offset);
                points[0] = this.segments[i].getX();
                points[1] = this.segments[i].getY();
                return;
            }
            i++;
        }
    }

    /**
     * Returns only the x coordinate, with the same extension rules as pointAt.
     */
    @Override
    public final double valueAt(double offset) {
        SplineSegment head = this.segments[0];
        double headStartValue = head.startKnot;
        if (offset < headStartValue) {
            double relativeOffset = offset - headStartValue;
            if (head.linear) {
                double headOffsetValue = head.valueAt(headStartValue);
                return (this.segments[0].slopeX * relativeOffset) + headOffsetValue;
            }
            head.prepare(headStartValue);
            double headX = this.segments[0].getX();
            return (this.segments[0].getDx() * relativeOffset) + headX;
        }
        SplineSegment split = this.segments[this.segments.length - 1];
        if (offset > split.endKnot) {
            double splitStartValue = this.segments[this.segments.length - 1].endKnot;
            double splitOffset = offset - splitStartValue;
            SplineSegment split2 = this.segments[this.segments.length - 1];
            if (split2.linear) {
                double splitStartValue2 = split2.valueAt(splitStartValue);
                return (split2.slopeX * splitOffset) + splitStartValue2;
            }
            split2.prepare(splitStartValue);
            double splitX = this.segments[this.segments.length - 1].getX();
            return (this.segments[this.segments.length - 1].getDx() * splitOffset) + splitX;
        }
        SplineSegment[] splineSegmentArr = this.segments;
        int length = splineSegmentArr.length;
        int i = 0;
        while (i < length) {
            SplineSegment segment = splineSegmentArr[i];
            if (offset <= segment.endKnot) {
                if (segment.linear) {
                    return segment.valueAt(offset);
                }
                segment.prepare(offset);
                return this.segments[i].getX();
            }
            i++;
        }
        // Reached only when no end knot satisfies the test after both range checks failed, for
        // example with a NaN offset, which compares false everywhere.
        return Double.NaN;
    }

    /**
     * modes needs an entry per segment and points needs an x,y pair per knot. A single knot leaves
     * the segment array empty, and any evaluation then fails on segments[0].
     */
    public SplineCurve(int[] modes, double[] knotValues, double[][] points) {
        this.knots = knotValues;
        this.segments = new SplineSegment[knotValues.length - 1];
        int arcMode = 1;
        int segmentMode = 1;
        int i = 0;
        while (i < this.segments.length) {
            // 0 draws a line, 1 and 2 pick the arc direction, 3 flips it; other values keep the previous mode
            int requested = modes[i];
            // arcMode starts at 1 and survives straight segments: modes 1, 3, 0, 3 give arc 1, arc
            // 2, line, arc 1, and an unknown first mode falls back to arc 1.
            if (requested == 0) {
                segmentMode = 3;
            } else if (requested == 1) {
                arcMode = 1;
                segmentMode = arcMode;
            } else if (requested == 2) {
                arcMode = 2;
                segmentMode = arcMode;
            } else if (requested == 3) {
                arcMode = arcMode != 1 ? 1 : 2;
                segmentMode = arcMode;
            }
            double y1 = knotValues[i];
            double y2 = knotValues[i + 1];
            double x1 = points[i][0];
            double y3 = points[i][1];
            double x2 = points[i + 1][0];
            double y4 = points[i + 1][1];
            SplineSegment segment = new SplineSegment();
            segment.linear = false;
            boolean forward = segmentMode == 1;
            segment.forward = forward;
            segment.startKnot = y1;
            segment.endKnot = y2;
            double range = y2 - y1;
            // inverseRange turns a knot offset into a fraction of this segment; for knots 2 and 4
            // it is 0.5.
            segment.inverseRange = 1.0d / range;
            if (3 == segmentMode) {
                segment.linear = true;
            }
            double dx = x2 - x1;
            double dy = y4 - y3;
            // An arc needs both coordinates to change, so the segment is built as a straight line
            // if either difference is under 0.001 or if the mode asked for a line.
            if (!segment.linear && !(Math.abs(dx) < 0.001d) && !(Math.abs(dy) < 0.001d)) {
                segment.lookup = new double[101];
                // The signs of the scales and the stored corner depend on direction: slopeX and
                // slopeY here hold a corner of the box spanned by the two points, (x2, y3) when
                // forward and (x1, y4) otherwise.
                segment.xScale = (forward ? -1 : 1) * dx;
                segment.yScale = dy * (forward ? 1 : -1);
                segment.slopeX = forward ? x2 : x1;
                segment.slopeY = forward ? y3 : y4;
                double reversedDy = y3 - y4;
                double ds = 0.0d;
                double x = 0.0d;
                double y = 0.0d;
                // A static array on SplineSegment, reused as scratch for each arc built, so it
                // only holds this segment's samples until the next arc is built.
                double[] arcLengths = SplineSegment.arcLengths;
                // cumulative length along the quarter ellipse, sampled once per degree
                for (int k = 0; k < 91; k++) {
                    // Each step adds the straight chord between neighbouring samples, so ds falls
                    // slightly short of the true arc; for |dx| = |dy| = 1 it comes out just under
                    // pi/2.
                    double t = Math.toRadians(k * 90.0 / 90);
                    double sin = Math.sin(t);
                    double cos = Math.cos(t);
                    double x4 = sin * dx;
                    double y5 = cos * reversedDy;
                    if (k > 0) {
                        ds += Math.hypot(x4 - x, y5 - y);
                        arcLengths[k] = ds;
                    }
                    x = x4;
                    y = y5;
                }
                segment.length = ds;
                // Dividing by the total makes index 90 exactly 1, because ds / ds is 1, so the
                // last lookup step hits it exactly.
                for (int k = 0; k < 91; k++) {
                    arcLengths[k] /= ds;
                }
                // maps evenly spaced length fractions back to angle fractions
                double[] lookup = segment.lookup;
                for (int index = 0; index < lookup.length; index++) {
                    double val2 = (double) index / (lookup.length - 1);
                    // The table is ascending, as binarySearch requires, because each chord adds a
                    // positive length.
                    int res2 = Arrays.binarySearch(arcLengths, val2);
                    if (res2 >= 0) {
                        lookup[index] = (double) res2 / 90;
                    } else if (res2 == -1) {
                        lookup[index] = 0.0d;
                    } else {
                        // binarySearch returns -(insertion point) - 1, so lowIndex is the last
                        // sample below val2 and insertionPoint - 1 is the first sample above it;
                        // the code interpolates between them in degrees and then divides by 90.
                        // With samples 0.49 at index 44 and 0.51 at index 45, val2 = 0.5 gives
                        // res2 = -46 and 44.5 degrees, and 44.5 / 90 ≈ 0.494.
                        int insertionPoint = -res2;
                        int lowIndex = insertionPoint - 2;
                        double low = arcLengths[lowIndex];
                        lookup[index] = ((val2 - low) / (arcLengths[insertionPoint - 1] - low) + lowIndex) / 90;
                    }
                }
                // scale is arc length per knot unit: an arc of length 2 over knots 0 to 0.5 gives
                // 4.
                segment.scale = segment.length * segment.inverseRange;
            } else {
                segment.linear = true;
                segment.linearStartX = x1;
                segment.linearEndX = x2;
                segment.linearStartY = y3;
                segment.linearEndY = y4;
                // For a line from (0,0) to (4,3) over knots 0 to 2, the length is 5, the scale is
                // 2.5, and slopeX and slopeY are 2 and 1.5 per knot unit.
                double dh = Math.hypot(dy, dx);
                segment.length = dh;
                segment.scale = dh * segment.inverseRange;
                segment.slopeX = dx / range;
                segment.slopeY = dy / range;
            }
            this.segments[i] = segment;
            i++;
        }
    }
}

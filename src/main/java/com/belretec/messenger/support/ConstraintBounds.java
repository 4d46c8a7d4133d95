/*
 * Walks a graph of dependency nodes to find the farthest position reachable from a start node, in
 * either direction. Each method adds a target's margin to the current position and recurses into
 * targets owned by other widget runs. When it reaches the start (for the max) or the end (for the
 * min) of a run, it jumps across that run by its wrap dimension. A chain run stops the walk and
 * returns the position unchanged.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;

public final class ConstraintBounds {
    public ArrayList children;
    public WidgetRun widget;

    public static long findMaxPosition(DependencyNode start, long position) {
        WidgetRun widget = start.run;
        if (widget instanceof ChainRun) {
            return position;
        }
        ArrayList children = start.targets;
        int size = children.size();
        long maxPosition = position;
        for (int i = 0; i < size; i++) {
            Dependency target = (Dependency) children.get(i);
            if (target instanceof DependencyNode) {
                if (((DependencyNode) target).run != widget) {
                    maxPosition = Math.max(maxPosition, findMaxPosition((DependencyNode) target, ((DependencyNode) target).margin + position));
                }
            }
        }
        // Crossing the widget: from its start at position p, its end lies at p plus the wrap size.
        // For example, p 10 and wrap 40 give 50, and 50 minus the end margin also bounds the
        // result.
        if (start == widget.start) {
            long atStart = widget.getWrapDimension();
            DependencyNode end = widget.end;
            long newPosition = position + atStart;
            long endPosition = findMaxPosition(end, newPosition);
            maxPosition = Math.max(Math.max(maxPosition, endPosition), newPosition - end.margin);
        }
        return maxPosition;
    }

    public static long findMinPosition(DependencyNode start, long position) {
        WidgetRun widget = start.run;
        if (widget instanceof ChainRun) {
            return position;
        }
        ArrayList children = start.targets;
        int size = children.size();
        long minPosition = position;
        for (int i = 0; i < size; i++) {
            Dependency target = (Dependency) children.get(i);
            if (target instanceof DependencyNode) {
                if (((DependencyNode) target).run != widget) {
                    minPosition = Math.min(minPosition, findMinPosition((DependencyNode) target, ((DependencyNode) target).margin + position));
                }
            }
        }
        if (start == widget.end) {
            long atEnd = widget.getWrapDimension();
            DependencyNode end = widget.start;
            long newPosition = position - atEnd;
            return Math.min(Math.min(minPosition, findMinPosition(end, newPosition)), newPosition - end.margin);
        }
        return minPosition;
    }
}

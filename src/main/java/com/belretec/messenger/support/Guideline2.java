/*
 * Layout guideline widget with one anchor, top for orientation 0 and left for 1, placed along its
 * parent at a fixed distance from the begin edge, at a fixed distance from the end edge, or at a
 * bias fraction. addToSolver turns that choice into linear-system constraints, and resolve later
 * reads the solved anchor back into x or y while stretching the guideline across the parent.
 * setAnchorMargin instead marks it for a one-time update in which the anchor's own margin fixes
 * the position.
 */
package com.belretec.messenger.support;

import java.util.HashMap;

public final class Guideline2 extends ConstraintWidget {
    public float bias = -1.0f;
    public ConstraintAnchor anchor = top;
    /**
     * -1 means unset; a set leftMargin takes precedence over rightMargin, which in turn takes
     * precedence over bias.
     */
    public int leftMargin = -1;
    public int rightMargin = -1;
    /**
     * Set by setAnchorMargin; addToSolver clears it once the resolved anchor has been pinned.
     */
    public boolean needsUpdate;
    public int orientation = 0;

    /**
     * Makes the single anchor the only entry in anchors and fills every slot of listAnchors with
     * it.
     */
    public Guideline2() {
        anchors.clear();
        anchors.add(anchor);
        int length = listAnchors.length;
        for (int i = 0; i < length; i++) {
            listAnchors[i] = anchor;
        }
    }

    @Override
    public final void addToSolver(LinearSystem linearSystem, boolean z) {
        ConstraintWidget container = (WidgetContainer) parent;
        if (container == null) {
            return;
        }
        ConstraintAnchor beginAnchor = container.getAnchor(ConstraintSide.LEFT);
        ConstraintAnchor endAnchor = container.getAnchor(ConstraintSide.RIGHT);
        ConstraintWidget parentWidget = parent;
        // Any orientation but 0 uses the left and right edges and the parent's first dimension
        // behaviour; orientation 0 switches to top, bottom and the second behaviour.
        boolean parentWrapsContent = parentWidget != null && parentWidget.dimensionBehaviours[0] == DimensionBehaviour.WRAP_CONTENT;
        if (orientation == 0) {
            beginAnchor = container.getAnchor(ConstraintSide.TOP);
            endAnchor = container.getAnchor(ConstraintSide.BOTTOM);
            ConstraintWidget parentWidget2 = parent;
            parentWrapsContent = parentWidget2 != null && parentWidget2.dimensionBehaviours[1] == DimensionBehaviour.WRAP_CONTENT;
        }
        // With an update pending and the anchor resolved, the guide variable is fixed at the
        // anchor margin and only the wrap-content bounds are added.
        if (needsUpdate && this.anchor.resolved) {
            SolverVariable guide = linearSystem.createVariable(this.anchor);
            linearSystem.fixVariable(guide, this.anchor.getMargin());
            if (this.leftMargin != -1) {
                if (parentWrapsContent) {
                    linearSystem.addGreaterThan(linearSystem.createVariable(endAnchor), guide, 0, 5);
                }
            } else if (this.rightMargin != -1 && parentWrapsContent) {
                SolverVariable parentEnd = linearSystem.createVariable(endAnchor);
                linearSystem.addGreaterThan(guide, linearSystem.createVariable(beginAnchor), 0, 5);
                linearSystem.addGreaterThan(parentEnd, guide, 0, 5);
            }
            this.needsUpdate = false;
            return;
        }
        if (this.leftMargin != -1) {
            SolverVariable guide = linearSystem.createVariable(this.anchor);
            // guide = begin + leftMargin at strength 8, so begin 0 and margin 24 put the guide at
            // 24.
            linearSystem.addEquality(guide, linearSystem.createVariable(beginAnchor), this.leftMargin, 8);
            if (parentWrapsContent) {
                linearSystem.addGreaterThan(linearSystem.createVariable(endAnchor), guide, 0, 5);
            }
        } else if (this.rightMargin != -1) {
            SolverVariable guide = linearSystem.createVariable(this.anchor);
            SolverVariable parentEnd = linearSystem.createVariable(endAnchor);
            // guide = end - rightMargin, so 300 - 20 = 280.
            linearSystem.addEquality(guide, parentEnd, -this.rightMargin, 8);
            if (parentWrapsContent) {
                linearSystem.addGreaterThan(guide, linearSystem.createVariable(beginAnchor), 0, 5);
                linearSystem.addGreaterThan(parentEnd, guide, 0, 5);
            }
        } else if (this.bias != -1.0f) {
            SolverVariable guide = linearSystem.createVariable(this.anchor);
            SolverVariable parentEnd = linearSystem.createVariable(endAnchor);
            float f = this.bias;
            LinearRow row = linearSystem.createRow();
            // The row weights the guide by -1 and the parent end by bias, giving guide = bias ×
            // end, so 0.5 × 400 = 200; the begin edge is not part of the row.
            row.variables.put(guide, -1.0f);
            row.variables.put(parentEnd, f);
            linearSystem.addConstraint(row);
        }
    }

    @Override
    public final ConstraintAnchor getAnchor(ConstraintSide constraintSide) {
        switch (constraintSide) {
            case LEFT:
            case RIGHT:
                // Only the sides matching the orientation return the anchor; every other side
                // gives null.
                return this.orientation == 1 ? this.anchor : null;
            case TOP:
            case BOTTOM:
                return this.orientation == 0 ? this.anchor : null;
            default:
                return null;
        }
    }

    @Override
    public final boolean isDirty() {
        return needsUpdate;
    }

    @Override
    public final boolean needsSolverUpdate() {
        return needsUpdate;
    }

    @Override
    public final boolean supportsWrapping() {
        return true;
    }

    public final void setOrientation(int i) {
        if (orientation == i) {
            return;
        }
        orientation = i;
        anchors.clear();
        this.anchor = orientation == 1 ? left : top;
        anchors.add(this.anchor);
        ConstraintAnchor[] constraintAnchors = listAnchors;
        int length = constraintAnchors.length;
        for (int i2 = 0; i2 < length; i2++) {
            constraintAnchors[i2] = this.anchor;
        }
    }

    @Override
    public final void copyFrom(ConstraintWidget widget, HashMap map) {
        super.copyFrom(widget, map);
        Guideline2 guideline = (Guideline2) widget;
        this.bias = guideline.bias;
        this.leftMargin = guideline.leftMargin;
        this.rightMargin = guideline.rightMargin;
        // Goes through setOrientation so the anchor lists follow the copied orientation;
        // needsUpdate is not copied.
        setOrientation(guideline.orientation);
    }

    @Override
    public final void resolve(LinearSystem linearSystem, boolean z) {
        if (parent == null) {
            return;
        }
        // Orientation 1 stores the value in x and spans the parent's height; any other value uses
        // y and spans the parent's width.
        int value = LinearSystem.getVariableValue(this.anchor);
        if (orientation == 1) {
            x = value;
            y = 0;
            setHeight(parent.getHeight());
            setWidth(0);
            return;
        }
        x = 0;
        y = value;
        setWidth(parent.getWidth());
        setHeight(0);
    }

    public final void setAnchorMargin(int i) {
        this.anchor.setMargin(i);
        this.needsUpdate = true;
    }
}

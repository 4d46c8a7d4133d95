/*
 * Models one side or center point of a layout widget and its link to an anchor on another widget.
 * connectWithOffset checks the pair with isValidConnection, stores the target, its offset and an
 * alternate margin, and adds this anchor to the target's dependents. reset undoes that link, so
 * the two methods keep target and dependents in step. getAppliedMargin picks between offset and
 * alternate margin from both owners' visibility, and addToSolver hands each dependent's owner to
 * WidgetGroupResolver.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ConstraintAnchor {
    public final LayoutWidget owner;
    public int resolvedOffset = 0;
    public ConstraintAnchor target;
    /**
     * Anchors that have connected to this one; null rather than empty when there are none.
     */
    public HashSet<ConstraintAnchor> dependents = null;
    /**
     * Integer.MIN_VALUE means no alternate margin, so getAppliedMargin then keeps resolvedOffset.
     */
    public int resolvedMargin = Integer.MIN_VALUE;
    public int margin = 0;
    /**
     * Only setMargin sets this; until then getMargin reports 0, whatever margin holds.
     */
    public boolean resolved = false;
    public SolverVariable unrestrictedRun = null;
    public final ConstraintSide type;

    public ConstraintAnchor(LayoutWidget owner, ConstraintSide type) {
        this.owner = owner;
        this.type = type;
    }

    /**
     * Connects with offset 0, no alternate margin and the validity check on.
     */
    public final void connect(ConstraintAnchor constraintAnchor) {
        connectWithOffset(constraintAnchor, 0, Integer.MIN_VALUE, false);
    }

    public final boolean connectWithOffset(ConstraintAnchor target, int offset, int goneMargin, boolean force) {
        // A null target disconnects and still reports success.
        if (target == null) {
            reset();
            return true;
        }
        if (!force && !isValidConnection(target)) {
            return false;
        }
        // Because dependents is a HashSet, this anchor appears once however often it connects to
        // the same target.
        this.target = target;
        if (target.dependents == null) {
            target.dependents = new HashSet<>();
        }
        HashSet<ConstraintAnchor> hashSet = this.target.dependents;
        if (hashSet != null) {
            hashSet.add(this);
        }
        this.resolvedOffset = offset;
        this.resolvedMargin = goneMargin;
        return true;
    }

    /**
     * Walks the anchors connected to this one and resolves each one's owning widget group with the
     * same index, list and solver.
     */
    public final void addToSolver(int i, SolverSystem solverSystem, ArrayList arrayList) {
        HashSet<ConstraintAnchor> hashSet = this.dependents;
        if (hashSet != null) {
            Iterator<ConstraintAnchor> it = hashSet.iterator();
            while (it.hasNext()) {
                WidgetGroupResolver.resolveGroup(it.next().owner, i, arrayList, solverSystem);
            }
        }
    }

    public final int getMargin() {
        if (this.resolved) {
            return this.margin;
        }
        return 0;
    }

    public final int getAppliedMargin() {
        if (this.owner.visibility != 8) {
            int goneMargin = this.resolvedMargin;
            ConstraintAnchor target = this.target;
            // Example: owner visibility 0, resolvedOffset 16, resolvedMargin 4: a target owner
            // with visibility 8 gives 4, any other target owner gives 16, and an owner with
            // visibility 8 gives 0.
            return (goneMargin == Integer.MIN_VALUE || target == null || target.owner.visibility != 8) ? this.resolvedOffset : goneMargin;
        }
        return 0;
    }

    // Returns the anchor on the opposite side of the owner, or null for non-side anchors.
    public final ConstraintAnchor getTarget() {
        switch (this.type) {
            case CENTER:
            case BASELINE:
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return null;
            case LEFT:
                return this.owner.rightAnchor;
            case RIGHT:
                return this.owner.leftAnchor;
            case TOP:
                return this.owner.bottomAnchor;
            case BOTTOM:
                return this.owner.topAnchor;
            default:
                throw new AssertionError(this.type.name());
        }
    }

    public final boolean hasVisibleDependent() {
        HashSet<ConstraintAnchor> hashSet = this.dependents;
        if (hashSet == null) {
            return false;
        }
        // Returns true as soon as one dependent's opposite anchor, found through getTarget, is
        // itself connected.
        for (ConstraintAnchor dependent : hashSet) {
            if (dependent.getTarget().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    public final boolean isValidConnection(ConstraintAnchor constraintAnchor) {
        boolean z = false;
        if (constraintAnchor == null) {
            return false;
        }
        ConstraintSide constraintSide = constraintAnchor.type;
        ConstraintSide constraintSide2 = this.type;
        // Matching types always connect, except that BASELINE to BASELINE needs both owners to
        // have a baseline.
        if (constraintSide == constraintSide2) {
            return constraintSide2 != ConstraintSide.BASELINE || (constraintAnchor.owner.hasBaseline && this.owner.hasBaseline);
        }
        switch (constraintSide2) {
            case CENTER:
                // CENTER accepts any differing type except BASELINE, CENTER_X and CENTER_Y.
                if (constraintSide != ConstraintSide.BASELINE && constraintSide != ConstraintSide.CENTER_X && constraintSide != ConstraintSide.CENTER_Y) {
                    z = true;
                }
                return z;
            case LEFT:
            case RIGHT:
                boolean z2 = constraintSide == ConstraintSide.LEFT || constraintSide == ConstraintSide.RIGHT;
                // Example: LEFT to RIGHT is valid, while LEFT to CENTER_X is valid only when the
                // target's owner is a Guideline2; TOP and BOTTOM follow the same rule with
                // CENTER_Y.
                if (!(constraintAnchor.owner instanceof Guideline2)) {
                    return z2;
                }
                return z2 || constraintSide == ConstraintSide.CENTER_X;
            case TOP:
            case BOTTOM:
                boolean z3 = constraintSide == ConstraintSide.TOP || constraintSide == ConstraintSide.BOTTOM;
                if (!(constraintAnchor.owner instanceof Guideline2)) {
                    return z3;
                }
                return z3 || constraintSide == ConstraintSide.CENTER_Y;
            case BASELINE:
                // BASELINE accepts any differing type other than LEFT and RIGHT.
                if (constraintSide != ConstraintSide.LEFT && constraintSide != ConstraintSide.RIGHT) {
                    z = true;
                }
                return z;
            case CENTER_X:
            case CENTER_Y:
            // These types never accept a target of a different type.
            case NONE:
                return false;
            default:
                throw new AssertionError(this.type.name());
        }
    }

    public final void reset() {
        HashSet<ConstraintAnchor> hashSet;
        ConstraintAnchor constraintAnchor = this.target;
        if (constraintAnchor != null && (hashSet = constraintAnchor.dependents) != null) {
            hashSet.remove(this);
            // An emptied set goes back to null, so the dependents null checks see no dependents.
            if (this.target.dependents.size() == 0) {
                this.target.dependents = null;
            }
        }
        // Clears this anchor's own dependents reference and restores every field to its initial
        // value.
        this.dependents = null;
        this.target = null;
        this.resolvedOffset = 0;
        this.resolvedMargin = Integer.MIN_VALUE;
        this.resolved = false;
        this.margin = 0;
    }

    public final void initUnrestricted() {
        // The first call allocates the variable; later calls reset and reuse it.
        SolverVariable solverVariable = this.unrestrictedRun;
        if (solverVariable == null) {
            this.unrestrictedRun = new SolverVariable(SolverVariableType.UNRESTRICTED);
        } else {
            solverVariable.reset();
        }
    }

    public final void setMargin(int margin) {
        this.margin = margin;
        this.resolved = true;
    }

    public final String toString() {
        // Example: an owner named "button" on side LEFT prints "button:LEFT".
        return this.owner.debugName + ":" + this.type.toString();
    }
}

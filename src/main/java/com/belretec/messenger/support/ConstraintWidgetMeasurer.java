/*
 * Measures the Android view behind a constraint-layout widget and writes the size, baseline and a
 * re-solve flag into a Measure. The caller must set the padding fields and the two layout specs
 * before calling measure, since they become the parent specs for getChildMeasureSpec. measure
 * turns each axis's dimension behaviour into a MeasureSpec and reuses the widget's cached size
 * when bit 256 of layout.i is set and the old specs still fit. Otherwise it measures the child,
 * applies min and max bounds and the dimension ratio, and re-measures with exact specs when those
 * changed the size.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintWidgetMeasurer {

    /**
     * These six values are read by measure but never written here, so stale values produce wrong
     * child specs.
     */
    public int paddingTop;
    public int paddingBottom;
    public int paddingWidth;
    public int paddingHeight;
    public int layoutWidthSpec;
    public int layoutHeightSpec;
    public final ConstraintLayout layout;
    public final ConstraintLayout parentLayout;

    public ConstraintWidgetMeasurer(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
        super();
        this.layout = constraintLayout;
        this.parentLayout = constraintLayout2;
    }

    /**
     * An old spec still fits if it equals the new one, or if the new spec is EXACTLY (1073741824)
     * at exactly the current dimension and the old one was AT_MOST (Integer.MIN_VALUE) or
     * UNSPECIFIED (0); e.g. old AT_MOST 500 and new EXACTLY 200 with dimension 200 gives true, but
     * with dimension 300 gives false.
     */
    public static boolean isMeasureSpecExact(int sourceSpec, int spec, int dimension) {
        if (sourceSpec == spec) {
            return true;
        }
        int sourceMode = View.MeasureSpec.getMode(sourceSpec);
        View.MeasureSpec.getSize(sourceSpec);
        int mode = View.MeasureSpec.getMode(spec);
        int size = View.MeasureSpec.getSize(spec);
        return mode == 1073741824 && (sourceMode == Integer.MIN_VALUE || sourceMode == 0) && dimension == size;
    }

    public final void measure(ConstraintWidget widget, Measure measure) {
        if (widget == null) {
            return;
        }
        // 8 is View.GONE, so the widget takes no space and all three outputs are zeroed without
        // measuring the view.
        if (widget.visibility == 8) {
            measure.measuredWidth = 0;
            measure.measuredHeight = 0;
            measure.measuredBaseline = 0;
            return;
        }
        // A widget without a parent returns early and leaves measure's previous values in place.
        if (widget.parent == null) {
            return;
        }
        DimensionBehaviour dimensionBehaviour = measure.horizontalBehavior;
        DimensionBehaviour dimensionBehaviour2 = measure.verticalBehavior;
        int horizontalDimension = measure.horizontalDimension;
        int verticalDimension = measure.verticalDimension;
        // Vertical padding is the sum of the top and bottom fields, while horizontal padding is
        // taken from paddingWidth as it stands.
        int heightPadding = this.paddingTop + this.paddingBottom;
        int widthPadding = this.paddingWidth;
        View child = widget.companionWidget;
        ConstraintAnchor rightAnchor = widget.right;
        ConstraintAnchor leftAnchor = widget.left;
        int horizontalSpec;
        switch (dimensionBehaviour) {
            case FIXED:
                // FIXED turns the dimension proposed by the solver into an exact spec.
                horizontalSpec = View.MeasureSpec.makeMeasureSpec(horizontalDimension, 1073741824);
                break;
            case WRAP_CONTENT:
                // -2 is LayoutParams.WRAP_CONTENT, so the child may take at most the parent space
                // left after padding.
                horizontalSpec = ViewGroup.getChildMeasureSpec(this.layoutWidthSpec, widthPadding, -2);
                break;
            case MATCH_PARENT: {
                // -1 is MATCH_PARENT and the anchor margins are subtracted with the padding; e.g.
                // an EXACTLY 400 parent spec with padding 16 and margins 8 and 8 gives an EXACTLY
                // 368 child spec.
                int horizontalMargin = leftAnchor != null ? leftAnchor.margin : 0;
                horizontalSpec = ViewGroup.getChildMeasureSpec(this.layoutWidthSpec,
                        widthPadding + (rightAnchor != null ? horizontalMargin + rightAnchor.margin : horizontalMargin), -1);
                break;
            }
            case MATCH_CONSTRAINT: {
                // Starts as wrap content, and under strategy 1 or 2 becomes exact at the widget's
                // current width. Under strategy 1 it keeps wrapping when the default width mode is
                // 1, the view's measured height differs from the widget height and the widget is
                // not resolved horizontally.
                horizontalSpec = ViewGroup.getChildMeasureSpec(this.layoutWidthSpec, widthPadding, -2);
                boolean shouldDoWrap = widget.matchConstraintDefaultWidth == 1;
                int strategy = measure.measureStrategy;
                if (strategy != 1 && strategy != 2) {
                    break;
                }
                boolean otherDimensionStable = child.getMeasuredHeight() == widget.getHeight();
                if (measure.measureStrategy != 2 && shouldDoWrap && !otherDimensionStable && !widget.isResolvedHorizontally()) {
                    break;
                }
                horizontalSpec = View.MeasureSpec.makeMeasureSpec(widget.getWidth(), 1073741824);
                break;
            }
            default:
                horizontalSpec = 0;
                break;
        }
        int verticalSpec;
        switch (dimensionBehaviour2) {
            case FIXED:
                verticalSpec = View.MeasureSpec.makeMeasureSpec(verticalDimension, 1073741824);
                break;
            case WRAP_CONTENT:
                verticalSpec = ViewGroup.getChildMeasureSpec(this.layoutHeightSpec, heightPadding, -2);
                break;
            case MATCH_PARENT: {
                int verticalMargin = leftAnchor != null ? widget.top.margin : 0;
                verticalSpec = ViewGroup.getChildMeasureSpec(this.layoutHeightSpec,
                        heightPadding + (rightAnchor != null ? verticalMargin + widget.bottom.margin : verticalMargin), -1);
                break;
            }
            case MATCH_CONSTRAINT: {
                // Same rule as the horizontal MATCH_CONSTRAINT case, comparing the measured width
                // with the widget width and checking vertical resolution.
                verticalSpec = ViewGroup.getChildMeasureSpec(this.layoutHeightSpec, heightPadding, -2);
                boolean shouldDoWrap = widget.matchConstraintDefaultHeight == 1;
                int strategy = measure.measureStrategy;
                if (strategy != 1 && strategy != 2) {
                    break;
                }
                boolean otherDimensionStable = child.getMeasuredWidth() == widget.getWidth();
                if (measure.measureStrategy != 2 && shouldDoWrap && !otherDimensionStable && !widget.isResolvedVertically()) {
                    break;
                }
                verticalSpec = View.MeasureSpec.makeMeasureSpec(widget.getHeight(), 1073741824);
                break;
            }
            default:
                // Any other behaviour leaves spec 0, which is UNSPECIFIED with size 0.
                verticalSpec = 0;
                break;
        }
        ConstraintWidget widgetContainer = (ConstraintWidgetContainer) widget.parent;
        ConstraintLayout layout = this.layout;
        // Reuse the cached measurement when the child already fits the same specs
        if (widgetContainer != null && LayoutUtils.hasFlag(layout.i, 256) && child.getMeasuredWidth() == widget.getWidth()
                && child.getMeasuredWidth() < widgetContainer.getWidth() && child.getMeasuredHeight() == widget.getHeight()
                && child.getMeasuredHeight() < widgetContainer.getHeight() && child.getBaseline() == widget.baselineDistance
                && !widget.isMeasureRequested()
                && ConstraintWidgetMeasurer.isMeasureSpecExact(widget.lastHorizontalMeasureSpec, horizontalSpec, widget.getWidth())
                && ConstraintWidgetMeasurer.isMeasureSpecExact(widget.lastVerticalMeasureSpec, verticalSpec, widget.getHeight())) {
            // Reached only when the view's measured size equals the widget's and is strictly
            // smaller than the container, the baseline matches, no measure was requested, and both
            // stored specs pass isMeasureSpecExact.
            measure.measuredWidth = widget.getWidth();
            measure.measuredHeight = widget.getHeight();
            measure.measuredBaseline = widget.baselineDistance;
            return;
        }

        DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalMatchConstraints = dimensionBehaviour == matchConstraint;
        boolean verticalMatchConstraints = dimensionBehaviour2 == matchConstraint;
        DimensionBehaviour matchParent = DimensionBehaviour.MATCH_PARENT;
        // An axis counts as known when it is FIXED or MATCH_PARENT; the ratio step needs the other
        // axis known before deriving a side from it.
        boolean verticalDimensionKnown = dimensionBehaviour2 == matchParent || dimensionBehaviour2 == DimensionBehaviour.FIXED;
        boolean horizontalDimensionKnown = dimensionBehaviour == matchParent || dimensionBehaviour == DimensionBehaviour.FIXED;
        // A ratio applies only on a MATCH_CONSTRAINT axis with a positive dimensionRatio.
        boolean horizontalUseRatio = horizontalMatchConstraints && widget.dimensionRatio > 0.0F;
        boolean verticalUseRatio = verticalMatchConstraints && widget.dimensionRatio > 0.0F;
        if (child == null) {
            return;
        }
        ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) child.getLayoutParams();
        int strategy = measure.measureStrategy;
        int baseline;
        int width;
        int height;
        // When neither strategy 1 nor 2 is used and both axes are MATCH_CONSTRAINT with default
        // mode 0, the view is not measured and width, height and baseline are all reported as 0.
        if (strategy != 1 && strategy != 2 && horizontalMatchConstraints && widget.matchConstraintDefaultWidth == 0
                && verticalMatchConstraints && widget.matchConstraintDefaultHeight == 0) {
            baseline = 0;
            width = 0;
            height = 0;
        } else {
            child.measure(horizontalSpec, verticalSpec);
            // The specs used are stored on the widget so the next call's cache check can compare
            // against them.
            widget.lastHorizontalMeasureSpec = horizontalSpec;
            widget.lastVerticalMeasureSpec = verticalSpec;
            widget.measureRequested = false;
            int measuredWidth = child.getMeasuredWidth();
            int measuredHeight = child.getMeasuredHeight();
            baseline = child.getBaseline();
            // Each bound is applied only when positive, min before max, so a max below the min
            // wins; e.g. measured 50 with min 80 and max 60 gives 60.
            int minWidth = widget.minWidth;
            if (minWidth > 0) {
                width = Math.max(minWidth, measuredWidth);
            } else {
                width = measuredWidth;
            }
            int maxWidth = widget.maxWidth;
            if (maxWidth > 0) {
                width = Math.min(maxWidth, width);
            }
            int minHeight = widget.minHeight;
            if (minHeight > 0) {
                height = Math.max(minHeight, measuredHeight);
            } else {
                height = measuredHeight;
            }
            int maxHeight = widget.maxHeight;
            if (maxHeight > 0) {
                height = Math.min(maxHeight, height);
            }
            // Unless bit 1 of layout.i is set, the ratio side is derived from the other side and
            // rounded to nearest; e.g. height 100 with ratio 1.5 gives width 150, and width 150
            // gives height 100.
            if (!LayoutUtils.hasFlag(layout.i, 1)) {
                if (horizontalUseRatio && verticalDimensionKnown) {
                    width = (int) (height * widget.dimensionRatio + 0.5F);
                } else if (verticalUseRatio && horizontalDimensionKnown) {
                    height = (int) (width / widget.dimensionRatio + 0.5F);
                }
            }
            // Measure again with exact specs when the constraints changed the size
            if (measuredWidth != width || measuredHeight != height) {
                // Only a changed axis gets a new EXACTLY spec, and the final size and baseline are
                // read back from the view after this second measure.
                if (measuredWidth != width) {
                    horizontalSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
                }
                if (measuredHeight != height) {
                    verticalSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
                }
                child.measure(horizontalSpec, verticalSpec);
                widget.lastHorizontalMeasureSpec = horizontalSpec;
                widget.lastVerticalMeasureSpec = verticalSpec;
                widget.measureRequested = false;
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
                baseline = child.getBaseline();
            }
        }

        // View.getBaseline returns -1 when the view has no baseline; helper views are marked as
        // having one regardless.
        boolean hasBaseline = baseline != -1;
        // The solver needs another pass whenever the measured size differs from the dimensions it
        // proposed.
        measure.measuredNeedsSolverPass = width != measure.horizontalDimension || height != measure.verticalDimension;
        if (layoutParams.isHelper) {
            hasBaseline = true;
        }

        // A changed baseline also forces a pass, but only when the view reported a real one.
        if (hasBaseline && baseline != -1 && widget.baselineDistance != baseline) {
            measure.measuredNeedsSolverPass = true;
        }

        measure.measuredWidth = width;
        measure.measuredHeight = height;
        measure.measuredHasBaseline = hasBaseline;
        measure.measuredBaseline = baseline;
    }
}

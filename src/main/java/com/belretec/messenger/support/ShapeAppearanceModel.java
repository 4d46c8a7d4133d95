/*
 * Describes a shape by four corner treatments, four corner sizes and four edge treatments. The
 * no-argument constructor gives rounded treatments with zero sizes and plain edges.
 * createFromAttributes reads two style ids and hands them to createFromStyle, which reads
 * per-corner families and sizes through readCornerSize into a ShapeAppearanceBuilder. isRoundRect
 * checks whether the fields form a plain rounded rectangle for given bounds, and toBuilder copies
 * the twelve fields back into a builder.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceModel {
    /**
     * Shared corner size of 50 percent, held in one static instance.
     */
    public static final PercentCornerSize halfSize = new PercentCornerSize(0.5f);
    public EdgeTreatment bottomEdge;
    public CornerSize bottomLeftSize;
    public CardViewUtils bottomLeftCorner;
    public CornerSize bottomRightSize;
    public CardViewUtils bottomRightCorner;
    public EdgeTreatment leftEdge;
    public EdgeTreatment rightEdge;
    public EdgeTreatment topEdge;
    public CornerSize topLeftSize;
    public CardViewUtils topLeftCorner;
    public CornerSize topRightSize;
    public CardViewUtils topRightCorner;

    public ShapeAppearanceModel() {
        this.topLeftCorner = new RoundedCornerTreatment();
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.bottomLeftCorner = new RoundedCornerTreatment();
        this.topLeftSize = new FixedCornerSize(0.0f);
        this.topRightSize = new FixedCornerSize(0.0f);
        this.bottomRightSize = new FixedCornerSize(0.0f);
        this.bottomLeftSize = new FixedCornerSize(0.0f);
        this.topEdge = new EdgeTreatment(0);
        this.rightEdge = new EdgeTreatment(0);
        this.bottomEdge = new EdgeTreatment(0);
        this.leftEdge = new EdgeTreatment(0);
    }

    /**
     * If i2 is nonzero, theme i is applied over context and style i2 is read; otherwise style i is
     * read from context directly. Index 0 gives a shared corner family, which indexes 3, 4, 2 and
     * 1 override for top-left, top-right, bottom-right and bottom-left. Index 5 gives a shared
     * size, defaulting to cornerSize, which indexes 8, 9, 7 and 6 override in the same corner
     * order.
     */
    public static ShapeAppearanceBuilder createFromStyle(Context context, int i, int i2, CornerSize cornerSize) {
        Context context2;
        int i3;
        if (i2 != 0) {
            context2 = new ContextThemeWrapper(context, i);
            i3 = i2;
        } else {
            i3 = i;
            context2 = context;
        }
        TypedArray obtainStyledAttributes = context2.obtainStyledAttributes(i3, ResourceIds.ATTRS_23);
        try {
            int i4 = obtainStyledAttributes.getInt(0, 0);
            int i5 = obtainStyledAttributes.getInt(3, i4);
            int i6 = obtainStyledAttributes.getInt(4, i4);
            int i7 = obtainStyledAttributes.getInt(2, i4);
            int i8 = obtainStyledAttributes.getInt(1, i4);
            // Example: if index 5 holds a dimension that resolves to 12 pixels and index 8 is
            // absent, top-left gets a fixed size of 12, while a fraction at index 9 gives
            // top-right a percent size.
            CornerSize readCornerSize = readCornerSize(obtainStyledAttributes, 5, cornerSize);
            CornerSize readCornerSize2 = readCornerSize(obtainStyledAttributes, 8, readCornerSize);
            CornerSize readCornerSize3 = readCornerSize(obtainStyledAttributes, 9, readCornerSize);
            CornerSize readCornerSize4 = readCornerSize(obtainStyledAttributes, 7, readCornerSize);
            CornerSize readCornerSize5 = readCornerSize(obtainStyledAttributes, 6, readCornerSize);
            ShapeAppearanceBuilder shapeAppearanceBuilder = new ShapeAppearanceBuilder();
            shapeAppearanceBuilder.topLeftCorner = CornerTreatmentFactory.createCornerTreatment(i5);
            ShapeAppearanceBuilder.applyCornerTreatment(shapeAppearanceBuilder.topLeftCorner);
            shapeAppearanceBuilder.topLeftSize = readCornerSize2;
            shapeAppearanceBuilder.topRightCorner = CornerTreatmentFactory.createCornerTreatment(i6);
            ShapeAppearanceBuilder.applyCornerTreatment(shapeAppearanceBuilder.topRightCorner);
            shapeAppearanceBuilder.topRightSize = readCornerSize3;
            shapeAppearanceBuilder.bottomRightCorner = CornerTreatmentFactory.createCornerTreatment(i7);
            ShapeAppearanceBuilder.applyCornerTreatment(shapeAppearanceBuilder.bottomRightCorner);
            shapeAppearanceBuilder.bottomRightSize = readCornerSize4;
            shapeAppearanceBuilder.bottomLeftCorner = CornerTreatmentFactory.createCornerTreatment(i8);
            ShapeAppearanceBuilder.applyCornerTreatment(shapeAppearanceBuilder.bottomLeftCorner);
            shapeAppearanceBuilder.bottomLeftSize = readCornerSize5;
            return shapeAppearanceBuilder;
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static ShapeAppearanceBuilder createFromAttributes(Context context, AttributeSet attributeSet, int i, int i2) {
        FixedCornerSize fixedCornerSize = new FixedCornerSize(0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ResourceIds.ATTRS_15, i, i2);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        // The array is recycled before createFromStyle obtains its own. A missing id reads as 0,
        // and a second id of 0 sends createFromStyle down its single-style path.
        obtainStyledAttributes.recycle();
        return createFromStyle(context, resourceId, resourceId2, fixedCornerSize);
    }

    /**
     * Type 5 (TypedValue.TYPE_DIMENSION) becomes a fixed pixel size using the display metrics.
     * Type 6 (TYPE_FRACTION) becomes a percent size with base 1, so 50% gives 0.5. A missing value
     * or any other type returns cornerSize unchanged.
     */
    public static CornerSize readCornerSize(TypedArray typedArray, int i, CornerSize cornerSize) {
        TypedValue peekValue = typedArray.peekValue(i);
        if (peekValue != null) {
            int i2 = peekValue.type;
            if (i2 == 5) {
                return new FixedCornerSize(TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()));
            }
            if (i2 == 6) {
                return new PercentCornerSize(peekValue.getFraction(1.0f, 1.0f));
            }
            return cornerSize;
        }
        return cornerSize;
    }

    /**
     * Edges must be exactly EdgeTreatment, not a subclass, while a corner passes if it is a
     * RoundedCornerTreatment or any subclass of it. All four sizes must resolve to the same value
     * for rectF, so sizes 8, 8, 8 and 4 give false.
     */
    public final boolean isRoundRect(RectF rectF) {
        boolean z = this.leftEdge.getClass().equals(EdgeTreatment.class) && this.rightEdge.getClass().equals(EdgeTreatment.class) && this.topEdge.getClass().equals(EdgeTreatment.class) && this.bottomEdge.getClass().equals(EdgeTreatment.class);
        float a2 = this.topLeftSize.getSize(rectF);
        boolean z2 = this.topRightSize.getSize(rectF) == a2 && this.bottomLeftSize.getSize(rectF) == a2 && this.bottomRightSize.getSize(rectF) == a2;
        boolean z3 = (this.topRightCorner instanceof RoundedCornerTreatment) && (this.topLeftCorner instanceof RoundedCornerTreatment) && (this.bottomRightCorner instanceof RoundedCornerTreatment) && (this.bottomLeftCorner instanceof RoundedCornerTreatment);
        if (!z || !z2 || !z3) {
            return false;
        }
        return true;
    }

    /**
     * The builder receives the same treatment and size objects, not copies, so the builder and
     * this model share them.
     */
    public final ShapeAppearanceBuilder toBuilder() {
        ShapeAppearanceBuilder shapeAppearanceBuilder = new ShapeAppearanceBuilder(0);
        shapeAppearanceBuilder.topLeftCorner = this.topLeftCorner;
        shapeAppearanceBuilder.topRightCorner = this.topRightCorner;
        shapeAppearanceBuilder.bottomRightCorner = this.bottomRightCorner;
        shapeAppearanceBuilder.bottomLeftCorner = this.bottomLeftCorner;
        shapeAppearanceBuilder.topLeftSize = this.topLeftSize;
        shapeAppearanceBuilder.topRightSize = this.topRightSize;
        shapeAppearanceBuilder.bottomRightSize = this.bottomRightSize;
        shapeAppearanceBuilder.bottomLeftSize = this.bottomLeftSize;
        shapeAppearanceBuilder.topEdge = this.topEdge;
        shapeAppearanceBuilder.rightEdge = this.rightEdge;
        shapeAppearanceBuilder.bottomEdge = this.bottomEdge;
        shapeAppearanceBuilder.leftEdge = this.leftEdge;
        return shapeAppearanceBuilder;
    }

    /**
     * Leaves every instance field null, so each must be set before isRoundRect runs, because it
     * dereferences all of them.
     */
    public ShapeAppearanceModel(int i) {}
}

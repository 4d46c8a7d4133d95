/*
 * Contract for any object that can be given a shape appearance model.
 */
package com.belretec.messenger.support;

public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}

/*
 * Declares a shape whose getShapeName always reports "polygon", inheriting everything else from
 * BaseShape.
 */
package com.belretec.messenger.support;

public final class PolygonShape
extends BaseShape {
    @Override
    public final String getShapeName() {
        return "polygon";
    }
}

/*
 * Holds a named list of shapes with a closed flag, and produces its content by handing itself,
 * with the given progress target and layer, to a new Kw.
 */
package com.belretec.messenger.support;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ContentFactory {
    public final boolean closed;
    public final String name;
    public final List shapes;

    public ShapeGroup(String name, List shapes, boolean closed) {
        this.name = name;
        this.shapes = shapes;
        this.closed = closed;
    }

    @Override
    public final ChangeNotifier createShape(ProgressTarget progressTarget, Re layer) {
        return new Kw(progressTarget, layer, this);
    }

    @Override
    public final String toString() {
        // Needs a non-null shapes list, since toArray is called on it directly.
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + '}';
    }
}

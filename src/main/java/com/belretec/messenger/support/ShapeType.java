/*
 * Maps the ints 1 and 2 to STAR and POLYGON.
 */
package com.belretec.messenger.support;

public enum ShapeType {
    STAR(1),
    POLYGON(2);
    
    private final int value;

    ShapeType(int i) {
        this.value = i;
    }

    /**
     * Scans the values in order; any other value, such as 0 or 3, returns null.
     */
    public static ShapeType forValue(int i) {
        for (ShapeType shapeType : values()) {
            if (shapeType.value == i) {
                return shapeType;
            }
        }
        return null;
    }
}

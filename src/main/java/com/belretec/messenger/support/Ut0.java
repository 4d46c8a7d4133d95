/*
 * Holds one path point as a rectangle (x, y, width and height in e, f, g, h) plus settings copied
 * from a constraint, and orders instances by d. c turns the rectangle, optionally overridden by
 * typed values, into its center point. After f has been called, e and f hold a radius and angle,
 * and c places the rectangle around a point taken from the relative path. e interpolates across a
 * rectangle's width and height.
 */
package com.belretec.messenger.support;

import java.util.LinkedHashMap;
import java.util.Set;

public final class Ut0 implements Comparable {
    public static final String[] B = {"position", "x", "y", "width", "height", "pathRotate"};
    public aK a;
    public float c;
    public float d;
    public float e;
    public float f;
    public float g;
    public float h;
    public int b = 0;
    public float i = Float.NaN;
    public int j = -1;
    public int k = -1;
    /**
     * NaN means no fixed angle, and f then derives the angle from the offset between centers.
     */
    public float l = Float.NaN;
    public Pt0 r = null;
    public final LinkedHashMap x = new LinkedHashMap();
    public double[] y = new double[18];
    public double[] A = new double[18];

    /**
     * True when the values differ by more than 1e-6 or exactly one is NaN, while two NaNs count as
     * equal. Example: 1.0f and 1.0000005f give false.
     */
    public static boolean b(float first, float second) {
        if (!Float.isNaN(first) && !Float.isNaN(second)) {
            return Math.abs(first - second) > 1.0E-6f;
        }
        if (Float.isNaN(first) != Float.isNaN(second)) {
            return true;
        }
        return false;
    }

    /**
     * Types 1 to 4 select x, y, width and height, with later entries winning and other types
     * ignored. Since left equals x, out[0] reduces to x + width * progressX, so x = 10, width = 20
     * and progressX = 0.5 give 20. out needs at least two slots.
     */
    public static void e(float progressX, float progressY, float[] out, int[] types, double[] values, double[] slopes) {
        float x = 0.0f;
        float width = 0.0f;
        float y = 0.0f;
        float height = 0.0f;
        for (int i = 0; i < types.length; i++) {
            float value = (float) values[i];
            double slope = slopes[i];
            int type = types[i];
            if (type == 1) {
                x = value;
            } else if (type == 2) {
                y = value;
            } else if (type == 3) {
                width = value;
            } else if (type == 4) {
                height = value;
            }
        }
        float left = x - (0.0f * width / 2.0f);
        float top = y - (0.0f * height / 2.0f);
        out[0] = ((width * 1.0f + left) * progressX) + ((1.0f - progressX) * left) + 0.0f;
        out[1] = ((height * 1.0f + top) * progressY) + ((1.0f - progressY) * top) + 0.0f;
    }

    public final void a(lw constraint) {
        aK easing = aK.e(constraint.d.d);
        this.a = easing;
        nw motion = constraint.d;
        this.j = motion.e;
        this.k = motion.b;
        this.i = motion.h;
        this.b = motion.f;
        this.l = constraint.e.C;
        for (String name : (Set<String>) constraint.g.keySet()) {
            Zv attribute = (Zv) constraint.g.get(name);
            if (attribute != null) {
                // Reference, boolean and string attributes are skipped, and every other non-null
                // attribute is kept in x under its name, replacing any earlier one.
                switch (attribute.c) {
                    case REFERENCE_TYPE:
                    case BOOLEAN_TYPE:
                    case STRING_TYPE:
                        break;
                    default:
                        this.x.put(name, attribute);
                        break;
                }
            }
        }
    }

    public final void c(double position, int[] types, double[] values, float[] out, int offset) {
        float x = this.e;
        float y = this.f;
        float width = this.g;
        float height = this.h;
        for (int i = 0; i < types.length; i++) {
            float value = (float) values[i];
            int type = types[i];
            if (type == 1) {
                x = value;
            } else if (type == 2) {
                y = value;
            } else if (type == 3) {
                width = value;
            } else if (type == 4) {
                height = value;
            }
        }
        Pt0 relativeTo = this.r;
        // Example: radius 10, angle 0, center (50, 50) and size 20 by 20 give x = 40 and y = 30,
        // so angle 0 puts the center straight above the path point.
        if (relativeTo != null) {
            // x and y hold radius and angle around the center of the relative path
            float[] center = new float[2];
            relativeTo.b(position, center, new float[2]);
            float centerX = center[0];
            float centerY = center[1];
            double radius = x;
            double angle = y;
            x = (float) (Math.sin(angle) * radius + centerX - width / 2.0f);
            y = (float) (centerY - Math.cos(angle) * radius - height / 2.0f);
        }
        // Writes the center of the rectangle, so out needs room at offset and offset + 1.
        out[offset] = width / 2.0f + x + 0.0f;
        out[offset + 1] = height / 2.0f + y + 0.0f;
    }

    @Override
    public final int compareTo(Object obj) {
        Ut0 other = (Ut0) obj;
        // Float.compare orders NaN above every number, and a non-Ut0 argument throws
        // ClassCastException.
        return Float.compare(this.d, other.d);
    }

    public final void d(float x, float y, float width, float height) {
        this.e = x;
        this.f = y;
        this.g = width;
        this.h = height;
    }

    public final void f(Pt0 relativeTo, Ut0 other) {
        float x = this.e;
        double dx = g / 2.0f + x - other.e - other.g / 2.0f;
        float y = this.f;
        double dy = h / 2.0f + y - other.f - other.h / 2.0f;
        this.r = relativeTo;
        // Store position as radius and angle relative to the other center
        this.e = (float) Math.hypot(dy, dx);
        if (Float.isNaN(this.l)) {
            // Adding pi/2 makes angle 0 point straight up, as in c. A center 10 above the other
            // gives atan2(-10, 0) + pi/2 = 0.
            this.f = (float) (Math.atan2(dy, dx) + 1.5707963267948966d);
        } else {
            // l is taken in degrees.
            this.f = (float) Math.toRadians(this.l);
        }
    }
}

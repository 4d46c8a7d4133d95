/*
 * Plain mutable holder of a count, an enabled flag, progress, velocity and a value, with no logic
 * of its own.
 */
package com.belretec.messenger.support;

public final class PositionState {
    public int count;
    public boolean enabled;
    public float progress;
    public float velocity;
    public Object value;
}

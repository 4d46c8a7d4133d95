/*
 * Four shared StateEntry constants, one for each pairing of target (none or PRIMARY) with the
 * boolean flag false or true.
 */
package com.belretec.messenger.support;

public abstract class ZoomStates {
    public static final StateEntry zoomNoCapture = new StateEntry((ZoomTarget) null, false);
    public static final StateEntry zoomWithCapture = new StateEntry((ZoomTarget) null, true);
    public static final StateEntry zoomPrimary = new StateEntry(ZoomTarget.PRIMARY, false);
    public static final StateEntry zoomPrimaryCapture = new StateEntry(ZoomTarget.PRIMARY, true);
}

/*
 * Defines nine shared StateMarker constants, named for stages of a load-and-display cycle. The
 * class adds no fields or methods, so each constant is just a distinct object created once when
 * the class loads.
 */
package com.belretec.messenger.support;

public final class StateMarker extends MarkerBase {
    public static final StateMarker INITIAL = new StateMarker();
    public static final StateMarker LOADING = new StateMarker();
    public static final StateMarker SUCCESS = new StateMarker();
    public static final StateMarker FAILURE = new StateMarker();
    public static final StateMarker EMPTY = new StateMarker();
    public static final StateMarker REFRESHING = new StateMarker();
    public static final StateMarker PAGING = new StateMarker();
    public static final StateMarker DISMISSED = new StateMarker();
    public static final StateMarker RETRY = new StateMarker();
}

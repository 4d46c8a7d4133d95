package com.belretec.messenger.support;

/**
 * Written: the injector interface of the graph's fragment component that TrackingFragment's
 * generated base (Hilt_TrackingFragment) casts its component to on attach. The base injects nothing
 * through it, so it has no members; the graph's fragment component implements it.
 */
public interface FragmentComponentAlt {
}

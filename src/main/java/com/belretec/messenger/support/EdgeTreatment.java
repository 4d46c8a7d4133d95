package com.belretec.messenger.support;

/**
 * A class that serves several roles, picked by variant; variant 27 is a module instance the
 * singleton component (AppComponent) is built with. Only the constructor is called in the build.
 */
public class EdgeTreatment {
    public final int variant;

    public EdgeTreatment(int variant) {
        this.variant = variant;
    }
}
